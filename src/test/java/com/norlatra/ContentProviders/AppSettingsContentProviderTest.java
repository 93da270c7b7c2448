/*
 * Round-trips app settings through the content resolver: each value is written with update under
 * the provider's KEY_DATA key and then queried back as a one-row cursor whose column 0 holds it.
 * The single test stores every setting first. It checks four of them while the first provider
 * instance still answers. It then registers a new provider instance for the same authority and
 * checks the rest, so those values must outlive the instance that wrote them. Paths without a
 * published URI constant are built from the authority by hand.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.BuildConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each URI of the app settings provider reads back, through the resolver, what update stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsContentProviderTest {
    /**
     * Resolves against the Robolectric application, so whichever provider is registered for the
     * authority at call time answers; the later setupContentProvider call changes that instance.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /// URI built from a path, as callers do for the paths the provider does not publish
    private static Uri path(String path) {
        // The path follows a single slash, so a nested path such as log/1000 yields a two-segment
        // URI under the authority.
        return Uri.parse("content://" + BuildConstants.APP_SETTINGS_AUTHORITY + "/" + path);
    }

    private void set(Uri uri, Object value) {
        ContentValues values = new ContentValues();
        // putObject keeps the Java type passed in (String, Boolean, Integer or Long), so the
        // provider receives exactly what the test supplied; the update count is not checked.
        values.putObject(AppSettingsContentProvider.KEY_DATA, value);
        resolver.update(uri, values, null, null);
    }

    private Cursor read(Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // Every settings URI must answer with exactly one row; a different count fails here,
        // before any column is read.
        assertEquals(1, cursor.getCount());
        // A fresh cursor sits before its first row, so it must be moved before getString or
        // getLong.
        cursor.moveToFirst();
        return cursor;
    }

    private String string(Uri uri) {
        return read(uri).getString(0);
    }

    private long number(Uri uri) {
        return read(uri).getLong(0);
    }

    @Test
    public void eachUriReadsBackWhatUpdateStored() {
        set(AppSettingsContentProvider.GCM_DEVICE_ID_CONTENT_URI, "gcm-1");
        set(path("reg_device_id"), "reg-1");
        set(path("register_device"), true);
        // Boolean true reads back as 1. The value is set to false straight after, and the check
        // after the provider swap expects 0, so the later write is the one kept.
        assertEquals(1, read(path("register_device")).getInt(0));
        set(path("register_device"), false);
        set(AppSettingsContentProvider.SAVED_BADGE_CONTENT_URI, 7);
        set(AppSettingsContentProvider.IS_LOCKED_DB_URI, true);
        set(AppSettingsContentProvider.LOG_URI, "plain");
        set(path("log/1000"), "first");
        set(path("log/2000"), "second");
        set(AppSettingsContentProvider.PAGE_LOG_URI, 5000000000L);
        set(AppSettingsContentProvider.NOTIFICATION_COUNT_URI, 3);
        set(AppSettingsContentProvider.IS_EXTERNAL_LOGOUT_OCCURRED_EXTERNALLY_URI, 1);
        set(AppSettingsContentProvider.DB_VERSION_URI, 12);
        set(path("sync_contacts_permission"), 2);

        // These four values are read while the provider instance that stored them is still the one
        // answering.
        assertEquals(7, read(AppSettingsContentProvider.SAVED_BADGE_CONTENT_URI).getInt(0));
        assertEquals(1, read(AppSettingsContentProvider.IS_LOCKED_DB_URI).getInt(0));
        assertEquals(3, read(AppSettingsContentProvider.NOTIFICATION_COUNT_URI).getInt(0));
        assertEquals(1, read(AppSettingsContentProvider.IS_EXTERNAL_LOGOUT_OCCURRED_EXTERNALLY_URI).getInt(0));

        // The settings kept in preferences are read by a new provider instance.
        Robolectric.setupContentProvider(AppSettingsContentProvider.class, BuildConstants.APP_SETTINGS_AUTHORITY);
        assertEquals("gcm-1", string(AppSettingsContentProvider.GCM_DEVICE_ID_CONTENT_URI));
        assertEquals("reg-1", string(path("reg_device_id")));
        // The boolean written last (false) is read as 0 by the new instance.
        assertEquals(0, read(path("register_device")).getInt(0));
        assertEquals("plain", string(AppSettingsContentProvider.LOG_URI));
        // Each numbered log path keeps its own value, apart from the plain LOG_URI value checked
        // just above.
        assertEquals("first", string(path("log/1000")));
        assertEquals("second", string(path("log/2000")));
        // 5000000000 exceeds the int range, so reading it back intact with getLong shows the page
        // log value is not cut to 32 bits.
        assertEquals(5000000000L, number(AppSettingsContentProvider.PAGE_LOG_URI));
        assertEquals(12, number(AppSettingsContentProvider.DB_VERSION_URI));
        assertEquals(2, number(path("sync_contacts_permission")));
    }
}
