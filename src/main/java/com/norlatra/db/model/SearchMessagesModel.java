package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of SEARCH_MESSAGES table in db
 * Wrap and contain all logic for table_name SEARCH_MESSAGES
 * The table has the columns of MESSAGES table.
 */
public class SearchMessagesModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "SEARCH_MESSAGES";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/search_message");


    public SearchMessagesModel(){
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
