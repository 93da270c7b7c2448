/*
 * Checks through Robolectric's content resolver that AccountEngine.getCurrentAccount returns the
 * stored user row whose email matches the default account in user settings, and null otherwise.
 * Each check builds state by inserting user rows and updating the settings, then creates a fresh
 * AccountEngine.
 */
package com.norlatra.Model.AppDataEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.UserSettingsContentProvider;
import com.norlatra.Model.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The current account is the stored account of the email that the user settings hold as default.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEngineTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Writes the email into the settings provider's default-account entry, the value
     * getCurrentAccount is expected to match.
     */
    private void setDefaultAccount(String email) {
        ContentValues values = new ContentValues();
        values.put(UserSettingsContentProvider.KEY_DATA, email);
        resolver.update(UserSettingsContentProvider.DEFAULT_ACCOUNT_URI, values, null, null);
    }

    @Test
    public void currentAccountIsTheDefaultOneOrNull() {
        ContentValues values = new ContentValues();
        values.put("MEMBER_ID", 5L);
        values.put("USER_EMAIL", "current@mailhost.example");
        values.put("IS_IMAP_ACCOUNT", 1);
        resolver.insert(DataBaseContentProvider.USER_URI, values);
        // No default has been written yet in this test, so even with a stored row the result must
        // be null.
        assertNull(new AccountEngine().getCurrentAccount());
        setDefaultAccount("unknown@mailhost.example");
        // A default naming an email with no stored row also yields null.
        assertNull(new AccountEngine().getCurrentAccount());

        setDefaultAccount("current@mailhost.example");
        Account account = new AccountEngine().getCurrentAccount();
        assertEquals("current@mailhost.example", account.getAccountEmail());
        assertEquals(5L, account.getMemberId());
        // The integer 1 stored in IS_IMAP_ACCOUNT is expected back as true.
        assertEquals(true, account.getIsIMAPAccount());
    }
}
