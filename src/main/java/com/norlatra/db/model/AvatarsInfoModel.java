package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Class implementation of AVATARS_INFO table in db
 * Wrap and contain all logic for table_name AVATARS_INFO
 * One row per email: a new row for a stored email replaces the old one.
 */
public class AvatarsInfoModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "AVATARS_INFO";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/avatar_color");


    public AvatarsInfoModel(){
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
                " \""+DBConstants.AvatarColorsFields.Email.toString()+"\" TEXT UNIQUE ON CONFLICT REPLACE ,\n" +
                " \"AVATAR_COLOR\" INTEGER)\n";
        db.execSQL(query);
    }
}
