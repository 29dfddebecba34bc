/*
 * Loads the referral leaderboard when the view model is created and again on retry. It turns the
 * response into adapter items and publishes them through one LiveData state. fetchLeaders is the
 * only writer, and it replaces data, progress and error together on each outcome, so the screen
 * never sees them disagree.
 */
package kz.landavo.starbanking.ui.screens.products.referral.leader

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.referral.ReferralLeaderDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralLeaderViewModel : StrongViewModel() {

    private val referralUseCase: ReferralUseCase
        get() = getInjector().referralUseCase

    /**
     * Starts with progress on, no error and no items, so loading shows until fetchLeaders
     * resolves.
     */
    val state: MutableLiveData<LeaderScreenState> = MutableLiveData<LeaderScreenState>().def(
        LeaderScreenState(progress = true, error = null, data = emptyList())
    )

    init {
        fetchLeaders()
    }

    fun onRetryClicked(retryAction: Int) {
        fetchLeaders()
    }

    fun fetchLeaders() {
        referralUseCase.fetchLeaders()
            .scheduleOnApi()
            .doOnSuccess {
                // Each leader becomes a row keyed by its position, and its phone shows only the
                // last two digits after a fixed mask; for example, a phone ending in 42 shows as
                // "+7........42". A null leader list gives an empty mutable list.
                val dvo = it.leaders?.map {
                    ReferralLeaderDvo(
                        id = it.pos.toString(),
                        name = "+7........${it.phone.takeLast(2)}",
                        amount = Amount(it.amount),
                        position = it.pos
                    )
                }?.toMutableList<IAdapterItem>() ?: mutableListOf()

                // When the caller's own entry exists, it is inserted at index 0 as a header above
                // the leader rows, and a null total shows as 0.
                it.me?.apply {
                    dvo.add(
                        0, ReferralHeaderDvo(
                            totalAmount = Amount(it.total ?: 0.toDouble()),
                            me = ReferralLeaderDvo(
                                id = this.pos.toString(),
                                name = Localizer.getString(R.string.referral_me),
                                amount = Amount(this.amount),
                                position = this.pos
                            )
                        )
                    )
                }

                state.value = state.value?.copy(
                    data = dvo,
                    progress = false,
                    error = null
                )
            }
            .doOnError {
                // On failure the rows are cleared, so only the retry item is shown.
                state.value = state.value?.copy(
                    data = emptyList<IAdapterItem>(),
                    progress = false,
                    error = RetryDvo(0)
                )
            }
            .bindSubscribe(tag = "fetchLeaders")
    }
}
