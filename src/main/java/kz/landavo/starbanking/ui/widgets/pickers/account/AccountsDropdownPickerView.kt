/*
 * Shows a dropdown popup that lists accounts from a view model and rebuilds its rows every time
 * the view model's account list changes. The companion's start builds the popup, stores the view
 * model factory, the two listeners and the top offset, and then shows it. onViewCreated observes
 * the list and sends each item to a row builder chosen by the item's kind and account type.
 * Tapping a row passes the item to the pick listener and closes the popup. The edit, delete and
 * rename buttons send actions to the view model instead.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.visible

class AccountsDropdownPickerView : DropdownPopup() {

	companion object {

		/**
		 * Bundle key under which start stores the top offset; getTopOffset reads it back.
		 */
		const val OFFSET = "OFFSET"

		fun start(
			activity: StrongActivity,
			viewModel: () -> AccountsPickerViewModel,
			topOffset: Int,
			onAccountPickListener: ((AccountItemDvo) -> Unit),
			onAddAccountClickListener: () -> Unit
		) {
			AccountsDropdownPickerView()
				.apply {
					// The factory lives only in this instance's field, while the offset goes into
					// arguments, which the fragment keeps when it is re-created.
					this.viewModel = viewModel
					arguments = Bundle().apply {
						putInt(OFFSET, topOffset)
					}
					this.onAccountPickListener = onAccountPickListener
					this.onAddAccountClickListener = onAddAccountClickListener
				}
				.show(activity.supportFragmentManager, "AccountsDropdownPickerView")
		}
	}

	private lateinit var viewModel: () -> AccountsPickerViewModel
	var onAccountPickListener: (AccountItemDvo) -> Unit = {}
	private var onAddAccountClickListener: () -> Unit = {}

	override fun getTopOffset(): Int {
		// Returns 0 when the popup was not built through start and so has no arguments.
		return arguments?.getInt(OFFSET, 0) ?: 0
	}

	/**
	 * The base class is given no view models; this popup uses the factory passed to start.
	 */
	override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
		return emptyMap()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A popup re-created by the system has no view model, so it closes instead.
		if (!::viewModel.isInitialized) {
			dismissAllowingStateLoss()
			return
		}
		viewModel().accounts.observe(this, Observer { items ->
			if (items == null) return@Observer
			// Each emission clears the rows and rebuilds them starting from the header, so a
			// repeated emission does not add duplicate rows.
			vRows.removeAllViews()
			vRows.addView(View.inflate(context, R.layout.account_picker_dropdown_head_title_item, null))
			// The index and the full list go to the account builders so they can leave out the
			// divider after the last entry. An item that matches no branch adds no row.
			items.forEachIndexed { i, it ->
				when (it) {
					is AddAccountItemDvo -> {
						val v = View.inflate(context, R.layout.account_picker_add_account_view, null)
						v.setOnClickListener {
							onAddAccountClickListener.invoke()
							dismissAllowingStateLoss()
						}
						vRows.addView(v)
					}

					is TitleDvo -> {
						val v = View.inflate(context, R.layout.account_picker_dropdown_title_item, null)
						val title = v.findViewById<AppCompatTextView>(R.id.account_title_item)
						title.text = it.title
						vRows.addView(v)
					}
					is AccountItemDvo -> {
						// A "pan" row gets an edit button, a "token" row gets delete and rename
						// buttons, and any other type gets a row that shows the amount.
						when (it.accountType) {
							"pan" -> showPanView(it)
							"token" -> showOtherCardsView(it, i, items)
							else -> showAccountView(it, i, items)
						}
					}
				}
			}
		})
	}

	private fun showPanView(item: AccountItemDvo) {
		val v = View.inflate(context, R.layout.account_picker_edit_account_view, null)
		v.findViewById<TextView>(R.id.edit_account_picker_pan).text = item.mask
		v.findViewById<TextView>(R.id.edit_account_picker_name).text = item.name
		// The payment system icon is hidden when paySys is null and is loaded only when paySys is
		// present.
		v.findViewById<AppCompatImageView>(R.id.edit_account_picker_mcc_icon).visible(item.paySys != null)
		item.paySys?.let { paySys -> v.findViewById<AppCompatImageView>(R.id.edit_account_picker_mcc_icon).loadImage(paySys) }
		v.setOnClickListener {
			onAccountPickListener.invoke(item)
			dismissAllowingStateLoss()
		}
		v.findViewById<IconView>(R.id.edit_account_picker_btn).setOnClickListener {
			// Edit sends an action to the view model and also closes the popup.
			viewModel().onActionClick(AccountActionDvo("edit", item, false))
			dismissAllowingStateLoss()
		}
		vRows.addView(v)
	}

	private fun showOtherCardsView(item: AccountItemDvo, i: Int, items: List<AccountsPickerAdapterItem>) {
		val v = View.inflate(context, R.layout.account_picker_token_view, null)
		v.findViewById<AppCompatTextView>(R.id.token_picker_item_name).text = item.name
		v.findViewById<AppCompatTextView>(R.id.token_picker_item_pan).text = item.mask
		v.findViewById<AppCompatImageView>(R.id.token_picker_item_mcc_icon).visible(item.paySys != null)
		item.paySys?.let { v.findViewById<AppCompatImageView>(R.id.token_picker_item_mcc_icon).loadImage(it) }
		// Unlike edit, the delete and rename buttons only notify the view model, and the popup
		// stays open.
		v.findViewById<IconView>(R.id.token_picker_item_delete_btn).setOnClickListener { viewModel().onActionClick(AccountActionDvo("delete", item, false)) }
		v.findViewById<IconView>(R.id.token_picker_item_rename_btn).setOnClickListener { viewModel().onActionClick(AccountActionDvo("rename", item, false)) }
		v.setOnClickListener {
			onAccountPickListener.invoke(item)
			dismissAllowingStateLoss()
		}
		vRows.addView(v)
		// The check uses the position in the whole list. With 4 items, the row at i = 3 gets no
		// divider, while a token row followed by a title still gets one.
		if (i != items.size - 1) {
			vRows.addView(DividerView(requireContext()))
		}
	}

	private fun showAccountView(item: AccountItemDvo, i: Int, items: List<AccountsPickerAdapterItem>) {
		val v = View.inflate(context, R.layout.account_picker_drowdown_view, null)
		v.findViewById<TextView>(R.id.account_subtitle).text = item.name
		v.findViewById<TextView>(R.id.account_pan).text = item.mask
		// A null amount shows as empty text.
		v.findViewById<TextView>(R.id.account_amount).text = item.amount?.formattedAmountDot().orEmpty()
		v.findViewById<AppCompatImageView>(R.id.account_mcc_icon).visible(item.paySys != null)
		item.paySys?.let { v.findViewById<AppCompatImageView>(R.id.account_mcc_icon).loadImage(it) }
		v.setOnClickListener {
			onAccountPickListener.invoke(item)
			dismissAllowingStateLoss()
		}
		vRows.addView(v)
		// Uses the same last-position rule as token rows.
		if (i != items.size - 1) {
			vRows.addView(DividerView(requireContext()))
		}
	}
}
