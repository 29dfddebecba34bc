/*
 * Shows a bottom sheet that lists the confirmation rows of the current transfer and runs the
 * caller's callback when Next is pressed. The view model supplies the row items, a progress flag
 * and an optional regular-transfer block as LiveData, and each observer here redraws its part of
 * the sheet. Next stays disabled while any required checkbox row is unchecked. Open the sheet
 * through start, which sets the callback before the fragment is shown.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KClass
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationCheckBox
import kz.landavo.starbanking.ui.widgets.BottomSheetPopup
import kz.landavo.starbanking.utils.MonkeySafeClickListener
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visible

class TransferConfirmPopup : BottomSheetPopup() {

    companion object {
        /**
         * The callback lives only in this instance, not in arguments, so a popup the system
         * recreates has the empty default and closes at once.
         */
        fun start(activity: AppCompatActivity, onConfirmed: () -> Unit) {
            val popup = TransferConfirmPopup()
            // Assigned before show, so the callback is already in place when the view is built and
            // Next can be pressed.
            popup.onConfirmed = onConfirmed
            popup.show(activity.supportFragmentManager, "TransferConfirmPopup")
        }
    }

    /**
     * The no-op default is what a popup created without start, or re-created by the system, runs.
     */
    var onConfirmed: () -> Unit = {}

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
                vmCreator(TransferConfirmationViewModel::class, TransferConfirmationViewModelFactory())
        )
    }

    override fun getTopOffset(): Int {
        // A missing argument bundle or a missing key both give 0; start sets no arguments here.
        return arguments?.getInt("OFFSET") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A popup re-created by the system has lost the callback, so it closes instead.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Disabled until the first rows emission decides whether any required checkbox exists.
        vNextBtn.isEnabled = false
        vNextBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                activity?.closeKeyboard()
                // The keyboard is closed and the sheet dismissed before the callback runs, so the
                // callback works with the sheet already going away.
                dismissAllowingStateLoss()
                onConfirmed()
            }
        })
        val vm = vm(TransferConfirmationViewModel::class)
        vm.progress.observe(viewLifecycleOwner) { progress ->
            vProgress.visible(progress == true)
        }

        vm.rows.observe(viewLifecycleOwner) { items ->
            vRows.removeAllViews()
            // A fresh list for each emission, because each emission rebuilds every row view and
            // the old checkboxes are discarded with their listeners.
            val requiredCheckBoxes = mutableListOf<CheckBox>()
            items?.forEach { item ->
                val view = item.createView(vRows)
                vRows.addView(view)
                // A row gates Next only when its view really is a CheckBox and its item is a
                // PaymentConfirmationCheckBox marked required; other rows are only shown.
                if (view is CheckBox && item is PaymentConfirmationCheckBox && item.isRequired) {
                    requiredCheckBoxes.add(view)
                }
            }
            // Next stays disabled until every required checkbox is checked
            vNextBtn.isEnabled = requiredCheckBoxes.isEmpty()
            // With two required boxes, checking the first gives all() false and Next stays
            // disabled; checking the second gives true and enables it; unchecking either disables
            // it without scanning the list.
            requiredCheckBoxes.forEach { checkBox ->
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    vNextBtn.isEnabled =
                            if (isChecked) {
                                requiredCheckBoxes.all { it.isChecked }
                            } else {
                                false
                            }
                }
            }
        }

        vm.regularInfoDvo.observe(viewLifecycleOwner) { vo ->
            vRegularTitle.text = vo.title
            vRegularDate.text = vo.date
            vRegularType.text = vo.type
        }

        vm.regularContainerVisibility.observe(viewLifecycleOwner) { visibility ->
            vRegularContainer.visible(visibility)
        }

    }
}
