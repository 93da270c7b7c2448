package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Model for selecting not active messages received not earlier than the oldest active message matching the selection.
 * Model except query doesn't have any different implementation
 */
public class GetNotActiveMessagesInCenterOfFolderModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/MESSAGES/GetNotActiveMessagesInCenterOfFolderModel");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "GetNotActiveMessagesInCenterOfFolderModel";


    /**
     * Constructor
     */
    public GetNotActiveMessagesInCenterOfFolderModel(){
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
    public Cursor query(SQLiteDatabase database, String[] projection,String selection, String[] selectionArgs , String sortOrder) {
        //date of the oldest active message matching the selection
        String subQ = "Select "+ DBConstants.MessageFields.DateReceived+" FROM MESSAGES WHERE "+DBConstants.MessageFields.IsMsgActive+"=1 AND "+selection+
                " ORDER BY "+ DBConstants.MessageFields.DateReceived + " ASC LIMIT 1";
        String query = "Select "+DBConstants.MessageFields.MessageId+","+ DBConstants.MessageFields.IsRead+","+DBConstants.MessageFields.IsReplied+","+
               DBConstants.MessageFields.IsForwarded+","+DBConstants.MessageFields.IsFlagged+","+DBConstants.MessageFields.ColorFlag+","+
                DBConstants.MessageFields.MsgFolderId+" FROM MESSAGES WHERE "+DBConstants.MessageFields.IsMsgActive+"=0 AND "+DBConstants.MessageFields.DateReceived+
                " >= ("+subQ+") LIMIT 250";
        return database.rawQuery(query, selectionArgs);
    }
}
