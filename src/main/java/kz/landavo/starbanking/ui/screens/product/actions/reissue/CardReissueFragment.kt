/*
 * Shows the card reissue form and connects it to CardReissueViewModel. Each user input (reason,
 * branch, account, code word, agreement checkbox, send button) is passed to a view model method.
 * The view model's LiveData sends back the reason items, the send button's enabled state and the
 * card to preview. The launcher given to the constructor is read back through cardLauncher to
 * build the view model factory. View lookups are getters that call requireView(), so they only
 * work while the fragment's view exists.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonAdapter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsDbBehavior
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordDvo
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class CardReissueFragment : StrongFragment {

	/**
	 * Kotlin callers cannot use this constructor, but Android still needs a no-argument
	 * constructor to recreate the fragment.
	 */
	@Deprecated("", level = DeprecationLevel.ERROR)
	constructor() : super()

	constructor(launcher: CardReissueLauncher) : super() {
		// Hands the launcher to StrongFragment's launcher mechanism, and cardLauncher reads it
		// back.
		launcher(launcher)
	}

	private val cardLauncher: CardReissueLauncher get() = launcher<CardReissueLauncher>()

	override val layoutId = R.layout.card_reissue_fragment

	/**
	 * The factory gets the launcher, so the view model is built for this specific card and
	 * behavior.
	 */
	override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
		mapOf(vmCreator(CardReissueViewModel::class, CardReissueViewModel.Factory(cardLauncher)))

	/**
	 * Each of these getters runs findViewById on every access, and requireView() throws if it is
	 * used before onViewCreated or after the view is destroyed.
	 */
	private val vToolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
	private val vList get() = requireView().findViewById<RecyclerView>(R.id.card_reissue_reasons_list)
	private val vReissueCardItemView get() = requireView().findViewById<CardReissueItemView>(R.id.card_reissue_item_view)
	private val vBranchPickerView get() = requireView().findViewById<BankBranchPickerView>(R.id.card_reissue_branch_division_picker)
	private val vAgreementContainer get() = requireView().findViewById<LinearLayout>(R.id.card_reissue_ppd_agreement_container)
	private val vAgreementCheckbox get() = requireView().findViewById<CheckBox>(R.id.card_reissue_ppd_agreement_checkbox)
	private val vSendApplicationBtn get() = requireView().findViewById<AppCompatButton>(R.id.card_reissue_send_application_button)
	private val vAccountPickerHint get() = requireView().findViewById<TextView>(R.id.card_reissue_account_hint)
	private val vAccountPicker get() = requireView().findViewById<AccountsPickerView>(R.id.card_reissue_account_picker)
	private val vCodeWordView get() = requireView().findViewById<CodeWordView>(R.id.card_reissue_code_word_view)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupToolbar(vToolbar, Localizer.getString(R.string.product_reissue_card_type), R.drawable.ic_back_black)

		// The adapter calls this on a selection change; if it reports no selected reason, the
		// screen and the view model stay unchanged.
		vList.adapter = CardReissueReasonAdapter {
			(vList.adapter as? CardReissueReasonAdapter)?.selectedReasonDvo?.let { dvo ->
				// The account picker is only needed when the reissue is paid
				vAccountPickerHint.visibility = if (dvo.isFee()) View.VISIBLE else View.GONE
				vAccountPicker.visibility = if (dvo.isFee()) View.VISIBLE else View.GONE
				// Visibility is updated before the view model is told, so the account picker shows
				// whenever a paid reason is active.
				viewModel().onReasonSelected(dvo)
			}
		}

		vBranchPickerView.onBranchSelected = { viewModel().onBankBranchSelected(it) }
		// A null account is ignored, so clearing the picker never reaches the view model.
		vAccountPicker.setOnAccountSelected { account -> account?.let { viewModel().onAccountSelected(it) } }
		vCodeWordView.addTextWatcher { viewModel().onCodeWordChanged(CodeWordDvo(it)) }
		// Tapping the row toggles the checkbox, which fires the listener below, so the view model
		// gets changes from both the row and the box.
		vAgreementContainer.setOnClickListener { vAgreementCheckbox.isChecked = !vAgreementCheckbox.isChecked }
		vAgreementCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel().onAgreementCheckedChanged(isChecked) }
		vSendApplicationBtn.setOnClickListener { viewModel().onSendApplicationClick() }

		with(viewModel()) {
			// Null emissions are skipped here and in the other observers, so the views keep their
			// last state.
			reasons.observe(viewLifecycleOwner) { items ->
				items ?: return@observe
				(vList.adapter as? CardReissueReasonAdapter)?.setItems(items)
			}
			validation.observe(viewLifecycleOwner) { isEnabled ->
				isEnabled ?: return@observe
				// The button's enabled state comes only from the view model's validation result.
				vSendApplicationBtn.isEnabled = isEnabled
			}
			product.observe(viewLifecycleOwner) { product ->
				product ?: return@observe
				vReissueCardItemView.bind(product)
				// The picker behavior is rebuilt on each product emission and filtered to the
				// product's currency, for example only KZT accounts for a KZT card.
				vAccountPicker.applyAccountsBehavior(
					TransferOwnAccountsDbBehavior(
						transferFilter = ReissueTransferDbFilter(listOf(product.currency))
					)
				)
			}
		}
	}

	private fun viewModel() = vm(CardReissueViewModel::class)
}
