/*
 * Holds build switches, locale defaults, service endpoints, content-provider authorities and the
 * account type used across the app, plus two helpers that return a localized label and a
 * contact-us Intent. Every field is static final, so other classes read the values directly
 * without an instance. The static block runs once, when the class is first initialized.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.Intent;

import com.norlatra.Activities.ComposerActivity;
import com.norlatra.R;
import com.norlatra.utils.Log;

public class BuildConstants
{
	/**
	 * Compile-time boolean constants, so branches that test them can be dropped by the compiler.
	 */
	public static final boolean IS_TELMEX_BUILD = true;
	public static final boolean IS_ALLOW_LOGIN = false;


	public static final String COUNTRY = "US";
	public static final String LOCALE = "en";

	public static final String DATE_STORE_RELEASE = "10-04-2017";

	public static final boolean IS_ACCES_M2W_CLOUD = false;

	public static final String PREFIX_DEVICE_ID = "bbs-";

	public static final String COMPANY_NAME = "SAMPLE MAIL";

	public static final String SUPPORT_EMAIL = "support@mailhost.example";

	public static final String VERSION_FOR_SERVER = "26";

	public static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

	public static final String O_AUTH_APP_ID = "YOUR_OAUTH_APP_ID";


	public static final String O_AUTH_APP_ID_OUTLOOK = "YOUR_OAUTH_APP_ID";
	public static final String OUTLOOK_CLIENT_ID = "YOUR_OUTLOOK_CLIENT_ID";

	/**
	 * Authorities for the app's content providers; they must equal the authorities the providers
	 * are registered under, or resolver calls cannot reach them.
	 */
	public static final String DATA_BASE_AUTHORITY = "com.m2wbuckeye.ContentProviders.DataBaseContentProvider";

	public static final String APP_SETTINGS_AUTHORITY = "com.m2wbuckeye.ContentProviders.AppSettingsContentProvider";

	public static final String USER_SETTINGS_AUTHORITY = "com.m2wbuckeye.ContentProviders.UserSettingsContentProvider";


	/**
	 * MEDIA PROVIDER
	 */
	public static final String MEDIA_FILE_CONTRACT_AUTHORITY = "com.m2wbuckeye.content.media";

	/**
	 * MIME suffixes built from the media authority, "/vnd." + authority, with "_files" appended
	 * for the column types. The collection and item types therefore resolve to the same string.
	 */
	public static final String MEDIA_FILE_CONTRACT_CONTENT_TYPE = "/vnd." + MEDIA_FILE_CONTRACT_AUTHORITY;

	public static final String MEDIA_FILE_CONTRACT_MEDIA_COLUMNS_CONTENT_TYPE = "/vnd." + MEDIA_FILE_CONTRACT_AUTHORITY + "_files";

	public static final String MEDIA_FILE_CONTRACT_MEDIA_COLUMNS_CONTENT_ITEM_TYPE = "/vnd." + MEDIA_FILE_CONTRACT_AUTHORITY + "_files";

	public static final String ACCOUNT_TYPE = "com.m2wbuckeye";

	/**
	 * Base endpoints for the REST, IMAP REST and sync services.
	 */
	public static final String RESTAPI = "https://api.mailhost.example/restapi";

	public static final String IMAPRESTAPI = "https://api.mailhost.example/imaprestapi/imap";

	public static final String SYNCAPI = "https://api.mailhost.example/syncrestapi";

	public static final String SAMPLE_GROUP_NAME = "Sample Mail";


	public static final UserAppSettings.AppLanguage DEFAULT_VALUE_SET_LANGUAGE = UserAppSettings.AppLanguage.ENGLISH;

	public static final boolean IS_ALL_FILTER_MODE = true;

	/**
	 * Runs once on class initialization and only writes a debug log entry.
	 */
	static
	{
		Log.d("dev", "IS_BIZMAIL_BUILD" );
	}

	/**
	 * Needs a Context because the unread quick-view filter label is a localized string resource.
	 */
	public static String getUnreadSceleton(Context context)
	{
		return context.getString(R.string.quickview_filter_unread);
	}


	/**
	 * Returns whatever ComposerActivity.prepareIntentForFAQ builds for this Context.
	 */
	public static Intent prepareContactUsIntent(Context context)
	{
		return ComposerActivity.prepareIntentForFAQ(context);
	}

}
