package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of SEARCH_TIPS table in db
 * Wrap and contain all logic for table_name SEARCH_TIPS
 */
public class SearchTipsModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "SEARCH_TIPS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+"search_tips");


    public SearchTipsModel(){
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
                " \"TIP_TEXT\" TEXT)\n";
        db.execSQL(query);
    }
}
