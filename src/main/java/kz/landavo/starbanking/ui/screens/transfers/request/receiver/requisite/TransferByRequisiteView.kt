/*
 * Shows a requisites picker and turns the requisite the user picks into the transfer's selected
 * receiver account. Picking a requisite stores it in TransferByRequisiteViewModel. If its
 * third-party account details are missing, the view model fetches them and posts the requisite
 * back through requisiteDvoLive, which bind observes. A posted requisite that needs KNP/KBE and is
 * not from a template reopens the add-requisite screen prefilled with its data. Any other
 * requisite is published through selectedAccountCr and onAccountCrSelected. bind must run before
 * any selection, because the view model provider is only set there.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.requisite

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.DifferentCurrencyAction
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.FillKnpAction
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TransferAction
import kz.landavo.starbanking.ui.widgets.pickers.requisite.AddRequisiteLauncher
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TransferByRequisiteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AccountCrUi {

    /**
     * Empty until postRequisiteDvo runs, and after that it holds the last requisite that was
     * published.
     */
    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()
    override var onAccountCrSelected: (AccountCr?) -> Unit = {}
    /**
     * Held as a provider and assigned only in bind, so calling viewModel() before bind throws the
     * lateinit error.
     */
    private lateinit var viewModel: () -> TransferByRequisiteViewModel

    /**
     * Looked up on every access, so it only resolves after initViews has inflated the layout into
     * this view.
     */
    private val vRequisitesPicker: RequisitesPickerView
        get() = findViewById(R.id.requisite_picker_view)

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.transfer_by_requisite_view, this, true)
    }

    override fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        // The cast is unchecked, so callers must pass a provider that returns a
        // TransferByRequisiteViewModel.
        this.viewModel = viewModel as () -> TransferByRequisiteViewModel

        viewModel().run {
            progress.observe(target) { needShow ->
                vRequisitesPicker.showProgress(needShow == true)
            }

            requisiteDvoLive.observe(target) { requisiteItemDvo ->
                if (requisiteItemDvo != null) {
                    // A requisite from a template skips the fill screen even when
                    // needShowFillKnpKbe is true and is published directly.
                    if (requisiteItemDvo.needShowFillKnpKbe && !requisiteItemDvo.isFromTemplate) showFillKnpKbeView(requisiteItemDvo)
                    else postRequisiteDvo(requisiteItemDvo)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super<AccountCrUi>.onActivityResult(requestCode, resultCode, data)

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) {
        // Any other behavior type is ignored, which leaves the picker without behavior or
        // selection callback.
        if (behavior !is TransferRequisitesPickerBehavior) return
        vRequisitesPicker.applyRequisitesBehavior(behavior)
        vRequisitesPicker.onRequisiteSelected = onRequisiteSelected@{ dvo ->
            if (dvo == null) return@onRequisiteSelected
            viewModel().setRequisiteDvo(dvo)
            // Details are fetched only when missing, and the fetched result comes back through
            // requisiteDvoLive in bind rather than here; the account number is passed to the fetch
            // as the IBAN.
            if (dvo.account3pDvo == null) {
                viewModel().getAccount3p(dvo.accountCr)
            } else postRequisiteDvo(dvo)
        }
    }

    private fun postRequisiteDvo(dvo: RequisiteItemDvo) {
        // The requisite itself is both stored as the selection and passed to the callback, so both
        // always receive the same object.
        selectedAccountCr = dvo.optional()
        onAccountCrSelected.invoke(dvo)
    }

    override fun onAction(action: TransferAction) {
        when (action) {
            is DifferentCurrencyAction -> {
                // Clears the current requisite before the chooser reopens with a default launcher,
                // so the rejected requisite is not kept as the selection.
                vRequisitesPicker.setEmptyRequisite()
                vRequisitesPicker.onChooseRequisitesClicked(AddRequisiteLauncher())
            }
            is FillKnpAction -> {
                // Relies on the view model having already posted a requisite before this action
                // arrives.
                val requisite = viewModel().requisiteDvoLive.value!!
                showFillKnpKbeView(requisite)
            }
        }
    }

    private fun showFillKnpKbeView(requisite: RequisiteItemDvo) {
        // Prefills the add-requisite screen with the receiver's account, IIN and fetched account
        // and tax payer details, with the last argument set to true.
        val addRequisiteLauncher = AddRequisiteLauncher(
            requisite.accountCr,
            requisite.iinCr,
            requisite.account3pDvo,
            requisite.taxPayerDvo,
            true
        )
        vRequisitesPicker.onAddRequisiteClick(addRequisiteLauncher)
    }
}
