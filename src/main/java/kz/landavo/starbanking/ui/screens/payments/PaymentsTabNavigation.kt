/*
 * Delivers one-shot tab switch requests for the payments screen through a BehaviorSubject of
 * Optional tab values. observe() passes the stored value through filterOutOptional and, on each
 * emitted tab, pushes an empty Optional so the subject's replay does not hand that tab to a later
 * subscriber.
 */
package kz.landavo.starbanking.ui.screens.payments

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional

class PaymentsTabNavigation {

    companion object {
        const val NEW_TAB = 1

        const val DEFAULT = 1
        const val FAVOURITES = 2
        const val HISTORY = 3
    }

    private val nav = BehaviorSubject.createDefault(DEFAULT.optional())

    fun navigateTo(tab: Int) {
        nav.onNext(tab.optional())
    }

    fun observe(): Observable<Int> {
        return nav.filterOutOptional()
            .doOnNext {
                nav.onNext(Optional.empty())
            }
    }
}
