/*
 * Inserts a message row or replaces an existing row with the same message id. Content columns that
 * the caller does not send are carried over from the stored row. insert builds an "Insert or
 * replace" statement: nine fixed columns are filled by subqueries from createSubQueryFor, followed
 * by one column per key in the ContentValues. The model is selected by its URI or its QUERY name,
 * and onCreate creates nothing.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.Wrappers.DBWrappers.Field;
import com.norlatra.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Model for inserting new message or updating old
 * Model except insert doesn't have any different implementation
 */
public class InsertMessageOrUpdateItModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/MESSAGES/insert_message_or_update_it");
    /** Query name. Received from query parameters and used for select the model */
    public static final String QUERY = "insert_message_or_update_it";

    private static final String TAG = InsertMessageOrUpdateItModel.class.getName();

    //Content columns are filled from the existing row, so replacing a message keeps its loaded content
    public static final String MAIN_INSERT_QUERY = "Insert or replace into messages(_id, "+DBConstants.MessageFields.BodyHTML+","+DBConstants.MessageFields.BodyText+","+ DBConstants.MessageFields.BodyTextLowerCase+","+ DBConstants.MessageFields.Draft+","+
            DBConstants.MessageFields.DraftHTML+","+ DBConstants.MessageFields.OriginalText+","+ DBConstants.MessageFields.OriginalHTML+","+ DBConstants.MessageFields.IsContentLoaded;

    /**
     * Constructor
     */
    public InsertMessageOrUpdateItModel(){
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
    public long insert(SQLiteDatabase database, ContentValues cv) {
        // Each key adds a column after the nine fixed ones and a matching "?" placeholder. Its
        // value is queued in the same loop pass, so column names and bound values stay aligned.
        Set<String> keys = cv.keySet();
        StringBuilder builder = new StringBuilder();
        StringBuilder valuesOfColumns = new StringBuilder();
        List<Object> columnValues = new ArrayList<Object>();
        builder.append(MAIN_INSERT_QUERY);
        for(String key:keys){
            builder.append(',');
            builder.append(key);
            valuesOfColumns.append(",?");
            columnValues.add(cv.get(key));
        }
        builder.append(')');

        // The message id drives nine scalar subqueries, one per fixed column, each reading that
        // column from the stored row with this id. For a message not yet stored, every subquery
        // yields NULL.
        String msgId = cv.getAsString(DBConstants.MessageFields.MessageId.getColumnName());
        String getLocalId = createSubQueryFor(msgId, DBConstants.MessageFields.LocalId);
        String originalHTML = createSubQueryFor(msgId, DBConstants.MessageFields.OriginalHTML);
        String bodyHTML = createSubQueryFor(msgId, DBConstants.MessageFields.BodyHTML);
        String bodyText = createSubQueryFor(msgId, DBConstants.MessageFields.BodyText);
        String bodyTextLowerCase = createSubQueryFor(msgId, DBConstants.MessageFields.BodyTextLowerCase);
        String draftHTML = createSubQueryFor(msgId, DBConstants.MessageFields.DraftHTML);
        String draft = createSubQueryFor(msgId, DBConstants.MessageFields.Draft);
        String originalText = createSubQueryFor(msgId, DBConstants.MessageFields.OriginalText);
        String isContentLoaded = createSubQueryFor(msgId, DBConstants.MessageFields.IsContentLoaded);
        // The subqueries are appended in the same order as the columns in MAIN_INSERT_QUERY: _id
        // comes from LocalId first and IsContentLoaded is last. Changing one order without the
        // other writes values into the wrong columns.
        builder.append("VALUES(").append(getLocalId).append(',').
                append(bodyHTML).append(',').
                append(bodyText).append(',').
                append(bodyTextLowerCase).append(',').
                append(draft).append(',').
                append(draftHTML).append(',').
                append(originalText).append(',').
                append(originalHTML).append(',').
                append(isContentLoaded).
                append(valuesOfColumns).append(')');
        Log.d(TAG, builder.toString());
        List<Object> bindArgs = new ArrayList<Object>();
        // Each subquery holds one placeholder, so the message id is bound nine times before the
        // caller's values. For example, a ContentValues with two keys produces eleven arguments.
        for (int i = 0; i < 9; i++) {
            bindArgs.add(msgId);
        }
        bindArgs.addAll(columnValues);
        database.execSQL(builder.toString(), bindArgs.toArray());
        // The method always returns 0 rather than a row id, because execSQL returns nothing.
        return 0;
    }

    private String createSubQueryFor(String msgId, Field field){
        // Returns a parenthesised scalar subquery for one column, with a "?" for the message id
        // that insert binds.
        return "(Select "+field.getColumnName()+" FROM MESSAGES WHERE "+DBConstants.MessageFields.MessageId+" = ?)";
    }
}
