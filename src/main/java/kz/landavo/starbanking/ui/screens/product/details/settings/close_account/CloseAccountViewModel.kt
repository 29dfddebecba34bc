/*
 * Drives the close-account screen. It watches product content to cache the balance of the account
 * given by the launcher, and stores the reason the user picks. On sendRequest it either opens SMS
 * verification to close the account (zero balance) or asks the user to transfer the funds first.
 * That confirmation is answered through onActivityResult under TRANSFERS_OPEN_REQUEST, which opens
 * an own-accounts transfer out of this account. A reason must be selected and the account must
 * have appeared in an emission before sendRequest does anything.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsDbBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class CloseAccountViewModel(
    private val launcher: CloseAccountLauncher,
    productsContentUseCase: ProductsContentUseCase
) : StrongViewModel() {

    /**
     * In the code here it is only ever set to false, in the non-zero-balance branch of
     * sendRequest.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Stays null until an emission contains the account.
     */
    private var amount: Double? = null
    private var reason: String? = null

    init {
        bindSubscribe(
            productsContentUseCase
                .observe()
                .scheduleOnDb()
                .doOnNext {
                    // Runs on every emission; if the account is missing, the previous amount is
                    // kept.
                    val account = it.get().accountEntities.find { it.id == launcher.accountId }
                    if (account != null) {
                        // An unparsable balance becomes 0.0, e.g. "abc" gives 0.0, which sends the
                        // user down the SMS close path.
                        amount = account.balance.toDoubleOrNull() ?: 0.0
                    }
                }
        )
    }

    fun selectReason(reason: String) {
        this.reason = reason
    }

    fun sendRequest() {
        // Copies the mutable fields to locals so the null checks below smart-cast and cannot
        // change midway.
        val reason = reason
        val amount = amount

        // If either value is still null, the call silently does nothing.
        if (amount != null && reason != null) {
            // Exact comparison, so "0.00" parses to 0.0 and closes directly, while a balance of
            // 0.01 leads to the transfer prompt.
            if (amount == 0.0) {
                invokeAction(VmAction { activity ->
                    val verifierBehavior = CloseAccountSmsVerifierBehavior(launcher.accountId, reason)
                    val fragment = SmsVerifierFragment.newInstance(SmsLauncher(verifierBehavior))
                    activity.addFragment(fragment) {
                        addToBackStack(fragment::class.java.canonicalName)
                    }
                })
            } else {
                progress.value = false

                // The request code passed here is the one onActivityResult checks before opening
                // the transfer.
                invokeAction(VmAction { activity ->
                    DefaultPopup.showConfirmationPopup(
                        activity,
                        Localizer.getString(R.string.product_settings_close_account_error_title),
                        Localizer.getString(R.string.product_settings_close_account_error_description),
                        Localizer.getString(R.string.shared_transfer),
                        Localizer.getString(R.string.shared_cancel),
                        TRANSFERS_OPEN_REQUEST,
                    )
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both must match; a cancelled popup or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == TRANSFERS_OPEN_REQUEST) {
            withActivity {
                // The account being closed is passed as the debit side, while the credit side gets
                // no preset account.
                val transferLauncher = TransferLauncher(
                    TransferOwnBehavior(
                        TransferOwnAccountsCrBehavior(),
                        TransferOwnAccountsDbBehavior(launcher.accountId)
                    )
                )
                it.startNewActivity(TransferActivity::class, TransferActivity.args(transferLauncher))
            }
        }
    }

    class Factory(
        private val launcher: CloseAccountLauncher
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast assumes modelClass is CloseAccountViewModel; the use case comes from
         * the injector on each create call.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val productsContentUseCase = injector.provideProductsContentUseCase()
            return CloseAccountViewModel(launcher, productsContentUseCase) as T
        }
    }

    companion object {
        private const val TRANSFERS_OPEN_REQUEST = 100
    }
}
