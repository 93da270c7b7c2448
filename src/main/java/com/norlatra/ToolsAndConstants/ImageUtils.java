package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.norlatra.utils.Log;

import java.io.InputStream;

/**
 * Loading of images.
 */
public class ImageUtils
{
	private static final String TAG = "ImageUtils";

	/**
	 * Reads a contact's picture through the content resolver (content:, file: and
	 * android.resource: URIs).
	 *
	 * @return the picture, or null when the URI can not be read or holds no image
	 */
	public static Bitmap getContactBitmapByURI(Context context, Uri uri)
	{
		if (uri == null)
		{
			return null;
		}
		try (InputStream inputStream = context.getContentResolver().openInputStream(uri))
		{
			return inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
		}
		catch (Exception ex)
		{
			Log.d(TAG, "contact picture not readable: " + uri, ex);
			return null;
		}
	}
}
