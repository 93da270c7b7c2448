/*
 * Removes inactive folders that match a caller's condition, together with all of their messages,
 * in a single transaction. It then marks the messages that match the same condition as not active.
 * The provider selects this model by its URI or its QUERY name. The constructor passes an empty
 * table name and onCreate creates nothing, so delete is the only method that does work.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.utils.Log;

/**
 * Deletes folders that are not active and their messages.
 */
public class DeleteNotActiveFolderAndTheirMessagesModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/FOLDERS/delete_not_activefolder_and_its_messages");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "delete_not_activefolder_and_its_messages";

    public DeleteNotActiveFolderAndTheirMessagesModel(){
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
    public int delete(SQLiteDatabase database, String selection, String[] selectionArgs) {
        int res = 0;
        // The subquery selects the ids of folders whose IsFolderActive is 0 and that also meet the
        // caller's selection. Both delete statements embed it once, so each statement binds
        // selectionArgs exactly once.
        String selectNotActiveFolderIds = "Select "+DBConstants.FolderFields.FolderId+ " from "+FoldersModel.TABLE_NAME+" where "+DBConstants.FolderFields.IsFolderActive+" = 0 AND "+selection;
        String deleteFolderMessages = "DELETE from MESSAGES WHERE "+DBConstants.MessageFields.MsgFolderId+" IN("+selectNotActiveFolderIds+")";
        String deleteFolder = "DELETE from "+FoldersModel.TABLE_NAME +" WHERE "+DBConstants.FolderFields.FolderId+" IN("+selectNotActiveFolderIds+")";
        // The transaction makes the two deletes and the update apply together. If any step throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls
        // everything back.
        database.beginTransaction();
        try {
            Log.d("deleteMessages",deleteFolderMessages);
            Log.d("deleteFolder",deleteFolder);
            try (SQLiteStatement deleteMessages = database.compileStatement(deleteFolderMessages);
                 SQLiteStatement deleteFolders = database.compileStatement(deleteFolder)) {
                deleteMessages.bindAllArgsAsStrings(selectionArgs);
                deleteFolders.bindAllArgsAsStrings(selectionArgs);
                // Messages are deleted first because their subquery reads the folder rows, which
                // would already be gone if the folders were deleted first. The returned value is
                // the sum of both counts; for example, 2 folders holding 5 messages gives 7.
                res = deleteMessages.executeUpdateDelete() + deleteFolders.executeUpdateDelete();
            }
            //mark messages matching the selection as not active
            ContentValues cv = new ContentValues();
            cv.put(DBConstants.MessageFields.IsMsgActive.toString(), 0);
            database.update("MESSAGES", cv, selection, selectionArgs);


            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return res;
    }
}
