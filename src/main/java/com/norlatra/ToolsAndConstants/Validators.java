package com.norlatra.ToolsAndConstants;

import android.util.Patterns;

/**
 * Checks of what the user types.
 */
public class Validators
{
	/**
	 * @return true when the text is one email address (name@domain.tld)
	 */
	public static boolean isEmailCorrect(String email)
	{
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
