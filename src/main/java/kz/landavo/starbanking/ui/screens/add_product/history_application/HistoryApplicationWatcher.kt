/*
 * Broadcasts change signals. Subscribers receive only the signals sent after they subscribe,
 * because nothing is replayed.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object HistoryApplicationWatcher {
    private val onChange = PublishSubject.create<Boolean>()
    fun observe(): Observable<Boolean> = onChange
    fun notifyChanges() = onChange.onNext(true)
}
