package com.CysaLor.CysaLor;

import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {
	@Override
	public void onCreate() {
	    // Set preferences default values on the first startup
	    PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
		super.onCreate();
	}
}
