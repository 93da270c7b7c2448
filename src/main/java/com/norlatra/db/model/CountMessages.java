package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Model for counting messages of the MESSAGES table matching the selection.
 * Model except query doesn't have any different implementation
 */
public class CountMessages extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/MESSAGES/count_of_message_for_current_folder_from_message_id");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "count_of_message_for_current_folder_from_message_id";


    /**
     * Constructor
     */
    public CountMessages(){
        super("");
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public Cursor query(SQLiteDatabase database, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String subQuery = "Select COUNT(*) from MESSAGES WHERE "+selection;
        return database.rawQuery(subQuery, selectionArgs);
    }
}
