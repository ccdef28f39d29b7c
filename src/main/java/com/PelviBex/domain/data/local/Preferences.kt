package com.pelvibex.domain.data.local

/**
 * Opportunity for storing and managing flags and settings
 */
interface Preferences {
    fun isFirstRun(): Boolean
    fun setFirstRun(value: Boolean)
    fun isShowNotifications(): Boolean
    fun setShowNotifications(value: Boolean)
    fun getToken(): String
    fun setToken(value: String)
    fun getCategoryHash(): String
    fun setCategoryHash(value: String)
}
