package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of NOTIFICATION table in db
 * Wrap and contain all logic for table_name NOTIFICATION
 */
public class NotificationModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "NOTIFICATION";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public NotificationModel(){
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
                " \"MESSAGE_ID\" TEXT,\n" +
                " \"NOTIFICATION_TIME\" INTEGER)\n";
        db.execSQL(query);
    }
}
