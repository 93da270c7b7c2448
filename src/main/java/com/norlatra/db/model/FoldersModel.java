/*
 * Defines the FOLDERS table and its provider URI, and rebuilds the table on a schema upgrade. Its
 * IsFolderActive column is read by DeleteNotActiveFolderAndTheirMessagesModel and set by
 * MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel, and both of those models use TABLE_NAME
 * from here.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Class implementation of FOLDERS table in db
 * Wrap and contain all logic for table_name FOLDERS
 */
public class FoldersModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "FOLDERS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public FoldersModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // FOLDER_ID is the text primary key, so each folder id can appear in only one row. A new
        // folder starts active, because IsFolderActive defaults to 1, and FOLDER_ORDER defaults to
        // 0. A folder is therefore only deleted as inactive after something sets it to 0.
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"MEMBER_ID\" INTEGER NOT NULL ,\n" +
                " \"FOLDER_ID\" TEXT PRIMARY KEY  NOT NULL  UNIQUE ,\n" +
                " \"FOLDER_NAME\" TEXT,\n" +
                " \"PARENT_ID\" TEXT,\n" +
                " \"HIERARCHY_LEVEL\" INTEGER,\n" +
                " \"IS_SYSTEM\" BOOL,\n" +
                " \"IS_SPECIFIC\" BOOL,\n" +
                " \"MESSAGE_COUNT\" INTEGER,\n" +
                " \"NEW_MESSAGE_COUNT\" INTEGER,\n" +
                " \"LINK\" TEXT,\n" +
                " \"CREATE_DATE\" TEXT,\n" +
                " \"ISSUED\" TEXT,\n" +
                " \"UPDATED\" TEXT,\n" +
                " \"SIZE\" INTEGER,\n" +
                " \"SORT\" INTEGER,\n" +
                " \"CONTENT\" TEXT,\n" +
                " \"SUMMARY\" TEXT,\n" +
                " \"IS_FIRST_TIME_IN_FOLDER\" INTEGER, " +
                "\"FOLDER_TYPE\" INTEGER,"+
                "\""+DBConstants.FolderFields.IsFolderActive.toString()+"\" INTEGER DEFAULT 1,\n" +
                " \"FOLDER_ORDER\" INTEGER DEFAULT 0)\n";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Any upgrade drops every folder row and recreates an empty table, whatever the old and
        // new version numbers are.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }
}
