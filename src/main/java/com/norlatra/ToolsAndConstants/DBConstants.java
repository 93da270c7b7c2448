/*
 * Names the columns of the mail database's tables as enums that implement Field, so callers pass
 * columns as typed constants rather than raw strings. Each constant keeps its column name in a
 * final field, and getColumnName and toString both return it: AccountEngine concatenates
 * AccountsFields.UserEmail + "=?" into the selection "USER_EMAIL=?", and looks up cursor columns
 * by getColumnName. SearchMessageFields takes its names from MessageFields constants, so the two
 * enums share one spelling per column.
 */
package com.norlatra.ToolsAndConstants;

import com.norlatra.Wrappers.DBWrappers.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Column names of the tables of the mail database.
 * Each enum constant is a column; toString() returns its name, so a constant can be put straight into SQL.
 * Columns that the provider's joins use without a table name (message, avatar, folder and account columns)
 * have names that no other table of the join has.
 */
public class DBConstants {

    /**
     * Columns of ACCOUNTS table
     */
    public enum AccountsFields implements Field {
        /**
         * MEMBER_ID is also a column name in MESSAGES, FILTER and GROUPS, so a query over two of
         * these tables must qualify it with its table.
         */
        MemberId("MEMBER_ID"),
        UserEmail("USER_EMAIL"),
        /**
         * AccountEngine reads this column with getInt and treats any non-zero value as an IMAP
         * account.
         */
        IsIMAPAccount("IS_IMAP_ACCOUNT");

        private final String m_strColumnName;

        AccountsFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of AVATARS_INFO table
     */
    public enum AvatarColorsFields implements Field {
        /**
         * The Java constant name differs from its column here, as in most enums of this class
         * (Email against AVATAR_EMAIL), so name() or valueOf does not give or take a column; only
         * getColumnName and toString do.
         */
        Email("AVATAR_EMAIL");

        private final String m_strColumnName;

        AvatarColorsFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of FOLDERS table
     */
    public enum FolderFields implements Field {
        /**
         * FOLDER_ID is spelled the same in LOCAL_SYNC_EVENT_FOLDER_DATA and FILTER.
         */
        FolderId("FOLDER_ID"),
        FolderName("FOLDER_NAME"),
        MessageCount("MESSAGE_COUNT"),
        IsFolderActive("IS_FOLDER_ACTIVE");

        private final String m_strColumnName;

        FolderFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of LOCAL_SYNC_EVENT_DATA table
     */
    public enum LocalSyncDataFields implements Field {
        /**
         * MESSAGE_ID is also a MESSAGES column, and EVENT_ID is also a
         * LOCAL_SYNC_EVENT_FOLDER_DATA column.
         */
        MessageId("MESSAGE_ID"),
        EventId("EVENT_ID");

        private final String m_strColumnName;

        LocalSyncDataFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of LOCAL_SYNC_EVENT_FOLDER_DATA table
     */
    public enum LocalSyncFolderDataFields implements Field {
        FolderId("FOLDER_ID"),
        EventId("EVENT_ID");

        private final String m_strColumnName;

        LocalSyncFolderDataFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of MESSAGES table. SEARCH_MESSAGES and TMP_MESSAGES have the same columns.
     */
    public enum MessageFields implements Field {
        /**
         * "_id" is the name Android's CursorAdapter requires for the row id column of a cursor.
         */
        LocalId("_id"),
        MessageId("MESSAGE_ID"),
        MemberId("MEMBER_ID"),
        MsgFolderId("MSG_FOLDER_ID"),
        Subject("SUBJECT"),
        FromName("FROM_NAME"),
        FromEmail("FROM_EMAIL"),
        FromEmailLowerCase("FROM_EMAIL_LOWER_CASE"),
        ToEmail("TO_EMAIL"),
        ToEmailLowerCase("TO_EMAIL_LOWER_CASE"),
        DateReceived("DATE_RECEIVED"),
        BodyHTML("BODY_HTML"),
        BodyText("BODY_TEXT"),
        BodyTextLowerCase("BODY_TEXT_LOWER_CASE"),
        Draft("DRAFT"),
        DraftHTML("DRAFT_HTML"),
        OriginalText("ORIGINAL_TEXT"),
        OriginalHTML("ORIGINAL_HTML"),
        IsContentLoaded("IS_CONTENT_LOADED"),
        IsRead("IS_READ"),
        IsReplied("IS_REPLIED"),
        IsForwarded("IS_FORWARDED"),
        IsFlagged("IS_FLAGGED"),
        ColorFlag("COLOR_FLAG"),
        IsMsgActive("IS_MSG_ACTIVE"),
        IsMsgMoving("IS_MSG_MOVING");

        private final String m_strColumnName;

        MessageFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }

        /**
         * @return every column of MESSAGES table, in the order of declaration
         */
        public static List<Field> getAllFields() {
            // values() gives a new array on each call and Arrays.asList only wraps it at a fixed
            // size, so copying into an ArrayList hands the caller a list it can add to or remove
            // from; it holds all 26 columns, LocalId first and IsMsgMoving last.
            return new ArrayList<Field>(Arrays.asList(values()));
        }
    }

    /**
     * Columns of SEARCH_MESSAGES table, which has the columns of MESSAGES table
     */
    public enum SearchMessageFields implements Field {
        /**
         * Only three columns get constants of their own; the full column list comes from
         * getAllSearchMessageFields.
         */
        MemberId(MessageFields.MemberId),
        MsgFolderId(MessageFields.MsgFolderId),
        FromEmail(MessageFields.FromEmail);

        private final String m_strColumnName;

        /**
         * The name is read from the MessageFields constant, e.g. FromEmail gets "FROM_EMAIL", so
         * renaming a MESSAGES column renames it here too.
         */
        SearchMessageFields(MessageFields messageField) {
            m_strColumnName = messageField.getColumnName();
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }

        /**
         * @return every column of SEARCH_MESSAGES table: those of MESSAGES table
         */
        public static List<Field> getAllSearchMessageFields() {
            // Returns MessageFields constants, not SearchMessageFields, so the list has all 26
            // MESSAGES columns rather than the three declared above.
            return MessageFields.getAllFields();
        }
    }

    /**
     * Columns of FILTER table
     */
    public enum FiltersFields implements Field {
        /**
         * Constant names here equal their column strings, so name() would also give the column,
         * unlike the enums above.
         */
        FOLDER_ID("FOLDER_ID"),
        FILTER_TYPE("FILTER_TYPE"),
        FILTER_STRING("FILTER_STRING"),
        MEMBER_ID("MEMBER_ID"),
        LAST_UPDATE_OF_MESSAGES("LAST_UPDATE_OF_MESSAGES");

        private final String m_strColumnName;

        FiltersFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }

    /**
     * Columns of GROUPS table
     */
    public enum GroupsFields implements Field {
        GROUP_ID("GROUP_ID"),
        GROUP_TYPE("GROUP_TYPE"),
        /**
         * AccountContactsEngine filters groups by MEMBER_ID, sorts them by GROUP_NAME COLLATE
         * NOCASE and reads the name through getColumnName.
         */
        GROUP_NAME("GROUP_NAME"),
        MEMBER_ID("MEMBER_ID");

        private final String m_strColumnName;

        GroupsFields(String columnName) {
            m_strColumnName = columnName;
        }

        @Override
        public String getColumnName() {
            return m_strColumnName;
        }

        @Override
        public String toString() {
            return m_strColumnName;
        }
    }
}
