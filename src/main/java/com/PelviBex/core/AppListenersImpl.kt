/*
 * Holds the app's current title and screen and pushes each change to registered callbacks. Both
 * setters ignore an unchanged value, so callbacks run only on a real change. Screen callbacks come
 * in two kinds: any number keyed by class, and one unkeyed slot. The title has a single callback
 * slot that each subscribe replaces.
 */
package com.pelvibex.core

import com.pelvibex.domain.component.AppListeners
import com.pelvibex.domain.data.Screens
import kotlin.reflect.KClass

class AppListenersImpl : AppListeners {

    private var onTitleChange: ((String) -> Unit)? = null

    /**
     * Keyed by the caller's class, so a second subscribe from the same class replaces its
     * callback. On a change, keyed callbacks run before the unkeyed one.
     */
    private val onScreenChange = mutableMapOf<KClass<*>, ((Screens) -> Unit)>()
    private var onUnkeyedScreenChange: ((Screens) -> Unit)? = null

    override var title: String = ""
        set(value) {
            if (field == value) return
            field = value
            onTitleChange?.invoke(value)
        }

    override var currentScreen: Screens = Screens.NEWS
        set(value) {
            if (field == value) return
            field = value
            onScreenChange.values.forEach { it.invoke(value) }
            onUnkeyedScreenChange?.invoke(value)
        }

    override fun subscribeScreenChange(kClass: KClass<*>, onChange: (Screens) -> Unit) {
        onScreenChange[kClass] = onChange
        // Replays the current screen at once, so a new subscriber starts in sync; the unkeyed
        // subscribe does not do this.
        onChange.invoke(currentScreen)
    }

    override fun unsubscribeScreenChange(kClass: KClass<*>) {
        onScreenChange.remove(kClass)
    }

    override fun subscribeScreenChange(onChange: (Screens) -> Unit) {
        onUnkeyedScreenChange = onChange
    }

    override fun unsubscribeScreenChange() {
        onUnkeyedScreenChange = null
    }

    override fun subscribeTitle(onState: (String) -> Unit) {
        onTitleChange = onState
    }

    override fun unsubscribeTitle() {
        onTitleChange = null
    }
}
