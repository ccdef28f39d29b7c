package com.pelvibex.domain.component

import com.pelvibex.domain.data.Screens
import kotlin.reflect.KClass

/**
 * App-wide state that screens share: the toolbar title and the current screen, with listeners.
 */
interface AppListeners {
    var title: String
    var currentScreen: Screens
    fun subscribeScreenChange(kClass: KClass<*>, onChange: (Screens) -> Unit)
    fun unsubscribeScreenChange(kClass: KClass<*>)
    fun subscribeScreenChange(onChange: (Screens) -> Unit)
    fun unsubscribeScreenChange()
    fun subscribeTitle(onState: (String) -> Unit)
    fun unsubscribeTitle()
}
