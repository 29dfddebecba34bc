/*
 * Puts an RxJava Scheduler behind an interface; RxScheduler just holds the one it is given.
 */
package kz.landavo.starbanking.utils

import io.reactivex.Scheduler

interface AppExecutor {
    val scheduler: Scheduler

    class RxScheduler(override val scheduler: Scheduler) : AppExecutor
}
