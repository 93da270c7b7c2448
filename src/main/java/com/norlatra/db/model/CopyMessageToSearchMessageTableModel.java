package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.Wrappers.DBWrappers.Field;

/**
 * Model for copying the messages matching the selection from MESSAGES table to SEARCH_MESSAGES table.
 * A message already copied is replaced by the new copy.
 * Model except update doesn't have any different implementation
 */
public class CopyMessageToSearchMessageTableModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/SEARCH_MESSAGES/copy_message_from_message_table_to_search");

    /**
     * Constructor
     */
    public CopyMessageToSearchMessageTableModel(){
        super("");
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Copies the messages matching the selection, values are not used
     * @return number of copied messages
     */
    @Override
    public int update(SQLiteDatabase database, ContentValues cv, String selection, String[] selectionArgs) {
        //the copy gets its own local id
        StringBuilder columns = new StringBuilder();
        for (Field field : DBConstants.MessageFields.getAllFields()) {
            if (field != DBConstants.MessageFields.LocalId) {
                if (columns.length() > 0) columns.append(',');
                columns.append(field.getColumnName());
            }
        }
        String q = "Insert or replace into "+SearchMessagesModel.TABLE_NAME+"("+columns+") Select "+columns+
                " FROM "+MessagesModel.TABLE_NAME;
        if (!TextUtils.isEmpty(selection)) {
            q += " WHERE "+selection;
        }
        SQLiteStatement statement = database.compileStatement(q);
        try {
            if (selectionArgs != null) {
                statement.bindAllArgsAsStrings(selectionArgs);
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
