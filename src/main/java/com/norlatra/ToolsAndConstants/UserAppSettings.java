package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings the user chooses, kept in SharedPreferences.
 * Flags are stored as long (1 or 0) and enums by their name. The first use of the settings
 * writes the defaults (see {@link #setDefaultValue()}).
 */
public class UserAppSettings
{
	/**
	 * Language of the app
	 */
	public enum AppLanguage
	{
		ENGLISH, SPANISH, FRENCH
	}

	/**
	 * Colour of the notification light
	 */
	public enum LightColorNotification
	{
		NONE, WHITE, RED, GREEN, BLUE
	}

	/**
	 * When a notification vibrates
	 */
	public enum Vibration
	{
		NEVER, ALWAYS, ONLY_WHEN_SILENT
	}

	/**
	 * Size of the contact images in lists
	 */
	public enum ContactImage
	{
		NONE, SMALL, LARGE
	}

	/**
	 * Length of the message snippets in lists
	 */
	public enum Snippets
	{
		NONE, ONE_LINE, TWO_LINES
	}

	/**
	 * What is shown after a message is deleted or archived
	 */
	public enum AutoAdvance
	{
		NEWER, OLDER, LIST
	}

	/**
	 * How often mail is synced
	 */
	public enum SyncFrequency
	{
		PUSH, EVERY_15_MINUTES, EVERY_HOUR, MANUAL
	}

	/**
	 * How long an action can be undone
	 */
	public enum UndoTimer
	{
		FIVE_SECONDS, TEN_SECONDS, TWENTY_SECONDS
	}

	/**
	 * Theme of the app
	 */
	public enum Theme
	{
		LIGHT, DARK
	}

	/// Name of the SharedPreferences file holding these settings
	private static final String PREFERENCES_NAME = "com.norlatra.UserAppSettings";

	/**
	 * Preference keys, one per setting
	 */
	private static final String KEY_IS_SHOWING_NOTIFICATION = "is_showing_notification";
	private static final String KEY_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATION = "is_customize_per_account_notification";
	private static final String KEY_IS_PLAYING_NOTIFICATION_SOUND = "is_playing_notification_sound";
	private static final String KEY_TONE_INCOMING_MESSAGES = "tone_incoming_messages";
	private static final String KEY_TONE_OUTGOING_MESSAGES = "tone_outgoing_messages";
	private static final String KEY_LIGHT_COLOR = "light_color";
	private static final String KEY_VIBRATE = "vibrate";
	private static final String KEY_IS_OPEN_LINKS_IN_BROWSER = "is_open_links_in_browser";
	private static final String KEY_IS_BBC_MYSELF = "is_bbc_myself";
	private static final String KEY_IS_SAVE_PASSWORD = "is_save_password";
	private static final String KEY_USER_LOGIN = "user_login";
	private static final String KEY_USER_PASSWORD = "user_password";
	private static final String KEY_IS_APP_LOCK = "is_app_lock";
	private static final String KEY_USER_PIN = "user_pin";
	private static final String KEY_IS_FINGERPRINT = "is_fingerprint";
	private static final String KEY_USER_AVATAR_SIZE = "user_avatar_size";
	private static final String KEY_USER_SNIPPETS_SIZE = "user_snippets_size";
	private static final String KEY_IS_SWIPE_ACTIONS = "is_swipe_actions";
	private static final String KEY_IS_AUTOFIT_MESSAGES = "is_autofit_messages";
	private static final String KEY_IS_CONF_BEFORE_DELETING = "is_conf_before_deleting";
	private static final String KEY_IS_CONF_BEFORE_SENDING = "is_conf_before_sending";
	private static final String KEY_IS_CONF_BEFORE_MOVING = "is_conf_before_moving";
	private static final String KEY_IS_CONF_BEFORE_MARKING_SPAM = "is_conf_before_marking_spam";
	private static final String KEY_IS_ALLOW_UNDO_ACTIONS = "is_allow_undo_actions";
	private static final String KEY_IS_ALLOW_QUICK_REPLY_ACTIONS = "is_allow_quick_reply_actions";
	private static final String KEY_IS_ALLOW_QUICK_RESPONSES = "is_allow_quick_responses";
	private static final String KEY_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT = "is_sync_settings_customize_per_account";
	private static final String KEY_LANGUAGE = "language";
	private static final String KEY_F_NOTIFICATION_ACTION = "f_notification_action";
	private static final String KEY_S_NOTIFICATION_ACTION = "s_notification_action";
	private static final String KEY_T_NOTIFICATION_ACTION = "t_notification_action";
	private static final String KEY_RS_SWIPE_ACTION = "rs_swipe_action";
	private static final String KEY_RL_SWIPE_ACTION = "rl_swipe_action";
	private static final String KEY_LL_SWIPE_ACTION = "ll_swipe_action";
	private static final String KEY_LS_SWIPE_ACTION = "ls_swipe_action";
	private static final String KEY_DEFAULT_ACCOUNT_EMAIL = "default_account_email";
	private static final String KEY_IS_PREFETCH_EMAILS = "is_prefetch_emails";
	private static final String KEY_IS_AUTO_DETECT_MISSING_ATTACHMENTS = "is_auto_detect_missing_attachments";
	private static final String KEY_IS_AUTO_DETECT_HIGH_URGENCY = "is_auto_detect_high_urgency";
	private static final String KEY_IS_REQUEST_READ_RECEIPT = "is_request_read_receipt";
	private static final String KEY_IS_REQUEST_DELIVERY_RECEIPT = "is_request_delivery_receipt";
	private static final String KEY_IS_SHOW_CC_BCC = "is_show_cc_bcc";
	private static final String KEY_IS_HIDE_TOP_HEADER_AND_COMPOSE = "is_hide_top_header_and_compose";
	private static final String KEY_IS_HIDE_TOP_HEADER = "is_hide_top_header";
	private static final String KEY_AUTO_ADVANCE = "auto_advance";
	private static final String KEY_SYNC_FREQUENCY = "sync_frequency";
	private static final String KEY_IS_HIDE_QUOTED_TEXT = "is_hide_quoted_text";
	private static final String KEY_IS_SHOW_BADGE_COUNTER = "is_show_badge_counter";
	private static final String KEY_IS_ALL_ACCOUNT_BADGE_COUNTER = "is_all_account_badge_counter";
	private static final String KEY_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER = "is_show_new_email_only_badge_counter";
	private static final String KEY_DAYS_OF_MAIL_TO_SYNC = "days_of_mail_to_sync";
	private static final String KEY_IS_SIGNATURE_PER_ACCOUNT = "is_signature_per_account";
	private static final String KEY_IS_SIGNATURE_AUTO_INSERT = "is_signature_auto_insert";
	private static final String KEY_UNDO_TIMER = "undo_timer";
	private static final String KEY_THEME = "theme";

	/// Storage of the settings
	private SharedPreferences m_preferences;

	public UserAppSettings(Context context)
	{
		m_preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		if (!m_preferences.contains(KEY_LANGUAGE))
		{
			setDefaultValue();
		}
	}

	/**
	 * Writes the default value of every setting.
	 */
	public void setDefaultValue()
	{
		SharedPreferences.Editor editor = m_preferences.edit();
		editor.putLong(KEY_IS_SHOWING_NOTIFICATION, 1);
		editor.putLong(KEY_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATION, 0);
		editor.putLong(KEY_IS_PLAYING_NOTIFICATION_SOUND, 1);
		editor.putString(KEY_TONE_INCOMING_MESSAGES, null);
		editor.putString(KEY_TONE_OUTGOING_MESSAGES, null);
		editor.putString(KEY_LIGHT_COLOR, LightColorNotification.WHITE.name());
		editor.putString(KEY_VIBRATE, Vibration.ALWAYS.name());
		editor.putLong(KEY_IS_OPEN_LINKS_IN_BROWSER, 0);
		editor.putLong(KEY_IS_BBC_MYSELF, 0);
		editor.putLong(KEY_IS_SAVE_PASSWORD, 1);
		editor.putString(KEY_USER_LOGIN, null);
		editor.putString(KEY_USER_PASSWORD, null);
		editor.putLong(KEY_IS_APP_LOCK, 0);
		editor.putString(KEY_USER_PIN, null);
		editor.putLong(KEY_IS_FINGERPRINT, 0);
		editor.putString(KEY_USER_AVATAR_SIZE, ContactImage.SMALL.name());
		editor.putString(KEY_USER_SNIPPETS_SIZE, Snippets.ONE_LINE.name());
		editor.putLong(KEY_IS_SWIPE_ACTIONS, 1);
		editor.putLong(KEY_IS_AUTOFIT_MESSAGES, 1);
		editor.putLong(KEY_IS_CONF_BEFORE_DELETING, 0);
		editor.putLong(KEY_IS_CONF_BEFORE_SENDING, 0);
		editor.putLong(KEY_IS_CONF_BEFORE_MOVING, 0);
		editor.putLong(KEY_IS_CONF_BEFORE_MARKING_SPAM, 0);
		editor.putLong(KEY_IS_ALLOW_UNDO_ACTIONS, 1);
		editor.putLong(KEY_IS_ALLOW_QUICK_REPLY_ACTIONS, 1);
		editor.putLong(KEY_IS_ALLOW_QUICK_RESPONSES, 1);
		editor.putLong(KEY_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT, 0);
		editor.putString(KEY_LANGUAGE, BuildConstants.DEFAULT_VALUE_SET_LANGUAGE.name());
		editor.putLong(KEY_F_NOTIFICATION_ACTION, 0);
		editor.putLong(KEY_S_NOTIFICATION_ACTION, 0);
		editor.putLong(KEY_T_NOTIFICATION_ACTION, 0);
		editor.putString(KEY_RS_SWIPE_ACTION, ActionSwipe.ActionName.ARCHIVE.name());
		editor.putString(KEY_RL_SWIPE_ACTION, ActionSwipe.ActionName.ARCHIVE.name());
		editor.putString(KEY_LL_SWIPE_ACTION, ActionSwipe.ActionName.ARCHIVE.name());
		editor.putString(KEY_LS_SWIPE_ACTION, ActionSwipe.ActionName.ARCHIVE.name());
		editor.putString(KEY_DEFAULT_ACCOUNT_EMAIL, null);
		editor.putLong(KEY_IS_PREFETCH_EMAILS, 1);
		editor.putLong(KEY_IS_AUTO_DETECT_MISSING_ATTACHMENTS, 1);
		editor.putLong(KEY_IS_AUTO_DETECT_HIGH_URGENCY, 0);
		editor.putLong(KEY_IS_REQUEST_READ_RECEIPT, 0);
		editor.putLong(KEY_IS_REQUEST_DELIVERY_RECEIPT, 0);
		editor.putLong(KEY_IS_SHOW_CC_BCC, 0);
		editor.putLong(KEY_IS_HIDE_TOP_HEADER_AND_COMPOSE, 0);
		editor.putLong(KEY_IS_HIDE_TOP_HEADER, 0);
		editor.putString(KEY_AUTO_ADVANCE, AutoAdvance.LIST.name());
		editor.putString(KEY_SYNC_FREQUENCY, SyncFrequency.PUSH.name());
		editor.putLong(KEY_IS_HIDE_QUOTED_TEXT, 1);
		editor.putLong(KEY_IS_SHOW_BADGE_COUNTER, 1);
		editor.putLong(KEY_IS_ALL_ACCOUNT_BADGE_COUNTER, 1);
		editor.putLong(KEY_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER, 0);
		editor.putInt(KEY_DAYS_OF_MAIL_TO_SYNC, 30);
		editor.putLong(KEY_IS_SIGNATURE_PER_ACCOUNT, 0);
		editor.putLong(KEY_IS_SIGNATURE_AUTO_INSERT, 1);
		editor.putString(KEY_UNDO_TIMER, UndoTimer.FIVE_SECONDS.name());
		editor.putString(KEY_THEME, Theme.LIGHT.name());
		editor.apply();
	}

	/**
	 * @return Whether new mail is notified (1 or 0).
	 */
	public long getIsShowingNotification()
	{
		return m_preferences.getLong(KEY_IS_SHOWING_NOTIFICATION, 0);
	}

	public void setIsShowingNotification(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SHOWING_NOTIFICATION, value).apply();
	}

	/**
	 * @return Whether notifications are set per account (1 or 0).
	 */
	public long getIsCustomizePerAccountNotification()
	{
		return m_preferences.getLong(KEY_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATION, 0);
	}

	public void setIsCustomizePerAccountNotification(long value)
	{
		m_preferences.edit().putLong(KEY_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATION, value).apply();
	}

	/**
	 * @return Whether a notification plays a sound (1 or 0).
	 */
	public long getIsPlayingNotificationSound()
	{
		return m_preferences.getLong(KEY_IS_PLAYING_NOTIFICATION_SOUND, 0);
	}

	public void setIsPlayingNotificationSound(long value)
	{
		m_preferences.edit().putLong(KEY_IS_PLAYING_NOTIFICATION_SOUND, value).apply();
	}

	/**
	 * @return Tone of incoming messages, null for the system's.
	 */
	public String getToneIncomingMessages()
	{
		return m_preferences.getString(KEY_TONE_INCOMING_MESSAGES, null);
	}

	public void setToneIncomingMessages(String value)
	{
		m_preferences.edit().putString(KEY_TONE_INCOMING_MESSAGES, value).apply();
	}

	/**
	 * @return Tone of outgoing messages, null for the system's.
	 */
	public String getToneOutgoingMessages()
	{
		return m_preferences.getString(KEY_TONE_OUTGOING_MESSAGES, null);
	}

	public void setToneOutgoingMessages(String value)
	{
		m_preferences.edit().putString(KEY_TONE_OUTGOING_MESSAGES, value).apply();
	}

	/**
	 * @return Colour of the notification light.
	 */
	public LightColorNotification getLightColor()
	{
		return getEnum(KEY_LIGHT_COLOR, LightColorNotification.class);
	}

	public void setLightColor(LightColorNotification value)
	{
		putEnum(KEY_LIGHT_COLOR, value);
	}

	/**
	 * @return When a notification vibrates.
	 */
	public Vibration getVibrate()
	{
		return getEnum(KEY_VIBRATE, Vibration.class);
	}

	public void setVibrate(Vibration value)
	{
		putEnum(KEY_VIBRATE, value);
	}

	/**
	 * @return Whether links open in the browser (1 or 0).
	 */
	public long getIsOpenLinksInBrowser()
	{
		return m_preferences.getLong(KEY_IS_OPEN_LINKS_IN_BROWSER, 0);
	}

	public void setIsOpenLinksInBrowser(long value)
	{
		m_preferences.edit().putLong(KEY_IS_OPEN_LINKS_IN_BROWSER, value).apply();
	}

	/**
	 * @return Whether the user is put in Bcc of own messages (1 or 0).
	 */
	public long getIsBbcMyself()
	{
		return m_preferences.getLong(KEY_IS_BBC_MYSELF, 0);
	}

	public void setIsBbcMyself(long value)
	{
		m_preferences.edit().putLong(KEY_IS_BBC_MYSELF, value).apply();
	}

	/**
	 * @return Whether the password is saved (1 or 0).
	 */
	public long getIsSavePassword()
	{
		return m_preferences.getLong(KEY_IS_SAVE_PASSWORD, 0);
	}

	public void setIsSavePassword(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SAVE_PASSWORD, value).apply();
	}

	/**
	 * @return Login of the user.
	 */
	public String getUserLogin()
	{
		return m_preferences.getString(KEY_USER_LOGIN, null);
	}

	public void setUserLogin(String value)
	{
		m_preferences.edit().putString(KEY_USER_LOGIN, value).apply();
	}

	/**
	 * @return Password of the user.
	 */
	public String getUserPassword()
	{
		return m_preferences.getString(KEY_USER_PASSWORD, null);
	}

	public void setUserPassword(String value)
	{
		m_preferences.edit().putString(KEY_USER_PASSWORD, value).apply();
	}

	/**
	 * @return Whether the app is locked by a PIN (1 or 0).
	 */
	public long getIsAppLock()
	{
		return m_preferences.getLong(KEY_IS_APP_LOCK, 0);
	}

	public void setIsAppLock(long value)
	{
		m_preferences.edit().putLong(KEY_IS_APP_LOCK, value).apply();
	}

	/**
	 * @return PIN that unlocks the app.
	 */
	public String getUserPin()
	{
		return m_preferences.getString(KEY_USER_PIN, null);
	}

	public void setUserPin(String value)
	{
		m_preferences.edit().putString(KEY_USER_PIN, value).apply();
	}

	/**
	 * @return Whether the app is unlocked by fingerprint (1 or 0).
	 */
	public long getIsFingerPrint()
	{
		return m_preferences.getLong(KEY_IS_FINGERPRINT, 0);
	}

	public void setIsFingerPrint(long value)
	{
		m_preferences.edit().putLong(KEY_IS_FINGERPRINT, value).apply();
	}

	/**
	 * @return Size of the contact images in lists.
	 */
	public ContactImage getUserAvatarSize()
	{
		return getEnum(KEY_USER_AVATAR_SIZE, ContactImage.class);
	}

	public void setUserAvatarSize(ContactImage value)
	{
		putEnum(KEY_USER_AVATAR_SIZE, value);
	}

	/**
	 * @return Length of the message snippets in lists.
	 */
	public Snippets getUserSnippetsSize()
	{
		return getEnum(KEY_USER_SNIPPETS_SIZE, Snippets.class);
	}

	public void setUserSnippetsSize(Snippets value)
	{
		putEnum(KEY_USER_SNIPPETS_SIZE, value);
	}

	/**
	 * @return Whether swipe actions are on (1 or 0).
	 */
	public long getIsSwipeActions()
	{
		return m_preferences.getLong(KEY_IS_SWIPE_ACTIONS, 0);
	}

	public void setIsSwipeActions(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SWIPE_ACTIONS, value).apply();
	}

	/**
	 * @return Whether messages are fit to the screen (1 or 0).
	 */
	public long getIsAutofitMessages()
	{
		return m_preferences.getLong(KEY_IS_AUTOFIT_MESSAGES, 0);
	}

	public void setIsAutofitMessages(long value)
	{
		m_preferences.edit().putLong(KEY_IS_AUTOFIT_MESSAGES, value).apply();
	}

	/**
	 * @return Whether deleting asks for confirmation (1 or 0).
	 */
	public long getIsConfBeforeDeleting()
	{
		return m_preferences.getLong(KEY_IS_CONF_BEFORE_DELETING, 0);
	}

	public void setIsConfBeforeDeleting(long value)
	{
		m_preferences.edit().putLong(KEY_IS_CONF_BEFORE_DELETING, value).apply();
	}

	/**
	 * @return Whether sending asks for confirmation (1 or 0).
	 */
	public long getIsConfBeforeSending()
	{
		return m_preferences.getLong(KEY_IS_CONF_BEFORE_SENDING, 0);
	}

	public void setIsConfBeforeSending(long value)
	{
		m_preferences.edit().putLong(KEY_IS_CONF_BEFORE_SENDING, value).apply();
	}

	/**
	 * @return Whether moving asks for confirmation (1 or 0).
	 */
	public long getIsConfBeforeMoving()
	{
		return m_preferences.getLong(KEY_IS_CONF_BEFORE_MOVING, 0);
	}

	public void setIsConfBeforeMoving(long value)
	{
		m_preferences.edit().putLong(KEY_IS_CONF_BEFORE_MOVING, value).apply();
	}

	/**
	 * @return Whether marking as spam asks for confirmation (1 or 0).
	 */
	public long getIsConfBeforeMarkingSpam()
	{
		return m_preferences.getLong(KEY_IS_CONF_BEFORE_MARKING_SPAM, 0);
	}

	public void setIsConfBeforeMarkingSpam(long value)
	{
		m_preferences.edit().putLong(KEY_IS_CONF_BEFORE_MARKING_SPAM, value).apply();
	}

	/**
	 * @return Whether actions can be undone (1 or 0).
	 */
	public long getIsAllowUndoActions()
	{
		return m_preferences.getLong(KEY_IS_ALLOW_UNDO_ACTIONS, 0);
	}

	public void setIsAllowUndoActions(long value)
	{
		m_preferences.edit().putLong(KEY_IS_ALLOW_UNDO_ACTIONS, value).apply();
	}

	/**
	 * @return Whether quick reply actions are offered (1 or 0).
	 */
	public long getIsAllowQuickReplyActions()
	{
		return m_preferences.getLong(KEY_IS_ALLOW_QUICK_REPLY_ACTIONS, 0);
	}

	public void setIsAllowQuickReplyActions(long value)
	{
		m_preferences.edit().putLong(KEY_IS_ALLOW_QUICK_REPLY_ACTIONS, value).apply();
	}

	/**
	 * @return Whether quick responses are offered (1 or 0).
	 */
	public long getIsAllowQuickResponses()
	{
		return m_preferences.getLong(KEY_IS_ALLOW_QUICK_RESPONSES, 0);
	}

	public void setIsAllowQuickResponses(long value)
	{
		m_preferences.edit().putLong(KEY_IS_ALLOW_QUICK_RESPONSES, value).apply();
	}

	/**
	 * @return Whether sync settings are set per account (1 or 0).
	 */
	public long getIsSyncSettingsCustomizePerAccount()
	{
		return m_preferences.getLong(KEY_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT, 0);
	}

	public void setSyncSettingsCustomizePerAccount(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT, value).apply();
	}

	/**
	 * @return Language of the app.
	 */
	public AppLanguage getLanguage()
	{
		return getEnum(KEY_LANGUAGE, AppLanguage.class);
	}

	public void setLanguage(AppLanguage value)
	{
		putEnum(KEY_LANGUAGE, value);
	}

	/**
	 * @return Action of the first button of a notification.
	 */
	public long getFNotificationAction()
	{
		return m_preferences.getLong(KEY_F_NOTIFICATION_ACTION, 0);
	}

	public void setFNotificationAction(long value)
	{
		m_preferences.edit().putLong(KEY_F_NOTIFICATION_ACTION, value).apply();
	}

	/**
	 * @return Action of the second button of a notification.
	 */
	public long getSNotificationAction()
	{
		return m_preferences.getLong(KEY_S_NOTIFICATION_ACTION, 0);
	}

	public void setSNotificationAction(long value)
	{
		m_preferences.edit().putLong(KEY_S_NOTIFICATION_ACTION, value).apply();
	}

	/**
	 * @return Action of the third button of a notification.
	 */
	public long getTNotificationAction()
	{
		return m_preferences.getLong(KEY_T_NOTIFICATION_ACTION, 0);
	}

	public void setTNotificationAction(long value)
	{
		m_preferences.edit().putLong(KEY_T_NOTIFICATION_ACTION, value).apply();
	}

	/**
	 * @return Action of a short swipe to the right.
	 */
	public ActionSwipe.ActionName getRSSwipeAction()
	{
		return getEnum(KEY_RS_SWIPE_ACTION, ActionSwipe.ActionName.class);
	}

	public void setRSSwipeAction(ActionSwipe.ActionName value)
	{
		putEnum(KEY_RS_SWIPE_ACTION, value);
	}

	/**
	 * @return Action of a long swipe to the right.
	 */
	public ActionSwipe.ActionName getRLSwipeAction()
	{
		return getEnum(KEY_RL_SWIPE_ACTION, ActionSwipe.ActionName.class);
	}

	public void setRLSwipeAction(ActionSwipe.ActionName value)
	{
		putEnum(KEY_RL_SWIPE_ACTION, value);
	}

	/**
	 * @return Action of a long swipe to the left.
	 */
	public ActionSwipe.ActionName getLLSwipeAction()
	{
		return getEnum(KEY_LL_SWIPE_ACTION, ActionSwipe.ActionName.class);
	}

	public void setLLSwipeAction(ActionSwipe.ActionName value)
	{
		putEnum(KEY_LL_SWIPE_ACTION, value);
	}

	/**
	 * @return Action of a short swipe to the left.
	 */
	public ActionSwipe.ActionName getLSSwipeAction()
	{
		return getEnum(KEY_LS_SWIPE_ACTION, ActionSwipe.ActionName.class);
	}

	public void setLSSwipeAction(ActionSwipe.ActionName value)
	{
		putEnum(KEY_LS_SWIPE_ACTION, value);
	}

	/**
	 * @return Email of the current account, null when none.
	 */
	public String getDefaultAccountEmail()
	{
		return m_preferences.getString(KEY_DEFAULT_ACCOUNT_EMAIL, null);
	}

	public void setDefaultAccountEmail(String value)
	{
		m_preferences.edit().putString(KEY_DEFAULT_ACCOUNT_EMAIL, value).apply();
	}

	/**
	 * @return Whether message bodies are fetched ahead (1 or 0).
	 */
	public long getIsPrefetchEmails()
	{
		return m_preferences.getLong(KEY_IS_PREFETCH_EMAILS, 0);
	}

	public void setIsPrefetchEmails(long value)
	{
		m_preferences.edit().putLong(KEY_IS_PREFETCH_EMAILS, value).apply();
	}

	/**
	 * @return Whether a missing attachment is detected before sending (1 or 0).
	 */
	public long getIsAutoDetectMissingAttachments()
	{
		return m_preferences.getLong(KEY_IS_AUTO_DETECT_MISSING_ATTACHMENTS, 0);
	}

	public void setIsAutoDetectMissingAttachments(long value)
	{
		m_preferences.edit().putLong(KEY_IS_AUTO_DETECT_MISSING_ATTACHMENTS, value).apply();
	}

	/**
	 * @return Whether high urgency is detected (1 or 0).
	 */
	public long getIsAutoDetectHighUrgency()
	{
		return m_preferences.getLong(KEY_IS_AUTO_DETECT_HIGH_URGENCY, 0);
	}

	public void setIsAutoDetectHighUrgency(long value)
	{
		m_preferences.edit().putLong(KEY_IS_AUTO_DETECT_HIGH_URGENCY, value).apply();
	}

	/**
	 * @return Whether a read receipt is requested (1 or 0).
	 */
	public long getIsRequestReadReceipt()
	{
		return m_preferences.getLong(KEY_IS_REQUEST_READ_RECEIPT, 0);
	}

	public void setIsRequestReadReceipt(long value)
	{
		m_preferences.edit().putLong(KEY_IS_REQUEST_READ_RECEIPT, value).apply();
	}

	/**
	 * @return Whether a delivery receipt is requested (1 or 0).
	 */
	public long getIsRequestDeliveryReceipt()
	{
		return m_preferences.getLong(KEY_IS_REQUEST_DELIVERY_RECEIPT, 0);
	}

	public void setIsRequestDeliveryReceipt(long value)
	{
		m_preferences.edit().putLong(KEY_IS_REQUEST_DELIVERY_RECEIPT, value).apply();
	}

	/**
	 * @return Whether the composer shows Cc and Bcc (1 or 0).
	 */
	public long getIsShowCcBcc()
	{
		return m_preferences.getLong(KEY_IS_SHOW_CC_BCC, 0);
	}

	public void setIsShowCcBcc(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SHOW_CC_BCC, value).apply();
	}

	/**
	 * @return Whether the top header and compose button hide on scroll (1 or 0).
	 */
	public long getIsHideTopHeaderAndCompose()
	{
		return m_preferences.getLong(KEY_IS_HIDE_TOP_HEADER_AND_COMPOSE, 0);
	}

	public void setIsHideTopHeaderAndCompose(long value)
	{
		m_preferences.edit().putLong(KEY_IS_HIDE_TOP_HEADER_AND_COMPOSE, value).apply();
	}

	/**
	 * @return Whether the top header hides on scroll (1 or 0).
	 */
	public long getIsHideTopHeader()
	{
		return m_preferences.getLong(KEY_IS_HIDE_TOP_HEADER, 0);
	}

	public void setIsHideTopHeader(long value)
	{
		m_preferences.edit().putLong(KEY_IS_HIDE_TOP_HEADER, value).apply();
	}

	/**
	 * @return What is shown after a message is deleted or archived.
	 */
	public AutoAdvance getAutoAdvance()
	{
		return getEnum(KEY_AUTO_ADVANCE, AutoAdvance.class);
	}

	public void setAutoAdvance(AutoAdvance value)
	{
		putEnum(KEY_AUTO_ADVANCE, value);
	}

	/**
	 * @return How often mail is synced.
	 */
	public SyncFrequency getSyncFrequency()
	{
		return getEnum(KEY_SYNC_FREQUENCY, SyncFrequency.class);
	}

	public void setSyncFrequency(SyncFrequency value)
	{
		putEnum(KEY_SYNC_FREQUENCY, value);
	}

	/**
	 * @return Whether quoted text is hidden (1 or 0).
	 */
	public long getIsHideQuotedText()
	{
		return m_preferences.getLong(KEY_IS_HIDE_QUOTED_TEXT, 0);
	}

	public void setIsHideQuotedText(long value)
	{
		m_preferences.edit().putLong(KEY_IS_HIDE_QUOTED_TEXT, value).apply();
	}

	/**
	 * @return Whether the launcher badge counter is shown (1 or 0).
	 */
	public long getIsShowBadgeCounter()
	{
		return m_preferences.getLong(KEY_IS_SHOW_BADGE_COUNTER, 0);
	}

	public void setIsShowBadgeCounter(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SHOW_BADGE_COUNTER, value).apply();
	}

	/**
	 * @return Whether the badge counts all accounts (1 or 0).
	 */
	public long getIsAllAccountBadgeCounter()
	{
		return m_preferences.getLong(KEY_IS_ALL_ACCOUNT_BADGE_COUNTER, 0);
	}

	public void setIsAllAccountBadgeCounter(long value)
	{
		m_preferences.edit().putLong(KEY_IS_ALL_ACCOUNT_BADGE_COUNTER, value).apply();
	}

	/**
	 * @return Whether the badge counts new mail only (1 or 0).
	 */
	public long getIsShowNewEmailOnlyBadgeCounter()
	{
		return m_preferences.getLong(KEY_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER, 0);
	}

	public void setIsShowNewEmailOnlyBadgeCounter(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER, value).apply();
	}

	/**
	 * @return Number of days of mail to sync.
	 */
	public int getDaysOfMailToSync()
	{
		return m_preferences.getInt(KEY_DAYS_OF_MAIL_TO_SYNC, 0);
	}

	public void setDaysOfMailToSync(int value)
	{
		m_preferences.edit().putInt(KEY_DAYS_OF_MAIL_TO_SYNC, value).apply();
	}

	/**
	 * @return Whether each account has its own signature (1 or 0).
	 */
	public long getIsSignaturePerAccount()
	{
		return m_preferences.getLong(KEY_IS_SIGNATURE_PER_ACCOUNT, 0);
	}

	public void setIsSignaturePerAccount(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SIGNATURE_PER_ACCOUNT, value).apply();
	}

	/**
	 * @return Whether the signature is inserted in new messages (1 or 0).
	 */
	public long getIsSignatureAutoInsert()
	{
		return m_preferences.getLong(KEY_IS_SIGNATURE_AUTO_INSERT, 0);
	}

	public void setIsSignatureAutoInsert(long value)
	{
		m_preferences.edit().putLong(KEY_IS_SIGNATURE_AUTO_INSERT, value).apply();
	}

	/**
	 * @return How long an action can be undone.
	 */
	public UndoTimer getUndoTimer()
	{
		return getEnum(KEY_UNDO_TIMER, UndoTimer.class);
	}

	public void setUndoTimer(UndoTimer value)
	{
		putEnum(KEY_UNDO_TIMER, value);
	}

	/**
	 * @return Theme of the app.
	 */
	public Theme getTheme()
	{
		return getEnum(KEY_THEME, Theme.class);
	}

	public void setTheme(Theme value)
	{
		putEnum(KEY_THEME, value);
	}

	/**
	 * @return The enum constant stored by name under the key, null when none.
	 */
	private <T extends Enum<T>> T getEnum(String key, Class<T> type)
	{
		String name = m_preferences.getString(key, null);
		return name == null ? null : Enum.valueOf(type, name);
	}

	/**
	 * Stores the enum constant by its name, or removes the key for null.
	 */
	private void putEnum(String key, Enum<?> value)
	{
		m_preferences.edit().putString(key, value == null ? null : value.name()).apply();
	}
}
