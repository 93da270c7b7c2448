/*
 * Defines the MESSAGES table on top of SQLiteTableProvider, whose query, insert, update and delete
 * run against the table name given to its constructor. COLUMNS is shared with SearchMessagesModel
 * and TmpMessagesModel, so those tables are built with the same columns.
 * CopyMessageToSearchMessageTableModel relies on that match when it copies every message field
 * except LocalId into SEARCH_MESSAGES.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.MessageFields;

/**
 * Class implementation of MESSAGES table in db
 * Wrap and contain all logic for table_name MESSAGES
 */
public class MessagesModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "MESSAGES";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/message");

    /** Columns of MESSAGES table, also used by the tables that keep copies of messages */
    static final String COLUMNS =
            "\""+MessageFields.LocalId+"\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,\n" +
            " \""+MessageFields.MessageId+"\" TEXT UNIQUE ,\n" +
            " \""+MessageFields.MemberId+"\" INTEGER,\n" +
            " \""+MessageFields.MsgFolderId+"\" TEXT,\n" +
            " \""+MessageFields.Subject+"\" TEXT,\n" +
            " \""+MessageFields.FromName+"\" TEXT,\n" +
            " \""+MessageFields.FromEmail+"\" TEXT,\n" +
            " \""+MessageFields.FromEmailLowerCase+"\" TEXT,\n" +
            " \""+MessageFields.ToEmail+"\" TEXT,\n" +
            " \""+MessageFields.ToEmailLowerCase+"\" TEXT,\n" +
            " \""+MessageFields.DateReceived+"\" INTEGER,\n" +
            " \""+MessageFields.BodyHTML+"\" TEXT,\n" +
            " \""+MessageFields.BodyText+"\" TEXT,\n" +
            " \""+MessageFields.BodyTextLowerCase+"\" TEXT,\n" +
            " \""+MessageFields.Draft+"\" TEXT,\n" +
            " \""+MessageFields.DraftHTML+"\" TEXT,\n" +
            " \""+MessageFields.OriginalText+"\" TEXT,\n" +
            " \""+MessageFields.OriginalHTML+"\" TEXT,\n" +
            " \""+MessageFields.IsContentLoaded+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.IsRead+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.IsReplied+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.IsForwarded+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.IsFlagged+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.ColorFlag+"\" INTEGER DEFAULT 0,\n" +
            " \""+MessageFields.IsMsgActive+"\" INTEGER DEFAULT 1,\n" +
            " \""+MessageFields.IsMsgMoving+"\" INTEGER DEFAULT 0";


    public MessagesModel(){
        // Passing TABLE_NAME makes the inherited query, insert, update and delete work on
        // MESSAGES.
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // COLUMNS carries neither the enclosing parentheses nor a trailing comma, so they are
        // added here. Because of "if not exists", this does nothing when the table already exists.
        // The inherited onUpgrade only calls onCreate, so a column added to COLUMNS reaches newly
        // created tables but not an existing MESSAGES table.
        db.execSQL("create table if not exists "+TABLE_NAME+" ("+COLUMNS+")");
    }
}
