package app.viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.LiveSharedPreferences

/**
 * The settings screen's view model. Reads go through preferenceStore's live data; each write
 * below is seen by every observer of its key.
 */
class AppPreferences(val preferenceStore: LiveSharedPreferences) : ViewModel() {

    fun putBoolean(key: String, value: Boolean) {
        preferenceStore.preferences.edit().putBoolean(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        preferenceStore.preferences.edit().putInt(key, value).apply()
    }

    fun updatePreference(key: String, value: String) {
        preferenceStore.preferences.edit().putString(key, value).apply()
    }
}
