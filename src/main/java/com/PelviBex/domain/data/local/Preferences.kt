package com.pelvibex.domain.data.local

/**
 * Opportunity for storing and managing flags and settings
 */
interface Preferences {
    /**
     * Only categoryHash may be null; the other values always hold something.
     */
    var isFirstRun: Boolean
    var isShowNotifications: Boolean
    var token: String
    var categoryHash: String?
}
