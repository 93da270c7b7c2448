/*
 * Checks the media files provider through the resolver. Photos are inserted, listed, fetched,
 * updated, deleted and typed, while video and document URIs accept inserts and reject queries,
 * updates and deletes. Rows are compared as FILE_ID:TITLE strings built by a helper that closes
 * its cursor. A single item is addressed by appending its file id, not its row id, to the photos
 * URI, and the inserted video is read back through that same photos item URI.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.ContentProviders.MediaFilesContract.Documents;
import com.norlatra.ContentProviders.MediaFilesContract.Photos;
import com.norlatra.ContentProviders.MediaFilesContract.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Media file records through the resolver: the photo job, the single-item query with a selection,
 * and the video and document URIs that only insert accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFilesContentProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Uses the Photos column names for every URI, the video one included, and always sets the MIME
     * type to image/png.
     */
    private Uri insert(Uri uri, String fileId, String title) {
        ContentValues values = new ContentValues();
        values.put(Photos.FILE_ID, fileId);
        values.put(Photos.TITLE, title);
        values.put(Photos.MIME_TYPE, "image/png");
        return resolver.insert(uri, values);
    }

    /** FILE_ID:TITLE of the rows, the cursor is closed */
    private String rows(Uri uri, String selection, String[] args, String sortOrder) {
        Cursor cursor = resolver.query(uri, null, selection, args, sortOrder);
        StringBuilder sb = new StringBuilder();
        while (cursor.moveToNext()) {
            sb.append(sb.length() > 0 ? "," : "").append(cursor.getString(cursor.getColumnIndexOrThrow(Photos.FILE_ID)))
                    .append(':').append(cursor.getString(cursor.getColumnIndexOrThrow(Photos.TITLE)));
        }
        cursor.close();
        return sb.toString();
    }

    private Uri item(String fileId) {
        // The file id becomes the last path segment, so item("p3") addresses the row whose FILE_ID
        // is p3.
        return Uri.withAppendedPath(Photos.CONTENT_URI, fileId);
    }

    @Test
    public void photosAreStoredListedFoundChangedAndRemoved() {
        // Deletes all photos first so the list checks below see only this test's rows.
        resolver.delete(Photos.CONTENT_URI, null, null);
        Uri uri = insert(Photos.CONTENT_URI, "p1", "c");
        // The returned URI is the photos URI with the new numeric row id appended, which parseId
        // reads back.
        assertEquals(ContentUris.withAppendedId(Photos.CONTENT_URI, ContentUris.parseId(uri)), uri);
        insert(Photos.CONTENT_URI, "p2", "a");
        insert(Photos.CONTENT_URI, "p3", "b");
        // With no sort order, rows come back as titles a, b, c, not in the insertion order p1, p2,
        // p3.
        assertEquals("p2:a,p3:b,p1:c", rows(Photos.CONTENT_URI, null, null, null));
        assertEquals("p3:b", rows(item("p3"), null, null, null));

        // Inserting an existing file id replaces its title instead of adding a row, so three rows
        // remain and p1 now sorts last with d.
        insert(Photos.CONTENT_URI, "p1", "d");
        assertEquals("p2:a,p3:b,p1:d", rows(Photos.CONTENT_URI, null, null, null));

        ContentValues values = new ContentValues();
        values.put(Photos.TITLE, "e");
        assertEquals(1, resolver.update(item("p2"), values, null, null));
        // On an item URI the file id is combined with the caller's selection: p3's title is b, so
        // a clause for title a updates 0 rows and one for b updates 1.
        assertEquals(0, resolver.update(item("p3"), values, Photos.TITLE + " = ?", new String[]{"a"}));
        assertEquals(1, resolver.update(item("p3"), values, Photos.TITLE + " = ?", new String[]{"b"}));
        // Sorted by FILE_ID, both updated rows now read e.
        assertEquals("p1:d,p2:e,p3:e", rows(Photos.CONTENT_URI, null, null, Photos.FILE_ID));

        // Delete on an item URI also honours the caller's selection; p3 matches image/png, so one
        // row goes.
        assertEquals(1, resolver.delete(item("p3"), Photos.MIME_TYPE + " = ?", new String[]{"image/png"}));
        assertEquals(1, resolver.delete(item("p2"), null, null));
        assertEquals("p1:d", rows(Photos.CONTENT_URI, null, null, null));

        // The list URI and an item URI report different MIME types.
        assertEquals(Photos.CONTENT_TYPE, resolver.getType(Photos.CONTENT_URI));
        assertEquals(Photos.CONTENT_ITEM_TYPE, resolver.getType(item("p1")));
    }

    @Test
    public void singleItemQueryKeepsTheCallersSelectionArguments() {
        insert(Photos.CONTENT_URI, "q1", "a");
        insert(Photos.CONTENT_URI, "q2", "a");
        // q2 also has title a but is excluded by the item id, and the caller's argument b excludes
        // q1, so both the id and the selection arguments apply.
        assertEquals("q1:a", rows(item("q1"), Photos.TITLE + " = ?", new String[]{"a"}, null));
        assertEquals("", rows(item("q1"), Photos.TITLE + " = ?", new String[]{"b"}, null));
    }

    @Test
    public void videoAndDocumentUrisAreOnlyInserted() {
        insert(Videos.CONTENT_URI, "v1", "video");
        // The video row is found through the photos item URI.
        assertEquals("v1:video", rows(item("v1"), null, null, null));
        // Each of the video list, a video item and the documents URI must throw
        // IllegalArgumentException on query, update and delete.
        for (Uri uri : new Uri[]{Videos.CONTENT_URI, Uri.withAppendedPath(Videos.CONTENT_URI, "v1"), Documents.CONTENT_URI}) {
            assertThrows(IllegalArgumentException.class, () -> resolver.query(uri, null, null, null, null));
            assertThrows(IllegalArgumentException.class, () -> resolver.update(uri, new ContentValues(), null, null));
            assertThrows(IllegalArgumentException.class, () -> resolver.delete(uri, null, null));
        }
    }
}
