/*
 * Stores the auth token, the category hash and the first-run and notification flags in the default
 * SharedPreferences under fixed keys.
 */
package com.pelvibex.core.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.pelvibex.domain.component.AppListeners
import com.pelvibex.domain.data.local.Preferences

class PreferencesImpl(
    context: Context,
    private val appListeners: AppListeners
) : Preferences {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * getString has a nullable return type, so "" stands in both when the key is missing and when
     * the stored value is null.
     */
    override fun getToken(): String = preferences.getString(TOKEN, "") ?: ""

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new value.
     */
    override fun setToken(value: String) = preferences.edit().putString(TOKEN, value).apply()

    /**
     * With nothing stored yet this is true, so the first launch counts as a first run until
     * setFirstRun(false) is called.
     */
    override fun isFirstRun(): Boolean = preferences.getBoolean("first_run", true)

    override fun setFirstRun(value: Boolean) = preferences.edit().putBoolean("first_run", value).apply()

    override fun isShowNotifications(): Boolean = preferences.getBoolean("show_notifications", true)

    override fun setShowNotifications(value: Boolean) {
        preferences.edit().putBoolean("show_notifications", value).apply()
    }

    override fun getCategoryHash(): String =
        preferences.getString(HASH, "") ?: ""

    override fun setCategoryHash(value: String) =
        preferences.edit().putString(HASH, value).apply()

    private fun toList(json: String): List<Any> {
        return try {
            Gson().fromJson(json, Array<Any>::class.java).asList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        private const val HASH = "hash"
        private const val TOKEN = "token"
    }
}
