/*
 * Counts the rows of the SEARCH_MESSAGES table that match a caller's condition and returns the
 * count as a one-row, one-column cursor. The provider selects this model by its URI or its QUERY
 * name. The constructor passes an empty table name and onCreate creates nothing, so query is the
 * only method that does work.
 */
package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CountSearchMessagesModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/SEARCH_MESSAGES/count_of_message_for_current_folder_from_message_id_for_search_messages");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "count_of_message_for_current_folder_from_message_id_for_search_messages";

    public CountSearchMessagesModel(){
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
        // The projection and sortOrder arguments are ignored. The selection must be a non-empty
        // SQL condition because it is appended directly after WHERE, and its placeholders are
        // filled from selectionArgs.
        String subQuery = "Select COUNT(*) from SEARCH_MESSAGES WHERE "+selection;
        return database.rawQuery(subQuery, selectionArgs);
    }
}
