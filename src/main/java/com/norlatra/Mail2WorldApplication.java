package com.norlatra;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context for code that has none of its own.
 */
public class Mail2WorldApplication extends Application
{
	private static Context s_AppContext = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		s_AppContext = getApplicationContext();
	}

	public static Context getAppContext()
	{
		return s_AppContext;
	}
}
