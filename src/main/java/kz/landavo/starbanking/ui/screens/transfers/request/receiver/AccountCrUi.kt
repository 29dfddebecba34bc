/*
 * Defines what a receiver-account widget in the transfer screen must provide: it holds the chosen
 * receiver account, reports new choices through a callback, and reacts to sender-account changes,
 * actions, errors and activity results. Of the methods, only setAccountCrBehavior lacks a default
 * body, so an implementer overrides just the hooks it needs.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver

import android.content.Intent

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactoryItem
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TransferAction
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional

interface AccountCrUi : ViewFactoryItem {
    var selectedAccountCr: Optional<AccountCr>

    var onAccountCrSelected: (AccountCr?) -> Unit

    fun onAccountDbSelected(accountDb: AccountItemDvo) {}

    /**
     * Variant that takes an error callback; its default body ignores both the account and the
     * callback.
     */
    fun onAccountDbSelected(accountDb: AccountItemDvo, onErrorListener: () -> Unit) {}

    fun onAction(action: TransferAction) {}

    fun showError(error: String) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun setAccountCrBehavior(behavior: AccountsCrBehavior)

    fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {}
}
