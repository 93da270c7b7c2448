package com.norlatra.Model.DisplayModel;

/**
 * A contact or a group as the recipient field shows it: a suggestion and a chip.
 */
public class ContactDisplayItem
{
	private String  m_strCompoundName;
	private String  m_strEmail;
	private boolean m_bIsEmailValid;
	private String  m_strAvatarURI = null;
	private String  m_strAvatarLetters = "";
	private boolean m_bIsGroup = false;

	public ContactDisplayItem(String compoundName, String email, boolean isEmailValid)
	{
		m_strCompoundName = compoundName;
		m_strEmail = email;
		m_bIsEmailValid = isEmailValid;
	}

	public String getCompoundName()
	{
		return m_strCompoundName;
	}

	public String getEmail()
	{
		return m_strEmail;
	}

	public boolean isEmailValid()
	{
		return m_bIsEmailValid;
	}

	public String getAvatarURI()
	{
		return m_strAvatarURI;
	}

	public void setAvatarURI(String avatarURI)
	{
		m_strAvatarURI = avatarURI;
	}

	public String getAvatarLetters()
	{
		return m_strAvatarLetters;
	}

	public void setAvatarLetters(String avatarLetters)
	{
		m_strAvatarLetters = avatarLetters;
	}

	public boolean isGroup()
	{
		return m_bIsGroup;
	}

	public void setIsGroup(boolean isGroup)
	{
		m_bIsGroup = isGroup;
	}

	/**
	 * The text of a suggestion: the name, or the email when there is no name.
	 */
	@Override
	public String toString()
	{
		return m_strCompoundName.isEmpty() ? m_strEmail : m_strCompoundName;
	}
}
