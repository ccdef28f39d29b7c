package com.pelvibex.domain.component

import io.reactivex.Scheduler

/**
 * Schedulers for network work, the main thread and database work.
 */
interface AppSchedulers {
    val io: Scheduler
    val ui: Scheduler
    val db: Scheduler
}
