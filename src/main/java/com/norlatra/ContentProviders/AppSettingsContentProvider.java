package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.AppSettings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class provides functionality of content provider.
 * 1. Provide per-application storage for application settings.
 * 2. Manage state between application components.
 */
public class AppSettingsContentProvider extends ContentProvider {
/*
* Authority String that used to get unique access fot Content Provider
* */
    private static final String AUTHORITY="com.m2wbuckeye.ContentProviders.AppSettingsContentProvider";
/*
* Constants for URI paths and URIs to make uri matching
* */
    private static final String SYNC_CONTACTS_PERMISSION ="sync_contacts_permission";
    /**
     * Each path below is registered in the matcher and, for most, also turned into a public
     * content URI, so the two must stay in step. Paths must be distinct, or one setting would
     * shadow another.
     */
    private static final String GCM_DEVICE_ID="gcm_device_id";
    private static final String GCM_REGISTERED_DEVICE_ID ="reg_device_id";
    private static final String REGISTER_DEVICE ="register_device";
    private static final String SAVED_BADGE ="saved_badge";
    private static final String IS_LOCKED_DB="is_locked_db";
    private static final String LOG="log";
    private static final String PAGE_LOG="page_log";
    private static final String NOTIFICATION_COUNT="notification_count";
    private static final String EXTERNAL_LOGOUT="external_logout";
    private static final String DB_VERSION="db_version";
/**
 * Generated IDs for URI after UriMatcher match input URI with already defined URI's
 * */
    private static final int URI_SYNC_CONTACTS_PERMISSION =2;
    /**
     * Only distinctness matters for these codes. They are what uriMatcher.match returns and they
     * must never equal UriMatcher.NO_MATCH (-1).
     */
    private static final int URI_GCM_DEVICE_ID=7;
    private static final int URI_REGISTERED_DEVICE_ID=23;
    private static final int URI_REGISTER_DEVICE=8;
    private static final int URI_SAVED_BADGE=15;
    private static final int URI_IS_LOCKED_DB =19;
    private static final int URI_LOG=24;
    private static final int URI_LOGS =25;
    private static final int URI_PAGE_LOG=26;
    private static final int URI_NOTIFICATION_COUNT=27;
    private static final int URI_EXTERNAL_LOGOUT=28;
    private static final int URI_DB_VERSION=29;
/**
 * Content URIs used by other components to access the settings
 * */
    public static final Uri GCM_DEVICE_ID_CONTENT_URI =Uri.parse("content://" + AUTHORITY + "/" + GCM_DEVICE_ID);
    public static final Uri SAVED_BADGE_CONTENT_URI =Uri.parse("content://" + AUTHORITY + "/" + SAVED_BADGE);
    public static final Uri IS_LOCKED_DB_URI =Uri.parse("content://" + AUTHORITY + "/" + IS_LOCKED_DB);
    public static final Uri LOG_URI =Uri.parse("content://" + AUTHORITY + "/" + LOG);
    public static final Uri PAGE_LOG_URI=Uri.parse("content://" + AUTHORITY + "/" + PAGE_LOG);
    public static final Uri NOTIFICATION_COUNT_URI=Uri.parse("content://" + AUTHORITY + "/" + NOTIFICATION_COUNT);
    public static final Uri IS_EXTERNAL_LOGOUT_OCCURRED_EXTERNALLY_URI =Uri.parse("content://" + AUTHORITY + "/" + EXTERNAL_LOGOUT);
    public static final Uri DB_VERSION_URI =Uri.parse("content://" + AUTHORITY + "/" + DB_VERSION);
/**
 *  Key of the value passed in ContentValues to update
 * */
    public static final String KEY_DATA="KEY_DATA";
/// {@link UriMatcher} object for URI matching
    private static final UriMatcher uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);

    static
    {
        uriMatcher.addURI(AUTHORITY, SYNC_CONTACTS_PERMISSION, URI_SYNC_CONTACTS_PERMISSION);
        uriMatcher.addURI(AUTHORITY,GCM_DEVICE_ID,URI_GCM_DEVICE_ID);
        uriMatcher.addURI(AUTHORITY,GCM_REGISTERED_DEVICE_ID,URI_REGISTERED_DEVICE_ID);
        uriMatcher.addURI(AUTHORITY,REGISTER_DEVICE,URI_REGISTER_DEVICE);
        uriMatcher.addURI(AUTHORITY,SAVED_BADGE,URI_SAVED_BADGE);
        uriMatcher.addURI(AUTHORITY,IS_LOCKED_DB,URI_IS_LOCKED_DB);
        uriMatcher.addURI(AUTHORITY,LOG,URI_LOG);
        uriMatcher.addURI(AUTHORITY,LOG+"/*",URI_LOGS);
        uriMatcher.addURI(AUTHORITY,PAGE_LOG,URI_PAGE_LOG);
        uriMatcher.addURI(AUTHORITY,NOTIFICATION_COUNT,URI_NOTIFICATION_COUNT);
        uriMatcher.addURI(AUTHORITY,EXTERNAL_LOGOUT,URI_EXTERNAL_LOGOUT);
        uriMatcher.addURI(AUTHORITY,DB_VERSION,URI_DB_VERSION);
    }
/// Flag telling whether the database is locked
    private static volatile AtomicBoolean m_sbIsLockedDB =new AtomicBoolean(false);
/// Variable that cache count of unread messages
    private static Integer s_nCountNewMessages=0;
/// Accessor for the application settings
    private AppSettings m_settings =null;

    @Override
    public boolean onCreate() {
        m_settings =new AppSettings(getContext());
        return true;
    }

    /**
     *
     * @param uri The URI to query value or some state.
     * @param projection Not used.
     * @param selection Not used.
     * @param selectionArgs Not used.
     * @param sortOrder Not used.
     * @return Cursor with a single row holding the requested value.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        // An unmatched URI leaves value null, so the caller gets a one-row cursor holding null
        // rather than an exception.
        Object value=null;
        switch(uriMatcher.match(uri)){
            case URI_SYNC_CONTACTS_PERMISSION:
                value= m_settings.getSyncContactsPermissionState();
                break;
            case URI_GCM_DEVICE_ID:
                value= m_settings.getGCMDeviceId();
                break;
            case URI_REGISTERED_DEVICE_ID:
                value= m_settings.getRegisteredGCMDeviceId();
                break;
            case URI_REGISTER_DEVICE:
                // Booleans are returned as 1/0 so callers can read them with getInt. A Boolean
                // stored in a MatrixCursor would be parsed from "true" and fail.
                value=
                       m_settings.getRegisterGCMDeviceId() ? 1 : 0;
                break;
            case URI_SAVED_BADGE:
                value= m_settings.getBadgeCount();
                break;
            case URI_IS_LOCKED_DB:
                value= m_sbIsLockedDB.get() ? 1 : 0;
                break;
            case URI_LOG:
                value=m_settings.getLog();
            break;
            case URI_LOGS:
                // Throws NumberFormatException if the last segment is not a decimal long.
                long ltimeStamp=Long.parseLong(uri.getLastPathSegment());
                value=m_settings.getLog(ltimeStamp);
            break;
            case URI_PAGE_LOG:
                value=m_settings.getNumLog();
                break;
            case URI_NOTIFICATION_COUNT:
                value=s_nCountNewMessages;
                break;
            case URI_EXTERNAL_LOGOUT:
                value= m_settings.isLogoutOccurredExternally();
                break;
            case URI_DB_VERSION:
                value= m_settings.getCurrentDBVersion();
                break;
        }
        return setValue(value);
    }

    /**
     * Wraps any value in a one-column ("Data"), one-row cursor. Callers must move to the first row
     * before reading column 0.
     */
    private Cursor setValue(Object value){
        MatrixCursor cursor=null;
        String columnName[]=new String[1];
        Object valueToWrite[]=new Object[1];
        columnName[0]= "Data";
        valueToWrite[0]=value;
        // create our "result"
        cursor = new MatrixCursor(columnName);
        cursor.addRow(valueToWrite);
        return cursor;
    }

    /**
     *This method is only call because it`s forced but not implemented because be not needed.
     *
     * @param uri Not used.
     * @return Not used.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * This method is only call because it`s forced but not implemented because be not needed.
     *
     * @param uri Not used.
     * @param contentValues Not used.
     * @return Not used.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * This method is only call because it`s forced but not implemented because be not needed.
     * @param uri Not used.
     * @param selection Not used.
     * @param selectionArgs Not used.
     * @return Not used.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Stores the value passed under {@link #KEY_DATA} for the setting addressed by the URI.
     *
     * @param uri The URI of the setting to store.
     * @param contentValues Values holding the new value under {@link #KEY_DATA}.
     * @param selection Not used.
     * @param selectionArgs Not used.
     * @return Always 0.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // The result is always 0 and unmatched URIs are silently ignored. KEY_DATA must be present
        // and convertible to the expected type, otherwise getAs* yields null. The unboxing casts
        // then throw NullPointerException, and string cases pass null on to the setter.
        Object value=null;
        switch(uriMatcher.match(uri)){
            case URI_SYNC_CONTACTS_PERMISSION:
                value=contentValues.getAsInteger(KEY_DATA);
                m_settings.setSyncContactsPermissionState(((Integer) value).intValue());
                break;
            case URI_GCM_DEVICE_ID:
                value=contentValues.getAsString(KEY_DATA);
                m_settings.setGCMDeviceId((String) value);
                break;
            case URI_REGISTERED_DEVICE_ID:
                value=contentValues.getAsString(KEY_DATA);
                m_settings.setRegisteredGCMDeviceId((String) value);
                break;
            case URI_REGISTER_DEVICE:
                value=contentValues.getAsBoolean(KEY_DATA);
                m_settings.setRegisterGCMDeviceId(((Boolean) value).booleanValue());
                break;
            case URI_SAVED_BADGE:
                value=contentValues.getAsInteger(KEY_DATA);
                m_settings.setBadgeCount(((Integer) value).intValue());
                break;
            case URI_IS_LOCKED_DB:
                value=contentValues.getAsBoolean(KEY_DATA);
                // Unboxes the Boolean; stored in memory only, not persisted.
                m_sbIsLockedDB.set((boolean)value);
                break;
            case URI_LOG:
                value=contentValues.getAsString(KEY_DATA);
                m_settings.setLog((String)value);
            break;
            case URI_LOGS:
                value=contentValues.getAsString(KEY_DATA);
                long ltimeStamp=Long.parseLong(uri.getLastPathSegment());
                m_settings.setLog((String) value, ltimeStamp);
            break;
            case URI_PAGE_LOG:
                value=contentValues.getAsLong(KEY_DATA);
                // Casting the Object to long unboxes it as a Long.
                m_settings.setNumLog((long) value);
            break;
            case URI_NOTIFICATION_COUNT:
                value=contentValues.getAsInteger(KEY_DATA);
                // Kept only in the static field, so the value is lost when the process ends.
                s_nCountNewMessages=(Integer) value;
                break;
            case URI_EXTERNAL_LOGOUT:
                value=contentValues.getAsInteger(KEY_DATA);
                int nIsExternalLogoutOccurred=(int)value;
                m_settings.setIsLogoutOccurredExternally(nIsExternalLogoutOccurred);
                break;
            case URI_DB_VERSION:
                value=contentValues.getAsInteger(KEY_DATA);
                // The value is read as an Integer and widened to long for the setter.
                long nDBVersion=((Integer)value).intValue();
                m_settings.setCurrentDBVersion(nDBVersion);
                break;
        }
        return 0;
    }
}
