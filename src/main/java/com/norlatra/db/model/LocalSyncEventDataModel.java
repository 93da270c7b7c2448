/*
 * Defines the LOCAL_SYNC_EVENT_DATA table, which holds per-message events, each with an event id,
 * a value, a time and a member id, and exposes it under its provider URI. The constructor passes
 * the table name to SQLiteTableProvider, and onCreate creates the table only if it is absent.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Class implementation of LOCAL_SYNC_EVENT_DATA table in db
 * Wrap and contain all logic for table_name LOCAL_SYNC_EVENT_DATA
 */
public class LocalSyncEventDataModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "LOCAL_SYNC_EVENT_DATA";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);

    public LocalSyncEventDataModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id values from being reused after rows are deleted. EVENT_ID and
        // EVENT_TIME default to -1 when an insert leaves them out. MEMBER_ID has no default and is
        // NOT NULL, so every insert must supply it.
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \n" +
                " \"MESSAGE_ID\" TEXT DEFAULT \"\",\n" +
                " \"EVENT_ID\" INTEGER DEFAULT -1,\n" +
                " \"EVENT_VALUE\" TEXT DEFAULT \"\",\n"+
                " \"EVENT_TIME\" INTEGER DEFAULT -1,\n"+
                 " \"MEMBER_ID\" INTEGER NOT NULL)\n";
        db.execSQL(query);
    }

    public interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }
}
