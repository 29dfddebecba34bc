/*
 * Drives an account picker widget by exposing LiveData for the account list, the selected account,
 * progress and clickability, while a pluggable AccountsPickerBehavior supplies the account
 * streams, refreshes, add-account events and action handling. applyNewBehavior must run before
 * anything else: most entry points log and return without a behavior, and a few dereference it
 * directly. Delete, rename and edit actions first go through a confirmation step. Popups report
 * back through onActivityResult and the edit bottom sheet through a callback, after which the
 * stored pending action is marked confirmed and re-sent to the behavior. A newly added card is
 * resolved against the products content, then selected and reported to the behavior.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.card.AddAccountLauncher
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.card.AddCardBottomSheetDialog
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import timber.log.Timber

/**
 * Both collaborators default to instances from the injector, so a caller can pass its own.
 */
class AccountsPickerViewModel(
        private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
        private val accountMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : StrongViewModel() {

    /**
     * These codes only need to differ from each other, because onActivityResult matches popup
     * results by them.
     */
    companion object {
        private const val DELETE_TOKEN_REQUEST_CODE = 1651
        private const val RENAME_TOKEN_REQUEST_CODE = 1652
    }

    val clickable = MutableLiveData<Boolean>()
    val accounts = MutableLiveData<List<AccountsPickerAdapterItem>>()
    /**
     * The selection starts empty so that the first non-empty account list can pick a default.
     */
    val selectedAccount = MutableLiveData<Optional<AccountItemDvo>>().def(Optional.empty())
    /**
     * Progress starts true and is cleared by the first list emission or when a refresh ends.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().def(true)

    private var behavior: AccountsPickerBehavior? = null
    /**
     * Holds the action between its confirmation prompt and the prompt's result; onActivityResult
     * clears it after an OK result.
     */
    private var lastActionDvoClicked: AccountActionDvo? = null

    /**
     * Each call subscribes again and resets the list and the selection, so a new behavior starts
     * from a clean state.
     */
    fun applyNewBehavior(behavior: AccountsPickerBehavior) {
        this.behavior = behavior
        observeAccounts()
        requestAccounts()
        observeClickable()
        observeAddedAccount()
    }

    /**
     * A default is chosen only while nothing is selected, so a user's choice survives later
     * emissions. For example, a first emission [A, B] selects detectDefaultAccount's pick, and a
     * later emission [A, B, C] keeps it.
     */
    fun observeAccounts() {
        progress.value = true
        accounts.value = emptyList()
        selectedAccount.value = Optional.empty()
        // Without a behavior this returns with progress still true and an empty list.
        val behavior = behavior ?: run {
            Timber.e("AccountsPickerBehavior is not ready. Use AccountsPickerBehavior.applyNewBehavior")
            return
        }
        behavior
                .observeAccounts()
                .scheduleOnDb()
                .doOnNext {
                    progress.value = false
                    accounts.value = it
                    if (selectedAccount.value?.getIfNull() == null) {
                        if (it.isNotEmpty()) {
                            selectedAccount.value = this.behavior!!.detectDefaultAccount(it)
                        }
                    }
                }
                .bindSubscribe(tag = "observeAccounts")
    }

    /**
     * Only the first clickable value is taken, so later changes from the behavior are not
     * reflected.
     */
    private fun observeClickable() {
        behavior!!.observeClickable()
                .scheduleOnDb()
                .firstOrError()
                .doOnSuccess { clickable.value = it }
                .bindSubscribe()
    }

    /**
     * doFinally clears progress whether the refresh completes or fails.
     */
    fun requestAccounts() {
        progress.value = true
        val behavior = behavior ?: run {
            Timber.e("AccountsPickerBehavior is not ready. Use AccountsPickerBehavior.applyNewBehavior")
            return
        }
        behavior.requestUpdates()
                .scheduleOnApi()
                .doFinally {
                    progress.value = false
                }
                .bindSubscribe(tag = "requestAccounts")
    }

    /**
     * Empty Optionals are dropped, so only real accounts replace the selection.
     */
    private fun observeAddedAccount() {
        val behavior = behavior ?: run {
            Timber.e("AccountsPickerBehavior is not ready. Use AccountsPickerBehavior.applyNewBehavior")
            return
        }
        behavior.observeAddedAccount()
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { onSelectNewAccount(it) }
                .bindSubscribe(tag = "observeAddedAccount")
    }

    private fun onSelectNewAccount(dvo: AccountItemDvo) {
        selectedAccount.value = dvo.optional()
    }

    fun onChooseAccountsClicked(topOffset: Int) {
        // Only an explicit false blocks the dropdown; a null clickable value, meaning none has
        // arrived yet, still lets it open.
        if (behavior == null || clickable.value == false) {
            Timber.e("AccountsPickerBehavior is not ready. Use AccountsPickerBehavior.applyNewBehavior")
            return
        }
        // The dropdown gets a provider of this view model. A pick routes to onSelectNewAccount and
        // an add request routes to onAddAccountClicked.
        withActivity {
            AccountsDropdownPickerView
                    .start(
                            activity = it,
                            viewModel = { this@AccountsPickerViewModel },
                            topOffset = topOffset,
                            onAccountPickListener = { onSelectNewAccount(it) },
                            onAddAccountClickListener = { onAddAccountClicked() }
                    )
        }
    }

    fun onAddAccountClicked() {
        if (behavior == null) {
            Timber.e("AccountsPickerBehavior is not ready. Use AccountsPickerBehavior.applyNewBehavior")
            return
        }
        withActivity {
            val launcher = AddAccountLauncher(
                    accountType = behavior!!.accountType()
            )
            AddCardBottomSheetDialog.start(
                    activity = it,
                    launcher = launcher,
                    function = { onAccountAdded(it) }
            )
        }
    }

    /**
     * Prefers the stored card mapped by accountMapper over the dialog's item. For example, if the
     * dialog returns id 7 and cardEntities holds a card with id 7, the mapped card is used;
     * otherwise itemDvo is used as is.
     */
    private fun onAccountAdded(itemDvo: AccountItemDvo) {
        accountsUseCase.observe()
                .scheduleOnDb()
                .filterOutOptional()
                .firstOrError()
                .map {
                    it.cardEntities
                            .map { accountMapper.mapCard(it) }
                            .find { it.id == itemDvo.id }
                            ?: itemDvo
                }
                .doOnSuccess {
                    // The selection is updated locally before the behavior is told about the new
                    // account.
                    onSelectNewAccount(it)
                    updateAddedAccount(it)
                }
                .bindSubscribe(tag = "fetchAccounts")
    }

    fun updateAddedAccount(itemDvo: AccountItemDvo) {
        // Nothing is sent when there is no behavior or when it returns no Completable.
        val updateCompletable = behavior?.onAccountAdded(itemDvo) ?: return
        updateCompletable
                .scheduleOnApi()
                .bindSubscribe(tag = "updateAddedAccount")
    }

    fun onActionClick(actionDvo: AccountActionDvo) {
        lastActionDvoClicked = actionDvo
        // Unconfirmed actions first ask the user, the result comes back through onActivityResult or the bottom sheet
        if (!actionDvo.confirmed) {
            confirm(actionDvo)
            return
        }
        behavior
                ?.onActionClicked(actionDvo)
                ?.scheduleOnApi()
                ?.bindSubscribe(tag = "onActionClicked")
    }

    /**
     * Any other id does nothing, so the action stays unconfirmed and still pending.
     */
    private fun confirm(actionDvo: AccountActionDvo) {
        when (actionDvo.id) {
            "delete" -> {
                showDeleteTokenPopup()
            }
            "rename" -> {
                showRenameTokenPopup(actionDvo)
            }
            "edit" -> {
                handleBottomSheetAction()
            }
        }
    }

    /**
     * The field is prefilled with the card's current name. The edited value comes back in
     * onActivityResult under RENAME_TOKEN_REQUEST_CODE.
     */
    private fun showRenameTokenPopup(actionDvo: AccountActionDvo) {
        withActivity {
            val title = Localizer.getString(R.string.shared_rename)
            val confirmText = Localizer.getString(R.string.shared_save)
            val cancelText = Localizer.getString(R.string.shared_cancel)
            val description = actionDvo.otherCard.name
            DefaultPopup.showEditPopup(
                    activity = it,
                    title = title,
                    message = "",
                    positive = confirmText,
                    negative = cancelText,
                    value = description,
                    requestCode = RENAME_TOKEN_REQUEST_CODE
            )
        }
    }

    private fun showDeleteTokenPopup() {
        withActivity {
            DefaultPopup.showConfirmationPopup(
                    activity = it,
                    title = "",
                    message = Localizer.getString(R.string.confirm_action),
                    positive = Localizer.getString(R.string.shared_delete),
                    negative = Localizer.getString(R.string.shared_cancel),
                    request = DELETE_TOKEN_REQUEST_CODE
            )
        }
    }

    /**
     * Takes one value from the added-account stream to prefill the sheet; an empty Optional gives
     * a null request.
     */
    private fun handleBottomSheetAction() {
        behavior!!.observeAddedAccount()
                .firstOrError()
                .scheduleOnDb()
                .doOnSuccess {
                    showAddCardBottomSheet(it.getIfNull()?.request)
                }
                .bindSubscribe(tag = "observeAddedAccount")
    }

    private fun showAddCardBottomSheet(request: P2pCardRequest?) {
        withActivity {
            val launcher = AddAccountLauncher(
                    accountType = behavior!!.accountType(),
                    request = request
            )
            // The callback stores the edited card on the pending action, marks it confirmed and
            // re-dispatches it, so this time it reaches behavior.onActionClicked.
            AddCardBottomSheetDialog.start(
                    activity = it,
                    launcher = launcher,
                    function = {
                        lastActionDvoClicked!!.otherCard = it
                        lastActionDvoClicked!!.confirmed = true
                        onActionClick(lastActionDvoClicked!!)
                    }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns here, before the pending action is cleared.
        if (resultCode != Activity.RESULT_OK) return
        val token = lastActionDvoClicked ?: return
        when (requestCode) {
            DELETE_TOKEN_REQUEST_CODE -> {
                token.confirmed = true
                // This re-dispatch now passes the confirmed check in onActionClick.
                onActionClick(lastActionDvoClicked!!)
            }
            RENAME_TOKEN_REQUEST_CODE -> {
                // A rename result without data is neither confirmed nor sent, yet the pending
                // action is still cleared below.
                if (data != null) {
                    // A missing extra becomes an empty name.
                    val newName = data.getStringExtra("EXTRA_EDIT_VALUE") ?: ""
                    lastActionDvoClicked!!.confirmed = true
                    lastActionDvoClicked!!.newName = newName
                    onActionClick(lastActionDvoClicked!!)
                }
            }
        }
        // Runs after any OK result, including unmatched request codes.
        lastActionDvoClicked = null
    }
}
