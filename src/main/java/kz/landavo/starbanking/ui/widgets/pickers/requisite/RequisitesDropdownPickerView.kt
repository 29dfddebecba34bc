/*
 * Shows a popup list of requisites built once from the current value of the view model's
 * requisites. start() creates the popup, puts the top offset into the argument bundle, stores the
 * view model supplier and the three callbacks on the instance, and shows it on the activity's
 * fragment manager. The callbacks and the supplier are held only on the instance, so after the
 * system re-creates the popup only the offset remains. onViewCreated fills vRows with one row per
 * list entry. Each clickable row runs its callback and then dismisses the popup.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible

class RequisitesDropdownPickerView : DropdownPopup() {

    /**
     * Each callback starts as a no-op, so a popup made without start() can be tapped without a
     * null check.
     */
    var onRequisitePickListener: ((RequisiteItemDvo) -> Unit) = { }
    var onEditRequisitePickListener: ((RequisiteItemDvo) -> Unit) = { }
    var onAddRequisitePickListener: (() -> Unit) = { }
    var behavior: RequisitesPickerBehavior? = null

    companion object {

        const val OFFSET = "OFFSET"

        fun start(
            activity: StrongActivity,
            topOffset: Int,
            viewModel: () -> RequisitesPickerViewModel,
            onRequisitePickListener: (RequisiteItemDvo) -> Unit,
            onAddRequisitePickListener: () -> Unit,
            onEditRequisitePickListener: (RequisiteItemDvo) -> Unit
        ) {
            RequisitesDropdownPickerView()
                .apply {
                    this.viewModel = viewModel
                    this.arguments = Bundle().also {
                        it.putInt(OFFSET, topOffset)
                    }
                    this.onRequisitePickListener = onRequisitePickListener
                    this.onAddRequisitePickListener = onAddRequisitePickListener
                    this.onEditRequisitePickListener = onEditRequisitePickListener
                }
                .also { it.show(activity.supportFragmentManager, "RequisitesDropdownPickerView") }
        }
    }

    /**
     * Set only through `start()`; a dialog re-created by the system has none and closes.
     */
    private lateinit var viewModel: () -> RequisitesPickerViewModel

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    override fun getTopOffset(): Int {
        // Falls back to 0 when there are no arguments or the key is missing.
        return arguments?.getInt(OFFSET, 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::viewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // The current value is read once, with no subscription. A null value leaves vRows empty,
        // and later changes do not reach a popup that is already open.
        viewModel().requisites.value?.also { showRequisites(it) }
    }

    private fun showRequisites(items: List<RequisitesPickerAdapterItem>) {
        // Clears old rows so a second call does not append duplicates.
        vRows.removeAllViews()

        items.forEachIndexed { index, value ->

            when (value) {
                is TitleDvo -> {
                    showTitle(value)
                    // Titles and the add row always get a divider after them, even when they are
                    // the last entry.
                    vRows.addView(DividerView(requireContext()))
                }
                is RequisiteItemDvo -> {
                    // The selected requisite is drawn with the edit layout and fires the edit
                    // callback. Every other requisite fires the pick callback.
                    if (value.isSelected)
                        showEditRequisiteItem(value, index, items)
                    else
                        showRequisiteItem(value, index, items)
                }
                is AddRequisiteItemDvo -> {
                    showAddRequisiteItem()
                    vRows.addView(DividerView(requireContext()))
                }
            }
        }
        // Vertical padding of 16 is converted with the context and applied only while the fragment
        // has a context.
        context?.also { vRows.setPadding(0, 16.px(it), 0, 16.px(it)) }

    }

    private fun showTitle(value: TitleDvo?) {
        vRows.addView(
            View.inflate(context, R.layout.requisite_picker_dropdown_title_item, null)
                .apply {
                    // A no-op listener makes the title row clickable but gives it no action.
                    setOnClickListener { }
                }
        )
    }

    private fun showAddRequisiteItem() {
        vRows.addView(
            View.inflate(context, R.layout.requisite_picker_dropdown_add_item, null)
                .apply {
                    setOnClickListener {
                        onAddRequisitePickListener.invoke()
                        // The callback runs before dismissal. The state-loss variant keeps a tap
                        // that arrives after the state is saved from throwing.
                        dismissAllowingStateLoss()
                    }
                }
        )
    }

    private fun showEditRequisiteItem(value: RequisiteItemDvo, index: Int, items: List<RequisitesPickerAdapterItem>) {
        vRows.addView(
                View.inflate(context, R.layout.requisite_picker_drowdown_edit_item_view, null)
                        .apply {
                            findViewById<TextView>(R.id.edit_requisite_picker_name).text = value.name
                            findViewById<TextView>(R.id.edit_requisite_picker_iban).text = value.accountCr
                            // The icon's visibility follows whether psysIcon is present, and the
                            // image is loaded only then.
                            findViewById<AppCompatImageView>(R.id.edit_account_picker_mcc_icon).visible(
                                value.psysIcon != null, 0
                            )
                            value.psysIcon?.let {
                                findViewById<AppCompatImageView>(R.id.edit_account_picker_mcc_icon).loadImage(it)
                            }

                            setOnClickListener {
                                onEditRequisitePickListener.invoke(value)
                                dismissAllowingStateLoss()
                            }
                        }
        )
        // Requisite rows skip the divider only when they are the last entry of the whole list.
        // With three items, index 2 gets no divider, while index 1 gets one even if the next entry
        // is the add row.
        if (index != items.size - 1) {
            vRows.addView(DividerView(requireContext()))
        }

    }

    private fun showRequisiteItem(value: RequisiteItemDvo, index: Int, items: List<RequisitesPickerAdapterItem>) {
        vRows.addView(
            View.inflate(context, R.layout.requisite_picker_drowdown_view, null)
                .apply {
                    findViewById<TextView>(R.id.requisite_picker_name).text = value.name
                    findViewById<TextView>(R.id.requisite_picker_subtitle).text = value.accountCr
                    findViewById<AppCompatImageView>(R.id.requisite_paysys).visible(
                        value.psysIcon != null, 0
                    )
                    value.psysIcon?.let {
                        findViewById<ImageView>(R.id.requisite_paysys).loadImage(it)
                    }

                    setOnClickListener {
                        onRequisitePickListener.invoke(value)
                        dismissAllowingStateLoss()
                    }
                }
        )

        // This is the same rule as for the edit row, so the spacing matches whichever row is
        // selected.
        if (index != items.size - 1) {
            vRows.addView(DividerView(requireContext()))
        }
    }
}
