package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of ATTACHMENTS table in db
 * Wrap and contain all logic for table_name ATTACHMENTS
 */
public class AttachmentsModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "ATTACHMENTS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+"attachment");


    public AttachmentsModel(){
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
                " \"ATTACHMENT_ID\" TEXT UNIQUE ,\n" +
                " \"MESSAGE_ID\" TEXT,\n" +
                " \"MEMBER_ID\" INTEGER,\n" +
                " \"FILE_NAME\" TEXT,\n" +
                " \"MIME_TYPE\" TEXT,\n" +
                " \"FILE_SIZE\" INTEGER)\n";
        db.execSQL(query);
    }
}
