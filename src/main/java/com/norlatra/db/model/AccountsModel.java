package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;

/**
 * Class implementation of ACCOUNTS table in db
 * Wrap and contain all logic for table_name ACCOUNTS
 */
public class AccountsModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "ACCOUNTS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/user");


    public AccountsModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\""+DBConstants.AccountsFields.MemberId.toString()+"\" INTEGER PRIMARY KEY  NOT NULL ,\n" +
                " \""+DBConstants.AccountsFields.UserEmail.toString()+"\" TEXT NOT NULL  UNIQUE ,\n" +
                " \""+DBConstants.AccountsFields.IsIMAPAccount.toString()+"\" INTEGER DEFAULT 0)\n";
        db.execSQL(query);
    }
}
