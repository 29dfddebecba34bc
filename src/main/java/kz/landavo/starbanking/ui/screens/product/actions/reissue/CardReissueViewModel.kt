/*
 * Connects the card reissue screen to the reissue behavior held by the launcher. The behavior's
 * product, validation and title streams are copied into LiveData. Each user action calls a setter
 * on that same behavior and binds the result through StrongViewModel. Reasons are subscribed only
 * after the first present product arrives, because filtering them needs that product's expiry
 * date. Observation runs through scheduleOnDb, actions through scheduleOnApi, and Factory supplies
 * the launcher that the view model needs.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import kz.landavo.starbanking.common.utils.minusMonths
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.utils.DateUtils

class CardReissueViewModel(val launcher: CardReissueLauncher) : StrongViewModel() {

    /**
     * Holds the latest value from observeValidation and stays null until the behavior first emits.
     */
    val validation = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val reasons = MutableLiveData<List<CardReissueReasonDvo>>()
    val product = MutableLiveData<HomeItemDvo>()
    /**
     * Makes sure observeReason is started at most once, however many present products are emitted;
     * it is read and set only inside the product subscription.
     */
    private var reasonsObserved = false

    init {
        launcher
            .cardReissueBehavior
            .observeProduct()
            .scheduleOnDb()
            .doOnNext { optional ->
                if (optional.isPresent()) {
                    product.value = optional.get()
                    // Reasons are filtered by product.value's expiry date, so they are observed
                    // only after a product is set; the subscription is started once, on the
                    // first present emission.
                    if (!reasonsObserved) {
                        reasonsObserved = true
                        observeReason()
                    }
                }
            }
            .bindSubscribe()
        launcher
            .cardReissueBehavior
            .observeValidation()
            .scheduleOnDb()
            .doOnNext  { validation.value = it }
            .bindSubscribe()
        launcher
            .cardReissueBehavior
            .observeTitle()
            .scheduleOnDb()
            .doOnNext { title.value = it }
            .bindSubscribe()
    }

    private fun observeReason() {
        launcher
            .cardReissueBehavior
            .observeReason()
            .scheduleOnDb()
            .doOnNext {
                // Parses the product's expiryDate with the pattern MM.yyyy and reads product.value
                // at the moment reasons emit, so reasons need a product that is already set.
                val calendar = DateUtils.calendarFrom(product.value?.expiryDate, "MM.yyyy")
                // If calendar is null, this chain gives null, and null == true is false, so the
                // expiry reason is filtered out below.
                val minus3months = calendar?.minusMonths(3)
                // The expiry reason is offered only within three months of the card's expiry date
                reasons.value = if (minus3months?.before(Calendar.getInstance()) == true) {
                    it
                } else {
                    // Matches each reason's code against the enum constant's name, so only reasons
                    // whose code is exactly CRDEXPIRE are removed.
                    it.filter { it.code != ReissueReason.CRDEXPIRE.name }
                }
            }
            .bindSubscribe()
    }

    /**
     * This and the setters below only forward the selection to the behavior on the API scheduler;
     * the behavior's own streams carry any resulting state back.
     */
    fun onReasonSelected(reasonDvo: CardReissueReasonDvo) {
        launcher
            .cardReissueBehavior
            .setReasonCode(reasonDvo)
            .scheduleOnApi()
            .bindSubscribe(tag = "onReasonSelected")
    }

    fun onBankBranchSelected(branchDvo: BankBranchDvo) {
        launcher
            .cardReissueBehavior
            .setBranchDvo(branchDvo)
            .scheduleOnApi()
            .bindSubscribe(tag = "onBankBranchSelected")
    }

    fun onAgreementCheckedChanged(isChecked: Boolean) {
        launcher
            .cardReissueBehavior
            .setAgreementAccepted(isChecked)
            .scheduleOnApi()
            .bindSubscribe(tag = "onAgreementCheckedChanged")
    }
    fun onPinChanged(isChecked: Boolean) {
        launcher
            .cardReissueBehavior
            .setPin(isChecked)
            .scheduleOnApi()
            .bindSubscribe(tag = "onAgreementCheckedChanged")
    }

    fun onCodeWordChanged(codeWord: CodeWordDvo) {
        launcher
            .cardReissueBehavior
            .setCodeWord(codeWord)
            .scheduleOnApi()
            .bindSubscribe(tag = "onCodeWordChanged")
    }

    fun onAccountSelected(dvo: AccountItemDvo) {
        launcher
            .cardReissueBehavior
            .setAccountDb(dvo)
            .scheduleOnApi()
            .bindSubscribe(tag = "setAccountDb")
    }

    /**
     * Sends the application through the behavior and applies invoiceAction to the result before
     * binding the subscription.
     */
    fun onSendApplicationClick() {
        launcher
            .cardReissueBehavior
            .onSendClick()
            .scheduleOnApi()
            .invoiceAction()
            .bindSubscribe(tag = "onSendClick")
    }

    /**
     * A custom factory is needed because the view model takes a constructor argument; it builds a
     * CardReissueViewModel whatever modelClass is asked for, hence the unchecked cast.
     */
    class Factory(private val launcher: CardReissueLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardReissueViewModel(launcher) as T
        }
    }
}
