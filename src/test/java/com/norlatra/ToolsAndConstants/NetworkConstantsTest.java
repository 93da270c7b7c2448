/*
 * Checks NetworkConstants.getServerAddress and BuildConstants.getUnreadSceleton against a
 * Robolectric application context. The server address chosen depends on the IS_IMAP_ACCOUNT flag
 * of the user row stored for the given email.
 */
package com.norlatra.ToolsAndConstants;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server address follows the account stored for the email; the unread label comes from the app's strings.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkConstantsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inserts one user row through the database provider, with isIMAP stored as 1 or 0 in
     * IS_IMAP_ACCOUNT.
     */
    private void account(long memberId, String email, int isIMAP) {
        ContentValues values = new ContentValues();
        values.put("MEMBER_ID", memberId);
        values.put("USER_EMAIL", email);
        values.put("IS_IMAP_ACCOUNT", isIMAP);
        context.getContentResolver().insert(DataBaseContentProvider.USER_URI, values);
    }

    @Test
    public void imapAccountGetsTheImapAddressOthersTheRestOne() {
        account(1, "imap.account@mailhost.example", 1);
        account(2, "rest.account@mailhost.example", 0);
        // Expected address for non-IMAP accounts, written out literally rather than taken from
        // NetworkConstants.
        String rest = "https://api.mailhost.example/restapi";
        assertEquals(NetworkConstants.SERVER_ADDRESS_IMAP, NetworkConstants.getServerAddress(context, "imap.account@mailhost.example"));
        assertEquals(rest, NetworkConstants.getServerAddress(context, "rest.account@mailhost.example"));
        // An email with no stored row falls back to the same non-IMAP address.
        assertEquals(rest, NetworkConstants.getServerAddress(context, "no.account@mailhost.example"));
    }

    @Test
    public void unreadLabelIsTheAppString() {
        // The label must equal the quickview_filter_unread resource resolved in the same context.
        assertEquals(context.getString(R.string.quickview_filter_unread), BuildConstants.getUnreadSceleton(context));
    }
}
