// Stand-in for the Unity live-wallpaper plug-in's service: the Unity player and its renderer are not rebuilt.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class UnityWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}
