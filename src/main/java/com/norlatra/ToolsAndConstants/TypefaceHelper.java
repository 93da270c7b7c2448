package com.norlatra.ToolsAndConstants;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Sets fonts shipped in the assets on text views.
 */
public class TypefaceHelper
{
	/**
	 * Sets the font at assetFont (a path in the assets, read once and then cached by Typeface) on
	 * each text view under root whose id is in ids. Ids that are not found, or not of a text view,
	 * are skipped.
	 */
	public static void applyTypefaceForViews(View root, String assetFont, int[] ids)
	{
		Typeface typeface = Typeface.createFromAsset(root.getContext().getAssets(), assetFont);

		for (int id : ids)
		{
			View view = root.findViewById(id);
			if (view instanceof TextView)
			{
				((TextView) view).setTypeface(typeface);
			}
		}
	}
}
