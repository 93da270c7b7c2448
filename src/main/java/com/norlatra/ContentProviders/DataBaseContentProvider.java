/*
 * Exposes one SQLite database to the rest of the app through Android's ContentProvider calls. A
 * static UriMatcher turns each content URI into a numeric code, and getTableName turns that code
 * into a key of SCHEMA, whose SQLiteTableProvider model gets the readable or writable database
 * from the single ExternalDbOpenHelper created in onCreate. The message and search-message
 * listings, the last-received-time lookup, the search-tips query, the sync-event upserts and the
 * folder count recalculation are written out as SQL in this class instead. query, insert,
 * bulkInsert, delete and update each catch SQLiteDiskIOException and IllegalStateException, log
 * them and run the same call once more through retryOnce, whose thread-local flag lets a second
 * failure reach the caller. bulkInsert and applyBatch put their work in one database transaction,
 * and every path reads m_sDBOpenHelper, so onCreate must have finished first.
 */
package com.norlatra.ContentProviders;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;
import com.norlatra.ToolsAndConstants.DBConstants.AvatarColorsFields;
import com.norlatra.ToolsAndConstants.DBConstants.FolderFields;
import com.norlatra.ToolsAndConstants.DBConstants.LocalSyncDataFields;
import com.norlatra.ToolsAndConstants.DBConstants.LocalSyncFolderDataFields;
import com.norlatra.ToolsAndConstants.DBConstants.MessageFields;
import com.norlatra.ToolsAndConstants.DBConstants.SearchMessageFields;
import com.norlatra.ToolsAndConstants.ExternalDbOpenHelper;
import com.norlatra.Wrappers.DBWrappers.Field;
import com.norlatra.db.model.AccountsModel;
import com.norlatra.db.model.AttachmentInfoModel;
import com.norlatra.db.model.AttachmentsModel;
import com.norlatra.db.model.AvatarsInfoModel;
import com.norlatra.db.model.ContactSearchDataModel;
import com.norlatra.db.model.ContactsModel;
import com.norlatra.db.model.CopyMessageToSearchMessageTableModel;
import com.norlatra.db.model.CountMessages;
import com.norlatra.db.model.CountSearchMessagesModel;
import com.norlatra.db.model.DeleteNotActiveFolderAndTheirMessagesModel;
import com.norlatra.db.model.EmailAliasesModel;
import com.norlatra.db.model.FileExtensionColorModel;
import com.norlatra.db.model.FilterModel;
import com.norlatra.db.model.FoldersModel;
import com.norlatra.db.model.GetNotActiveMessagesInCenterOfFolderModel;
import com.norlatra.db.model.GroupModel;
import com.norlatra.db.model.InsertMessageOrUpdateItModel;
import com.norlatra.db.model.LocalSyncEventDataModel;
import com.norlatra.db.model.LocalSyncEventFolderDataModel;
import com.norlatra.db.model.MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel;
import com.norlatra.db.model.MessagesModel;
import com.norlatra.db.model.NotificationModel;
import com.norlatra.db.model.OfflineLogoutModel;
import com.norlatra.db.model.QuickResponseModel;
import com.norlatra.db.model.SQLiteTableProvider;
import com.norlatra.db.model.SearchMessagesModel;
import com.norlatra.db.model.SearchTipsModel;
import com.norlatra.db.model.SignatureModel;
import com.norlatra.db.model.SignaturesDataForSendModel;
import com.norlatra.db.model.SpecificSenderModel;
import com.norlatra.db.model.SpecificSoundModel;
import com.norlatra.db.model.TmpMessagesModel;
import com.norlatra.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Content provider for managing SQLite queries
 *
 */
public class DataBaseContentProvider extends ContentProvider {
    /**
     * Tag for work with logs
     */
    public static final String TAG= DataBaseContentProvider.class.getName();

    /**
     * Authority for ContentProvider
     */
    public static final String AUTHORITY = "com.m2wbuckeye.ContentProviders.DataBaseContentProvider";

    /**
     * SQLite Authority uri for ContentProvider
     */
    public static final String SQL_AUTHORITY = "content://" + AUTHORITY;

    /**
     * For message table
     */
    private static final String MESSAGE = "message";

    /**
     * For folder table
     */
    private static final String FOLDER= "folder";

    /**
     * For sync events table
     */
    private static final String EVENT_SYNC = "event_sync";

    /**
     * For attachment table
     */
    private static final String ATTACHMENT = "attachment";

    /**
     * For attachment info table
     */
    private static final String ATTACHMENT_INFO = "attachment_info";

    /**
     * For avatar color table
     */
    private static final String AVATAR_COLOR = "avatar_color";

    /**
     * For email alias table
     */
    private static final String EMAIL_ALIAS = "email_alias";

    /**
     * for file extensions information
     */
    private static final String FILE_EXTENSION_COLOR = "file_extension_color";

    /**
     * For user table
     */
    private static final String USER = "user";

    /**
     * For contact table
     */
    private static final String CONTACT = "contact";

    /**
     * For sync events in FOLDER table
     */
    private static final String FOLDER_EVENT_SYNC = "folder_event_sync";

    /**
     * For custom queries - getting max DateReceived for folder
     */
    private static final String CUSTOM_LAST_UPDATE_TIME = "last_update_time";

    /**
     * For custom queries
     */
    private static final String CUSTOM_SET_NULL_IN_FOLDER = "set_null_in_folder";
    
    /**
     * For custom queries
     */
    private static final String CUSTOM_REMOVE_NULL_FOLDER = "remove_null_folder";

    /**
     * For getting full message for search results
     */
    private static final String SEARCH_MESSAGE = "search_message";

    /**
     * For getting all search messages of a user
     */
    private static final String SEARCH_MESSAGES_FIND_ALL = "search_messages_find_all";

    /**
     * For SearchTips table
     */
    private static final String SEARCH_TIPS = "search_tips";

    /**
     * Table for store user last logout time
     */
    private static final String OFFLINE_LOGOUT = "offline_logout";

    /**
     * For recalculating message count of folders
     */
    private static final String RECALCULATE_MESS_COUNT = "recalculate_mess_count";
    
    /**
     * Table for store User specific senders;
     */
    private static final String SPECIFIC_SENDERS = "SPECIFIC_SENDERS_TABLE";

    /**
    * For filter table
    */
   private static final String FILTER = "FILTER";

   /**
   * For group table
   */
  private static final String GROUP = "GROUPS";
    
    /**
     * Message table uri.
     */
    public static final Uri MESSAGE_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MESSAGE);

    /**
     * Folder table uri.
     */
    public static final Uri FOLDER_CONTENT_URI= Uri.parse("content://" + AUTHORITY + "/" + FOLDER);

    /**
     * Sync event table uri.
     */
    public static final Uri EVENT_SYNC_URI = Uri.parse("content://" + AUTHORITY + "/" + EVENT_SYNC);


    /**
     * Attachment table uri.
     */
    public static final Uri ATTACHMENT_URI = Uri.parse("content://" + AUTHORITY + "/" + ATTACHMENT);


    /**
     * Avatar color table uri.
     */
    public static final Uri AVATAR_COLOR_URI = Uri.parse("content://" + AUTHORITY + "/" + AVATAR_COLOR);

    /**
     * Email alias table uri.
     */
    public static final Uri EMAIL_ALIAS_URI = Uri.parse("content://" + AUTHORITY + "/" + EMAIL_ALIAS);

    /**
     * file type and their tag color table uri.
     */
    public static final Uri FILE_EXTENSION_COLOR_URI = Uri.parse("content://" + AUTHORITY + "/" + FILE_EXTENSION_COLOR);

    /**
     * user table uri.
     */
    public static final Uri USER_URI = Uri.parse("content://" + AUTHORITY + "/" + USER);

    /**
     * contact table uri.
     */
    public static final Uri CONTACT_URI = Uri.parse("content://" + AUTHORITY + "/" + CONTACT);

    /**
     * for sync event in folder table uri.
     */
    public static final Uri FOLDER_EVENT_SYNC_URI = Uri.parse("content://" + AUTHORITY + "/" + FOLDER_EVENT_SYNC);

    /**
     * for getting last update date of a folder
     */
    public static final Uri CUSTOM_LAST_UPDATE_TIME_URI = Uri.parse("content://" + AUTHORITY + "/" + CUSTOM_LAST_UPDATE_TIME);

    /**
     * for get search full message from cursor
     */
    public static final Uri SEARCH_MESSAGE_CONTENT_URI= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_MESSAGE);

    /**
     * for get all search messages of a user
     */
    public static final Uri SEARCH_MESSAGES_FIND_ALL_CONTENT_URI= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_MESSAGES_FIND_ALL);

    /**
     * for search tips
     */
    public static final Uri SEARCH_TIPS_CONTENT_URI= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_TIPS);
   
    /**
     * Get USer last logout time from SQLite
     */
    public static final Uri OFFLINE_LOGOUT_CONTENT_URI= Uri.parse("content://" + AUTHORITY + "/" + OFFLINE_LOGOUT);

    /**
     * Recalculates message count of folders
     */
    public static final Uri RECALCULATE_MESSAGE_COUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + RECALCULATE_MESS_COUNT);


    /**
     * Get User specific senders list
     */
    public static final Uri SPECIFIC_SENDERS_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + SPECIFIC_SENDERS);
    
    
    /**
     * URI for the FILTER key. query sends it to FilterModel through the writable database, and
     * insert delegates to the same model; bulkInsert has no case for it.
     */
    public static final Uri FILTER_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + FILTER);

    public static final Uri GROUP_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + GROUP);
    /**
     * Table providers by table name
     */
    public static final Map<String, SQLiteTableProvider> SCHEMA = new ConcurrentHashMap<String, SQLiteTableProvider>();

    static {
        // Keys must equal the strings getTableName returns, because every delegated call looks its
        // model up by that string. Renaming a key on only one side makes SCHEMA.get return null,
        // and the following call then throws NullPointerException.
        SCHEMA.put("ACCOUNTS", new AccountsModel());
        SCHEMA.put("ATTACHMENTS", new AttachmentsModel());
        SCHEMA.put("ATTACHMENT_INFO", new AttachmentInfoModel());
        SCHEMA.put("AVATARS_INFO", new AvatarsInfoModel());
        SCHEMA.put("CONTACTS_SEARCH_DATA", new ContactSearchDataModel());
        SCHEMA.put("CONTACTS", new ContactsModel());
        SCHEMA.put("EMAIL_ALIASES", new EmailAliasesModel());
        SCHEMA.put("FILE_EXTENSION_COLOR", new FileExtensionColorModel());
        SCHEMA.put("FOLDERS", new FoldersModel());
        SCHEMA.put("LOCAL_SYNC_EVENT_DATA", new LocalSyncEventDataModel());
        SCHEMA.put("LOCAL_SYNC_EVENT_FOLDER_DATA", new LocalSyncEventFolderDataModel());
        SCHEMA.put("MESSAGES", new MessagesModel());
        SCHEMA.put("OFFLINE_LOGOUT", new OfflineLogoutModel());
        SCHEMA.put("SEARCH_MESSAGES", new SearchMessagesModel());
        SCHEMA.put("SEARCH_TIPS", new SearchTipsModel());
        SCHEMA.put("TMP_MESSAGES", new TmpMessagesModel());
        // An operation key, not a table: the path
        // MESSAGES/count_of_message_for_current_folder_from_message_id resolves here, and query
        // hands the caller's projection, selection and arguments to CountMessages.
        SCHEMA.put("count_of_message_for_current_folder_from_message_id", new CountMessages());
        // Reached only through update or delete. query has no case for its code, insert returns
        // null for it, and bulkInsert only logs it.
        SCHEMA.put("copy_message_from_message_table_to_search", new CopyMessageToSearchMessageTableModel());
        SCHEMA.put("count_of_message_for_current_folder_from_message_id_for_search_messages", new CountSearchMessagesModel());
        // Like the copy operation, this key is reached only through update or delete, which pass
        // the caller's selection and arguments to the model.
        SCHEMA.put("delete_not_activefolder_and_its_messages", new DeleteNotActiveFolderAndTheirMessagesModel());
        SCHEMA.put("make_folders_with_active_message_is_first_time_false", new MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel());
        // Reached through insert and bulkInsert, which hand each row to
        // InsertMessageOrUpdateItModel instead of MessagesModel.
        SCHEMA.put("insert_message_or_update_it", new InsertMessageOrUpdateItModel());
        // Reached through query, where the model receives the readable database. insert returns
        // null for this code.
        SCHEMA.put("GetNotActiveMessagesInCenterOfFolderModel", new GetNotActiveMessagesInCenterOfFolderModel());
        SCHEMA.put("quick_response", new QuickResponseModel());
        SCHEMA.put("SIGNATURE", new SignatureModel());
        SCHEMA.put("NOTIFICATION", new NotificationModel());
        // Stored under its own key so that SIGNATURE/sync_data is served by
        // SignaturesDataForSendModel rather than by the plain SIGNATURE model.
        SCHEMA.put("sync_data", new SignaturesDataForSendModel());
        // The key equals the SPECIFIC_SENDERS constant, so the matched path and the SCHEMA key are
        // the same string.
        SCHEMA.put("SPECIFIC_SENDERS_TABLE", new SpecificSenderModel());
        SCHEMA.put("SPECIFIC_SOUNDS_TABLE", new SpecificSoundModel());
        SCHEMA.put("FILTER", new FilterModel());
        SCHEMA.put("GROUPS",new GroupModel());
    }

    /**
     * Maps URIs under AUTHORITY to the codes below. Anything unregistered gets
     * UriMatcher.NO_MATCH, which every switch in this class sends to its default branch.
     */
    private static final UriMatcher uriMatcher;
    private static final int URI_MESSAGE = 1;
    private static final int URI_MESSAGES = 2;
    private static final int URI_FOLDERS = 4;
    private static final int URI_FOLDER = 3;
    private static final int URI_EVENTS_SYNC = 6;
    private static final int URI_EVENT_SYNC = 5;
    private static final int URI_ATTACHMENTS = 8;
    private static final int URI_ATTACHMENT = 7;
    private static final int URI_ATTACHMENTS_INFO = 10;
    private static final int URI_ATTACHMENT_INFO = 9;
    private static final int URI_AVATARS_COLOR = 12;
    private static final int URI_AVATAR_COLOR = 11;
    private static final int URI_EMAIL_ALIAS = 13;
    private static final int URI_EMAIL_ALIASES = 14;
    private static final int URI_FILE_EXTENSION_COLOR = 15;
    private static final int URI_FILES_EXTENSION_COLOR = 16;
    private static final int URI_USER = 17;
    private static final int URI_USERS = 18;
    private static final int URI_CONTACT = 19;
    private static final int URI_CONTACTS = 20;
    private static final int URI_FOLDER_EVENT_SYNC = 21;
    private static final int URI_FOLDER_EVENTS_SYNC = 22;
    /**
     * The custom codes sit at 101 to 103. For set_null_in_folder and remove_null_folder, query
     * logs and returns null, insert returns null and bulkInsert logs and returns 0.
     */
    private static final int URI_CUSTOM_LAST_UPDATE_TIME = 101;
    private static final int URI_CUSTOM_SET_NULL_IN_FOLDER = 102;
    private static final int URI_CUSTOM_REMOVE_NULL_FOLDER = 103;
    private static final int URI_SEARCH_MESSAGE = 23;
    private static final int URI_SEARCH_MESSAGES = 24;
    private static final int URI_SEARCH_MESSAGES_FIND_ALL = 27;
    private static final int URI_SEARCH_TIPS = 25;
    private static final int URI_OFFLINE_LOGOUT = 26;
    /**
     * From here on, the codes match paths such as "MESSAGES/..." or single names equal to SCHEMA
     * keys, which getTableName maps to operation models.
     */
    private static final int URI_MESSAGE_COUNT = 28;
    /**
     * Handled only by update, which builds its own UPDATE on FOLDERS instead of going through a
     * model.
     */
    private static final int URI_RECALCULATE_NEW_MESS_COUNT = 29;
    private static final int URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES = 30;
    private static final int URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES = 31;
    private static final int URI_INSERT_OR_UPDATE_MESSAGE_QUERY = 32;
    private static final int URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER = 33;
    private static final int URI_SEARCH_MESSAGE_COUNT = 34;
    private static final int URI_COPY_MESSAGE_TO_SEARCH_TABLE = 35;
    private static final int URI_QUICK_RESPONSES = 36;
    private static final int URI_SIGNATURE = 37;
    private static final int URI_SIGNATURE_FOR_SENDING = 38;
    private static final int URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS = 39;
    private static final int URI_SMART_NOTIFICATIONS = 40;
    private static final int URI_SPECIFIC_SOUNDS = 41;
    private static final int URI_FILTER = 42;
    private static final int URI_GROUP = 43;
    
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The bare message path serves the joined message listing in query and MessagesModel in
        // the other methods.
        uriMatcher.addURI(AUTHORITY, MESSAGE, URI_MESSAGE);
        uriMatcher.addURI(AUTHORITY, MESSAGE + "/*", URI_MESSAGES);
        // Registered before the bare "folder" path further down. The order does not matter,
        // because a one-segment and a two-segment pattern never match the same URI.
        uriMatcher.addURI(AUTHORITY, FOLDER + "/*", URI_FOLDERS);
        uriMatcher.addURI(AUTHORITY, RECALCULATE_MESS_COUNT, URI_RECALCULATE_NEW_MESS_COUNT);
        uriMatcher.addURI(AUTHORITY, EVENT_SYNC, URI_EVENT_SYNC);
        uriMatcher.addURI(AUTHORITY, EVENT_SYNC + "/*", URI_EVENTS_SYNC);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT_INFO, URI_ATTACHMENT_INFO);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT_INFO + "/*", URI_ATTACHMENTS_INFO);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT, URI_ATTACHMENT);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT + "/*", URI_ATTACHMENTS);
        uriMatcher.addURI(AUTHORITY, AVATAR_COLOR, URI_AVATAR_COLOR);
        uriMatcher.addURI(AUTHORITY, AVATAR_COLOR + "/*", URI_AVATARS_COLOR);
        uriMatcher.addURI(AUTHORITY, EMAIL_ALIAS, URI_EMAIL_ALIAS);
        uriMatcher.addURI(AUTHORITY, EMAIL_ALIAS + "/*", URI_EMAIL_ALIASES);
        uriMatcher.addURI(AUTHORITY, FILE_EXTENSION_COLOR, URI_FILE_EXTENSION_COLOR);
        uriMatcher.addURI(AUTHORITY, FILE_EXTENSION_COLOR + "/*", URI_FILES_EXTENSION_COLOR);
        uriMatcher.addURI(AUTHORITY, USER, URI_USER);
        uriMatcher.addURI(AUTHORITY, USER + "/*", URI_USERS);
        uriMatcher.addURI(AUTHORITY, CONTACT, URI_CONTACT);
        uriMatcher.addURI(AUTHORITY, CONTACT + "/*", URI_CONTACTS);
        uriMatcher.addURI(AUTHORITY, FOLDER_EVENT_SYNC, URI_FOLDER_EVENT_SYNC);
        uriMatcher.addURI(AUTHORITY, FOLDER_EVENT_SYNC + "/*", URI_FOLDER_EVENTS_SYNC);
        uriMatcher.addURI(AUTHORITY, CUSTOM_LAST_UPDATE_TIME, URI_CUSTOM_LAST_UPDATE_TIME);
        uriMatcher.addURI(AUTHORITY, CUSTOM_SET_NULL_IN_FOLDER, URI_CUSTOM_SET_NULL_IN_FOLDER);
        uriMatcher.addURI(AUTHORITY, CUSTOM_REMOVE_NULL_FOLDER, URI_CUSTOM_REMOVE_NULL_FOLDER);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGE, URI_SEARCH_MESSAGE);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGE + "/*", URI_SEARCH_MESSAGES);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGES_FIND_ALL, URI_SEARCH_MESSAGES_FIND_ALL);
        uriMatcher.addURI(AUTHORITY, SEARCH_TIPS, URI_SEARCH_TIPS);
        uriMatcher.addURI(AUTHORITY, OFFLINE_LOGOUT, URI_OFFLINE_LOGOUT);
        // The segment "MESSAGES" differs from the "message" used by MESSAGE_CONTENT_URI, so none
        // of the Uri constants above match these codes. A caller needs a URI with this exact path.
        uriMatcher.addURI(AUTHORITY, "MESSAGES/count_of_message_for_current_folder_from_message_id", URI_MESSAGE_COUNT);
        uriMatcher.addURI(AUTHORITY, "SEARCH_MESSAGES/copy_message_from_message_table_to_search", URI_COPY_MESSAGE_TO_SEARCH_TABLE);
        uriMatcher.addURI(AUTHORITY, "SEARCH_MESSAGES/count_of_message_for_current_folder_from_message_id_for_search_messages", URI_SEARCH_MESSAGE_COUNT);
        // Bare folder path. query, insert and bulkInsert send it to FoldersModel, and delete and
        // update reach the same model through getTableName.
        uriMatcher.addURI(AUTHORITY, FOLDER, URI_FOLDER);
        uriMatcher.addURI(AUTHORITY, "FOLDERS/delete_not_activefolder_and_its_messages", URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/make_folders_with_active_message_is_first_time_false", URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/insert_message_or_update_it", URI_INSERT_OR_UPDATE_MESSAGE_QUERY);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/GetNotActiveMessagesInCenterOfFolderModel", URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER);
        uriMatcher.addURI(AUTHORITY, "quick_response", URI_QUICK_RESPONSES);
        uriMatcher.addURI(AUTHORITY, "SIGNATURE", URI_SIGNATURE);
        // A two-segment path under SIGNATURE that getTableName maps to the sync_data key.
        uriMatcher.addURI(AUTHORITY, "SIGNATURE/sync_data", URI_SIGNATURE_FOR_SENDING);
        // SPECIFIC_SENDERS holds the upper-case table name itself, so this path equals its SCHEMA
        // key.
        uriMatcher.addURI(AUTHORITY, SPECIFIC_SENDERS, URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, "NOTIFICATION", URI_SMART_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, "SPECIFIC_SOUNDS_TABLE", URI_SPECIFIC_SOUNDS);
        uriMatcher.addURI(AUTHORITY, FILTER, URI_FILTER);
        uriMatcher.addURI(AUTHORITY, GROUP, URI_GROUP);
    }

    /**
     * Link to SQLite OpenHelper
     */
    private ExternalDbOpenHelper m_sDBOpenHelper = null;

    /**
     * Initialize sqlite open helper
     * @return true
     */
    @Override
    public boolean onCreate() {
        // The PackageManager lookup confirms that this class is registered as a provider for this
        // package before any helper is made. When it is not, NameNotFoundException is rethrown as
        // an unchecked SQLiteException, so onCreate throws instead of returning false.
        try {
            // The result is discarded: only whether the lookup throws matters. Flags 0 asks for no
            // extra ProviderInfo fields.
            getProviderInfo(getContext(), getClass(), 0);
            // One helper per provider instance; every later call asks it for the readable or
            // writable database.
            m_sDBOpenHelper = new ExternalDbOpenHelper(getContext());
        } catch (PackageManager.NameNotFoundException e) {
            throw new SQLiteException(e.getMessage());
        }
        return true;
    }


    /**
     * Looks the provider up by a ComponentName made from the app's package name and the given
     * class name. It throws NameNotFoundException when no such provider is declared.
     */
    private static ProviderInfo getProviderInfo(Context context,
                                                Class<? extends ContentProvider> providerClass, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getProviderInfo(
                new ComponentName(context.getPackageName(), providerClass.getName()),
                flags
        );
    }

    /**
     * Override method query. This method returns CURSOR, received by SQL query.
     * Message and search message queries accept "count" and "offset" query parameters for LIMIT.
     *
     * @param uri for SQL table
     * @param projection - columns to return
     * @param selection - text fot request
     * @param selectionArgs - arguments for request
     * @param sortOrder - sort params (ASC or DESC)
     * @return CURSOR for received DATA
     */
    @Override
    synchronized public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    	// Stays null for unmatched URIs, so callers must expect a null cursor. query is
    	// synchronized on the provider instance, and the other methods are not, so queries wait
    	// only for each other.
    	Cursor result = null;

    // Only SQLiteDiskIOException and IllegalStateException are caught here. An
    // IllegalArgumentException from checkLimit, and any other SQLiteException, reach the caller.
    try {
        switch (uriMatcher.match(uri)) {
            case URI_MESSAGE: {
                // Only whether projection is null matters: a non-null projection selects the
                // explicit column list from getMessageFields, and null selects *. The projection's
                // contents are never read.
                String fields = projection != null ? " " : null;
                // count and offset come from URI query parameters. With offset=20 and count=10 the
                // limit becomes "20,10", which SQLite reads as skip 20 rows and return 10. An
                // offset without count gives "20,null", which checkLimit rejects.
                String count = uri.getQueryParameter("count");
                String offset = uri.getQueryParameter("offset");
                if(offset!=null&&!offset.isEmpty()){
                    count = offset + "," + count;
                }

                // The parenthesised joins chain MESSAGES to ACCOUNTS by member id, then to
                // AVATARS_INFO by sender email, then to FOLDERS by folder id. LEFT JOIN keeps a
                // message row even when a match is missing, with NULLs in the joined columns.
                StringBuilder query = new StringBuilder()
                        .append("Select ").append(!TextUtils.isEmpty(fields) ? getMessageFields(): "*")
                        .append(" FROM ((").append("MESSAGES").append(" LEFT JOIN ").append("ACCOUNTS")
                            .append(" ON ").append("MESSAGES").append('.').append(MessageFields.MemberId).append("=")
                            .append("ACCOUNTS").append('.').append(AccountsFields.MemberId).append(')')
                        .append(" LEFT JOIN ").append("AVATARS_INFO").append(" ON ")
                            .append(MessageFields.FromEmail).append("=").append(AvatarColorsFields.Email)
                        .append(") LEFT JOIN ")
                            .append("FOLDERS").append(" ON ")
                            .append(MessageFields.MsgFolderId).append("=").append(FolderFields.FolderId);

                // selection is pasted into the SQL text as written, while its ? placeholders are
                // bound from selectionArgs by rawQuery below.
                if (selection != null) {
                    query.append(" WHERE ").append(selection);
                }

                if (!TextUtils.isEmpty(sortOrder)) {
                    query.append(" ORDER BY ").append(sortOrder);
                }

                // checkLimit runs only when count is non-empty, so a URI without count gets no
                // LIMIT at all.
                if (!TextUtils.isEmpty(count)) {
                    query.append(" LIMIT ").append(checkLimit(count));
                }
                // The returned cursor is the caller's to close.
                SQLiteDatabase db = m_sDBOpenHelper.getReadableDatabase();
                result = db.rawQuery(query.toString(), selectionArgs);
                break;
            }
            // These codes share one path: getTableName turns the code into a SCHEMA key, and the
            // model runs the query on the readable database with the caller's arguments unchanged.
            case URI_FOLDER:
            case URI_EVENT_SYNC:
            case URI_ATTACHMENT:
            case URI_ATTACHMENT_INFO:
            case URI_AVATAR_COLOR:
            case URI_EMAIL_ALIAS:
            case URI_FILE_EXTENSION_COLOR:
            case URI_USER:
            case URI_CONTACT:
            case URI_FOLDER_EVENT_SYNC:
            case URI_MESSAGE_COUNT:
            case URI_SEARCH_MESSAGE_COUNT:
            case URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER:
            case URI_QUICK_RESPONSES:
            case URI_SIGNATURE:
            case URI_SIGNATURE_FOR_SENDING:
            case URI_SPECIFIC_SOUNDS:
            case URI_GROUP:
                result = SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getReadableDatabase(),projection, selection, selectionArgs, sortOrder);
                break;
                
            // FILTER, specific senders and notifications are queried through the writable
            // database. Otherwise the call is the same delegation as the group above.
            case URI_FILTER:
                result = SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getWritableDatabase(),projection, selection, selectionArgs, sortOrder);
                break;
            case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:
            case URI_SMART_NOTIFICATIONS:
                result = SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getWritableDatabase(),projection, selection, selectionArgs, sortOrder);
                break;
            case URI_CUSTOM_LAST_UPDATE_TIME:
                SQLiteDatabase db = m_sDBOpenHelper.getReadableDatabase();
                // Selects the newest DateReceived among messages of one folder that have
                // IsMsgMoving 0. The folder id arrives in the selection parameter, not in
                // selectionArgs.
                String compileQryString = "SELECT MAX(" + MessageFields.DateReceived + ")" +
                                " FROM MESSAGES" +
                                " WHERE " + MessageFields.MsgFolderId + "=?" +
                                " AND " + MessageFields.IsMsgMoving + "=" + String.valueOf(0);
                SQLiteStatement statement = db.compileStatement(compileQryString);
                // The folder id is bound as the statement's only argument. String.valueOf turns a
                // null selection into the text "null", which is then bound in its place.
                statement.bindString(1, String.valueOf(selection));

                // simpleQueryForLong reads the first column of the first row, which here is the
                // single MAX value.
                long time = statement.simpleQueryForLong();
                statement.close();
                Object[] values=new Object[]{time};
                // The value is wrapped in a one-row, one-column MatrixCursor with the column Data,
                // so it travels through the same Cursor API as the other cases.
                result = new MatrixCursor(new String[]{"Data"});
                ((MatrixCursor)result).addRow(values);
                break;
            // Same construction as URI_MESSAGE, but over SEARCH_MESSAGES with the search field
            // list. The count and offset rules are identical, including the rejection of an offset
            // without count.
            case URI_SEARCH_MESSAGE: {
                String fields = projection != null ? " " : null;
                String count = uri.getQueryParameter("count");
                String offset = uri.getQueryParameter("offset");
                if(offset!=null&&!offset.isEmpty()){
                    count = offset + "," + count;
                }

                StringBuilder query = new StringBuilder()
                        .append("Select ").append(!TextUtils.isEmpty(fields) ? getSearchMessageFields(): "*")
                        .append(" FROM ((").append("SEARCH_MESSAGES").append(" LEFT JOIN ").append("ACCOUNTS")
                            .append(" ON ").append("SEARCH_MESSAGES").append('.').append(SearchMessageFields.MemberId).append("=")
                            .append("ACCOUNTS").append('.').append(AccountsFields.MemberId).append(')')
                        .append(" LEFT JOIN ").append("AVATARS_INFO").append(" ON ")
                            .append(SearchMessageFields.FromEmail).append("=").append(AvatarColorsFields.Email)
                        .append(") LEFT JOIN ")
                            .append("FOLDERS").append(" ON ")
                            .append(SearchMessageFields.MsgFolderId).append("=").append(FolderFields.FolderId);

                if (selection != null) {
                    query.append(" WHERE ").append(selection);
                }

                if (!TextUtils.isEmpty(sortOrder)) {
                    query.append(" ORDER BY ").append(sortOrder);
                }

                if (!TextUtils.isEmpty(count)) {
                    query.append(" LIMIT ").append(checkLimit(count));
                }
                // A new name is needed because the unbraced case below declares dbReadable in the
                // whole switch block.
                SQLiteDatabase dbReadable = m_sDBOpenHelper.getReadableDatabase();
                result = dbReadable.rawQuery(query.toString(), selectionArgs);
                break;
            }
            // Lists SEARCH_MESSAGES rows for the user whose email is selectionArgs[0]. selection,
            // sortOrder and the projection's contents are ignored, and selectionArgs must hold at
            // least one element.
            case URI_SEARCH_MESSAGES_FIND_ALL: {
                String fields = projection != null ? " " : null;
                StringBuilder query = new StringBuilder()
                        .append("Select ").append(!TextUtils.isEmpty(fields) ? getSearchMessageFields() : "*")
                        .append(" FROM ((").append("SEARCH_MESSAGES").append(" LEFT JOIN ").append("ACCOUNTS")
                        .append(" ON ").append("SEARCH_MESSAGES").append('.').append(SearchMessageFields.MemberId).append("=")
                        .append("ACCOUNTS").append('.').append(AccountsFields.MemberId).append(')')
                        .append(" LEFT JOIN ").append("AVATARS_INFO").append(" ON ")
                        .append(SearchMessageFields.FromEmail).append("=").append(AvatarColorsFields.Email)
                        .append(") LEFT JOIN ")
                        .append("FOLDERS").append(" ON ")
                        .append(SearchMessageFields.MsgFolderId).append("=").append(FolderFields.FolderId);


                // String.valueOf turns a null first argument into the text "null" instead of
                // throwing.
                String currentUserEmail = String.valueOf(selectionArgs[0]);

                // messages sent by the user outside "Sent Items", or sent to the user from "Sent Items"
                query.append(" WHERE ")
                        .append(MessageFields.MsgFolderId.getColumnName())
                        .append(" = ")
                        .append(FolderFields.FolderId.getColumnName())
                        .append(" AND ")
                        .append("(")
                        .append("(")
                        .append(FolderFields.FolderName.getColumnName())
                        .append(" NOT LIKE '")
                        .append("Sent Items")
                        .append("' AND ")
                        .append(MessageFields.FromEmailLowerCase.getColumnName())
                        .append(" LIKE ?")
                        .append(")")
                        .append(" OR ")
                        .append("(")
                        .append(FolderFields.FolderName.getColumnName())
                        .append(" LIKE '")
                        .append("Sent Items")
                        .append("' AND ")
                        .append(MessageFields.ToEmailLowerCase.getColumnName())
                        .append(" LIKE ?")
                        .append(")")
                        .append(")")
                        .append(" ORDER BY ")
                        .append(MessageFields.DateReceived.getColumnName())
                        .append(" DESC");

                SQLiteDatabase dbReadable = m_sDBOpenHelper.getReadableDatabase();
                result = dbReadable.rawQuery(query.toString(),
                        new String[]{currentUserEmail, "%" + currentUserEmail + "%"});
                break;
            }
            case URI_SEARCH_TIPS:
                // Declared without braces, so count and dbReadable belong to the whole switch
                // block from here on; the braced cases above keep their own variables of the same
                // names.
                String count = uri.getQueryParameter("count");

                SQLiteDatabase dbReadable = m_sDBOpenHelper.getReadableDatabase();
                // Queries the SEARCH_TIPS table directly instead of SearchTipsModel. count is
                // passed as the limit string, so a missing count means no LIMIT, and offset is not
                // read here.
                result = dbReadable.query("SEARCH_TIPS", projection, selection, selectionArgs, null, null, sortOrder, count);
                break;
            // Delegated to OfflineLogoutModel through the readable database, like the grouped
            // cases above.
            case URI_OFFLINE_LOGOUT:
                result = SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getReadableDatabase(), projection, selection, selectionArgs, sortOrder);
                break;
            default:
                String uriString = null;
                if (uri != null) uriString = uri.toString();
                Log.e("devbug","query -> "+uriString);
                break;
        }
    }catch(SQLiteDiskIOException sqliteEx){
        // A disk I/O error is logged, and the whole query runs once more with the same arguments.
        // If that run fails too, its exception goes to the caller.
        Log.d(TAG, "query " + sqliteEx.getMessage(), sqliteEx);
        return retryOnce(sqliteEx, () -> query(uri, projection, selection, selectionArgs, sortOrder));
    }catch(IllegalStateException illegalStateEx){
        Log.d(TAG, "query " + illegalStateEx.getMessage(), illegalStateEx);
        // Handled the same way. The retried query re-enters this synchronized method on the same
        // thread, which Java monitors allow.
        return retryOnce(illegalStateEx, () -> query(uri, projection, selection, selectionArgs, sortOrder));

    }
        return result;
    }

    /**
     * Accepts one integer, or two separated by a comma, each with an optional minus sign and
     * surrounding spaces. "10", " 20 , 10 " and "-1" pass; "10 OFFSET 5" and "20,null" fail.
     */
    private static final Pattern LIMIT_PATTERN = Pattern.compile("\\s*-?\\d+\\s*(,\\s*-?\\d+\\s*)?");

    /**
     * Returns the limit unchanged when it is empty or matches LIMIT_PATTERN in full. Anything else
     * throws IllegalArgumentException, which the callers' catch blocks do not handle.
     */
    private static String checkLimit(String limit) {
        if (!TextUtils.isEmpty(limit) && !LIMIT_PATTERN.matcher(limit).matches()) {
            throw new IllegalArgumentException("invalid LIMIT clause: " + limit);
        }
        return limit;
    }

    /** Set on a thread while it runs a failed call once more */
    private static final ThreadLocal<Boolean> RETRYING = new ThreadLocal<Boolean>();

    /** A provider call to run once more */
    private interface Call<T> {
        /**
         * Callers pass a lambda that repeats the provider method with its original arguments. The
         * type parameter lets one helper serve Cursor, Uri and int results, the int being boxed
         * and unboxed on the way.
         */
        T run();
    }

    /**
     * Runs a call that failed on the database once more; when that run fails too, its failure goes to the caller.
     */
    private static <T> T retryOnce(RuntimeException failure, Call<T> call) {
        // A set flag means this thread is already inside a retry, so the new failure is thrown
        // instead of retrying again. This limits each call to two attempts, even though the
        // retried method catches the same exceptions.
        if (RETRYING.get() != null) throw failure;
        // Set before the call, so the catch block in the retried method sees it.
        RETRYING.set(Boolean.TRUE);
        try {
            // A successful second run returns its result as the result of the original call.
            return call.run();
        } finally {
            // Removed in finally, so a failed retry does not leave the flag set. Otherwise the
            // next failure on this thread would never be retried.
            RETRYING.remove();
        }
    }

    /**
     * Builds the explicit column list that query uses when it receives a projection. Each message
     * field is qualified with MESSAGES and aliased to its own name, followed by FolderName and
     * UserEmail from the joined tables: for fields A and B, "MESSAGES.A as A, MESSAGES.B as B,
     * <FolderName>, <UserEmail>".
     */
    private String getMessageFields() {
        StringBuilder sb = new StringBuilder();
        List<Field> messageFields = MessageFields.getAllFields();
        // i counts down the remaining fields, so a comma follows every field except the last.
        int i = messageFields.size();
        for (Field f : messageFields){
            sb.append("MESSAGES."+f+" as "+f);
            if (--i != 0) sb.append(", ");
        }
        // These two columns are unqualified, so they resolve only while no other joined table has
        // a column of the same name.
        sb
            .append(", ").append(FolderFields.FolderName.getColumnName())
            .append(", ").append(AccountsFields.UserEmail.getColumnName())
        ;
        return sb.toString();
    }

    /**
     * Same list for SEARCH_MESSAGES, taken from SearchMessageFields and prefixed with that table's
     * name; the same two joined columns close it.
     */
    private String getSearchMessageFields() {
        StringBuilder sb = new StringBuilder();
        List<Field> searchMessageFields = SearchMessageFields.getAllSearchMessageFields();
        int i = searchMessageFields.size();
        for (Field f : searchMessageFields){
            sb.append("SEARCH_MESSAGES."+f+" as "+f);
            if (--i != 0) sb.append(", ");
        }
        sb
            .append(", ").append(FolderFields.FolderName.getColumnName())
            .append(", ").append(AccountsFields.UserEmail.getColumnName())
        ;
        return sb.toString();
    }

    /**
     * Insert data into SQL Table.
     *
     * @param uri - link to table in db
     * @param values - CONTENT_VALUES wich contains data for ONE row for insert
     * @return Uri link to the inserted row, or null
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
    	// Failures other than SQLiteDiskIOException and IllegalStateException, such as a
    	// NullPointerException from a missing EventId, reach the caller.
    	try{
        switch (uriMatcher.match(uri)) {
            case URI_MESSAGE:
            case URI_FOLDER:
            case URI_ATTACHMENT_INFO:
            case URI_AVATAR_COLOR:
            case URI_EMAIL_ALIAS:
            case URI_FILE_EXTENSION_COLOR:
            case URI_USER:
            case URI_CONTACT:
            case URI_SEARCH_MESSAGE:
            case URI_SEARCH_TIPS:
            case URI_OFFLINE_LOGOUT:
            case URI_FILTER:
            case URI_GROUP:
            case URI_SPECIFIC_SOUNDS:
            case URI_QUICK_RESPONSES:
            case URI_SIGNATURE:
            case URI_SIGNATURE_FOR_SENDING:
            case URI_INSERT_OR_UPDATE_MESSAGE_QUERY:
                // The model writes one row and returns its id. The result URI is the path of the
                // model's base URI plus that id, with no scheme or authority, for example "<base
                // path>/42".
                SQLiteTableProvider sqLiteTableProvider = SCHEMA.get(getTableName(uri));
                long id = sqLiteTableProvider.insert(m_sDBOpenHelper.getWritableDatabase(), values);
                uri = Uri.parse(sqLiteTableProvider.getBaseUri().getPath() + "/" + Long.toString(id));
                break;
            case URI_FOLDER_EVENT_SYNC:
                // An upsert keyed on folder id plus event id. getAsLong returns null for a missing
                // EventId, and Long.toString then throws NullPointerException while unboxing, so
                // EventId must be present.
                String[] folderAndEventIds = {values.getAsString(LocalSyncFolderDataFields.FolderId.getColumnName()),
                        Long.toString(values.getAsLong(LocalSyncFolderDataFields.EventId.getColumnName()))
                };

                // Tries to update an existing row first. With CONFLICT_REPLACE, a
                // unique-constraint clash during the update replaces the clashing row instead of
                // failing.
                long recordsCount = m_sDBOpenHelper.getWritableDatabase().updateWithOnConflict(
                        "LOCAL_SYNC_EVENT_FOLDER_DATA",
                        values,
                        LocalSyncFolderDataFields.FolderId + "=? AND " + LocalSyncFolderDataFields.EventId + "=?",
                        folderAndEventIds,
                        SQLiteDatabase.CONFLICT_REPLACE);
                // No row matched: a new row is inserted, and recordsCount now holds its row id, or
                // -1 if the insert failed.
                if (recordsCount == 0) {
                    recordsCount = m_sDBOpenHelper.getWritableDatabase().insert("LOCAL_SYNC_EVENT_FOLDER_DATA", null, values);
                } else {
                    // A row matched: the update count is replaced by that row's _id, read back
                    // with the same two keys. In both branches the URI carries a row id, not the
                    // number of updated rows.
                    recordsCount = DatabaseUtils.longForQuery(m_sDBOpenHelper.getWritableDatabase(),
                            "SELECT _id FROM LOCAL_SYNC_EVENT_FOLDER_DATA WHERE " + LocalSyncFolderDataFields.FolderId + "=? AND " + LocalSyncFolderDataFields.EventId + "=?",
                            folderAndEventIds);
                }
                // Unlike the delegated cases, this result is a full content URI under AUTHORITY.
                uri = Uri.parse("content://" + AUTHORITY + "/" + FOLDER_EVENT_SYNC + "/" + Long.toString(recordsCount));
                break;
            case URI_ATTACHMENT:
                // The lock is static, so attachment inserts wait for each other across all
                // provider instances. No other path here takes it.
                synchronized (lock) {
                    SQLiteDatabase writableDatabase = m_sDBOpenHelper.getWritableDatabase();
                    // CONFLICT_REPLACE deletes any existing row that clashes on a unique
                    // constraint and inserts this one, so re-inserting an attachment replaces it.
                    // The id of the new row, or -1 on failure, goes into the URI.
                    long rowId = writableDatabase.insertWithOnConflict("ATTACHMENTS", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    uri = Uri.parse("content://" + AUTHORITY + "/" + ATTACHMENT + "/" + Long.toString(rowId));
                }
                break;
            // The same upsert as the folder case, keyed on message id plus event id in
            // LOCAL_SYNC_EVENT_DATA; EventId must likewise be present.
            case URI_EVENT_SYNC:
                String[] messageAndEventIds = {values.getAsString(LocalSyncDataFields.MessageId.getColumnName()),
                        Long.toString(values.getAsLong(LocalSyncDataFields.EventId.getColumnName()))
                };
                long dataSize = m_sDBOpenHelper.getWritableDatabase().updateWithOnConflict(
                        "LOCAL_SYNC_EVENT_DATA",
                        values,
                        LocalSyncDataFields.MessageId + "=? AND " + LocalSyncDataFields.EventId + "=?",
                        messageAndEventIds,
                        SQLiteDatabase.CONFLICT_REPLACE);
                if (dataSize == 0) {
                    dataSize = m_sDBOpenHelper.getWritableDatabase().insert("LOCAL_SYNC_EVENT_DATA", null, values);
                } else {
                    dataSize = DatabaseUtils.longForQuery(m_sDBOpenHelper.getWritableDatabase(),
                            "SELECT _id FROM LOCAL_SYNC_EVENT_DATA WHERE " + LocalSyncDataFields.MessageId + "=? AND " + LocalSyncDataFields.EventId + "=?",
                            messageAndEventIds);
                }
                uri = Uri.parse("content://" + AUTHORITY + "/" + EVENT_SYNC + "/" + Long.toString(dataSize));
                break;
            // Same delegation as the grouped cases, with the incoming values written to the debug
            // log first.
            case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:
            	Log.d(TAG, "URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS -> " + values);
            	SQLiteTableProvider specificSendersProvider = SCHEMA.get(getTableName(uri));
            	long dataId = specificSendersProvider.insert(m_sDBOpenHelper.getWritableDatabase(), values);
            	uri = Uri.parse(specificSendersProvider.getBaseUri().getPath() + "/" + Long.toString(dataId));
            	break;
            // The notification row is written through NotificationModel, but the returned URI is
            // null, the same value the unsupported codes return.
            case URI_SMART_NOTIFICATIONS:
                SQLiteDatabase db = m_sDBOpenHelper.getWritableDatabase();
                SCHEMA.get(getTableName(uri)).insert(db, values);
                uri = null;
                break;
            // Codes with no insert behaviour, and NO_MATCH through default, fall through to the
            // same assignment and return null.
            case URI_MESSAGES:
            case URI_EVENTS_SYNC:
            case URI_MESSAGE_COUNT:
            case URI_COPY_MESSAGE_TO_SEARCH_TABLE:
            case URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES:
            case URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER:
            case URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES:
            case URI_EMAIL_ALIASES:
            case URI_FILES_EXTENSION_COLOR:
            case URI_USERS:
            case URI_CONTACTS:
            case URI_FOLDER_EVENTS_SYNC:
            case URI_ATTACHMENTS:
            case URI_AVATARS_COLOR:
            case URI_ATTACHMENTS_INFO:
            case URI_FOLDERS:
            case URI_CUSTOM_LAST_UPDATE_TIME:

            case URI_RECALCULATE_NEW_MESS_COUNT:
            case URI_SEARCH_MESSAGES:
            case URI_SEARCH_MESSAGES_FIND_ALL:
            case URI_SEARCH_MESSAGE_COUNT:
            case URI_CUSTOM_SET_NULL_IN_FOLDER:
            case URI_CUSTOM_REMOVE_NULL_FOLDER:
            default:
                uri = null;
        }
    	}catch(SQLiteDiskIOException sqliteEx){
            Log.d(TAG, "insert " + sqliteEx.getMessage(), sqliteEx);
            // Copied into an effectively final local, because uri is reassigned in the switch and
            // a lambda cannot capture it.
            Uri failedUri = uri;
            return retryOnce(sqliteEx, () -> insert(failedUri, values));
        }catch(IllegalStateException illegalStateEx){
            Log.d(TAG, "insert " + illegalStateEx.getMessage(), illegalStateEx);
            Uri failedUri = uri;
            return retryOnce(illegalStateEx, () -> insert(failedUri, values));

        }

        // Holds the row URI built in the matched case, or null.
        return uri;
    }

    public String getTableName(Uri uri){
        String tableName;
        switch (uriMatcher.match(uri)) {
            case URI_FOLDER:
                tableName = "FOLDERS";
                break;
            case URI_MESSAGE:
                tableName = "MESSAGES";
                break;
            case URI_EVENT_SYNC:
                tableName = "LOCAL_SYNC_EVENT_DATA";
                break;
            case URI_ATTACHMENT_INFO:
                tableName = "ATTACHMENT_INFO";
                break;
            case URI_ATTACHMENT:
                tableName = "ATTACHMENTS";
                break;
            // The avatar color URI maps to AVATARS_INFO, the table the message queries join by
            // sender email.
            case URI_AVATAR_COLOR:
                tableName = "AVATARS_INFO";
                break;
            case URI_EMAIL_ALIAS:
                tableName = "EMAIL_ALIASES";
                break;
            case URI_FILE_EXTENSION_COLOR:
                tableName = "FILE_EXTENSION_COLOR";
                break;
            // The user URI maps to ACCOUNTS, the table the message queries join for UserEmail.
            case URI_USER:
                tableName = "ACCOUNTS";
                break;
            case URI_CONTACT:
                tableName = "CONTACTS";
                break;
            case URI_FOLDER_EVENT_SYNC:
                tableName = "LOCAL_SYNC_EVENT_FOLDER_DATA";
                break;
            case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:
            	tableName = "SPECIFIC_SENDERS_TABLE";
            	break;
            case URI_SEARCH_MESSAGE:
                tableName = "SEARCH_MESSAGES";
                break;
            case URI_SEARCH_TIPS:
                tableName = "SEARCH_TIPS";
                break;
            case URI_OFFLINE_LOGOUT:
                tableName = "OFFLINE_LOGOUT";
                break;
            // From here on, most keys name operations, not tables. The models behind them decide
            // what query, insert, update or delete mean.
            case URI_MESSAGE_COUNT:
                tableName = "count_of_message_for_current_folder_from_message_id";
                break;
            case URI_COPY_MESSAGE_TO_SEARCH_TABLE:
                tableName = "copy_message_from_message_table_to_search";
                break;
            case URI_SEARCH_MESSAGE_COUNT:
                tableName = "count_of_message_for_current_folder_from_message_id_for_search_messages";
                break;
            case URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES:
                tableName = "delete_not_activefolder_and_its_messages";
                break;
            case URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES:
                tableName = "make_folders_with_active_message_is_first_time_false";
                break;
            case URI_INSERT_OR_UPDATE_MESSAGE_QUERY:
                tableName = "insert_message_or_update_it";
                break;
            case URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER:
                tableName = "GetNotActiveMessagesInCenterOfFolderModel";
                break;
            case URI_SMART_NOTIFICATIONS:
            	tableName = "NOTIFICATION";
            	break;
            case URI_QUICK_RESPONSES:
                tableName = "quick_response";
            	break;
            case URI_SIGNATURE:
                tableName = "SIGNATURE";
            	break;
            case URI_SIGNATURE_FOR_SENDING:
                tableName = "sync_data";
            	break;
            case URI_SPECIFIC_SOUNDS:
                tableName = "SPECIFIC_SOUNDS_TABLE";
            	break;
            case URI_FILTER:
                tableName = "FILTER";
                break;
            case URI_GROUP:
                tableName = "GROUPS";
                break;
            default:
                tableName = null;
        }
        return tableName;
    }
    /**
     * Inserts an array of rows into SQL Table within one transaction.
     * @param uri
     * @param values
     * @return number of processed rows
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Counts the rows handed to the model or upserted, not the rows the database actually
        // changed. A row whose insert returns -1 is still counted.
        int result = 0;
    	
    	try{
        SQLiteDatabase db;
        SQLiteTableProvider sqLiteTableProvider;
        switch (uriMatcher.match(uri)) {
        // Delegated tables: every row goes to the model's insert on one database inside one
        // transaction.
        case URI_FOLDER:
        case URI_MESSAGE:
        case URI_SEARCH_MESSAGE:
        case URI_ATTACHMENT_INFO:
        case URI_ATTACHMENT:
        case URI_AVATAR_COLOR:
        case URI_EMAIL_ALIAS:
        case URI_FILE_EXTENSION_COLOR:
        case URI_USER:
        case URI_CONTACT:
        case URI_SEARCH_TIPS:
        case URI_INSERT_OR_UPDATE_MESSAGE_QUERY:
        case URI_QUICK_RESPONSES:
        case URI_SIGNATURE:
        case URI_SIGNATURE_FOR_SENDING:	
            db = m_sDBOpenHelper.getWritableDatabase();
            sqLiteTableProvider = SCHEMA.get(getTableName(uri));
            // If any insert throws, setTransactionSuccessful is skipped, and endTransaction in
            // finally ends the transaction without committing before the exception leaves the
            // method.
            db.beginTransaction();
            try {
                // values must not be null. An empty array commits an empty transaction and returns
                // 0.
                for(ContentValues curValue: values) {
                        sqLiteTableProvider.insert(db, curValue);
                        result++;
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            break;
            // A per-row upsert on message id plus event id inside one transaction. Unlike insert,
            // no row ids are read back, and each row counts once whether it was updated or
            // inserted.
            case URI_EVENT_SYNC:
                db = m_sDBOpenHelper.getWritableDatabase();
                db.beginTransaction();
                try {
                    for(ContentValues curValue: values){
                        String[] messageAndEventIds = {curValue.getAsString(LocalSyncDataFields.MessageId.getColumnName()),
                                                Long.toString(curValue.getAsLong(LocalSyncDataFields.EventId.getColumnName()))
                        };
                        long updatedRows = db.updateWithOnConflict(
                                "LOCAL_SYNC_EVENT_DATA",
                                curValue,
                                LocalSyncDataFields.MessageId + "=? AND " + LocalSyncDataFields.EventId + "=?",
                                messageAndEventIds,
                                SQLiteDatabase.CONFLICT_REPLACE
                        );
                        // A row whose message and event ids already exist updates that row and
                        // adds 1. A new pair falls through to insert and also adds 1, so three
                        // input rows always give 3 if nothing throws.
                        if(updatedRows == 0){
                            db.insert("LOCAL_SYNC_EVENT_DATA", null, curValue);
                        }
                        result++;
                    }


                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            // The same per-row upsert, keyed on folder id plus event id in
            // LOCAL_SYNC_EVENT_FOLDER_DATA.
            case URI_FOLDER_EVENT_SYNC:
                db = m_sDBOpenHelper.getWritableDatabase();
                db.beginTransaction();
                try {
                    for(ContentValues curValue: values){
                        String[] folderAndEventIds = {curValue.getAsString(LocalSyncFolderDataFields.FolderId.getColumnName()),
                                Long.toString(curValue.getAsLong(LocalSyncFolderDataFields.EventId.getColumnName()))
                        };
                        long updatedRows = db.updateWithOnConflict(
                                "LOCAL_SYNC_EVENT_FOLDER_DATA",
                                curValue,
                                LocalSyncFolderDataFields.FolderId + "=? AND " + LocalSyncFolderDataFields.EventId + "=?",
                                folderAndEventIds,
                                SQLiteDatabase.CONFLICT_REPLACE
                        );
                        if(updatedRows == 0){
                            db.insert("LOCAL_SYNC_EVENT_FOLDER_DATA", null, curValue);
                        }
                        result++;
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            // Codes with no bulk behaviour, and any code not listed above, such as URI_FILTER or
            // URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS, are logged and return 0 without touching the
            // database.
            case URI_MESSAGES:
            case URI_FOLDERS:
            case URI_CUSTOM_SET_NULL_IN_FOLDER:
            case URI_CUSTOM_REMOVE_NULL_FOLDER:
            case URI_EVENTS_SYNC:
            case URI_ATTACHMENTS:
            case URI_AVATARS_COLOR:
            case URI_EMAIL_ALIASES:
            case URI_FILES_EXTENSION_COLOR:
            case URI_USERS:
            case URI_CONTACTS:
            case URI_FOLDER_EVENTS_SYNC:

            case URI_CUSTOM_LAST_UPDATE_TIME:
            default:
                Log.e("devbug", "bulkInsert -> "+uri);
            	break;
        }
    	}catch(SQLiteDiskIOException sqliteEx){
            Log.d(TAG, "bulkInsert " + sqliteEx.getMessage(), sqliteEx);
            // The retry resubmits the whole array from its first row.
            return retryOnce(sqliteEx, () -> bulkInsert(uri, values));
        }catch(IllegalStateException illegalStateEx){
            Log.d(TAG, "bulkInsert " + illegalStateEx.getMessage(), illegalStateEx);
            return retryOnce(illegalStateEx, () -> bulkInsert(uri, values));

        }

        return result;
    }


    /**
     * Delete data from SQLiteTable
     * @param uri - link to table
     * @param selection - where construction (condition)
     * @param selectionArgs - arguments, that replace "?" in where construction
     * @return always 0
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
    	try{
    		// Every URI goes to a model: getTableName resolves the SCHEMA key, and the model
    		// deletes with the caller's selection. The model's result is discarded.
    		SCHEMA.get(getTableName(uri)).delete(m_sDBOpenHelper.getWritableDatabase(), selection, selectionArgs);
    	}catch(SQLiteDiskIOException sqliteEx){
            Log.d(TAG, "delete " + sqliteEx.getMessage(), sqliteEx);
            // Retried once like the other methods; a second disk I/O failure propagates to the
            // caller.
            return retryOnce(sqliteEx, () -> delete(uri, selection, selectionArgs));
        }catch(IllegalStateException illegalStateEx){
            Log.d(TAG, "delete " + illegalStateEx.getMessage(), illegalStateEx);
            return retryOnce(illegalStateEx, () -> delete(uri, selection, selectionArgs));

        }
        
        
        return 0;
    }

    /**
     * Update method. Just update row in SQL table.
     * @param uri - uri for SQL creation
     * @param values - updated values
     * @param selectionStr
     * @param selectionArgs - array of params, that replace ? in selectionStr
     * @return always 0
     */
    @Override
    public int update(Uri uri, ContentValues values, String selectionStr, String[] selectionArgs) {
    	try{
        SQLiteDatabase db;
        switch (uriMatcher.match(uri)) {
            // Sets FOLDERS.MessageCount from a count of MESSAGES rows. values is not used in this
            // case.
            case URI_RECALCULATE_NEW_MESS_COUNT:
                String SQL_UPDATE_NEW_MESSAGE_COUNT =
                        "UPDATE FOLDERS" +
                        " SET " + FolderFields.MessageCount + " = (Select count(*) FROM MESSAGES";
                // The subquery filter depends on whether selectionStr is present, not on its
                // content, so any selection adds exactly one placeholder before the caller's own.
                if (selectionStr != null) {
                    SQL_UPDATE_NEW_MESSAGE_COUNT += " WHERE " + MessageFields.MsgFolderId + "=?";
                }
                // With selectionStr "x=?", the text ends "...WHERE <MsgFolderId>=?) WHERE x=?",
                // two placeholders in total.
                SQL_UPDATE_NEW_MESSAGE_COUNT += ")" + " WHERE "+ selectionStr;

                // the first argument is used by the subquery, then all arguments by the outer WHERE
                String[] args = new String[selectionArgs.length + 1];
                // selectionArgs {"7"} becomes {"7","7"}, binding 7 in the subquery and again in
                // the outer WHERE; {"7","a"} becomes {"7","7","a"}. selectionArgs must be non-null
                // with at least one element.
                args[0] = selectionArgs[0];
                for (int i = 1; i < args.length; i++) args[i] = selectionArgs[i-1];

                // execSQL returns nothing, so the number of folders changed is not known here.
                m_sDBOpenHelper.getWritableDatabase().execSQL(SQL_UPDATE_NEW_MESSAGE_COUNT, args);
                break;
            // All other codes go to the model named by getTableName, with the caller's values and
            // selection. Codes without a key throw NullPointerException from SCHEMA.get.
            default:
            	db = m_sDBOpenHelper.getWritableDatabase();
            	SCHEMA.get(getTableName(uri)).update(db, values, selectionStr, selectionArgs);
            	break;
        }
    	}catch(SQLiteDiskIOException sqliteEx){
            Log.d(TAG, "update " + sqliteEx.getMessage(), sqliteEx);
            // Retried once with the same arguments; a second failure reaches the caller.
            return retryOnce(sqliteEx, () -> update(uri, values, selectionStr, selectionArgs));
        }catch(IllegalStateException illegalStateEx){
            Log.d(TAG, "update " + illegalStateEx.getMessage(), illegalStateEx);
            return retryOnce(illegalStateEx, () -> update(uri, values, selectionStr, selectionArgs));

        }
        return 0;
    }

    /**
     * Runs the framework's applyBatch, which applies each operation through this provider's
     * insert, update or delete on the same thread, inside one transaction opened on the writable
     * database. If an operation throws, setTransactionSuccessful is skipped, and endTransaction in
     * finally ends the transaction without committing. An operation whose internal retry succeeds
     * does not throw and does not stop the batch.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase db = m_sDBOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] result = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Types are not supported. Just return null
     * @param uri
     * @return null
     */
    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Static, so it is shared by all provider instances in the process. Only the URI_ATTACHMENT
     * branch of insert takes it.
     */
    private final static Object lock= new Object();
}
