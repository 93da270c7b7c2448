package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.view.View;

import com.norlatra.R;

import java.util.Locale;

/**
 * Helpers for showing contacts: layout direction, avatars of well-known addresses and avatar
 * letters.
 */
public class Utils
{
	/** Icon type of an address with no icon of its own. */
	private static final int ICON_TYPE_NONE = 0;
	/** Icon type of a calendar address. */
	private static final int ICON_TYPE_CALENDAR = 1;
	/** Icon type of a postmaster address. */
	private static final int ICON_TYPE_POSTMASTER = 404;

	/**
	 * Well-known mail domains, each shown with its own icon.
	 */
	public enum DomainNames
	{
		GMAIL(2, "gmail.com", R.drawable.domain_gmail),
		YAHOO(3, "yahoo.com", R.drawable.domain_yahoo),
		OUTLOOK(4, "outlook.com", R.drawable.domain_outlook),
		HOTMAIL(5, "hotmail.com", R.drawable.domain_hotmail),
		ICLOUD(6, "icloud.com", R.drawable.domain_icloud);

		private final int    m_iType;
		private final String m_strDomain;
		private final int    m_DrawIcon;

		DomainNames(int type, String domain, int drawIcon)
		{
			m_iType = type;
			m_strDomain = domain;
			m_DrawIcon = drawIcon;
		}

		/**
		 * @return the drawable resource of the domain's icon
		 */
		public int getM_DrawIcon()
		{
			return m_DrawIcon;
		}

		/**
		 * @return the domain of the type, or null when no domain has it
		 */
		public static DomainNames findByType(int type)
		{
			for (DomainNames domainName : values())
			{
				if (domainName.m_iType == type)
				{
					return domainName;
				}
			}
			return null;
		}
	}

	/**
	 * @return true when the context's layout direction is right to left
	 */
	public static boolean isRTL(Context context)
	{
		return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * @return the icon type of the address: ICON_TYPE_POSTMASTER for a postmaster address,
	 * ICON_TYPE_CALENDAR for a calendar address, the type of the DomainNames entry whose domain
	 * (or a subdomain of it) the address is at, else ICON_TYPE_NONE
	 */
	public static int getIconForTopWebsites(String email)
	{
		int at = email == null ? -1 : email.lastIndexOf('@');
		if (at <= 0 || at == email.length() - 1)
		{
			return ICON_TYPE_NONE;
		}

		String localPart = email.substring(0, at).trim().toLowerCase(Locale.ROOT);
		String domain = email.substring(at + 1).trim().toLowerCase(Locale.ROOT);

		if (localPart.equals("postmaster"))
		{
			return ICON_TYPE_POSTMASTER;
		}
		if (localPart.startsWith("calendar"))
		{
			return ICON_TYPE_CALENDAR;
		}
		for (DomainNames domainName : DomainNames.values())
		{
			if (domain.equals(domainName.m_strDomain) || domain.endsWith("." + domainName.m_strDomain))
			{
				return domainName.m_iType;
			}
		}
		return ICON_TYPE_NONE;
	}

	/**
	 * @return the uppercased initials of the name's first and last words, or when the name is
	 * empty the first letter of the address; empty when both are empty
	 */
	public static String getLettersForAvatar(String name, String email)
	{
		String trimmedName = name == null ? "" : name.trim();
		if (!trimmedName.isEmpty())
		{
			String[] words = trimmedName.split("\\s+");
			String letters = words[0].substring(0, 1);
			if (words.length > 1)
			{
				letters += words[words.length - 1].substring(0, 1);
			}
			return letters.toUpperCase(Locale.getDefault());
		}

		String trimmedEmail = email == null ? "" : email.trim();
		if (!trimmedEmail.isEmpty())
		{
			return trimmedEmail.substring(0, 1).toUpperCase(Locale.getDefault());
		}
		return "";
	}
}
