// Stand-in for the Unity live-wallpaper plug-in's facade: it logs each event that it would hand to Unity.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
	public static EventsProxy getEventsProxy() {
		return new EventsProxy();
	}

	public static class EventsProxy {
		public void preferencesActivityTriggered() {
			Log.i("Unity", "preferencesActivityTriggered");
		}

		public void preferenceChanged(String key) {
			Log.i("Unity", "preferenceChanged " + key);
		}
	}
}
