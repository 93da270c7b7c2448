package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Class implementation of CONTACTS table in db
 * Wrap and contain all logic for table_name CONTACTS
 */
public class ContactsModel extends SQLiteTableProvider {
    /** Name of table */
    public static final String TABLE_NAME = "CONTACTS";
    /**Uri of the model*/
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/contact");
    /** Member id of the account the contact belongs to */
    public static final String MEMBER_ID = "MEMBER_ID";
    /** Name of the contact */
    public static final String CONTACT_NAME = "CONTACT_NAME";
    /** Email of the contact */
    public static final String CONTACT_EMAIL = "CONTACT_EMAIL";
    /** Uri of the picture of the contact */
    public static final String PICTURE_URI = "PICTURE_URI";


    public ContactsModel(){
        super(TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query =  "create table if not exists "+TABLE_NAME+" (" +
                "\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,\n" +
                " \""+MEMBER_ID+"\" INTEGER,\n" +
                " \""+CONTACT_NAME+"\" TEXT,\n" +
                " \""+CONTACT_EMAIL+"\" TEXT,\n" +
                " \""+PICTURE_URI+"\" TEXT)\n";
        db.execSQL(query);
    }
}
