/*
 * Defines the EMAIL_ALIASES table and the URI under which the provider exposes it. The constructor
 * hands the table name to SQLiteTableProvider, and onCreate runs the schema statement. Because the
 * statement uses "create table if not exists", a repeated onCreate leaves an existing table and
 * its rows untouched.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Class implementation of EMAIL_ALIASES table in db
 * Wrap and contain all logic for table_name EMAIL_ALIASES
 */
public class EmailAliasesModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "EMAIL_ALIASES";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/"+TABLE_NAME);


    public EmailAliasesModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ALIAS_ID is NOT NULL and UNIQUE, so inserting a second row with the same alias id fails.
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"ALIAS_ID\" INTEGER NOT NULL UNIQUE, \"USER_MEMBER_ID\" INTEGER, \"ALIAS_MEMBER_ID\" INTEGER, \"ALIAS_NAME\" TEXT," +
                " \"ALIAS_ADDRESS\" TEXT, \"REPLY_TO_NAME\" TEXT, " +
                "\"REPLY_ALIAS_ADDRESS\" TEXT, \"ISSUED\" TEXT, \"UPDATED\" TEXT)";
        db.execSQL(query);
    }

    public interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }
}
