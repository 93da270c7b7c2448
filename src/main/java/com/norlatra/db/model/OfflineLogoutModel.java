package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of OFFLINE_LOGOUT table in db
 * Wrap and contain all logic for table_name OFFLINE_LOGOUT
 */
public class OfflineLogoutModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "OFFLINE_LOGOUT";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+"offline_logout");


    public OfflineLogoutModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,\n" +
                " \"MEMBER_ID\" INTEGER,\n" +
                " \"LOGOUT_TIME\" INTEGER)\n";
        db.execSQL(query);
    }
}
