/*
 * Shows one incoming money request on screen and lets the user pick an account and accept or
 * decline it. The fragment builds JuniorMoneyRequestViewModel from the JuniorMoneyRequestLauncher
 * stored in its arguments, so it should be created through newInstance. The fragment observes
 * progress and data from the view model and binds them to views. Account choices, button taps, the
 * toolbar back arrow and the system back press are all forwarded to the view model.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class JuniorMoneyRequestFragment : BaseSecondaryFragment() {

    override val layoutId: Int = R.layout.fragment_junior_money_request

    /**
     * Resolved through vm on every access rather than held in a field.
     */
    private val viewModel: JuniorMoneyRequestViewModel
        get() = vm(JuniorMoneyRequestViewModel::class)

    /**
     * These view getters call findViewById on each access and rely on requireView, so they only
     * work while the fragment's view exists.
     */
    private val vName: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_item_name)
    private val vDate: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_item_date)
    private val vAmount: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_item_amount)
    private val vAccountPicker: AccountsPickerView
        get() = requireView().findViewById(R.id.incoming_transfer_account_picker)
    private val vAcceptBtn: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_action_accept)
    private val vRejectBtn: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_action_reject)
    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.incoming_transfer_progress)
    private val vDescription: TextView
        get() = requireView().findViewById(R.id.incoming_transfer_item_amount_description)
    private val vContainer: CardView
        get() = requireView().findViewById(R.id.container)

    /**
     * The factory receives the launcher read from the arguments under PRODUCT_ID, the same key
     * newInstance writes.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            JuniorMoneyRequestViewModel::class,
            JuniorMoneyRequestViewModel.Factory(
                requiredArg { getParcelable<JuniorMoneyRequestLauncher>(JuniorMoneyRequestLauncher.PRODUCT_ID) }
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set up only when vToolbar is non-null, and its back action goes to the
        // same view model call as the system back press.
        vToolbar?.let {
            setupToolbar(it, Localizer.getString(R.string.shared_notifications)) { viewModel.onBackClicked() }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the overlay keeps its last visibility.
            it ?: return@observe
            vProgress.isVisible = it
        }

        // The picker must have its accounts behaviour applied before the user can choose an
        // account.
        vAccountPicker.applyAccountsBehavior(
            TransferDefaultDbAccountsBehavior(
                transferFilter = TransferDefaultDbFilter(true)
            )
        )
        vAccountPicker.onAccountSelected = select@{
            val model = viewModel
            // A null selection returns early, so the previously selected account is kept in the
            // view model.
            model.selectedAccount = it ?: return@select
        }

        viewModel.data.observe(viewLifecycleOwner) {
            // Null data is ignored, and the card and picker stay in whatever visibility they had
            // before the first non-null value.
            it ?: return@observe

            vContainer.visibility = View.VISIBLE
            vAccountPicker.visibility = View.VISIBLE
            // Each field falls back to an empty string when moneyRequest or the field itself is
            // null.
            vName.text = it.moneyRequest?.senderName.orEmpty()
            vDate.text = it.moneyRequest?.bookingDate.orEmpty()
            // With no moneyRequest, this formats Amount(0.0, "KZT") rather than leaving the field
            // blank.
            vAmount.text =
                Amount(
                    it.moneyRequest?.amount ?: 0.0,
                    it.moneyRequest?.currency ?: "KZT"
                ).formattedAmountDot()
            vDescription.text = it.moneyRequest?.message.orEmpty()
        }

        vAcceptBtn.setOnClickListener { viewModel.onAcceptClicked() }
        vRejectBtn.setOnClickListener { viewModel.onDeclineClicked() }
    }

    /**
     * System back is routed to the view model, and the method returns true so the press is
     * reported as handled here.
     */
    override fun handleActivityBackPressed(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    companion object {
        /**
         * Wraps the launcher in the arguments bundle that provideViewModel later reads it back
         * from.
         */
        fun newInstance(launcher: JuniorMoneyRequestLauncher): JuniorMoneyRequestFragment {
            val fragment = JuniorMoneyRequestFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(JuniorMoneyRequestLauncher.PRODUCT_ID, launcher)
            }
            return fragment
        }
    }
}
