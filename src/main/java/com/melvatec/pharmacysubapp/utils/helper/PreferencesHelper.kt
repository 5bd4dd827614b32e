/*
 * Typed wrapper over one private SharedPreferences file, "my_prefs"; every instance, whatever
 * Context built it, reads and writes that same file. Writes go through apply(), which updates
 * memory at once and saves to disk in the background without reporting failure. Each getter
 * returns the given default when the key is absent.
 */
package com.melvatec.pharmacysubapp.utils.helper

import android.content.Context
import android.content.SharedPreferences

class PreferencesHelper(context: Context) {
    private val PREFS_NAME = "my_prefs"
    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Save String
    fun saveString(key: String, value: String) {
        sharedPref.edit().putString(key, value).apply()
    }

    // Get String
    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis covers a null return and falls back to defaultValue again.
        return sharedPref.getString(key, defaultValue) ?: defaultValue
    }

    // Save Boolean
    fun saveBoolean(key: String, value: Boolean) {
        sharedPref.edit().putBoolean(key, value).apply()
    }

    // Get Boolean
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Reading a key saved under a different type throws ClassCastException, as with every
        // typed getter here.
        return sharedPref.getBoolean(key, defaultValue)
    }

    // Save Integer
    fun saveInt(key: String, value: Int) {
        sharedPref.edit().putInt(key, value).apply()
    }

    // Get Integer
    fun getInt(key: String, defaultValue: Int = -2): Int {
        // A missing key yields -2 unless a default is passed, unlike the zero or empty defaults of
        // the other getters.
        return sharedPref.getInt(key, defaultValue)
    }

    // Save Long
    fun saveLong(key: String, value: Long) {
        sharedPref.edit().putLong(key, value).apply()
    }

    // Get Long
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    // Save Float
    fun saveFloat(key: String, value: Float) {
        sharedPref.edit().putFloat(key, value).apply()
    }

    // Get Float
    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return sharedPref.getFloat(key, defaultValue)
    }

    // Remove value based on key
    fun remove(key: String) {
        sharedPref.edit().remove(key).apply()
    }

    // Clear all values in SharedPreferences
    fun clear() {
        // Removes every key in "my_prefs", not only the ones written through this instance.
        sharedPref.edit().clear().apply()
    }
}
