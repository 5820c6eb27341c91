package com.elnovan.smartmath;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen; MainActivity reads its prefNewTheme preference on every resume.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
