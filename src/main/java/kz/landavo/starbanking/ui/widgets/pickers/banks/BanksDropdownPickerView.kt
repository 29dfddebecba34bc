/*
 * Shows a popup listing banks that a BanksPickerBehavior supplies through BanksPickerViewModel,
 * plus a checkbox for sending by phone. start creates the fragment, stores the behavior and both
 * callbacks in plain fields, puts only the offset into arguments, and shows it. When the view is
 * created, the behavior goes to the view model and the banks LiveData is observed. Each emission
 * rebuilds all rows. Picking a bank or toggling the checkbox runs its callback and closes the
 * popup.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.localizer.Localizer

class BanksDropdownPickerView : DropdownPopup() {
    /**
     * Held only in memory, not in arguments, so a recreated instance finds it null and closes
     * itself in onViewCreated.
     */
    private var behavior: BanksPickerBehavior? = null

    internal var onBankPickListener: (bank: BankItemDvo) -> Unit = {}
    internal var onAliasChecked: (isChecked: Boolean) -> Unit = {}
    private var isAliasChecked = false

    /**
     * Falls back to 0 when there are no arguments or no OFFSET key.
     */
    override fun getTopOffset() = arguments?.getInt(OFFSET) ?: 0

    companion object {
        const val OFFSET = "OFFSET"

        fun start(
            activity: StrongActivity,
            behavior: BanksPickerBehavior,
            topOffset: Int,
            onRequisitePickListener: (BankItemDvo) -> Unit,
            onAliasChecked: (Boolean) -> Unit,
            isAliasChecked: Boolean
        ) {
            // The behavior, callbacks and checkbox state must be set here, before show;
            // onViewCreated reads them.
            BanksDropdownPickerView().apply {
                this.behavior = behavior
                arguments = Bundle().apply {
                    putInt(OFFSET, topOffset)
                }
                this.onBankPickListener = onRequisitePickListener
                this.onAliasChecked = onAliasChecked
                this.isAliasChecked = isAliasChecked
            }.show(activity.supportFragmentManager, BanksDropdownPickerView::class.java.simpleName)
        }
    }

    override fun provideViewModel() = mapOf(
        vmCreator(BanksPickerViewModel::class, BanksPickerViewModel.Factory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val behavior = behavior
        if (behavior != null) {
            vm<BanksPickerViewModel>().applyNewBehavior(behavior)
            // The fragment itself is the lifecycle owner; a null emission leaves the current rows
            // in place.
            vm<BanksPickerViewModel>().banks.observe(this, Observer { it ->
                if (it == null) return@Observer
                // Clears earlier rows so a repeated emission replaces the list instead of adding
                // to it.
                vRows.removeAllViews()
                it.forEachIndexed { index, item ->
                    when {
                        item is TitleDvo -> {
                            val view = View.inflate(context, R.layout.banks_picker_dropdown_title_item, null)
                            vRows.addView(view)
                            vRows.addView(DividerView(requireContext()))
                        }
                        item is BankItemDvo -> {
                            val view = View.inflate(context, R.layout.banks_picker_drowdown_view, null)
                            val title = view.findViewById<TextView>(R.id.bank_picker_item_name)
                            title.text = item.name
                            if (item.icon != null) {
                                val imageView = view.findViewById<AppCompatImageView>(R.id.bank_picker_item_icon)
                                imageView.loadImage(item.icon)
                            }

                            // Dismissing with state loss allowed lets the tap close the popup even
                            // after state was saved.
                            view.setOnClickListener {
                                onBankPickListener.invoke(item)
                                dismissAllowingStateLoss()
                            }
                            vRows.addView(view)
                            // No divider after the final element; with three items, indices 0 and
                            // 1 get dividers and index 2 does not.
                            if (index != it.lastIndex) {
                                vRows.addView(DividerView(requireContext()))
                            }
                        }
                    }
                }
                // Added once after all rows, so the checkbox always comes last, with 8 dp of
                // padding around it.
                vRows.addView(FrameLayout(requireContext()).apply {
                    val padding = 8.dp
                    setPadding(padding, padding, padding, padding)
                    addView(AppCompatCheckBox(requireContext()).apply {
                        // Set before the listener is attached, so the initial value does not fire
                        // onAliasChecked or dismiss the popup.
                        isChecked = this@BanksDropdownPickerView.isAliasChecked
                        text = Localizer.getString(R.string.ads_send_by_phone)
                        setOnCheckedChangeListener { _, isChecked ->
                            onAliasChecked.invoke(isChecked)
                            dismissAllowingStateLoss()
                        }
                    })
                })
                vRows.setPadding(0, 16, 0, 16)
            })
        } else {
            // Without a behavior there is nothing to load, so the popup closes right away.
            dismissAllowingStateLoss()
        }
    }
}
