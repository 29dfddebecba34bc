/*
 * Receiver-account widget for transfers between the user's own accounts, built on an inflated
 * account picker. setAccountCrBehavior configures the picker and wires its selections into
 * selectedAccountCr and onAccountCrSelected. Picks are therefore reported only after that call has
 * been made. When the chosen sender account matches the current receiver, the picker is emptied
 * and null is reported.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TransferOwnAccountCrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AccountCrUi {

    /**
     * Looked up on every access, so it resolves only after init has inflated the layout.
     */
    private val vAccountsCrPicker: AccountsPickerView
        get() = findViewById(R.id.accounts_cr_picker)

    override var onAccountCrSelected: (AccountCr?) -> Unit = {}
    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()

    init {
        initViews()
    }

    private fun initViews() {
        // Attaches the layout to this FrameLayout, which makes the picker a child of this view.
        LayoutInflater.from(context).inflate(R.layout.transfer_own_receiver_view, this, true)
    }

    // Clears the receiver account when the same account was chosen as the sender
    override fun onAccountDbSelected(accountDb: AccountItemDvo) {
        val selectedAccountCr = vAccountsCrPicker.getSelectedAccount().ifNull
        if (selectedAccountCr != null) {
            if (accountDb.isEqual(selectedAccountCr)) {
                vAccountsCrPicker.setEmptyAccount()
                onAccountCrSelected(null)
            }
        }
    }

    /**
     * Forwards to the interface's empty default, so activity results have no effect here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super<AccountCrUi>.onActivityResult(requestCode, resultCode, data)

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) {
        // A behaviour of any other type is ignored, and the picker then stays unconfigured with no
        // selection listener.
        if (behavior is AccountsPickerBehavior) {
            vAccountsCrPicker.applyAccountsBehavior(behavior)
            vAccountsCrPicker.onAccountSelected = onAccountSelected@{
                // A null pick returns early, so the stored account and the callback are left
                // untouched.
                if (it == null) return@onAccountSelected
                selectedAccountCr = optional(it)
                onAccountCrSelected(it)
            }
        }
    }
}
