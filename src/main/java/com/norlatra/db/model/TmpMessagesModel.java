package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of TMP_MESSAGES table in db
 * Wrap and contain all logic for table_name TMP_MESSAGES
 * The table has the columns of MESSAGES table.
 */
public class TmpMessagesModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "TMP_MESSAGES";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public TmpMessagesModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists "+TABLE_NAME+" ("+MessagesModel.COLUMNS+")");
    }
}
