package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of SPECIFIC_SENDERS_TABLE table in db
 * Wrap and contain all logic for table_name SPECIFIC_SENDERS_TABLE
 */
public class SpecificSenderModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "SPECIFIC_SENDERS_TABLE";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public SpecificSenderModel(){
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
                " \"SENDER_EMAIL\" TEXT)\n";
        db.execSQL(query);
    }
}
