/*
 * Supplies the RxJava schedulers used for network, database and UI work.
 */
package com.pelvibex.core.scheduler

import com.pelvibex.domain.component.AppSchedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class AppSchedulersImpl : AppSchedulers {
    /**
     * Two fixed threads, created once, limit how many io tasks run at the same time.
     */
    override val io: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2))
    override val ui: Scheduler get() = AndroidSchedulers.mainThread()
    /**
     * A single thread runs database tasks one at a time, in the order they were submitted.
     */
    override val db: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
