package com.pelvibex.domain.component

import com.google.gson.Gson
import com.pelvibex.domain.data.local.Preferences

/**
 * The app's components, installed once by the Application through inject and read everywhere
 * through instance.
 */
interface ComponentProvider {
    fun isTablet(): Boolean
    val preferences: Preferences
    val apiBaseUrl: String
    val gson: Gson
    val useCases: UseCases
    val appSchedulers: AppSchedulers
    val appListeners: AppListeners
    val dataRepository: DataRepository

    companion object {
        lateinit var instance: ComponentProvider
            private set

        fun inject(provider: ComponentProvider) {
            instance = provider
        }
    }
}
