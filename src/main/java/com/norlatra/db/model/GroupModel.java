/*
 * Defines the GROUPS table and its provider URI. The constructor passes the table name to
 * SQLiteTableProvider. onCreate creates the table only if it is absent, and onUpgrade rebuilds it.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

public class GroupModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "GROUPS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);

    public GroupModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names come from DBConstants.GroupsFields, and none of them is a key or has a
        // constraint, so duplicate group rows are accepted.
        String query =  "create table if not exists "+TABLE_NAME+"(" +
                "\""+DBConstants.GroupsFields.GROUP_ID.toString()+"\" LONG ,\n"+
                "\""+DBConstants.GroupsFields.GROUP_TYPE.toString()+"\" INTEGER ,\n"+
                "\""+DBConstants.GroupsFields.GROUP_NAME.toString()+"\" TEXT ,\n"+
                "\""+DBConstants.GroupsFields.MEMBER_ID.toString()+"\" LONG )\n";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Any upgrade discards every stored group and recreates an empty table, whatever the
        // version numbers are.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
}
