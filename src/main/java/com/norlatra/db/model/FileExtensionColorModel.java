package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Class implementation of FILE_EXTENSION_COLOR table in db
 * Wrap and contain all logic for table_name FILE_EXTENSION_COLOR
 */
public class FileExtensionColorModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "FILE_EXTENSION_COLOR";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public FileExtensionColorModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"_id\" INTEGER PRIMARY KEY  NOT NULL , " +
                "\"EXTENSION\" TEXT, " +
                "\"EXTENSION_COLOR\" INTEGER)";
        db.execSQL(query);
    }

    public interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }}
