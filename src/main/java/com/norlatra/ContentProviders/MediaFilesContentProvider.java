/*
 * Exposes one SQLite table of media file records through a content provider, resolving each
 * incoming URI to a list case or a single-file case. A static matcher accepts list and single-file
 * paths under three authorities, each formed from the contract's base authority plus a photo,
 * video or document suffix, while query, delete, update and getType act only on the photo cases.
 * Every operation reads or writes the same media table through the helper obtained in onCreate.
 * Single-file cases narrow the caller's selection by FILE_ID and prepend the id to the selection
 * arguments, so it binds to the first placeholder.
 */
package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.OpenDBHelper;

public class MediaFilesContentProvider extends ContentProvider {

    /**
     * Maps a URI to one of the six codes below, or to NO_MATCH (-1) for anything else; for example
     * Photos.CONTENT_URI matches PHOTO_FILES_LIST, and the same URI with one more path segment
     * matches PHOTO_FILE_ID.
     */
    private static final UriMatcher URI_MATCHER;

    /**
     * Even codes mark a whole-table path, and odd codes mark the same path with one extra segment
     * carrying a file id.
     */
    private static final int PHOTO_FILES_LIST = 0;
    private static final int PHOTO_FILE_ID   = 1;
    private static final int VIDEO_FILES_LIST = 2;
    private static final int VIDEO_FILE_ID   = 3;
    private static final int DOCUMENT_FILES_LIST = 4;
    private static final int DOCUMENT_FILE_ID   = 5;

    /**
     * Set in onCreate; every CRUD method opens its database through it, so none of them may run
     * before onCreate.
     */
    private OpenDBHelper mDBHelper = null;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Photos.AUTHORITY_SUFFIX, MediaFilesContract.Photos.TABLE_NAME, PHOTO_FILES_LIST);
        // The "*" wildcard matches any single segment of text, so file ids are not limited to
        // numbers and are passed on as strings.
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Photos.AUTHORITY_SUFFIX, MediaFilesContract.Photos.TABLE_NAME + "/*", PHOTO_FILE_ID);
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Videos.AUTHORITY_SUFFIX, MediaFilesContract.Videos.TABLE_NAME, VIDEO_FILES_LIST);
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Videos.AUTHORITY_SUFFIX, MediaFilesContract.Videos.TABLE_NAME + "/*", VIDEO_FILE_ID);
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Documents.AUTHORITY_SUFFIX, MediaFilesContract.Documents.TABLE_NAME, DOCUMENT_FILES_LIST);
        URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Documents.AUTHORITY_SUFFIX, MediaFilesContract.Documents.TABLE_NAME + "/*", DOCUMENT_FILE_ID);

    }

    @Override
    public boolean onCreate() {
        mDBHelper = OpenDBHelper.getInstance(getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = mDBHelper.getReadableDatabase();
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        switch (URI_MATCHER.match(uri)) {
            case PHOTO_FILES_LIST:
                builder.setTables(MediaFilesContract.MediaColumns.TABLE_NAME);

                // A null or empty sort order falls back to TITLE ascending.
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = MediaFilesContract.MediaColumns.SORT_ORDER_DEFAULT;
                }
                break;
            case PHOTO_FILE_ID:
                String mediaFileId = uri.getLastPathSegment();

                builder.setTables(MediaFilesContract.MediaColumns.TABLE_NAME);
                // The builder ANDs this clause with any caller selection.
                builder.appendWhere(MediaFilesContract.MediaColumns.FILE_ID + " = ?");
                // The id goes first because the builder places the appended FILE_ID clause ahead
                // of the caller's selection, so its placeholder is the first to bind.
                selectionArgs = insertSelectionArg(selectionArgs, mediaFileId);
                break;
            default:
                // Video and document URIs also reach this branch, since only the photo codes are
                // handled here.
                throw new IllegalArgumentException("Unsupported URI for query: " + uri);
        }

        final Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        DatabaseUtils.dumpCursor(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();
        Uri result;

        switch(URI_MATCHER.match(uri)) {
            case PHOTO_FILES_LIST:
                // With CONFLICT_REPLACE, an existing row that clashes with a unique constraint is
                // replaced rather than making the insert fail.
                long id = db.insertWithOnConflict(MediaFilesContract.MediaColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                result = getUriForId(id, uri);
                break;
            default:
                // Any other URI, including an unmatched one, inserts into the same table in the
                // same way.
                id = db.insertWithOnConflict(MediaFilesContract.MediaColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                result = getUriForId(id, uri);
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();
        int deletedRowCount;
        switch(URI_MATCHER.match(uri)) {
            case PHOTO_FILES_LIST:
                // A null selection passed to SQLiteDatabase.delete removes every row, and the
                // returned count reflects that.
                deletedRowCount = db.delete(MediaFilesContract.MediaColumns.TABLE_NAME, selection, selectionArgs);
                break;
            case PHOTO_FILE_ID:
                String mediaFileID = uri.getLastPathSegment();
                // Keeping FILE_ID = ? ahead of the caller's clause matches the id being prepended
                // below; for selection "SIZE > ?" with args {"100"} and id "42", the statement
                // becomes FILE_ID = ? AND SIZE > ? with args {"42","100"}.
                selection = TextUtils.isEmpty(selection) ?
                        MediaFilesContract.MediaColumns.FILE_ID + " = ?"
                        : MediaFilesContract.MediaColumns.FILE_ID + " = ? AND " + selection;
                selectionArgs = insertSelectionArg(selectionArgs, mediaFileID);
                deletedRowCount = db.delete(MediaFilesContract.MediaColumns.TABLE_NAME, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return deletedRowCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();
        int updateCount = 0;
        switch (URI_MATCHER.match(uri)) {
            case PHOTO_FILES_LIST:
                // The caller's selection is passed through unchanged, so a null selection updates
                // every row.
                updateCount = db.update(MediaFilesContract.MediaColumns.TABLE_NAME, values, selection, selectionArgs);
                break;
            case PHOTO_FILE_ID:
                String mediaFileId = uri.getLastPathSegment();
                selection = TextUtils.isEmpty(selection) ? MediaFilesContract.MediaColumns.FILE_ID + " = ?" : MediaFilesContract.MediaColumns.FILE_ID + " = ? AND " + selection;
                selectionArgs = insertSelectionArg(selectionArgs, mediaFileId);
                updateCount = db.update(MediaFilesContract.MediaColumns.TABLE_NAME, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return updateCount;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        switch (URI_MATCHER.match(uri)) {
            case PHOTO_FILES_LIST :
                type = MediaFilesContract.Photos.CONTENT_TYPE;
                break;
            case PHOTO_FILE_ID :
                type = MediaFilesContract.Photos.CONTENT_ITEM_TYPE;
                break;
            default:
                // Video, document and unmatched URIs get no type here.
                type = null;
        }

        return type;
    }

    private Uri getUriForId(long id, Uri uri) {
        // insertWithOnConflict returns -1 on failure, so only a positive row id produces a result
        // URI such as .../mediaFiles/7; any other id leads to an SQLException thrown to the
        // caller.
        if (id > 0) {
            return ContentUris.withAppendedId(uri, id);
        }
        throw new SQLException("Problem while inserting into uri: " + uri);
    }

    /**
     * Returns a new array with arg at index 0 followed by the existing args; a null array gives a
     * one-element array holding arg, and the caller's array itself is not modified.
     */
    private String[] insertSelectionArg(String[] selectionArgs, String arg) {
        String[] newSelectionArgs;

        if (selectionArgs == null) {
            newSelectionArgs = new String[] {arg};
        } else {
            newSelectionArgs = new String[selectionArgs.length + 1];
            newSelectionArgs[0] = arg;
            System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
        }
        return newSelectionArgs;
    }
}
