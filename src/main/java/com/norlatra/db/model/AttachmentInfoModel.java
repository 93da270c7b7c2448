package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of ATTACHMENT_INFO table in db
 * Wrap and contain all logic for table_name ATTACHMENT_INFO
 */
public class AttachmentInfoModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "ATTACHMENT_INFO";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+"attachment_info");


    public AttachmentInfoModel(){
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
                " \"ATTACHMENT_ID\" TEXT,\n" +
                " \"MESSAGE_ID\" TEXT,\n" +
                " \"MEMBER_ID\" INTEGER,\n" +
                " \"FILE_NAME\" TEXT,\n" +
                " \"MIME_TYPE\" TEXT,\n" +
                " \"FILE_SIZE\" INTEGER)\n";
        db.execSQL(query);
    }
}
