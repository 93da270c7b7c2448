package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.db.model.SQLiteTableProvider;

/**
 * Open helper of the mail database.
 * The tables are those of the models of DataBaseContentProvider.SCHEMA: each model creates and upgrades its own table.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {
    /** Name of the database file */
    private static final String DB_NAME = "mail2world.db";
    /** Version of the database */
    private static final int DB_VERSION = 1;

    public ExternalDbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (SQLiteTableProvider model : DataBaseContentProvider.SCHEMA.values()) {
            model.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (SQLiteTableProvider model : DataBaseContentProvider.SCHEMA.values()) {
            model.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
