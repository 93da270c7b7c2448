/*
 * Exercises the mail database provider end to end through the resolver, with each test inserting
 * its own rows and reading them back as comma-joined column values. The tests expect message
 * queries to join folder and account columns and to honour count and offset query parameters. They
 * also expect the model URIs to run whole-table operations such as count recalculation, folder
 * activation, inactive-folder cleanup and search copying. The setUp helper creates member 7's
 * account and two inactive folders, and the tests that list messages call it first because their
 * folder-name and account-email checks depend on those rows.
 */
package com.norlatra.ContentProviders;

import static com.norlatra.ContentProviders.DataBaseContentProvider.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.db.model.AttachmentInfoModel;
import com.norlatra.db.model.CopyMessageToSearchMessageTableModel;
import com.norlatra.db.model.CountMessages;
import com.norlatra.db.model.CountSearchMessagesModel;
import com.norlatra.db.model.DeleteNotActiveFolderAndTheirMessagesModel;
import com.norlatra.db.model.GetNotActiveMessagesInCenterOfFolderModel;
import com.norlatra.db.model.InsertMessageOrUpdateItModel;
import com.norlatra.db.model.MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel;
import com.norlatra.db.model.NotificationModel;
import com.norlatra.db.model.QuickResponseModel;
import com.norlatra.db.model.SignatureModel;
import com.norlatra.db.model.SignaturesDataForSendModel;
import com.norlatra.db.model.SpecificSoundModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The mail database provider: messages, folders, sync journals, search and the other tables, through the resolver on the data each test inserts.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseContentProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds ContentValues from alternating key/value arguments: values("A", 1, "B", "x") gives
     * A=1 and B=x. Keys must be Strings, and an odd argument count throws
     * ArrayIndexOutOfBoundsException on the unpaired key.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.putObject((String) pairs[i], pairs[i + 1]);
        return values;
    }

    private Uri insert(Uri uri, Object... pairs) {
        return resolver.insert(uri, values(pairs));
    }

    /**
     * Every folder belongs to member 7; the active flag is passed as 0 or 1.
     */
    private void folder(String id, String name, int active) {
        insert(FOLDER_CONTENT_URI, "MEMBER_ID", 7, "FOLDER_ID", id, "FOLDER_NAME", name, "IS_FOLDER_ACTIVE", active);
    }

    /**
     * Base row for member 7 with body and subject derived from the id, for example "body m1". The
     * extra pairs are merged last by putAll, so they override base keys, as MEMBER_ID 8 does for
     * m5 in the search test.
     */
    private ContentValues message(String id, String folder, long date, Object... more) {
        ContentValues values = values("MESSAGE_ID", id, "MEMBER_ID", 7, "MSG_FOLDER_ID", folder,
                "DATE_RECEIVED", date, "BODY_TEXT", "body " + id, "SUBJECT", "subject " + id);
        values.putAll(values(more));
        return values;
    }

    private void setUp() {
        insert(USER_URI, "MEMBER_ID", 7, "USER_EMAIL", "me@mailhost.example");
        folder("f1", "Inbox", 0);
        folder("f2", "Sent Items", 0);
    }

    /** Values of the column in the rows of the cursor, which is closed */
    private static String column(Cursor cursor, String name) {
        // Appends the named column of each row in cursor order, separated by commas. getString on
        // SQL NULL returns null, which StringBuilder appends as the text "null"; the replace check
        // that expects "null" for SUBJECT relies on this.
        StringBuilder sb = new StringBuilder();
        while (cursor.moveToNext()) sb.append(sb.length() > 0 ? "," : "").append(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        // The cursor is closed here, so callers can pass a query result inline without keeping a
        // reference.
        cursor.close();
        return sb.toString();
    }

    private String messages(String column, String selection, String... args) {
        // The one-element projection names no real column, yet FOLDER_NAME and USER_EMAIL are read
        // back through it. The tests therefore expect the message URI to return its joined columns
        // whatever projection is passed. Rows are ordered by DATE_RECEIVED.
        return column(resolver.query(MESSAGE_CONTENT_URI, new String[]{"x"}, selection, args, "DATE_RECEIVED"), column);
    }

    /**
     * Reads column 0 of the first row as a long, which is how the count and time queries are
     * checked.
     */
    private long first(Cursor cursor) {
        cursor.moveToFirst();
        long value = cursor.getLong(0);
        cursor.close();
        return value;
    }

    @Test
    public void messagesAreListedWithFolderAndAccountPagedAndReplacedKeepingTheirBody() throws Exception {
        setUp();
        resolver.insert(MESSAGE_CONTENT_URI, message("m1", "f1", 100));
        resolver.insert(MESSAGE_CONTENT_URI, message("m2", "f1", 200));
        resolver.insert(MESSAGE_CONTENT_URI, message("m3", "f2", 300));

        // Ordered by date, m1 (100), m2 (200) and m3 (300) come back in insertion order.
        assertEquals("m1,m2,m3", messages("MESSAGE_ID", null));
        // Each message row carries the name of its folder, matched on MSG_FOLDER_ID.
        assertEquals("Inbox,Inbox,Sent Items", messages("FOLDER_NAME", null));
        assertEquals("me@mailhost.example,me@mailhost.example,me@mailhost.example", messages("USER_EMAIL", null));
        // count 1 with offset 1 over the date-sorted list skips m1 and returns only m2.
        Uri page = MESSAGE_CONTENT_URI.buildUpon().appendQueryParameter("count", "1").appendQueryParameter("offset", "1").build();
        assertEquals("m2", column(resolver.query(page, new String[]{"x"}, null, null, "DATE_RECEIVED"), "MESSAGE_ID"));

        // The insert-or-update model receives m1 again, this time moved to f2 and without body or
        // subject. The checks that follow expect the old BODY_TEXT to be kept, the new folder to
        // be applied and SUBJECT to become null.
        resolver.insert(InsertMessageOrUpdateItModel.URI, values("MESSAGE_ID", "m1", "MEMBER_ID", 7, "MSG_FOLDER_ID", "f2", "DATE_RECEIVED", 100));
        assertEquals("body m1", messages("BODY_TEXT", "MESSAGE_ID=?", "m1"));
        assertEquals("Sent Items", messages("FOLDER_NAME", "MESSAGE_ID=?", "m1"));
        assertEquals("null", messages("SUBJECT", "MESSAGE_ID=?", "m1"));

        // bulkInsert reports one inserted row per ContentValues given.
        assertEquals(2, resolver.bulkInsert(MESSAGE_CONTENT_URI, new ContentValues[]{message("m4", "f1", 400), message("m5", "f1", 500)}));
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        batch.add(ContentProviderOperation.newInsert(MESSAGE_CONTENT_URI).withValues(message("m6", "f1", 600)).build());
        batch.add(ContentProviderOperation.newInsert(MESSAGE_CONTENT_URI).withValues(message("m7", "f1", 700)).build());
        // applyBatch goes to the provider's AUTHORITY and returns one result per operation.
        assertEquals(2, resolver.applyBatch(AUTHORITY, batch).length);
        // The date argument is passed as the string "400" and still selects by numeric order.
        assertEquals("m4,m5,m6,m7", messages("MESSAGE_ID", "DATE_RECEIVED>=?", "400"));
    }

    @Test
    public void foldersAreCountedDatedActivatedAndCleared() {
        setUp();
        // f3 starts active and holds no messages.
        folder("f3", "Empty", 1);
        resolver.insert(MESSAGE_CONTENT_URI, message("m1", "f1", 100));
        resolver.insert(MESSAGE_CONTENT_URI, message("m2", "f1", 200, "IS_MSG_MOVING", 1));
        resolver.insert(MESSAGE_CONTENT_URI, message("m3", "f1", 150, "IS_MSG_ACTIVE", 0));
        resolver.insert(MESSAGE_CONTENT_URI, message("m4", "f2", 50, "IS_MSG_ACTIVE", 0));

        // The recalculated count for f1 is 3, so the moving m2 and the inactive m3 are counted
        // along with m1.
        resolver.update(RECALCULATE_MESSAGE_COUNT_URI, new ContentValues(), "FOLDER_ID=?", new String[]{"f1"});
        assertEquals("3", column(resolver.query(FOLDER_CONTENT_URI, null, "FOLDER_ID=?", new String[]{"f1"}, null), "MESSAGE_COUNT"));
        // This URI takes the bare folder id as its selection string, not a SQL clause. f1 holds
        // dates 100, 200 (moving) and 150 (inactive), and the expected answer is 150.
        assertEquals(150, first(resolver.query(CUSTOM_LAST_UPDATE_TIME_URI, null, "f1", null, null)));
        assertEquals(3, first(resolver.query(CountMessages.URI, null, "MSG_FOLDER_ID=?", new String[]{"f1"}, null)));
        // Only the inactive m3 is returned for f1.
        assertEquals("m3", column(resolver.query(GetNotActiveMessagesInCenterOfFolderModel.URI, null, "MSG_FOLDER_ID=?", new String[]{"f1"}, null), "MESSAGE_ID"));

        // After activation f1 is 1 and f3 stays 1, while f2 stays 0 even though it holds the
        // inactive m4.
        resolver.update(MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel.URI, new ContentValues(), "MEMBER_ID=?", new String[]{"7"});
        // The projection concatenates id and flag in SQL so that one column holds both, for
        // example f2:0.
        assertEquals("f1:1,f2:0,f3:1", column(resolver.query(FOLDER_CONTENT_URI, new String[]{"FOLDER_ID||':'||IS_FOLDER_ACTIVE AS S"}, null, null, "FOLDER_ID"), "S"));

        // Deleting inactive folders removes f2 together with its message m4; f3, active but empty,
        // remains.
        resolver.delete(DeleteNotActiveFolderAndTheirMessagesModel.URI, "MEMBER_ID=?", new String[]{"7"});
        assertEquals("f1,f3", column(resolver.query(FOLDER_CONTENT_URI, null, null, null, "FOLDER_ID"), "FOLDER_ID"));
        // The surviving messages sort by date 100, 150, 200, which gives m1, m3, m2.
        assertEquals("m1,m3,m2", messages("MESSAGE_ID", null));
    }

    @Test
    public void syncJournalsKeepOneRowPerItemAndEvent() {
        insert(EVENT_SYNC_URI, "MESSAGE_ID", "m1", "EVENT_ID", 1L, "EVENT_VALUE", "a", "MEMBER_ID", 7);
        // Same message and event ids as the previous insert: the row is replaced, so "a" gives way
        // to "b".
        insert(EVENT_SYNC_URI, "MESSAGE_ID", "m1", "EVENT_ID", 1L, "EVENT_VALUE", "b", "MEMBER_ID", 7);
        // A new event id for the same message adds a second row.
        insert(EVENT_SYNC_URI, "MESSAGE_ID", "m1", "EVENT_ID", 2L, "EVENT_VALUE", "c", "MEMBER_ID", 7);
        assertEquals("b,c", column(resolver.query(EVENT_SYNC_URI, null, null, null, "EVENT_ID"), "EVENT_VALUE"));
        insert(FOLDER_EVENT_SYNC_URI, "FOLDER_ID", "f1", "EVENT_ID", 1L, "FOLDER_NAME", "a", "MEMBER_ID", 7);
        // Folder events are replaced the same way when folder id and event id repeat.
        insert(FOLDER_EVENT_SYNC_URI, "FOLDER_ID", "f1", "EVENT_ID", 1L, "FOLDER_NAME", "b", "MEMBER_ID", 7);
        assertEquals("b", column(resolver.query(FOLDER_EVENT_SYNC_URI, null, null, null, null), "FOLDER_NAME"));

        // The first row repeats m1 with event 2 and replaces "c" with "d", yet bulkInsert still
        // reports 2.
        assertEquals(2, resolver.bulkInsert(EVENT_SYNC_URI, new ContentValues[]{
                values("MESSAGE_ID", "m1", "EVENT_ID", 2L, "EVENT_VALUE", "d", "MEMBER_ID", 7),
                values("MESSAGE_ID", "m2", "EVENT_ID", 2L, "EVENT_VALUE", "e", "MEMBER_ID", 7)}));
        // Sorted by event then message: (1, m1) is b, (2, m1) is d and (2, m2) is e.
        assertEquals("b,d,e", column(resolver.query(EVENT_SYNC_URI, null, null, null, "EVENT_ID, MESSAGE_ID"), "EVENT_VALUE"));
        assertEquals(2, resolver.bulkInsert(FOLDER_EVENT_SYNC_URI, new ContentValues[]{
                values("FOLDER_ID", "f1", "EVENT_ID", 1L, "FOLDER_NAME", "c", "MEMBER_ID", 7),
                values("FOLDER_ID", "f2", "EVENT_ID", 1L, "FOLDER_NAME", "d", "MEMBER_ID", 7)}));
        // f1's row is replaced by "c" and f2 adds "d".
        assertEquals("c,d", column(resolver.query(FOLDER_EVENT_SYNC_URI, null, null, null, "FOLDER_ID"), "FOLDER_NAME"));
    }

    @Test
    public void searchCopiesListsFindsCountsAndLimitsTips() {
        setUp();
        resolver.insert(MESSAGE_CONTENT_URI, message("m1", "f1", 100, "FROM_EMAIL_LOWER_CASE", "me@mailhost.example"));
        resolver.insert(MESSAGE_CONTENT_URI, message("m2", "f1", 200, "FROM_EMAIL_LOWER_CASE", "a@mailhost.example"));
        resolver.insert(MESSAGE_CONTENT_URI, message("m3", "f2", 300, "TO_EMAIL_LOWER_CASE", "a@mailhost.example, me@mailhost.example"));
        resolver.insert(MESSAGE_CONTENT_URI, message("m4", "f2", 400, "TO_EMAIL_LOWER_CASE", "a@mailhost.example"));
        // m5 belongs to member 8 through the override, so the member 7 copy leaves it out.
        resolver.insert(MESSAGE_CONTENT_URI, message("m5", "f1", 500, "MEMBER_ID", 8));

        // Copies member 7's messages into the search table; the count then gives 4 for member 7
        // and 0 for member 8.
        resolver.update(CopyMessageToSearchMessageTableModel.URI, new ContentValues(), "MEMBER_ID=?", new String[]{"7"});
        assertEquals(4, first(resolver.query(CountSearchMessagesModel.URI, null, "MEMBER_ID=?", new String[]{"7"}, null)));
        assertEquals(0, first(resolver.query(CountSearchMessagesModel.URI, null, "MEMBER_ID=?", new String[]{"8"}, null)));
        // count 2 with offset 1 over the date-sorted copies of m1 to m4 gives m2 and m3.
        Uri page = SEARCH_MESSAGE_CONTENT_URI.buildUpon().appendQueryParameter("count", "2").appendQueryParameter("offset", "1").build();
        assertEquals("m2,m3", column(resolver.query(page, new String[]{"x"}, null, null, "DATE_RECEIVED"), "MESSAGE_ID"));
        // Search rows also carry folder names: m2 is in Inbox and m3 in Sent Items.
        assertEquals("Inbox,Sent Items", column(resolver.query(page, new String[]{"x"}, null, null, "DATE_RECEIVED"), "FOLDER_NAME"));
        // Find-all takes the address only as a selection argument with a null selection. m1 has it
        // as sender and m3 among its recipients, and the expected order is m3 then m1.
        assertEquals("m3,m1", column(resolver.query(SEARCH_MESSAGES_FIND_ALL_CONTENT_URI, null, null, new String[]{"me@mailhost.example"}, null), "MESSAGE_ID"));

        for (String tip : new String[]{"a", "b", "c"}) insert(SEARCH_TIPS_CONTENT_URI, "TIP_TEXT", tip);
        // count 2 without offset, sorted by text, returns the first two tips, a and b.
        Uri tips = SEARCH_TIPS_CONTENT_URI.buildUpon().appendQueryParameter("count", "2").build();
        assertEquals("a,b", column(resolver.query(tips, null, null, null, "TIP_TEXT"), "TIP_TEXT"));
    }

    @Test
    public void otherTablesReadBackWhatIsInserted() {
        // Each row lists a URI, a lookup column with its String value, then a second column and
        // value for the same insert.
        Object[][] rows = {
                {USER_URI, "USER_EMAIL", "u@mailhost.example", "MEMBER_ID", 9},
                {CONTACT_URI, "CONTACT_EMAIL", "c@mailhost.example", "MEMBER_ID", 9},
                {EMAIL_ALIAS_URI, "ALIAS_ADDRESS", "a@mailhost.example", "ALIAS_ID", 1},
                {AVATAR_COLOR_URI, "AVATAR_EMAIL", "v@mailhost.example", "AVATAR_COLOR", 5},
                {FILE_EXTENSION_COLOR_URI, "EXTENSION", "pdf", "EXTENSION_COLOR", 3},
                {OFFLINE_LOGOUT_CONTENT_URI, "LOGOUT_TIME", "1000", "MEMBER_ID", 9},
                {FILTER_CONTENT_URI, "FOLDER_ID", "f1", "MEMBER_ID", 9},
                {GROUP_CONTENT_URI, "GROUP_NAME", "Friends", "MEMBER_ID", 9},
                {SPECIFIC_SENDERS_CONTENT_URI, "SENDER_EMAIL", "s@mailhost.example", "MEMBER_ID", 9},
                {QuickResponseModel.URI, "RESPONSE_TEXT", "Thanks", "MEMBER_ID", 9},
                {SignatureModel.URI, "SIGNATURE", "Regards", "MEMBER_ID", 9},
                {SignaturesDataForSendModel.URI, "SIGNATURE", "Best", "MEMBER_ID", 9},
                {NotificationModel.URI, "MESSAGE_ID", "m1", "MEMBER_ID", 9},
                {SpecificSoundModel.URI, "SOUND_URI", "content://sound/1", "MEMBER_ID", 9},
                {AttachmentInfoModel.URI, "FILE_NAME", "report.pdf", "MEMBER_ID", 9}};
        for (Object[] row : rows) {
            Uri uri = (Uri) row[0];
            insert(uri, row[1], row[2], row[3], row[4]);
            // The query selects on the lookup column and must return exactly the inserted value.
            // The URI text is the assertion message, so a failure names the table. Every lookup
            // value is a String, LOGOUT_TIME included, so the cast holds for each row.
            assertEquals(uri.toString(), row[2], column(resolver.query(uri, null, row[1] + "=?", new String[]{(String) row[2]}, null), (String) row[1]));
        }
    }

    @Test
    public void countThatIsNotANumberIsRefused() {
        // The count parameter carries text after the number.
        Uri uri = MESSAGE_CONTENT_URI.buildUpon().appendQueryParameter("count", "1; DROP TABLE MESSAGES").build();
        // The test expects query to fail with IllegalArgumentException when count does not parse
        // as a number.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(uri, null, null, null, null));
    }
}
