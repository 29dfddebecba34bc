/*
 * Shows the outcome of an alias operation by using TransferResultViewModel. Each non-null result
 * is inflated into a content view and added to the card. Title rows set the headline text, other
 * rows are turned into views, and the first action becomes the confirm button. The launcher passed
 * to the constructor is stored through launcher() and read back to build the view model factory.
 * Toolbar back first triggers the activity's back press, but once a PaymentConfirmationRowDvo is
 * shown it runs that row's action instead.
 */
package kz.landavo.starbanking.ui.screens.visaAlias

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationTitle
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultViewModel
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultViewModelFactory
import kz.landavo.starbanking.coreui.ui.BaseToolbar

class AliasResultFragment : StrongFragment {

    /**
     * No-argument constructor that lets the fragment be instantiated without a launcher parameter.
     */
    constructor() : super()
    constructor(launcher: TransferResultLauncher) : super() {
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.fragment_alias_result

    private val launcher: TransferResultLauncher
        get() = launcher() as TransferResultLauncher

    /**
     * The non-null assertion throws if this is read before the view exists or after it is
     * destroyed.
     */
    private val vToolbar: BaseToolbar
        get() = view?.findViewById<BaseToolbar>(R.id.vtoolbar)!!

    private var onBackNavigation: () -> Unit = {}


    private val vContent: CardView
        get() = requireView().findViewById<CardView>(R.id.result_operation_view_content)

    private val vConfirmButton: Button
        get() = requireView().findViewById(R.id.alias_result_confirm_button)

    private val vResultText: TextView
        get() = requireView().findViewById<TextView>(R.id.alias_result_text)


    override fun provideViewModel() = mapOf(
        vmCreatorr(TransferResultViewModel::class, TransferResultViewModelFactory(launcher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackNavigation = {
            activity?.onBackPressed()
        }

        // the toolbar calls the current handler, so later reassignments reach it
        vToolbar.setupToolbar { onBackNavigation() }

        val viewModel = vm(TransferResultViewModel::class)

        viewModel.result.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            val resultView = View.inflate(viewModel.context, R.layout.payment_result_content_item, null)
            val rowsWrapper = resultView.findViewById<LinearLayout>(R.id.payment_result_content_item_rows)
            val actionsWrapper = resultView.findViewById<LinearLayout>(R.id.payment_result_content_item_actions)

            // rows
            rowsWrapper.removeAllViews()
            // Title rows are never added as views; they only set vResultText, so a later title
            // replaces an earlier one.
            result.rows.forEach { rowDvo ->
                if (rowDvo is PaymentConfirmationTitle) {
                    vResultText.text = rowDvo.title
                    return@forEach
                }

                val rowView = rowDvo.createView(rowsWrapper)
                rowsWrapper.addView(rowView)

                if (rowDvo is PaymentConfirmationRowDvo) {
                    rowView.setOnClickListener {
                        rowDvo.action?.let(viewModel::invokeAction)
                    }

                    // Each confirmation row overwrites the back handler, so the action of the last
                    // such row wins. If that row's action is null, toolbar back does nothing.
                    onBackNavigation = {
                        rowDvo.action?.let(viewModel::invokeAction)
                    }
                }
            }

            // actions
            actionsWrapper.removeAllViews()
            actionsWrapper.weightSum = result.actions.size.toFloat()
            // The result must carry at least one action, because first() throws
            // NoSuchElementException on an empty list.
            val action = result.actions.first()
            // Only the first action is wired up. The button's click looks up the view model again
            // and passes that action to onActionClicked.
            vConfirmButton.apply {
                text = action.name
                setOnClickListener {
                    (vm(TransferResultViewModel::class)).onActionClicked(action)
                }
            }

            vContent.addView(resultView)
        }
    }

}
