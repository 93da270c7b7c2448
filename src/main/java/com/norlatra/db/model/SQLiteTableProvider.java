package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Base of the models of the mail database.
 * A model wraps one table: by default query, insert, update and delete work on that table.
 * A special model (created with an empty table name) makes no table and overrides the operation it serves.
 */
public abstract class SQLiteTableProvider {
    /** Name of the table of the model */
    private final String m_strTableName;

    /**
     * Constructor
     * @param tableName - name of the table the model works on
     */
    public SQLiteTableProvider(String tableName) {
        m_strTableName = tableName;
    }

    /**
     * @return uri of the model
     */
    public abstract Uri getBaseUri();

    /**
     * Creates the table of the model
     * @param db - database to create the table in
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * Upgrades the table of the model. By default creates it when it does not exist yet and keeps its rows.
     * @param db - database to upgrade
     * @param oldVersion - version of the database on the device
     * @param newVersion - version of the database the app needs
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Selects rows of the table
     * @param database - database to read
     * @param projection - columns to return, null for all
     * @param selection - where construction (condition)
     * @param selectionArgs - arguments, that replace "?" in where construction
     * @param sortOrder - order by construction
     * @return cursor of the rows
     */
    public Cursor query(SQLiteDatabase database, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(m_strTableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Inserts one row into the table
     * @param database - database to write
     * @param values - values of the row
     * @return row id of the new row, or -1 on error
     */
    public long insert(SQLiteDatabase database, ContentValues values) {
        return database.insert(m_strTableName, null, values);
    }

    /**
     * Updates rows of the table
     * @param database - database to write
     * @param values - new values
     * @param selection - where construction (condition)
     * @param selectionArgs - arguments, that replace "?" in where construction
     * @return number of updated rows
     */
    public int update(SQLiteDatabase database, ContentValues values, String selection, String[] selectionArgs) {
        return database.update(m_strTableName, values, selection, selectionArgs);
    }

    /**
     * Deletes rows of the table
     * @param database - database to write
     * @param selection - where construction (condition)
     * @param selectionArgs - arguments, that replace "?" in where construction
     * @return number of deleted rows
     */
    public int delete(SQLiteDatabase database, String selection, String[] selectionArgs) {
        return database.delete(m_strTableName, selection, selectionArgs);
    }
}
