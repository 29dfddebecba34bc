package kz.landavo.starbanking.ui.screens.exchange.filter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

/**
 * Process-wide holder of the latest chosen filter. It starts empty, and new subscribers
 * immediately receive the current value.
 */
object ExchangeFilterHolder {
    private val filterSubject: BehaviorSubject<Optional<ExchangeFilterDvo>> = BehaviorSubject.createDefault(Optional.empty())

        fun onNext(dvo: ExchangeFilterDvo) {
            filterSubject.onNext(optional(dvo))
        }

        fun observeFilterDvo(): Observable<Optional<ExchangeFilterDvo>> {
            // The subject itself is returned, typed as Observable, so callers can only subscribe.
            return filterSubject
        }

        fun flush() {
            // Resets the holder to empty, which subscribers receive as an emission.
            filterSubject.onNext(Optional.empty())
        }
}
