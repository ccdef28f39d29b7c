/*
 * Builds and holds the shared services that ComponentProvider hands out: a Room database,
 * preferences, schedulers, listeners, use cases and a data repository. Each lazy property creates
 * its object on first read and keeps it. The database therefore opens only when dataRepository is
 * first read, while apiBaseUrl and gson are computed again on every read.
 */
package com.pelvibex.core

import android.content.Context
import androidx.room.Room
import com.PelviBex.RssLite.R
import com.google.gson.Gson
import com.pelvibex.core.data.AppDatabase
import com.pelvibex.core.data.DataRepositoryImpl
import com.pelvibex.core.data.MIGRATIONS
import com.pelvibex.core.data.Mapper
import com.pelvibex.core.data.PreferencesImpl
import com.pelvibex.core.data.UseCasesImpl
import com.pelvibex.core.scheduler.AppSchedulersImpl
import com.pelvibex.domain.component.AppListeners
import com.pelvibex.domain.component.AppSchedulers
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.component.DataRepository
import com.pelvibex.domain.component.UseCases
import com.pelvibex.domain.data.local.Preferences
import com.pelvibex.domain.data.local.db.Database

class ComponentProviderImpl(private val context: Context) : ComponentProvider {
    companion object {
        private const val ROOM_NAME = "phisorg.db"
        /**
         * A setting that points the app at another news server, e.g. a local stand-in.
         */
        const val API_BASE_URL_SETTING = "newsApiBaseUrl"
    }

    private val database: Database by lazy {
        // Every entry of MIGRATIONS is registered, and the target schema version comes from
        // VERSION_LAST in AppDatabase.
        Room.databaseBuilder(context, AppDatabase::class.java, ROOM_NAME)
                .addMigrations(*MIGRATIONS)
                .build()
    }

    override fun isTablet(): Boolean {
        return  context.resources.getBoolean(R.bool.isTablet)
    }

    override val preferences: Preferences by lazy {
        // Reading preferences also creates appListeners, since PreferencesImpl is given it.
        PreferencesImpl(context, appListeners)
    }

    override val apiBaseUrl: String
            get() = System.getProperty(API_BASE_URL_SETTING, "https://news-service.example/api/v2/apps/android/feed/")

    override val gson: Gson
            get() = Mapper().gson()

        override val useCases: UseCases by lazy { UseCasesImpl() }
        override val appSchedulers: AppSchedulers by lazy { AppSchedulersImpl() }
        override val appListeners: AppListeners by lazy { AppListenersImpl() }

    override val dataRepository: DataRepository by lazy {
        DataRepositoryImpl(database)
    }
}
