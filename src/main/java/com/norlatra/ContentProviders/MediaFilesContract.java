package com.norlatra.ContentProviders;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names shared by MediaFilesContentProvider and its callers. Each media kind gets its own
 * authority, formed as AUTHORITY plus a suffix, while all kinds share one table and column set.
 */
public final class MediaFilesContract {
    public static final String AUTHORITY = "com.m2wbuckeye.content.media";

    /**
     * Column names for the mediaFiles table. _ID and _COUNT come from BaseColumns. The
     * CONTENT_TYPE values declared here are hidden in the sub-interfaces by their own per-kind
     * types.
     */
    public interface MediaColumns extends BaseColumns {
        /**
         * Inherited unchanged by Photos, Videos and Documents, so all three kinds address the same
         * table.
         */
        String TABLE_NAME = "mediaFiles";
        /**
         * Key used by single-item URIs: the last path segment is matched against this column as
         * text.
         */
        String FILE_ID = "FILE_ID";
        String TITLE = "TITLE";
        String SIZE = "SIZE";
        String ISSUED = "ISSUED";
        String UPDATED = "UPDATED";
        String SUMMARY = "SUMMARY";
        String CONTENT = "CONTENT";
        String LINK = "LINK";
        String ID_LINK = "ID_LINK";
        String MIME_TYPE = "MIME_TYPE";
        String FOLDER = "FOLDER";
        String FOLDER_ID = "FOLDER_ID";
        String OWNER_ACCOUNT = "OWNER_ACCOUNT";

        /**
         * The mime type of a directory of items
         */
        String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "_files";

        /**
         * The mime type of a single item
         */
        String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "_files";

        /**
         * Sort order for a directory of items
         */
        String SORT_ORDER_DEFAULT = TITLE + " ASC";

    }

    public interface Photos extends MediaColumns {
        /**
         * The suffix extends the authority, not the path. Changing it changes CONTENT_URI, both
         * MIME types and the provider's matcher entries together.
         */
        String AUTHORITY_SUFFIX = ".photo";

        /**
         * The content provider uri for this table
         */
        Uri CONTENT_URI = Uri.withAppendedPath(
                Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + AUTHORITY_SUFFIX),
                TABLE_NAME
        );

        /**
         * The mime type of a directory of items
         */
        String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

        /**
         * The mime type of a single item
         */
        String CONTENT_ITEM_TYPE
                = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
    }

    /**
     * Same layout as Photos under the ".video" authority. The provider's query, update and delete
     * reject these URIs.
     */
    public interface Videos extends MediaColumns {
        String AUTHORITY_SUFFIX = ".video";

        /**
         * The content provider uri for this table
         */
        Uri CONTENT_URI = Uri.withAppendedPath(
                Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + AUTHORITY_SUFFIX),
                TABLE_NAME
        );

        /**
         * The mime type of a directory of items
         */
        String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

        /**
         * The mime type of a single item
         */
        String CONTENT_ITEM_TYPE
                = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

    }

    /**
     * Same layout as Photos under the ".document" authority. The provider's query, update and
     * delete reject these URIs.
     */
    public interface Documents extends MediaColumns {
        String AUTHORITY_SUFFIX = ".document";

        /**
         * The content provider uri for this table
         */
        Uri CONTENT_URI = Uri.withAppendedPath(
                Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + AUTHORITY_SUFFIX),
                TABLE_NAME
        );

        /**
         * The mime type of a directory of items
         */
        String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

        /**
         * The mime type of a single item
         */
        String CONTENT_ITEM_TYPE
                = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

    }
}
