package com.brinerio.cricdost.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.brinerio.cricdost.app.MyApplication
import kotlinx.coroutines.flow.first

/**
 * Singleton Object used to access stored data.
 */
object DataStoreUtil {

    /** The key makers under the names this object calls them by (datastore 1.0 names them *PreferencesKey). */
    private object PreferencesKeys {
        fun stringKey(name: String) = stringPreferencesKey(name)
        fun booleanKey(name: String) = booleanPreferencesKey(name)
        fun intKey(name: String) = intPreferencesKey(name)
        fun doubleKey(name: String) = doublePreferencesKey(name)
    }

    /**
     * Read once, when the object is first used, so MyApplication.instance must already return
     * the application by then.
     */
    val context: MyApplication = MyApplication.instance

    // Delegate used to create a storage file with a DataStore, creating a singleton instance with name "CDost"
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "CDost")

    // Read the current stored preferences
    private suspend fun getPreferences(): Preferences {
        // first() takes a single snapshot, suspending until the file is loaded.
        return context.dataStore.data.first()
    }

    suspend fun saveData(key: String, value: String) {
        // edit applies the change atomically and suspends until it is written.
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.stringKey(key)] = value
        }
    }

    suspend fun readData(key: String, defaultValue: String): String {
        val prefs = getPreferences()
        // An absent key returns defaultValue and stores nothing.
        return prefs[PreferencesKeys.stringKey(key)] ?: defaultValue
    }

    suspend fun saveData(key: String, value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.booleanKey(key)] = value
        }
    }

    suspend fun readData(key: String, defaultValue: Boolean): Boolean {
        val prefs = getPreferences()
        return prefs[PreferencesKeys.booleanKey(key)] ?: defaultValue
    }

    suspend fun saveData(key: String, value: Int) {
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.intKey(key)] = value
        }
    }

    suspend fun readData(key: String, defaultValue: Int): Int {
        val prefs = getPreferences()
        return prefs[PreferencesKeys.intKey(key)] ?: defaultValue
    }

    suspend fun saveData(key: String, value: Double) {
        context.dataStore.edit { prefs ->
            prefs[PreferencesKeys.doubleKey(key)] = value
        }
    }

    suspend fun readData(key: String, defaultValue: Double): Double {
        val prefs = getPreferences()
        return prefs[PreferencesKeys.doubleKey(key)] ?: defaultValue
    }
}
