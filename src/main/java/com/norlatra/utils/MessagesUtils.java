package com.norlatra.utils;

import android.graphics.Color;

/**
 * Helpers for showing messages.
 */
public class MessagesUtils
{
	private static final int[] AVATAR_COLORS = {
			Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x8E, 0x24, 0xAA), Color.rgb(0x39, 0x49, 0xAB),
			Color.rgb(0x03, 0x9B, 0xE5), Color.rgb(0x00, 0x89, 0x7B), Color.rgb(0x7C, 0xB3, 0x42),
			Color.rgb(0xF4, 0x51, 0x1E), Color.rgb(0x6D, 0x4C, 0x41)
	};

	/**
	 * @return an avatar colour for the string: the same string always gets the same colour
	 */
	public static int getColorByString(String s)
	{
		return AVATAR_COLORS[Math.abs((s == null ? "" : s).hashCode() % AVATAR_COLORS.length)];
	}
}
