package com.norlatra.Model.AppDataEngine;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.ToolsAndConstants.DBConstants.GroupsFields;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.ToolsAndConstants.Validators;
import com.norlatra.db.model.ContactsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the contacts and the groups of an account from the CONTACTS and GROUPS tables, through
 * DataBaseContentProvider.
 */
public class AccountContactsEngine
{
	private Context m_Context;

	public AccountContactsEngine(Context context)
	{
		m_Context = context;
	}

	/**
	 * Finds the contact of the account with the email. Emails are compared ignoring case.
	 *
	 * @return the contact, or null when the account has none with the email
	 */
	public ContactDisplayItem searchContact(Context context, String email, long memberId)
	{
		if (email == null)
		{
			return null;
		}

		ContactDisplayItem item = null;
		Cursor cursor = getContentResolver(context).query(DataBaseContentProvider.CONTACT_URI, null,
				ContactsModel.MEMBER_ID + "=? AND " + ContactsModel.CONTACT_EMAIL + "=? COLLATE NOCASE",
				new String[]{String.valueOf(memberId), email}, null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					item = readContact(cursor);
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return item;
	}

	/**
	 * @return the contacts of the account by name, then its groups by name
	 */
	public List<ContactDisplayItem> getContactsAndGroups(Context context, long memberId)
	{
		List<ContactDisplayItem> items = new ArrayList<ContactDisplayItem>();
		String[] args = new String[]{String.valueOf(memberId)};

		Cursor cursor = getContentResolver(context).query(DataBaseContentProvider.CONTACT_URI, null,
				ContactsModel.MEMBER_ID + "=?", args, ContactsModel.CONTACT_NAME + " COLLATE NOCASE");
		if (cursor != null)
		{
			try
			{
				while (cursor.moveToNext())
				{
					items.add(readContact(cursor));
				}
			}
			finally
			{
				cursor.close();
			}
		}

		cursor = getContentResolver(context).query(DataBaseContentProvider.GROUP_CONTENT_URI, null,
				GroupsFields.MEMBER_ID + "=?", args, GroupsFields.GROUP_NAME + " COLLATE NOCASE");
		if (cursor != null)
		{
			try
			{
				while (cursor.moveToNext())
				{
					String groupName = nonNull(cursor.getString(cursor.getColumnIndexOrThrow(GroupsFields.GROUP_NAME.getColumnName())));
					ContactDisplayItem group = new ContactDisplayItem(groupName, "", true);
					group.setIsGroup(true);
					group.setAvatarLetters(Utils.getLettersForAvatar(groupName, ""));
					items.add(group);
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return items;
	}

	/**
	 * The context given to a call is used; without one, the context of the engine.
	 */
	private ContentResolver getContentResolver(Context context)
	{
		return (context != null ? context : m_Context).getContentResolver();
	}

	private ContactDisplayItem readContact(Cursor cursor)
	{
		String name = nonNull(cursor.getString(cursor.getColumnIndexOrThrow(ContactsModel.CONTACT_NAME)));
		String email = nonNull(cursor.getString(cursor.getColumnIndexOrThrow(ContactsModel.CONTACT_EMAIL)));
		ContactDisplayItem item = new ContactDisplayItem(name, email, !email.isEmpty() && Validators.isEmailCorrect(email));
		item.setAvatarURI(cursor.getString(cursor.getColumnIndexOrThrow(ContactsModel.PICTURE_URI)));
		item.setAvatarLetters(Utils.getLettersForAvatar(name, email));
		return item;
	}

	private static String nonNull(String value)
	{
		return value == null ? "" : value;
	}
}
