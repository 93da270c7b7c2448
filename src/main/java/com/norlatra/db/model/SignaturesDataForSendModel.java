package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Model of the signature data to send to the server.
 * Works on SIGNATURE table, which SignatureModel creates, so this model creates no table.
 */
public class SignaturesDataForSendModel extends SQLiteTableProvider {
    /** Uri of the model */
    public static final Uri URI = Uri.parse("content://com.m2wbuckeye.ContentProviders.DataBaseContentProvider/SIGNATURE/sync_data");

    /**
     * Constructor
     */
    public SignaturesDataForSendModel(){
        super(SignatureModel.TABLE_NAME);
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
}
