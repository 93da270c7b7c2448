package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of QUICK_RESPONSE table in db
 * Wrap and contain all logic for table_name QUICK_RESPONSE
 */
public class QuickResponseModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "QUICK_RESPONSE";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+"quick_response");


    public QuickResponseModel(){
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
                " \"RESPONSE_TEXT\" TEXT)\n";
        db.execSQL(query);
    }
}
