/*
 * Exposes the app's user settings to other components through a content provider in which each
 * setting is a single-segment URI under one authority. A static UriMatcher maps each path to an
 * int code. query() switches on that code, reads the value from a UserAppSettings instance created
 * in onCreate(), and returns it as a one-row, one-column cursor. update() switches on the same
 * code, reads the new value from ContentValues under KEY_DATA, converts it to the type the setter
 * takes, and writes it. The path strings, public URI constants, codes, matcher registrations and
 * switch cases must stay in step: a path with no registration or no case reads back as null and
 * ignores writes. delete, insert and getType do nothing.
 */
package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.ActionSwipe;
import com.norlatra.ToolsAndConstants.UserAppSettings;

/**
 * Holds no setting values itself; query() and update() only route a URI to one accessor on
 * mUserSettings, so all storage behaviour lives in UserAppSettings.
 */
public class UserSettingsContentProvider extends ContentProvider {
    /**
     * Shared by every URI built below and every matcher registration, so editing this one constant
     * moves all three together. If it differs from the authority the platform registers this
     * provider under, resolvers will not route the public URIs here.
     */
    private static final String AUTHORITY = "com.m2wbuckeye.ContentProviders.UserSettingsContentProvider";

    /**
     * Path segments, one per setting. The literal text, not the constant's name, appears in the
     * URI and is what UriMatcher compares, so editing a literal changes the address every client
     * must use. SET_DEFAULT_SETTINGS is the one path that names a command rather than a stored
     * value: update() resets on it and query() has no case for it.
     */
    private static final String SET_DEFAULT_SETTINGS = "set_default_settings";
    private static final String IS_SHOWING_NOTIFICATIONS = "is_show_notifications";
    private static final String IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS = "is_costomize_per_acount_notifications";
    private static final String IS_PLAYING_NOTIFICATIONS_SOUND = "is_playing_notifications_sound";
    private static final String TONE_INCOMING_MESSAGES = "tone_incoming_messages";
    private static final String TONE_OUTGOING_MESSAGES = "tone_outgoing_messages";
    private static final String LIGHT_COLOR = "light_color";
    private static final String VIBRATE = "vibrate";
    private static final String IS_OPEN_LINKS_IN_BROWSER = "is_open_links_in_browser";
    private static final String IS_BBC_MYSELF = "is_bbc_myself";
    private static final String IS_SAVE_PASSWORD = "is_save_password";
    private static final String USER_LOGIN = "user_login";
    private static final String USER_PASSWORD = "user_password";
    private static final String IS_APP_LOCK = "is_app_lock";
    private static final String USER_PIN = "user_pin";
    private static final String IS_FINGERPRINT = "is_fingerprint";
    private static final String USER_AVATAR_SIZE = "user_avatar_size";
    private static final String USER_SNIPPETS_SIZE = "user_snippets_size";
    private static final String IS_SWIPE_ACTIONS = "is_swipe_actions";
    private static final String IS_AUTOFIT_MESSAGES = "is_autofit_messages";
    private static final String IS_CONF_BEFORE_DELETING = "is_conf_before_deleting";
    private static final String IS_CONF_BEFORE_SENDING = "is_conf_before_sending";
    private static final String IS_CONF_BEFORE_MOVING = "is_conf_before_moving";
    private static final String IS_CONF_BEFORE_MARKING_SPAM = "is_conf_before_marking_spam";
    private static final String IS_ALLOW_UNDO_ACTIONS = "is_allow_undo_actions";
    private static final String IS_ALLOW_QUICK_REPLY_ACTIONS = "is_allow_quick_reply_actions";
    private static final String IS_ALLOW_QUICK_RESPONSES = "is_allow_quick_responses";
    private static final String IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT = "is_sync_settings_customize_per_account";
    private static final String LANGUAGE = "language";
    private static final String F_NOTIFICATION_ACTION = "f_notification_action";
    private static final String S_NOTIFICATION_ACTION = "s_notification_action";
    private static final String T_NOTIFICATION_ACTION = "t_notification_action";
    private static final String RS_SWIPE_ACTION = "rs_swipe_action";
    private static final String RL_SWIPE_ACTION = "rl_swipe_action";
    private static final String LL_SWIPE_ACTION = "ll_swipe_action";
    private static final String LS_SWIPE_ACTION = "ls_swipe_action";
    private static final String DEFAULT_ACCOUNT = "default_account";
    private static final String PREFETCH_EMAILS = "prefetch_emails";
    private static final String IS_AUTO_DETECT_MISSING_ATTACHMENTS = "is_auto_detect_missing_attachments";
    private static final String IS_AUTO_DETECT_HIGH_URGENCY = "is_auto_detect_high_urgency";
    private static final String IS_REQUEST_READ_RECEIPT = "is_request_read_receipt";
    private static final String IS_REQUEST_DELIVERY_RECEIPT = "is_request_delivery_receipt";
    private static final String IS_SHOW_CC_BCC = "is_show_cc_bcc";
    private static final String IS_HIDE_TOP_HEADER_AND_COMPOSE = "is_hide_top_header_and_compose";
    private static final String IS_HIDE_TOP_HEADER = "is_hide_top_header";
    private static final String AUTO_ADVANCE = "auto_advance";
    private static final String UNDO_TIMER = "undo_timer";
    private static final String THEME = "theme";
    private static final String SYNC_FREQUENCY = "sync_frequency";
    private static final String IS_HIDE_QUOTED_TEXT = "is_hide_quoted_text";
    private static final String IS_SHOW_BADGE_COUNTER = "is_show_badge_counter";
    private static final String IS_ALL_ACCOUNT_BADGE_COUNTER = "is_all_account_badge_counter";
    private static final String IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER = "is_show_new_email_only_badge_counter";
    private static final String DAY_TO_SYNC = "day_to_sync";
    private static final String SIGNATURE_PER_ACCOUNT = "signature_per_account";
    private static final String SIGNATURE_AUTO_INSERT = "signature_auto_insert";
    /**
     * ContentValues key that update() reads the new value from. Flag-style settings and the
     * notification actions are read with getAsLong. Tones, login, password, PIN and default
     * account are read as plain Strings. Enum-backed settings expect a constant's name as a
     * String, and day_to_sync is read with getAsInteger.
     */
    public static final String KEY_DATA = "KEY_DATA";

    public static final Uri SET_DEFAULT_SETTINGS_URI = Uri.parse("content://" + AUTHORITY + "/" + SET_DEFAULT_SETTINGS);
    public static final Uri IS_SHOWING_NOTIFICATIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOWING_NOTIFICATIONS);
    public static final Uri IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS);
    public static final Uri IS_PLAYING_NOTIFICATIONS_SOUND_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_PLAYING_NOTIFICATIONS_SOUND);
    public static final Uri TONE_INCOMING_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + TONE_INCOMING_MESSAGES);
    public static final Uri TONE_OUTGOING_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + TONE_OUTGOING_MESSAGES);
    public static final Uri LIGHT_COLOR_URI = Uri.parse("content://" + AUTHORITY + "/" + LIGHT_COLOR);
    public static final Uri VIBRATE_URI = Uri.parse("content://" + AUTHORITY + "/" + VIBRATE);
    public static final Uri IS_OPEN_LINKS_IN_BROWSER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_OPEN_LINKS_IN_BROWSER);
    public static final Uri IS_BBC_MYSELF_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_BBC_MYSELF);
    public static final Uri IS_SAVE_PASSWORD_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SAVE_PASSWORD);
    public static final Uri USER_LOGIN_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_LOGIN);
    public static final Uri USER_PASSWORD_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_PASSWORD);
    public static final Uri IS_APP_LOCK_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_APP_LOCK);
    public static final Uri USER_PIN_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_PIN);
    public static final Uri IS_FINGERPRINT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_FINGERPRINT);
    public static final Uri USER_AVATAR_SIZE_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_AVATAR_SIZE);
    public static final Uri USER_SNIPPETS_SIZE_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_SNIPPETS_SIZE);
    public static final Uri IS_SWIPE_ACTIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SWIPE_ACTIONS);
    public static final Uri IS_AUTOFIT_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTOFIT_MESSAGES);
    public static final Uri IS_CONF_BEFORE_DELETING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_DELETING);
    public static final Uri IS_CONF_BEFORE_SENDING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_SENDING);
    public static final Uri IS_CONF_BEFORE_MOVING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_MOVING);
    public static final Uri IS_CONF_BEFORE_MARKING_SPAM_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_MARKING_SPAM);
    public static final Uri IS_ALLOW_UNDO_ACTIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_UNDO_ACTIONS);
    public static final Uri IS_ALLOW_QUICK_REPLY_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_QUICK_REPLY_ACTIONS);
    public static final Uri IS_ALLOW_QUICK_RESPONSES_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_QUICK_RESPONSES);
    public static final Uri IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT);
    public static final Uri LANGUAGE_URI = Uri.parse("content://" + AUTHORITY + "/" + LANGUAGE);
    public static final Uri F_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + F_NOTIFICATION_ACTION);
    public static final Uri S_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + S_NOTIFICATION_ACTION);
    public static final Uri T_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + T_NOTIFICATION_ACTION);
    public static final Uri RS_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + RS_SWIPE_ACTION);
    public static final Uri RL_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + RL_SWIPE_ACTION);
    public static final Uri LL_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + LL_SWIPE_ACTION);
    public static final Uri LS_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + LS_SWIPE_ACTION);
    public static final Uri DEFAULT_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + DEFAULT_ACCOUNT);
    public static final Uri PREFETCH_EMAILS_URI = Uri.parse("content://" + AUTHORITY + "/" + PREFETCH_EMAILS);
    public static final Uri IS_AUTO_DETECT_MISSING_ATTACHMENTS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTO_DETECT_MISSING_ATTACHMENTS);
    public static final Uri IS_AUTO_DETECT_HIGH_URGENCY_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTO_DETECT_HIGH_URGENCY);
    public static final Uri IS_REQUEST_READ_RECEIPT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_REQUEST_READ_RECEIPT);
    public static final Uri IS_REQUEST_DELIVERY_RECEIPT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_REQUEST_DELIVERY_RECEIPT);
    public static final Uri IS_SHOW_CC_BCC_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_CC_BCC);
    public static final Uri IS_HIDE_TOP_HEADER_AND_COMPOSE_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_TOP_HEADER_AND_COMPOSE);
    public static final Uri IS_HIDE_TOP_HEADER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_TOP_HEADER);
    public static final Uri AUTO_ADVANCE_URI = Uri.parse("content://" + AUTHORITY + "/" + AUTO_ADVANCE);
    public static final Uri UNDO_TIMER_URI = Uri.parse("content://" + AUTHORITY + "/" + UNDO_TIMER);
    public static final Uri THEME_URI = Uri.parse("content://" + AUTHORITY + "/" + THEME);
    public static final Uri SYNC_FREQUENCY_URI = Uri.parse("content://" + AUTHORITY + "/" + SYNC_FREQUENCY);
    public static final Uri IS_HIDE_QUOTED_TEXT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_QUOTED_TEXT);
    public static final Uri IS_SHOW_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_BADGE_COUNTER);
    public static final Uri IS_ALL_ACCOUNT_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALL_ACCOUNT_BADGE_COUNTER);
    public static final Uri IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER);
    public static final Uri DAY_TO_SYNC_URI = Uri.parse("content://" + AUTHORITY + "/" + DAY_TO_SYNC);
    public static final Uri SIGNATURE_PER_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + SIGNATURE_PER_ACCOUNT);
    public static final Uri SIGNATURE_AUTO_INSERT_URI = Uri.parse("content://" + AUTHORITY + "/" + SIGNATURE_AUTO_INSERT);

    /**
     * Match codes returned by uriMatcher.match and used as case labels in query() and update().
     * Their values carry no order, so out-of-sequence values such as 52 or 49 only need to be
     * unique. Each one appears as a label in update(), so a duplicate would fail to compile. None
     * may equal UriMatcher.NO_MATCH (-1), or an unknown URI would land in that setting's case.
     */
    private static final int URI_IS_SHOWING_NOTIFICATIONS = 1;
    private static final int URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS = 52;
    private static final int URI_IS_PLAYING_NOTIFICATIONS_SOUND = 2;
    private static final int URI_TONE_INCOMING_MESSAGES = 3;
    private static final int URI_TONE_OUTGOING_MESSAGES = 4;
    private static final int URI_LIGHT_COLOR = 5;
    private static final int URI_VIBRATE = 6;
    private static final int URI_IS_OPEN_LINKS_IN_BROWSER = 7;
    private static final int URI_IS_BBC_MYSELF = 8;
    private static final int URI_IS_SAVE_PASSWORD = 9;
    private static final int URI_USER_LOGIN = 10;
    private static final int URI_USER_PASSWORD = 11;
    private static final int URI_IS_APP_LOCK = 12;
    private static final int URI_USER_PIN = 13;
    private static final int URI_IS_FINGERPRINT = 49;
    private static final int URI_USER_AVATAR_SIZE = 14;
    private static final int URI_USER_SNIPPETS_SIZE = 15;
    private static final int URI_IS_SWIPE_ACTIONS = 16;
    private static final int URI_IS_AUTOFIT_MESSAGES = 17;
    private static final int URI_IS_CONF_BEFORE_DELETING = 18;
    private static final int URI_IS_CONF_BEFORE_SENDING = 19;
    private static final int URI_IS_CONF_BEFORE_MOVING = 20;
    private static final int URI_IS_CONF_BEFORE_MARKING_SPAM = 21;
    private static final int URI_IS_ALLOW_UNDO_ACTIONS = 22;
    private static final int URI_IS_ALLOW_QUICK_REPLY_ACTIONS = 48;
    private static final int URI_IS_ALLOW_QUICK_RESPONSES = 51;
    private static final int URI_SET_DEFAULT_SETTINGS = 23;
    /**
     * Despite its name, this code is registered for the language path and serves both reading and
     * writing the language.
     */
    private static final int URI_SET_LANGUAGE = 24;
    private static final int URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT = 42;
    private static final int URI_F_NOTIFICATION_ACTION = 25;
    private static final int URI_S_NOTIFICATION_ACTION = 26;
    private static final int URI_T_NOTIFICATION_ACTION = 27;
    private static final int URI_RS_SWIPE_ACTION = 28;
    private static final int URI_RL_SWIPE_ACTION = 29;
    private static final int URI_LL_SWIPE_ACTION = 30;
    private static final int URI_LS_SWIPE_ACTION = 31;
    private static final int URI_DEFAULT_ACCOUNT = 32;
    private static final int URI_PREFETCH_EMAILS = 33;
    private static final int URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS = 34;
    private static final int URI_IS_AUTO_DETECT_HIGH_URGENCY = 35;
    private static final int URI_IS_REQUEST_READ_RECEIPT = 36;
    private static final int URI_IS_REQUEST_DELIVERY_RECEIPT = 54;
    private static final int URI_IS_SHOW_CC_BCC = 37;
    private static final int URI_IS_HIDE_TOP_HEADER_AND_COMPOSE = 38;
    private static final int URI_IS_HIDE_TOP_HEADER = 39;
    private static final int URI_AUTO_ADVANCE = 40;
    private static final int URI_SYNC_FREQUENCY = 41;
    private static final int URI_IS_HIDE_QUOTED_TEXT = 43;
    private static final int URI_IS_SHOW_BADGE_COUNTER = 44;
    private static final int URI_IS_ALL_ACCOUNT_BADGE_COUNTER = 45;
    private static final int URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER = 46;
    private static final int URI_DAY_TO_SYNC = 47;
    private static final int URI_SIGNATURE_PER_ACCOUNT = 50;
    private static final int URI_SIGNATURE_AUTO_INSERT = 53;
    private static final int URI_UNDO_TIMER = 55;
    private static final int URI_THEME = 56;


    /**
     * Filled once in the static initializer and only read afterwards, by query() and update().
     */
    private static final UriMatcher uriMatcher;

    static {
        // NO_MATCH is the code for the root node. Any URI whose authority or path is not
        // registered below makes match() return -1, which matches no case in either switch:
        // query() then returns a row holding null and update() writes nothing.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, IS_SHOWING_NOTIFICATIONS,URI_IS_SHOWING_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS,URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, IS_PLAYING_NOTIFICATIONS_SOUND,URI_IS_PLAYING_NOTIFICATIONS_SOUND);
        uriMatcher.addURI(AUTHORITY, TONE_INCOMING_MESSAGES, URI_TONE_INCOMING_MESSAGES);
        uriMatcher.addURI(AUTHORITY, TONE_OUTGOING_MESSAGES, URI_TONE_OUTGOING_MESSAGES);
        uriMatcher.addURI(AUTHORITY, LIGHT_COLOR, URI_LIGHT_COLOR);
        uriMatcher.addURI(AUTHORITY, VIBRATE, URI_VIBRATE);
        uriMatcher.addURI(AUTHORITY, IS_OPEN_LINKS_IN_BROWSER, URI_IS_OPEN_LINKS_IN_BROWSER);
        uriMatcher.addURI(AUTHORITY, IS_BBC_MYSELF, URI_IS_BBC_MYSELF);
        uriMatcher.addURI(AUTHORITY, IS_SAVE_PASSWORD, URI_IS_SAVE_PASSWORD);
        uriMatcher.addURI(AUTHORITY, USER_LOGIN, URI_USER_LOGIN);
        uriMatcher.addURI(AUTHORITY, USER_PASSWORD, URI_USER_PASSWORD);
        uriMatcher.addURI(AUTHORITY, IS_APP_LOCK, URI_IS_APP_LOCK);
        uriMatcher.addURI(AUTHORITY, IS_FINGERPRINT, URI_IS_FINGERPRINT);
        uriMatcher.addURI(AUTHORITY, USER_PIN, URI_USER_PIN);
        uriMatcher.addURI(AUTHORITY, USER_AVATAR_SIZE, URI_USER_AVATAR_SIZE);
        uriMatcher.addURI(AUTHORITY, USER_SNIPPETS_SIZE, URI_USER_SNIPPETS_SIZE);
        uriMatcher.addURI(AUTHORITY, IS_SWIPE_ACTIONS, URI_IS_SWIPE_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_AUTOFIT_MESSAGES, URI_IS_AUTOFIT_MESSAGES);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_DELETING, URI_IS_CONF_BEFORE_DELETING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_SENDING, URI_IS_CONF_BEFORE_SENDING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_MOVING, URI_IS_CONF_BEFORE_MOVING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_MARKING_SPAM, URI_IS_CONF_BEFORE_MARKING_SPAM);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_UNDO_ACTIONS, URI_IS_ALLOW_UNDO_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_QUICK_REPLY_ACTIONS, URI_IS_ALLOW_QUICK_REPLY_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_QUICK_RESPONSES, URI_IS_ALLOW_QUICK_RESPONSES);
        // Registered like any setting so update() can match it, even though query() has no case
        // for it and returns a null row.
        uriMatcher.addURI(AUTHORITY, SET_DEFAULT_SETTINGS, URI_SET_DEFAULT_SETTINGS);
        uriMatcher.addURI(AUTHORITY, LANGUAGE, URI_SET_LANGUAGE);
        uriMatcher.addURI(AUTHORITY, IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT, URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT);
        uriMatcher.addURI(AUTHORITY, F_NOTIFICATION_ACTION, URI_F_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, S_NOTIFICATION_ACTION, URI_S_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, T_NOTIFICATION_ACTION, URI_T_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, RS_SWIPE_ACTION, URI_RS_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, RL_SWIPE_ACTION, URI_RL_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, LL_SWIPE_ACTION, URI_LL_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, LS_SWIPE_ACTION, URI_LS_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, DEFAULT_ACCOUNT, URI_DEFAULT_ACCOUNT);
        uriMatcher.addURI(AUTHORITY, PREFETCH_EMAILS, URI_PREFETCH_EMAILS);
        uriMatcher.addURI(AUTHORITY, IS_AUTO_DETECT_MISSING_ATTACHMENTS, URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS);
        uriMatcher.addURI(AUTHORITY, IS_AUTO_DETECT_HIGH_URGENCY, URI_IS_AUTO_DETECT_HIGH_URGENCY);
        uriMatcher.addURI(AUTHORITY, IS_REQUEST_READ_RECEIPT, URI_IS_REQUEST_READ_RECEIPT);
        uriMatcher.addURI(AUTHORITY, IS_SHOW_CC_BCC, URI_IS_SHOW_CC_BCC);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_TOP_HEADER_AND_COMPOSE, URI_IS_HIDE_TOP_HEADER_AND_COMPOSE);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_TOP_HEADER, URI_IS_HIDE_TOP_HEADER);
        uriMatcher.addURI(AUTHORITY, AUTO_ADVANCE, URI_AUTO_ADVANCE);
        uriMatcher.addURI(AUTHORITY, SYNC_FREQUENCY, URI_SYNC_FREQUENCY);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_QUOTED_TEXT, URI_IS_HIDE_QUOTED_TEXT);
        uriMatcher.addURI(AUTHORITY, IS_SHOW_BADGE_COUNTER, URI_IS_SHOW_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, IS_ALL_ACCOUNT_BADGE_COUNTER, URI_IS_ALL_ACCOUNT_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER, URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, DAY_TO_SYNC, URI_DAY_TO_SYNC);
        uriMatcher.addURI(AUTHORITY, SIGNATURE_PER_ACCOUNT, URI_SIGNATURE_PER_ACCOUNT);
        uriMatcher.addURI(AUTHORITY, SIGNATURE_AUTO_INSERT, URI_SIGNATURE_AUTO_INSERT);
        uriMatcher.addURI(AUTHORITY, IS_REQUEST_DELIVERY_RECEIPT, URI_IS_REQUEST_DELIVERY_RECEIPT);
        uriMatcher.addURI(AUTHORITY, UNDO_TIMER, URI_UNDO_TIMER);
        uriMatcher.addURI(AUTHORITY, THEME, URI_THEME);

    }

    /**
     * Null until onCreate() runs, and every case in query() and update() dereferences it. Those
     * methods therefore rely on the platform calling onCreate() before dispatching any request.
     */
    private UserAppSettings mUserSettings = null;

    /**
     * The platform creates providers through a public no-argument constructor. Setup that needs a
     * Context belongs in onCreate(), because getContext() is not yet available here.
     */
    public UserSettingsContentProvider() {

    }

    @Override
    public boolean onCreate() {
        // Created here rather than in the field initializer because getContext() returns the
        // provider's context only once the platform has attached it, which happens before
        // onCreate().
        mUserSettings = new UserAppSettings(getContext());

        // Returning true tells the platform the provider loaded; nothing in this method can report
        // a failure.
        return true;
    }

    /**
     * Settings cannot be removed through this provider. Every call leaves storage untouched and
     * reports zero rows deleted, for any URI.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * No MIME type is declared for any URI, so anyone resolving the type of these URIs gets null.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insertion is not supported: nothing is stored and null comes back instead of a row URI.
     * Values are written only through update() on the existing paths.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Projection, selection, selectionArgs and sortOrder are ignored; the URI alone picks the
     * setting. For example, querying LANGUAGE_URI makes match() return 24, the URI_SET_LANGUAGE
     * case stores getLanguage() in value, and the caller gets a cursor whose single row holds that
     * object.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays null for unmatched URIs and for set_default_settings, which has no read case. The
        // method still returns a one-row cursor whose cell is null, rather than throwing or
        // returning an empty cursor.
        Object value = null;
        // Each case reads exactly one setting. The getter's return value is placed in the row as
        // is, so its Java type decides which Cursor getter can read it back. Cases appear in a
        // different order from update(), and a setting needs a case in both switches to be both
        // readable and writable.
        switch (uriMatcher.match(uri)) {
            case URI_IS_SHOWING_NOTIFICATIONS:
                value = mUserSettings.getIsShowingNotification();
                break;
            case URI_IS_PLAYING_NOTIFICATIONS_SOUND:
                value = mUserSettings.getIsPlayingNotificationSound();
                break;
            case URI_TONE_INCOMING_MESSAGES:
                value = mUserSettings.getToneIncomingMessages();
                break;
            case URI_TONE_OUTGOING_MESSAGES:
                value = mUserSettings.getToneOutgoingMessages();
                break;
            case URI_LIGHT_COLOR:
                // update() accepts this setting only as the name of a LightColorNotification
                // constant. A caller writing back what it read must therefore turn the value into
                // such a name, whatever form this getter returns.
                value = mUserSettings.getLightColor();
                break;
            case URI_VIBRATE:
                value = mUserSettings.getVibrate();
                break;
            case URI_IS_OPEN_LINKS_IN_BROWSER:
                value = mUserSettings.getIsOpenLinksInBrowser();
                break;
            case URI_IS_BBC_MYSELF:
                value = mUserSettings.getIsBbcMyself();
                break;
            case URI_IS_SAVE_PASSWORD:
                value = mUserSettings.getIsSavePassword();
                break;
            case URI_USER_LOGIN:
                value = mUserSettings.getUserLogin();
                break;
            case URI_USER_PASSWORD:
                value = mUserSettings.getUserPassword();
                break;
            case URI_IS_APP_LOCK:
                value = mUserSettings.getIsAppLock();
                break;
            case URI_USER_PIN:
                value = mUserSettings.getUserPin();
                break;
            case URI_USER_AVATAR_SIZE:
                value = mUserSettings.getUserAvatarSize();
                break;
            case URI_USER_SNIPPETS_SIZE:
                value = mUserSettings.getUserSnippetsSize();
                break;
            case URI_IS_SWIPE_ACTIONS:
                value = mUserSettings.getIsSwipeActions();
                break;
            case URI_IS_AUTOFIT_MESSAGES:
                value = mUserSettings.getIsAutofitMessages();
                break;
            case URI_IS_CONF_BEFORE_DELETING:
                value = mUserSettings.getIsConfBeforeDeleting();
                break;
            case URI_IS_CONF_BEFORE_SENDING:
                value = mUserSettings.getIsConfBeforeSending();
                break;
            case URI_IS_CONF_BEFORE_MOVING:
                value = mUserSettings.getIsConfBeforeMoving();
                break;
            case URI_IS_CONF_BEFORE_MARKING_SPAM:
                value = mUserSettings.getIsConfBeforeMarkingSpam();
                break;
            case URI_IS_ALLOW_UNDO_ACTIONS:
                value = mUserSettings.getIsAllowUndoActions();
                break;
            case URI_SET_LANGUAGE:
                value = mUserSettings.getLanguage();
                break;
            case URI_F_NOTIFICATION_ACTION:
                value = mUserSettings.getFNotificationAction();
                break;
            case URI_S_NOTIFICATION_ACTION:
                value = mUserSettings.getSNotificationAction();
                break;
            case URI_T_NOTIFICATION_ACTION:
                value = mUserSettings.getTNotificationAction();
                break;
            case URI_RS_SWIPE_ACTION:
                value = mUserSettings.getRSSwipeAction();
                break;
            case URI_RL_SWIPE_ACTION:
                value = mUserSettings.getRLSwipeAction();
                break;
            case URI_LL_SWIPE_ACTION:
                value = mUserSettings.getLLSwipeAction();
                break;
            case URI_LS_SWIPE_ACTION:
                value = mUserSettings.getLSSwipeAction();
                break;
            case URI_DEFAULT_ACCOUNT:
                value = mUserSettings.getDefaultAccountEmail();
                break;
            case URI_PREFETCH_EMAILS:
                value = mUserSettings.getIsPrefetchEmails();
                break;
            case URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS:
                value = mUserSettings.getIsAutoDetectMissingAttachments();
                break;
            case URI_IS_AUTO_DETECT_HIGH_URGENCY:
                value = mUserSettings.getIsAutoDetectHighUrgency();
                break;
            case URI_IS_REQUEST_READ_RECEIPT:
                value = mUserSettings.getIsRequestReadReceipt();
                break;
            case URI_IS_SHOW_CC_BCC:
                value = mUserSettings.getIsShowCcBcc();
                break;
            case URI_IS_HIDE_TOP_HEADER_AND_COMPOSE:
                value = mUserSettings.getIsHideTopHeaderAndCompose();
                break;
            case URI_IS_HIDE_TOP_HEADER:
                value = mUserSettings.getIsHideTopHeader();
                break;
            case URI_AUTO_ADVANCE:
                value = mUserSettings.getAutoAdvance();
                break;
            case URI_SYNC_FREQUENCY:
                value = mUserSettings.getSyncFrequency();
                break;
            // Sits out of declaration order, as do several later cases. The switch matches by
            // value, so moving a case changes nothing.
            case URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT:
                value = mUserSettings.getIsSyncSettingsCustomizePerAccount();
                break;
            case URI_IS_HIDE_QUOTED_TEXT:
                value = mUserSettings.getIsHideQuotedText();
                break;
            case URI_IS_SHOW_BADGE_COUNTER:
                value = mUserSettings.getIsShowBadgeCounter();
                break;
            case URI_IS_ALL_ACCOUNT_BADGE_COUNTER:
                value = mUserSettings.getIsAllAccountBadgeCounter();
                break;
            case URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER:
                value = mUserSettings.getIsShowNewEmailOnlyBadgeCounter();
                break;
            // The day_to_sync path reads getDaysOfMailToSync(); update() writes it from an Integer
            // through setDaysOfMailToSync().
            case URI_DAY_TO_SYNC:
                value = mUserSettings.getDaysOfMailToSync();
                break;
            case URI_IS_ALLOW_QUICK_REPLY_ACTIONS:
                value = mUserSettings.getIsAllowQuickReplyActions();
                break;
            case URI_IS_FINGERPRINT:
                value = mUserSettings.getIsFingerPrint();
                break;
            case URI_SIGNATURE_PER_ACCOUNT:
                value = mUserSettings.getIsSignaturePerAccount();
                break;
            case URI_IS_ALLOW_QUICK_RESPONSES:
                value = mUserSettings.getIsAllowQuickResponses();
                break;
            case URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS:
                value = mUserSettings.getIsCustomizePerAccountNotification();
                break;
            case URI_SIGNATURE_AUTO_INSERT:
                value = mUserSettings.getIsSignatureAutoInsert();
                break;
            case URI_IS_REQUEST_DELIVERY_RECEIPT:
                value = mUserSettings.getIsRequestDeliveryReceipt();
                break;
            case URI_UNDO_TIMER:
                value = mUserSettings.getUndoTimer();
                break;
            case URI_THEME:
                value = mUserSettings.getTheme();
                break;


        }

        // The single column is named Data. Because exactly one row is added on every path through
        // this method, a caller can read the value at column index 0 after moveToFirst().
        String[] columnNames = {"Data"};
        Object[] data = {value};
        MatrixCursor cursor = new MatrixCursor(columnNames);
        // addRow takes the array positionally, so data must have one entry per column name. With
        // one column, the row holds value alone.
        cursor.addRow(data);
        return cursor;
    }

    /**
     * Writes one setting chosen by the URI and ignores selection and selectionArgs. For example,
     * values holding KEY_DATA = 1L sent to IS_APP_LOCK_URI matches code 12 and calls
     * setIsAppLock(1L). The returned count is 0 for every URI and says nothing about what was
     * written.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // An unmatched URI matches no case and writes nothing. Every case except
        // set_default_settings dereferences values, so callers must supply a non-null
        // ContentValues holding KEY_DATA for those paths.
        switch (uriMatcher.match(uri)) {
            case URI_IS_SHOWING_NOTIFICATIONS:
                // getAsLong converts a stored Number, or a String that parses as a long, to a
                // Long. It returns null when KEY_DATA is absent or cannot be converted, and what
                // then happens depends on the setter's parameter type.
                mUserSettings.setIsShowingNotification(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_PLAYING_NOTIFICATIONS_SOUND:
                mUserSettings.setIsPlayingNotificationSound(values.getAsLong(KEY_DATA));
                break;
            case URI_TONE_INCOMING_MESSAGES:
                // Tone values are handed to the setter as strings, with no check on their content
                // in this provider.
                mUserSettings.setToneIncomingMessages(values.getAsString(KEY_DATA));
                break;
            case URI_TONE_OUTGOING_MESSAGES:
                mUserSettings.setToneOutgoingMessages(values.getAsString(KEY_DATA));
                break;
            case URI_LIGHT_COLOR:
                // Enum settings travel as the constant's exact, case-sensitive name. valueOf
                // throws IllegalArgumentException for an unknown name and NullPointerException
                // when KEY_DATA is missing, and either exception leaves update() before anything
                // is written.
                UserAppSettings.LightColorNotification lightColorNotification = UserAppSettings.LightColorNotification.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setLightColor(lightColorNotification);
                break;
            case URI_VIBRATE:
                // Same name-based conversion as the light colour case, here into the Vibration
                // enum.
                UserAppSettings.Vibration vibration = UserAppSettings.Vibration.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setVibrate(vibration);
                break;
            case URI_IS_OPEN_LINKS_IN_BROWSER:
                mUserSettings.setIsOpenLinksInBrowser(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_BBC_MYSELF:
                mUserSettings.setIsBbcMyself(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_SAVE_PASSWORD:
                mUserSettings.setIsSavePassword(values.getAsLong(KEY_DATA));
                break;
            case URI_USER_LOGIN:
                mUserSettings.setUserLogin(values.getAsString(KEY_DATA));
                break;
            case URI_USER_PASSWORD:
                mUserSettings.setUserPassword(values.getAsString(KEY_DATA));
                break;
            case URI_IS_APP_LOCK:
                mUserSettings.setIsAppLock(values.getAsLong(KEY_DATA));
                break;
            case URI_USER_PIN:
                mUserSettings.setUserPin(values.getAsString(KEY_DATA));
                break;
            case URI_USER_AVATAR_SIZE:
                // Avatar and snippet sizes also arrive as enum names, converted into ContactImage
                // and Snippets before the setter is called.
                UserAppSettings.ContactImage contactImage = UserAppSettings.ContactImage.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setUserAvatarSize(contactImage);
                break;
            case URI_USER_SNIPPETS_SIZE:
                UserAppSettings.Snippets snippets = UserAppSettings.Snippets.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setUserSnippetsSize(snippets);
                break;
            case URI_IS_SWIPE_ACTIONS:
                mUserSettings.setIsSwipeActions(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_AUTOFIT_MESSAGES:
                mUserSettings.setIsAutofitMessages(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_CONF_BEFORE_DELETING:
                mUserSettings.setIsConfBeforeDeleting(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_CONF_BEFORE_SENDING:
                mUserSettings.setIsConfBeforeSending(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_CONF_BEFORE_MOVING:
                mUserSettings.setIsConfBeforeMoving(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_CONF_BEFORE_MARKING_SPAM:
                mUserSettings.setIsConfBeforeMarkingSpam(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_ALLOW_UNDO_ACTIONS:
                mUserSettings.setIsAllowUndoActions(values.getAsLong(KEY_DATA));
                break;
            case URI_SET_DEFAULT_SETTINGS:
                // The only case that never reads values, so values may be null for this URI; the
                // reset itself is delegated to setDefaultValue().
                mUserSettings.setDefaultValue();
                break;
            // Written on the language path under the code named URI_SET_LANGUAGE, the same code
            // query() uses to read it.
            case URI_SET_LANGUAGE:
                UserAppSettings.AppLanguage language = UserAppSettings.AppLanguage.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setLanguage(language);
                break;
            case URI_F_NOTIFICATION_ACTION:
                mUserSettings.setFNotificationAction(values.getAsLong(KEY_DATA));
                break;
            case URI_S_NOTIFICATION_ACTION:
                mUserSettings.setSNotificationAction(values.getAsLong(KEY_DATA));
                break;
            case URI_T_NOTIFICATION_ACTION:
                mUserSettings.setTNotificationAction(values.getAsLong(KEY_DATA));
                break;
            // The four paths RS, RL, LL and LS follow one rule. KEY_DATA must be the exact name of
            // an ActionSwipe.ActionName constant, and it is converted with valueOf exactly as in
            // the other enum cases.
            case URI_RS_SWIPE_ACTION:
                mUserSettings.setRSSwipeAction(ActionSwipe.ActionName.valueOf(
                        values.getAsString(KEY_DATA)));
                break;
            case URI_RL_SWIPE_ACTION:
                mUserSettings.setRLSwipeAction(ActionSwipe.ActionName.valueOf(
                        values.getAsString(KEY_DATA)));
                break;
            case URI_LL_SWIPE_ACTION:
                mUserSettings.setLLSwipeAction(ActionSwipe.ActionName.valueOf(
                        values.getAsString(KEY_DATA)));
                break;
            case URI_LS_SWIPE_ACTION:
                mUserSettings.setLSSwipeAction(ActionSwipe.ActionName.valueOf(
                        values.getAsString(KEY_DATA)));
                break;
            case URI_DEFAULT_ACCOUNT:
                mUserSettings.setDefaultAccountEmail(values.getAsString(KEY_DATA));
                break;
            case URI_PREFETCH_EMAILS:
                mUserSettings.setIsPrefetchEmails(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS:
                mUserSettings.setIsAutoDetectMissingAttachments(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_AUTO_DETECT_HIGH_URGENCY:
                mUserSettings.setIsAutoDetectHighUrgency(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_REQUEST_READ_RECEIPT:
                mUserSettings.setIsRequestReadReceipt(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_SHOW_CC_BCC:
                mUserSettings.setIsShowCcBcc(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_HIDE_TOP_HEADER_AND_COMPOSE:
                mUserSettings.setIsHideTopHeaderAndCompose(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_HIDE_TOP_HEADER:
                mUserSettings.setIsHideTopHeader(values.getAsLong(KEY_DATA));
                break;
            case URI_AUTO_ADVANCE:
                // AutoAdvance is converted inline; the conversion and its exceptions match the
                // other enum cases.
                mUserSettings.setAutoAdvance(UserAppSettings.AutoAdvance.valueOf(
                        values.getAsString(KEY_DATA)));
                break;
            case URI_SYNC_FREQUENCY:
                UserAppSettings.SyncFrequency syncFrequency = UserAppSettings.SyncFrequency.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setSyncFrequency(syncFrequency);
                break;
            case URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT:
                // The setter here is setSyncSettingsCustomizePerAccount, without the Is prefix
                // that the matching getter in query() has.
                mUserSettings.setSyncSettingsCustomizePerAccount(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_HIDE_QUOTED_TEXT:
                mUserSettings.setIsHideQuotedText(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_SHOW_BADGE_COUNTER:
                mUserSettings.setIsShowBadgeCounter(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_ALL_ACCOUNT_BADGE_COUNTER:
                mUserSettings.setIsAllAccountBadgeCounter(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER:
                mUserSettings.setIsShowNewEmailOnlyBadgeCounter(values.getAsLong(KEY_DATA));
                break;
            case URI_DAY_TO_SYNC:
                // The only value read with getAsInteger, so a Long stored under KEY_DATA is
                // narrowed through Number.intValue(). For example, 4294967297L becomes 1.
                mUserSettings.setDaysOfMailToSync(values.getAsInteger(KEY_DATA));
                break;
            case URI_IS_ALLOW_QUICK_REPLY_ACTIONS:
                mUserSettings.setIsAllowQuickReplyActions(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_FINGERPRINT:
                mUserSettings.setIsFingerPrint(values.getAsLong(KEY_DATA));
                break;
            case URI_SIGNATURE_PER_ACCOUNT:
                mUserSettings.setIsSignaturePerAccount(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_ALLOW_QUICK_RESPONSES:
                mUserSettings.setIsAllowQuickResponses(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS:
                mUserSettings.setIsCustomizePerAccountNotification(values.getAsLong(KEY_DATA));
                break;
            case URI_SIGNATURE_AUTO_INSERT:
                mUserSettings.setIsSignatureAutoInsert(values.getAsLong(KEY_DATA));
                break;
            case URI_IS_REQUEST_DELIVERY_RECEIPT:
                mUserSettings.setIsRequestDeliveryReceipt(values.getAsLong(KEY_DATA));
                break;
            case URI_UNDO_TIMER:
                // UndoTimer and, below, Theme follow the same enum-name conversion as the other
                // enum-backed settings.
                UserAppSettings.UndoTimer undoTimer = UserAppSettings.UndoTimer.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setUndoTimer(undoTimer);
                break;
            case URI_THEME:
                UserAppSettings.Theme theme = UserAppSettings.Theme.valueOf(
                        values.getAsString(KEY_DATA));
                mUserSettings.setTheme(theme);
        }
        // Reached for every URI, matched or not, so the count returned to callers is always zero.
        return 0;
    }
}
