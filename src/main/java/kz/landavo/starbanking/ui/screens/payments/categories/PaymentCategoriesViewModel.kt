/*
 * Backs the payment categories screen by copying streams from PaymentNewBehavior into LiveData
 * that the view observes. The init block subscribes to tab navigation, the toolbar menu and the
 * category list. The first category list it receives starts a server refresh, and progress is
 * shown only when that list is empty. Separately, checkLocation may find the user's division from
 * their location and ask whether to switch to it. The popup's confirmation comes back through
 * onActivityResult and sets the Boolean in newDivision.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.app.Activity
import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.utils.Optional
import kz.landavo.starbanking.common.utils.optional
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.more.bank_near.LocationViewModel
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized

class PaymentCategoriesViewModel(val behavior: PaymentNewBehavior)
    : LocationViewModel() {

    /**
     * Two streams in init write here, so whichever emits last sets the tab.
     */
    val tabNavigation = SingleLiveEvent<Int>().def(PaymentsTabNavigation.DEFAULT)
    val progress = MutableLiveData<Boolean>()
    val retry = SingleLiveEvent<RetryDvo?>()
    val categories = MutableLiveData<List<PaymentCategoryAdapterItem>>()
    val toolbarMenu = MutableLiveData<ToolbarMenuItemDvo?>()
    private val paymentsTabNavigation: PaymentsTabNavigation = injector.paymentsTabNavigation
    val newDivision = MutableLiveData<Pair<DivisionModel, Boolean>>()

    init {
        // Loading shows from the start and stays until the first category list arrives.
        progress.value = true
        retry.value = null

        behavior.observeNavigation()
            .scheduleOnDb()
            .doOnNext { tabNavigation.value = it }
            .bindSubscribe()

        paymentsTabNavigation.observe()
            .scheduleOnDb()
            .doOnNext { tabNavigation.value = it }
            .bindSubscribe()

        behavior.observeToolbarMenu()
            .scheduleOnDb()
            .doOnNext { toolbarMenu.value = it.getIfNull() }
            .bindSubscribe()

        // Every list replaces the current one and hides progress. Only the first list triggers a
        // refresh, and progress shows only if that list is empty. For example, a cached list of 5
        // items refreshes in the background, while an empty one shows the spinner.
        behavior.observeCategories()
            .scheduleOnDb()
            .doOnNext { categories.value = it ; progress.value = false }
            .doOnNextFirst { requestUpdates(it.isEmpty())}
            .bindSubscribe()
        checkLocation()
    }

    fun requestUpdates(showProgress: Boolean) {
        if (showProgress) progress.value = true
        // Retry is offered only when progress was visible, so a failed background refresh stays
        // silent. doFinally hides progress after both success and error.
        behavior.requestUpdates()
            .scheduleOnApi()
            .doOnError { if (progress.value == true) { retry.value = RetryDvo(RETRY_LOADING) } }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "requestServices")
    }

    /**
     * actionId is not read here; any retry clears the retry state and reloads with progress shown.
     */
    fun onRetryClicked(actionId: Int) {
        retry.value = null
        requestUpdates(true)
    }

    fun onItemClicked(item: PaymentCategoryAdapterItem) {
        behavior.onItemClicked(item)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(tag = "onItemClicked")
    }

    fun onToolbarMenuClicked(toolbarMenuItemDvo: ToolbarMenuItemDvo) {
        behavior.onToolbarMenuClicked(toolbarMenuItemDvo)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe()
    }

    /**
     * Merges the success and failure callbacks into one; a failed request becomes an empty
     * Optional.
     */
    private fun getCurrentLocation(callback: (Optional<Location>) -> Unit) {
        requestLocation({
            callback(it.optional())
        }, {
            callback(Optional.empty())
        })
    }

    private fun checkLocation() {
        // When the check is not needed or no location comes back, the empty result turns into an
        // error that the empty onError handler absorbs, so nothing is shown.
        behavior.needCheckLocation()
            .filter { it }
            .toSingle()
            .flatMap {
                // Whichever callback runs delivers the single value.
                Single.create<Optional<Location>> { emitter ->
                    getCurrentLocation {
                        emitter.onSuccess(it)
                    }
                }.filter { it.isPresent }
                    .map { it.get() }
                    .toSingle()
            }
            .flatMap {
                behavior.checkLocation(it.latitude, it.longitude)
                    .scheduleOnApi()
            }
            .doOnSuccess { division ->
                VmAction {
                    DefaultPopup.showConfirmationPopup(it,
                            "",
                            "${context.getStringLocalized(R.string.now_you_are_in_division)} ${division.name}. ${context.getStringLocalized(
                                R.string.want_to_change_division_q)}",
                            Localizer.getString(R.string.shared_yes),
                            Localizer.getString(R.string.shared_no),
                            CHANGE_REGION_REQUEST_CODE)
                }.invokeAction()

                // false marks the division as found but not yet confirmed by the user.
                newDivision.value = division to false
            }
            .scheduleOnApi()
            .bindSubscribe(onError = {}, tag = "checkLocation")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CHANGE_REGION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Keeps the same division and sets only the confirmation flag; if no division was
            // found, it stays null.
            newDivision.value = newDivision.value?.copy(second = true)
        }
    }

    companion object {
        const val RETRY_LOADING = 1
        private const val CHANGE_REGION_REQUEST_CODE = 1234
    }
}
