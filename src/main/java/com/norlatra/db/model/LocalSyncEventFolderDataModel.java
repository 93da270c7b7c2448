/*
 * Defines the LOCAL_SYNC_EVENT_FOLDER_DATA table, which holds folder events with message counts,
 * the parent folder, the name, the time and the member id, and exposes it under its provider URI.
 * The constructor passes the table name to SQLiteTableProvider, and onCreate creates the table
 * only if it is absent.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Class implementation of LOCAL_SYNC_EVENT_FOLDER_DATA table in db
 * Wrap and contain all logic for table_name LOCAL_SYNC_EVENT_FOLDER_DATA
 */
public class LocalSyncEventFolderDataModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "LOCAL_SYNC_EVENT_FOLDER_DATA";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public LocalSyncEventFolderDataModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only _id and MEMBER_ID are constrained, and MEMBER_ID must be supplied on every insert.
        // Every other column, including the counts and EVENT_TIME, is NULL when left out, because
        // none of them has a default.
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE ,\n" +
                " \"FOLDER_ID\" TEXT, \"EVENT_ID\" INTEGER,\n" +
                " \"MESSAGE_COUNT\" INTEGER,\n" +
                " \"NEW_MESSAGE_COUNT\" INTEGER,\n" +
                " \"PARENT_FOLDER_ID\" TEXT,\n"+
                " \"FOLDER_NAME\" TEXT,\n"+
                " \"EVENT_TIME\" INTEGER,\n" +
                " \"MEMBER_ID\" INTEGER NOT NULL)\n";
        db.execSQL(query);
    }

    public interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }
}
