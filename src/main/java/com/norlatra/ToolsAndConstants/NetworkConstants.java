/*
 * Picks the API base URL for an account address: the IMAP endpoint when the stored account is an
 * IMAP account, otherwise the REST endpoint. Accounts are cached by email in a static map.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;

import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.utils.Log;

import java.util.HashMap;

/**
 * Info about server network
 */
public class NetworkConstants
{
	public static final String SERVER_ADDRESS_IMAP = "https://api.mailhost.example/imaprestapi/imap";

	public static final int REQUEST_TIMEOUT = 120000; // 2 min

	public static final int REQUEST_TIMEOUT_IMAP = 180000; // 3 min

	private static final String DEV_STABLE_NEW_BETADROID_REST_API_SERVER_ADDRESS = "https://api.mailhost.example/restapi";
    /**
     * Process-wide map keyed by the exact email string. Only found accounts are stored, so an
     * unknown address is queried again on every call, and a cached entry is kept while the process
     * lives.
     */
    private static HashMap<String, Account> cache = new HashMap<>();

    public static String getServerAddress(Context context, String email)
	{
		Account acc;
		String url;
        if (cache.containsKey(email))
        {
            acc = cache.get(email);
        }
        else
        {
            acc = new AccountEngine().getAccountByEmail(email);
            if (acc != null)
                cache.put(email, acc);
        }

		// A null account, such as an address not found in storage, falls back to the REST
		// endpoint.
		if (acc != null && acc.getIsIMAPAccount())
		{
			url = SERVER_ADDRESS_IMAP;
		}
		else
		{
			url = DEV_STABLE_NEW_BETADROID_REST_API_SERVER_ADDRESS;
		}
		Log.d("REST_API", "getServerAddress -> " + email + " -> " + url);
		return url;
	}
}
