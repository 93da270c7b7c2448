package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application-wide settings (not bound to a user), kept in SharedPreferences.
 * Each getter returns what the matching setter stored last, or its default when nothing was stored.
 */
public class AppSettings
{
	/// Name of the SharedPreferences file holding these settings
	private static final String PREFERENCES_NAME = "com.norlatra.AppSettings";

	/**
	 * Preference keys, one per setting
	 */
	private static final String KEY_SYNC_CONTACTS_PERMISSION_STATE = "sync_contacts_permission_state";
	private static final String KEY_GCM_DEVICE_ID = "gcm_device_id";
	private static final String KEY_REGISTERED_GCM_DEVICE_ID = "registered_gcm_device_id";
	private static final String KEY_REGISTER_GCM_DEVICE_ID = "register_gcm_device_id";
	private static final String KEY_BADGE_COUNT = "badge_count";
	private static final String KEY_LOG = "log";
	/// Prefix of the keys of the logs kept per timestamp; the timestamp follows it
	private static final String KEY_LOG_PREFIX = "log_";
	private static final String KEY_NUM_LOG = "num_log";
	private static final String KEY_LOGOUT_OCCURRED_EXTERNALLY = "logout_occurred_externally";
	private static final String KEY_CURRENT_DB_VERSION = "current_db_version";

	/// Storage of the settings
	private SharedPreferences m_preferences;

	public AppSettings(Context context)
	{
		m_preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return State of the permission to sync contacts, 0 when never set.
	 */
	public int getSyncContactsPermissionState()
	{
		return m_preferences.getInt(KEY_SYNC_CONTACTS_PERMISSION_STATE, 0);
	}

	public void setSyncContactsPermissionState(int state)
	{
		m_preferences.edit().putInt(KEY_SYNC_CONTACTS_PERMISSION_STATE, state).apply();
	}

	/**
	 * @return GCM id of this device, null when never set.
	 */
	public String getGCMDeviceId()
	{
		return m_preferences.getString(KEY_GCM_DEVICE_ID, null);
	}

	public void setGCMDeviceId(String deviceId)
	{
		m_preferences.edit().putString(KEY_GCM_DEVICE_ID, deviceId).apply();
	}

	/**
	 * @return GCM id under which the device was registered on the server, null when never set.
	 */
	public String getRegisteredGCMDeviceId()
	{
		return m_preferences.getString(KEY_REGISTERED_GCM_DEVICE_ID, null);
	}

	public void setRegisteredGCMDeviceId(String deviceId)
	{
		m_preferences.edit().putString(KEY_REGISTERED_GCM_DEVICE_ID, deviceId).apply();
	}

	/**
	 * @return Whether the device must be registered for GCM, false when never set.
	 */
	public boolean getRegisterGCMDeviceId()
	{
		return m_preferences.getBoolean(KEY_REGISTER_GCM_DEVICE_ID, false);
	}

	public void setRegisterGCMDeviceId(boolean isRegister)
	{
		m_preferences.edit().putBoolean(KEY_REGISTER_GCM_DEVICE_ID, isRegister).apply();
	}

	/**
	 * @return Count shown on the launcher badge, 0 when never set.
	 */
	public int getBadgeCount()
	{
		return m_preferences.getInt(KEY_BADGE_COUNT, 0);
	}

	public void setBadgeCount(int count)
	{
		m_preferences.edit().putInt(KEY_BADGE_COUNT, count).apply();
	}

	/**
	 * @return The plain log text, null when never set.
	 */
	public String getLog()
	{
		return m_preferences.getString(KEY_LOG, null);
	}

	public void setLog(String log)
	{
		m_preferences.edit().putString(KEY_LOG, log).apply();
	}

	/**
	 * @param timeStamp Timestamp the log text was stored under.
	 * @return The log text of that timestamp, null when none was stored.
	 */
	public String getLog(long timeStamp)
	{
		return m_preferences.getString(KEY_LOG_PREFIX + timeStamp, null);
	}

	/**
	 * Keeps the text for the timestamp; each timestamp has its own text.
	 */
	public void setLog(String log, long timeStamp)
	{
		m_preferences.edit().putString(KEY_LOG_PREFIX + timeStamp, log).apply();
	}

	/**
	 * @return Number of the page log, 0 when never set.
	 */
	public long getNumLog()
	{
		return m_preferences.getLong(KEY_NUM_LOG, 0);
	}

	public void setNumLog(long numLog)
	{
		m_preferences.edit().putLong(KEY_NUM_LOG, numLog).apply();
	}

	/**
	 * @return State of a logout made outside the app, 0 when never set.
	 */
	public int isLogoutOccurredExternally()
	{
		return m_preferences.getInt(KEY_LOGOUT_OCCURRED_EXTERNALLY, 0);
	}

	public void setIsLogoutOccurredExternally(int isOccurred)
	{
		m_preferences.edit().putInt(KEY_LOGOUT_OCCURRED_EXTERNALLY, isOccurred).apply();
	}

	/**
	 * @return Version of the database in use, 0 when never set.
	 */
	public long getCurrentDBVersion()
	{
		return m_preferences.getLong(KEY_CURRENT_DB_VERSION, 0);
	}

	public void setCurrentDBVersion(long version)
	{
		m_preferences.edit().putLong(KEY_CURRENT_DB_VERSION, version).apply();
	}
}
