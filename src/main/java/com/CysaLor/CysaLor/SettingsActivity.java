package com.CysaLor.CysaLor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

/**
 * This class handles the displaying of the settings dialog
 */
public class SettingsActivity extends PreferenceActivity {   
	private SharedPreferences mDefaultPreferences;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    addPreferencesFromResource(R.xml.preferences);
		// The preferences XML must declare a preference with this key, or button is null and the
		// next line throws.
		Preference button = findPreference(getString(R.string.pref_about_key));
		button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				Toast toast = Toast.makeText(SettingsActivity.this,
						getString(R.string.pref_about_toast),
						Toast.LENGTH_LONG);
				
				toast.show();
				
				return true;
			}
		});
	}
   
	@Override
	protected void onResume()
	{
	    super.onResume();
	    
	    // Notifies Unity Wallpaper that this activity is being shown 
	    LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
	    
	    // Set up a listener of the changed preferences
	    mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    // Paired with onPause, so only changes made while this screen is visible reach Unity. The
	    // listener lives in a field because SharedPreferences keeps listeners only weakly.
	    mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}
	
	
	@Override
	protected void onPause() {
	    // Finishing on pause means the screen is rebuilt through onCreate each time it is opened.
	    super.onPause();
	    
	    // Unregister the preferences listener
	    mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	    
	    //Finishing the activity 
	    finish();
	}
	  
	/**
	 * Listener which is called on the added preferences
	 */
	private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
		}
	};
	
}
