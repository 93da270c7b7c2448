/*
 * Round-trips user preferences through the user settings provider, writing each value with update
 * under KEY_DATA and reading it as a single-row cursor. Enum-valued settings are stored and
 * returned by constant name. An empty update on the set-default-settings URI resets values to
 * their defaults. An unknown enum name must throw through the resolver and leave the earlier value
 * in place.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.BuildConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each preference of the user settings provider reads back, through the resolver, what update
 * stored; set_default_settings restores the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsContentProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private void set(Uri uri, Object value) {
        ContentValues values = new ContentValues();
        // putObject passes Long, String and Integer values through with their own types.
        values.putObject(UserSettingsContentProvider.KEY_DATA, value);
        resolver.update(uri, values, null, null);
    }

    private Cursor read(Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // Each preference URI must answer with exactly one row.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void preferencesReadBackAndDefaultsAreRestored() {
        set(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI, 1L);
        // Setting 1 and then 0 shows that the second write replaces the first rather than being
        // ignored.
        assertEquals(1, read(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI).getInt(0));
        set(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI, 0L);
        assertEquals(0, read(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI).getInt(0));
        set(UserSettingsContentProvider.USER_LOGIN_URI, "user@mailhost.example");
        assertEquals("user@mailhost.example", read(UserSettingsContentProvider.USER_LOGIN_URI).getString(0));
        set(UserSettingsContentProvider.DAY_TO_SYNC_URI, 7);
        assertEquals(7, read(UserSettingsContentProvider.DAY_TO_SYNC_URI).getInt(0));

        // Pairs of a preference URI and the constant name to store; the swipe URIs go by their
        // names as they stand.
        Object[][] enums = {
                {UserSettingsContentProvider.LANGUAGE_URI, "SPANISH"},
                {UserSettingsContentProvider.LIGHT_COLOR_URI, "RED"},
                {UserSettingsContentProvider.VIBRATE_URI, "NEVER"},
                {UserSettingsContentProvider.USER_AVATAR_SIZE_URI, "LARGE"},
                {UserSettingsContentProvider.USER_SNIPPETS_SIZE_URI, "TWO_LINES"},
                {UserSettingsContentProvider.AUTO_ADVANCE_URI, "NEWER"},
                {UserSettingsContentProvider.SYNC_FREQUENCY_URI, "MANUAL"},
                {UserSettingsContentProvider.UNDO_TIMER_URI, "TEN_SECONDS"},
                {UserSettingsContentProvider.THEME_URI, "DARK"},
                {UserSettingsContentProvider.RS_SWIPE_ACTION_URI, "DELETE"},
                {UserSettingsContentProvider.RL_SWIPE_ACTION_URI, "MOVE"},
                {UserSettingsContentProvider.LL_SWIPE_ACTION_URI, "MARK_AS_READ"},
                {UserSettingsContentProvider.LS_SWIPE_ACTION_URI, "NONE"}};
        for (Object[] setting : enums) {
            set((Uri) setting[0], setting[1]);
            // The name comes back as the same string that was written.
            assertEquals(setting[1], read((Uri) setting[0]).getString(0));
        }

        // After an empty update on this URI, the checks expect notifications back at 1, the login
        // null, sync days at 30, the language at BuildConstants' default and the RS swipe action
        // at ARCHIVE.
        resolver.update(UserSettingsContentProvider.SET_DEFAULT_SETTINGS_URI, new ContentValues(), null, null);
        assertEquals(1, read(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI).getInt(0));
        // A reset login reads as SQL NULL, so getString returns null.
        assertNull(read(UserSettingsContentProvider.USER_LOGIN_URI).getString(0));
        assertEquals(30, read(UserSettingsContentProvider.DAY_TO_SYNC_URI).getInt(0));
        assertEquals(BuildConstants.DEFAULT_VALUE_SET_LANGUAGE.name(),
                read(UserSettingsContentProvider.LANGUAGE_URI).getString(0));
        assertEquals("ARCHIVE", read(UserSettingsContentProvider.RS_SWIPE_ACTION_URI).getString(0));
    }

    @Test
    public void unknownEnumNameIsRefusedAndKeepsTheStoredValue() {
        set(UserSettingsContentProvider.THEME_URI, "DARK");
        // The IllegalArgumentException for an unknown name reaches the caller through
        // resolver.update.
        assertThrows(IllegalArgumentException.class, () -> set(UserSettingsContentProvider.THEME_URI, "PURPLE"));
        // The rejected write leaves DARK in place.
        assertEquals("DARK", read(UserSettingsContentProvider.THEME_URI).getString(0));
    }
}
