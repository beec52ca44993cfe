package com.mellerex.network.preference;

import android.content.Context;

/**
 * Settings of the statistics: where they are sent.
 */
public final class SdkPreference {

	/** The app's setting for its backend (see ServerConfig.SERVER_URL_PROPERTY). */
	private static final String SERVER_URL_PROPERTY = "tastyfood.server.url";
	private static final String DEFAULT_SERVER_URL = "http://server.example/server/http/Server.do";
	/** The statistics go to this page beside the backend's Server.do. */
	private static final String STAT_PAGE = "Stat.do";

	private static SdkPreference instance;

	private SdkPreference() {
	}

	public static synchronized SdkPreference getInstance(Context context) {
		if (instance == null) {
			instance = new SdkPreference();
		}
		return instance;
	}

	/** URL the batch reports are posted to: Stat.do in the directory of the backend's URL. */
	public String getBaseUrl() {
		String server = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
		return server.substring(0, server.lastIndexOf('/') + 1) + STAT_PAGE;
	}
}
