package com.norlatra.ToolsAndConstants;

/**
 * Actions that a swipe on a message of a list can make.
 */
public class ActionSwipe
{
	/**
	 * Name of a swipe action, stored by name in the user settings. ARCHIVE is the default of
	 * every swipe setting.
	 */
	public enum ActionName
	{
		ARCHIVE, DELETE, MARK_AS_READ, MOVE, NONE
	}
}
