package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of SIGNATURE table in db
 * Wrap and contain all logic for table_name SIGNATURE
 */
public class SignatureModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "SIGNATURE";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public SignatureModel(){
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
                " \"SIGNATURE\" TEXT)\n";
        db.execSQL(query);
    }
}
