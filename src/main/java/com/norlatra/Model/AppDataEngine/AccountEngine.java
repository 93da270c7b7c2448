package com.norlatra.Model.AppDataEngine;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.UserSettingsContentProvider;
import com.norlatra.Mail2WorldApplication;
import com.norlatra.Model.Account;
import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;

/**
 * Reads the accounts of the user from the ACCOUNTS table, through DataBaseContentProvider.
 */
public class AccountEngine
{
	private ContentResolver m_ContentResolver;

	public AccountEngine()
	{
		m_ContentResolver = Mail2WorldApplication.getAppContext().getContentResolver();
	}

	/**
	 * @return the account of the email, or null when there is none
	 */
	public Account getAccountByEmail(String email)
	{
		if (email == null)
		{
			return null;
		}

		Account account = null;
		Cursor cursor = m_ContentResolver.query(DataBaseContentProvider.USER_URI, null,
				AccountsFields.UserEmail + "=?", new String[]{email}, null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					account = new Account(
							cursor.getString(cursor.getColumnIndexOrThrow(AccountsFields.UserEmail.getColumnName())),
							cursor.getLong(cursor.getColumnIndexOrThrow(AccountsFields.MemberId.getColumnName())),
							cursor.getInt(cursor.getColumnIndexOrThrow(AccountsFields.IsIMAPAccount.getColumnName())) != 0);
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return account;
	}

	/**
	 * @return the account whose email the user settings hold as the default account, or null when
	 * none is set or it has no account
	 */
	public Account getCurrentAccount()
	{
		String email = null;
		Cursor cursor = m_ContentResolver.query(UserSettingsContentProvider.DEFAULT_ACCOUNT_URI, null, null, null, null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					email = cursor.getString(cursor.getColumnIndexOrThrow("Data"));
				}
			}
			finally
			{
				cursor.close();
			}
		}

		if (email == null || email.isEmpty())
		{
			return null;
		}
		return getAccountByEmail(email);
	}
}
