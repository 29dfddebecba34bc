/*
 * Shows a cash order confirmation in a bottom sheet: the view model's rows are drawn into a
 * container, and a progress view follows its progress flag. The next button closes the keyboard,
 * dismisses the popup and then runs the onConfirmed callback. That callback is set in code by
 * newInstance and is not put in the fragment arguments.
 */
package kz.landavo.starbanking.ui.screens.cash_order.confirmation

import android.os.Bundle
import android.view.View
import kz.landavo.starbanking.ui.widgets.BottomSheetPopup
import kz.landavo.starbanking.utils.MonkeySafeClickListener
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visible

class CashOrderConfirmPopup : BottomSheetPopup() {

    companion object {
        fun newInstance(onConfirmed: () -> Unit): CashOrderConfirmPopup {
            val popup = CashOrderConfirmPopup()
            popup.onConfirmed = onConfirmed

            return popup
        }
    }

    var onConfirmed: () -> Unit = {}

    /**
     * Reads the "OFFSET" integer from the arguments; a missing bundle or a missing key both give
     * 0.
     */
    override fun getTopOffset(): Int = arguments?.getInt("OFFSET") ?: 0

    override fun provideViewModel() = mapOf(
        vmCreator(CashOrderConfirmationViewModel::class, CashOrderConfirmationViewModelFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is closed and the popup dismissed before onConfirmed runs. Dismissing with
        // state loss allowed means a click that arrives after state is saved does not throw.
        vNextBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                activity?.closeKeyboard()
                dismissAllowingStateLoss()
                onConfirmed()
            }
        })

        val model = vm(CashOrderConfirmationViewModel::class)

        // Only a true value shows the progress view; false or null hides it with GONE.
        model.progress.observe(viewLifecycleOwner) { vProgress.visible(it == true, View.GONE) }
        // Each emission rebuilds the container from scratch, so rows never pile up; a null list
        // leaves it empty.
        model.rows.observe(viewLifecycleOwner) { rows ->
            vRows.removeAllViews()
            rows?.forEach { vRows.addView(it.createView(vRows)) }
        }
    }

}
