package kz.landavo.starbanking.utils

/**
 * The schedulers the app runs its work on: network calls, local storage, and the UI thread.
 */
class ThreadExecutors(
    val apiThreadExecutor: AppExecutor,
    val dbThreadExecutor: AppExecutor,
    val uiThreadExecutor: AppExecutor
)
