/*
 * Installs a ComponentProviderImpl built on the application context into ComponentProvider when
 * the process starts.
 */
package com.pelvibex.core

import android.app.Application
import com.pelvibex.domain.component.ComponentProvider

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ComponentProvider.inject(ComponentProviderImpl(this))
    }
}
