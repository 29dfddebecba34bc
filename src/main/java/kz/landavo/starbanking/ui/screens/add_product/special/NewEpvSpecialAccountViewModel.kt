/*
 * Drives the screen for opening a special account in KZT. It loads FAQ entries when created, and
 * on the open action chains a confirmation popup, an SMS verifier and the open-account request.
 * Each step starts from the success callback of the one before: onOpenClicked, then
 * smsVerification, then doOpenSpecialAccount. All steps share the `state` LiveData, copying it to
 * switch progress, fullProgress, error and faq. The use cases and repository are fetched from
 * injectors on every access.
 */
package kz.landavo.starbanking.ui.screens.add_product.special

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable

import kotlinx.coroutines.rx2.rxSingle

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.api.services.products.OpenAccountRequest
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.domain.useCase.SpecialAccountUseCase
import kz.landavo.starbanking.injector.getInjector as getAppInjector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.AddProductFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswerDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.SimpleTransferConfirmationBehavior
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class NewEpvSpecialAccountViewModel : StrongViewModel() {

    /**
     * Starts with progress on and an empty FAQ, so the screen shows loading before fetchFaq
     * returns. Every update reads state.value!!, which relies on this initial value never being
     * replaced by null.
     */
    val state = MutableLiveData<NewSpecialAccountDvo>(NewSpecialAccountDvo(progress = true, faq = emptyList()))

    /**
     * The getter asks the app injector on each access, so no instance is held by the view model.
     */
    private val specialAccountUseCase: SpecialAccountUseCase
        get() = getAppInjector().domainComponent.specialAccountUseCase

    private val transferUseCase: MakeTransferUseCase
        get() = getInjector().makeTransferUseCase

    private val dataRepo: DataRepository
        get() = getInjector().dataRepository


    init {
        // Loading starts at construction. A failure sets an error that onRetry clears.
        fetchFaq()
    }

    fun onOpenClicked() {
        // The confirmation shows two fixed rows, the operation type and the currency KZT, which
        // match the currency used in the open request.
        transferUseCase.createConfirmationSession(object : SimpleTransferConfirmationBehavior() {
            override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
                return mutableListOf<PaymentConfirmationItemDvo>().apply {
                    add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.shared_type_operation),
                            Localizer.getString(R.string.new_spec_accounts_confirmation)
                        )
                    )
                    add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.shared_currency_operation),
                            Currency.KZT.shortName
                        )
                    )
                }.toObservable()
            }
        }).scheduleOnApi().doOnSuccess {
            // The popup's confirm callback is the only path into smsVerification.
            withActivity { activity ->
                TransferConfirmPopup.start(activity) {
                    smsVerification()
                }
            }
        }.bindSubscribe(bindName = ::onOpenClicked.name)
    }

    fun onRetry(retryAction: Int) {
        // Clears the error before refetching, so the retry view is gone while loading. The FAQ
        // request is the only call that ever sets an error.
        state.value = state.value!!.copy(error = null)
        fetchFaq()
    }

    // Asks for the SMS code, then opens the account with it
    private fun smsVerification() {
        // This fullProgress covers only the branch lookup. doFinally clears it once the lookup
        // ends, on success or error, before the user types the code.
        state.value = state.value!!.copy(fullProgress = true)

        dataRepo.lastAccountBranch.scheduleOnApi().doOnSuccess {
            // The branch code comes from the repository's last account branch. The request's code
            // field is filled in later by the SMS callback.
            val req = OpenAccountRequest(Currency.KZT, it.code)

            withActivity { activity ->
                val beh = SpecialAccountSmsVerification(req)
                activity.addFragment(
                    SmsVerifierFragment.newInstance(SmsLauncher(beh)) { smsCode ->
                        req.code = smsCode
                        // Pops the verifier, which was added to the back stack, before the open
                        // request starts.
                        activity.onBackPressed()
                        doOpenSpecialAccount(req)
                    }
                ) {
                    addToBackStack(SmsVerifierFragment::class.java.canonicalName)
                }
            }
        }.doFinally {
            state.value = state.value!!.copy(fullProgress = false)
        }.bindSubscribe()
    }

    private fun doOpenSpecialAccount(req: OpenAccountRequest) {

        // Set again because smsVerification already cleared it after the branch lookup.
        state.value = state.value!!.copy(fullProgress = true)

        rxSingle { specialAccountUseCase.openAccount(req) }.scheduleOnApi().doOnSuccess {
            state.value = state.value!!.copy(fullProgress = false)
            withFragment { fragment ->
                fragment.showAlert(
                    title = Localizer.getString(R.string.new_spec_accounts_result_title),
                    message = Localizer.getString(R.string.new_spec_accounts_result_message),
                    positive = Localizer.getString(R.string.shared_ok),
                    positiveCallback = {
                        withActivity {
                            // After OK, the router returns to the special accounts list. The
                            // fragment back stack is then popped, and if an AddProductFragment is
                            // found under its class-name tag, its history is opened.
                            router.backTo(Screens.EpvSpecialAccounts.create())
                            it.supportFragmentManager.let {
                                it.popBackStack()
                                (it.findFragmentByTag(AddProductFragment::class.java.name) as? AddProductFragment)
                                    ?.let {
                                        it.openHistory()
                                    }
                            }
                        }

                    }
                )
            }
        }.doOnError {
            // Only the overlay is cleared on failure. No message or retry state is set here.
            state.value = state.value!!.copy(fullProgress = false)
        }.bindSubscribe()
    }

    private fun fetchFaq() {

        state.value = state.value!!.copy(progress = true)

        rxSingle { specialAccountUseCase.requestFaq() }.scheduleOnApi().doOnSuccess {

            // Null titles and answers become empty strings, and the numeric id is turned into a
            // string for AnswerDvo.
            state.value = state.value!!.copy(
                progress = false,
                faq = it.map { AnswerDvo(it.id.toString(), it.title ?: "", it.answer ?: "") }
            )

        }.doOnError {
            // Progress is cleared along with setting the error, so the retry view replaces the
            // loader.
            state.value = state.value!!.copy(
                progress = false,
                error = RetryDvo(0)
            )
        }.bindSubscribe(bindName = ::fetchFaq.name)
    }
}
