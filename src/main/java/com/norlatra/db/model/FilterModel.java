/*
 * Defines the FILTER table and its provider URI. The constructor passes the table name to
 * SQLiteTableProvider, and onCreate creates the table only if it is absent, so calling it again
 * keeps existing rows.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Implementation of the FILTER table.
 *
 */
public class FilterModel  extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "FILTER";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);

    public FilterModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names come from DBConstants.FiltersFields through toString.
        // LAST_UPDATE_OF_MESSAGES is set to -1 when an insert leaves it out; no other column has a
        // default or a constraint.
        String query =  "create table if not exists "+TABLE_NAME+"(" +
                "\""+DBConstants.FiltersFields.FOLDER_ID.toString()+"\" TEXT ,\n"+
                "\""+DBConstants.FiltersFields.FILTER_TYPE.toString()+"\" INTEGER ,\n"+
                "\""+DBConstants.FiltersFields.FILTER_STRING.toString()+"\" TEXT ,\n"+
                "\""+DBConstants.FiltersFields.MEMBER_ID.toString()+"\" LONG ,\n"+
                "\""+DBConstants.FiltersFields.LAST_UPDATE_OF_MESSAGES.toString()+"\" LONG DEFAULT -1) \n";
        db.execSQL(query);
    }
}
