package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Model for marking folders matching the selection as active if they contain active messages.
 * */
public class MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/MESSAGES/make_folders_with_active_message_is_first_time_false");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "make_folders_with_active_message_is_first_time_false";

    /**
     * Constructor
     */
    public MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel(){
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
    public int update(SQLiteDatabase database,ContentValues cv , String selection, String[] selectionArgs ) {
        String subQuery = "Select "+ DBConstants.MessageFields.MsgFolderId+" FROM MESSAGES WHERE "+DBConstants.MessageFields.IsMsgActive+"=1";
        String q = "update "+FoldersModel.TABLE_NAME+" SET "+DBConstants.FolderFields.IsFolderActive+"=1 " +
                "where "+selection+" AND "+DBConstants.FolderFields.FolderId+" IN ("+subQuery+")";
        database.execSQL(q, selectionArgs != null ? selectionArgs : new String[0]);
        return 0;
    }


}
