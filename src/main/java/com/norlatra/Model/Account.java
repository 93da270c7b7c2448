package com.norlatra.Model;

/**
 * A mail account of the user, as stored in the ACCOUNTS table.
 */
public class Account
{
	private String  m_strAccountEmail;
	private long    m_lMemberId;
	private boolean m_bIsIMAPAccount;

	public Account(String accountEmail, long memberId, boolean isIMAPAccount)
	{
		m_strAccountEmail = accountEmail;
		m_lMemberId = memberId;
		m_bIsIMAPAccount = isIMAPAccount;
	}

	public String getAccountEmail()
	{
		return m_strAccountEmail;
	}

	public long getMemberId()
	{
		return m_lMemberId;
	}

	public boolean getIsIMAPAccount()
	{
		return m_bIsIMAPAccount;
	}
}
