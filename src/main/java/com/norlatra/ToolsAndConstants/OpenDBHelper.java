package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlatra.ContentProviders.MediaFilesContract.MediaColumns;

/**
 * Open helper of the media files database, shared by the whole app.
 * The database has one table, mediaFiles, with the columns of MediaFilesContract.MediaColumns.
 */
public class OpenDBHelper extends SQLiteOpenHelper {
    /** Name of the database file */
    private static final String DB_NAME = "mediaFiles.db";
    /** Version of the database */
    private static final int DB_VERSION = 1;

    /** The shared helper */
    private static OpenDBHelper s_Instance = null;

    private OpenDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * @param context - context of the app; the helper keeps its application context
     * @return the shared helper, created on the first call
     */
    public static synchronized OpenDBHelper getInstance(Context context) {
        if (s_Instance == null) {
            s_Instance = new OpenDBHelper(context.getApplicationContext());
        }
        return s_Instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "create table if not exists "+MediaColumns.TABLE_NAME+" (" +
                MediaColumns._ID+" INTEGER PRIMARY KEY  AUTOINCREMENT ,\n" +
                " "+MediaColumns.FILE_ID+" TEXT NOT NULL  UNIQUE ,\n" +
                " "+MediaColumns.TITLE+" TEXT,\n" +
                " "+MediaColumns.SIZE+" INTEGER,\n" +
                " "+MediaColumns.ISSUED+" TEXT,\n" +
                " "+MediaColumns.UPDATED+" TEXT,\n" +
                " "+MediaColumns.SUMMARY+" TEXT,\n" +
                " "+MediaColumns.CONTENT+" TEXT,\n" +
                " "+MediaColumns.LINK+" TEXT,\n" +
                " "+MediaColumns.ID_LINK+" TEXT,\n" +
                " "+MediaColumns.MIME_TYPE+" TEXT,\n" +
                " "+MediaColumns.FOLDER+" TEXT,\n" +
                " "+MediaColumns.FOLDER_ID+" TEXT,\n" +
                " "+MediaColumns.OWNER_ACCOUNT+" TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+MediaColumns.TABLE_NAME);
        onCreate(db);
    }
}
