/*
 * Robolectric tests for the live wallpaper and its settings. They check that starting the
 * wallpaper service fills in default preferences without overwriting saved ones, that the package
 * exposes the service together with its settings activity, and that the settings screen shows its
 * preferences and the about toast. They also check that the screen forwards changes to Unity only
 * while it is shown. Unity events are read back from the log in the order they were written.
 */
package com.CysaLor.CysaLor;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.service.wallpaper.WallpaperService;
import android.widget.Toast;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	/**
	 * The activity is only created once setup() runs, and the last test pauses this same
	 * controller.
	 */
	private final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);

	private List<String> unityEvents() {
		// Returns the messages logged under the "Unity" tag, oldest first.
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).toList();
	}

	@Test
	public void serviceWritesDefaultsAndKeepsSavedValues() {
		// Saving false first shows that the service fills in defaults only for missing keys, since
		// the default it would write is true.
		prefs.edit().putBoolean("pref_DoubleTap_key", false).commit();
		assertNotNull(Robolectric.setupService(LiveWallpaperService.class).onCreateEngine());
		assertEquals("30", prefs.getString("pref_frames_per_second_key", null));
		assertTrue(prefs.getBoolean("pref_GyroPlexus_key", false));
		assertFalse(prefs.getBoolean("pref_DoubleTap_key", true));
	}

	@Test
	public void systemOffersWallpaperWithSettings() throws Exception {
		// GET_META_DATA is needed so WallpaperInfo can read the wallpaper's meta-data; get(0)
		// throws if no wallpaper service is declared.
		ResolveInfo found = app.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(LiveWallpaperService.class.getName(), found.serviceInfo.name);
		assertEquals(SettingsActivity.class.getName(), new WallpaperInfo(app, found).getSettingsActivity());
	}

	@Test
	public void settingsScreenShowsPreferencesAndTellsUnity() {
		SettingsActivity activity = controller.setup().get();
		ListPreference quality = (ListPreference) activity.findPreference("pref_graphics_quality_key");
		assertArrayEquals(app.getResources().getTextArray(R.array.pref_graphics_quality_values), quality.getEntryValues());
		assertTrue(activity.findPreference("pref_TouchFollow2_key") instanceof SwitchPreference);
		// Opening the screen reports exactly one event and no change events.
		assertEquals(List.of("preferencesActivityTriggered"), unityEvents());
	}

	@Test
	public void aboutShowsLongToast() {
		SettingsActivity activity = controller.setup().get();
		activity.findPreference("pref_about_key").performClick(activity.getPreferenceScreen());
		assertEquals(app.getString(R.string.pref_about_toast), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void changedSettingReachesUnityOnlyWhileShown() {
		((SwitchPreference) controller.setup().get().findPreference("pref_PlexusExplosion_key")).setChecked(false);
		assertFalse(prefs.getBoolean("pref_PlexusExplosion_key", true));
		// Index 1 follows the setup event at index 0.
		assertEquals("preferenceChanged pref_PlexusExplosion_key", unityEvents().get(1));
		controller.pause();
		assertTrue(controller.get().isFinishing());
		prefs.edit().putBoolean("pref_PlexusExplosion_key", true).commit();
		// The count stays at 2, so a write made after the pause is not forwarded.
		assertEquals(2, unityEvents().size());
	}
}
