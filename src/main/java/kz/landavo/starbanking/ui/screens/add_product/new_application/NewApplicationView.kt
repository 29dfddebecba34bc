/*
 * Connects a screen of product-opening buttons and a card block to a view model that is reached
 * through a lambda. bindView stores the lambda and runs initView to attach click handlers and set
 * toggle-based visibility. It then observes the progress, card-list and EPV flags for the given
 * lifecycle owner. Child views are looked up by id on every access, so bindView needs the layout's
 * children to exist already.
 */
package kz.landavo.starbanking.ui.screens.add_product.new_application

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView
import kz.landavo.starbanking.ui.widgets.ProgressView

class NewApplicationView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) :
	CoordinatorLayout(context, attrs), StrongViewExt {

	/**
	 * The default returns null, so clicks before bindView do nothing. Each click calls the lambda
	 * again instead of keeping one view model.
	 */
	private var vm: () -> NewApplicationViewModel? = { null }
	override val activity: AppCompatActivity? get() = super.activity
	override val fragment: Fragment? get() = super.fragment

	var onEnableScroll: (Boolean) -> Unit = {}

	/**
	 * Each getter runs findViewById on every access, with no caching.
	 */
	private val vProgress get() = findViewById<ProgressView>(R.id.progress)
	private val vCardsContainer get() = findViewById<CardsBlockView>(R.id.cards_container)
	private val vCardsBtn get() = findViewById<RelativeLayout>(R.id.open_cards_btn)
	private val vAccountsBtn get() = findViewById<RelativeLayout>(R.id.open_accounts_btn)
	private val vSpecialBtn get() = findViewById<RelativeLayout>(R.id.open_spec_accounts_btn)
	private val vCreditReportBtn get() = findViewById<RelativeLayout>(R.id.open_credit_report_btn)
	private val vDepositsBtn get() = findViewById<RelativeLayout>(R.id.open_deposits_btn)
	private val vMoneyboxGoalsBtn get() = findViewById<RelativeLayout>(R.id.open_moneybox_btn)
	private val vReferenceBtn get() = findViewById<RelativeLayout>(R.id.open_request_reference_btn)

	fun bindView(target: LifecycleOwner, vm: () -> NewApplicationViewModel?) {
		this.vm = vm
		initView()
		// Observers are attached only if the view model is present at bind time. A later non-null
		// view model only affects clicks.
		vm()?.also {
			it.progress.observe(target, Observer { loading ->
				loading ?: return@Observer
				// The spinner and the cards container are shown in opposite states: true shows the
				// spinner and hides the cards.
				vProgress.visibility = if (loading) View.VISIBLE else View.GONE
				vCardsContainer.visibility = if (!loading) View.VISIBLE else View.GONE
			})
			it.cards.observe(target, Observer { cards ->
				cards ?: return@Observer
				vCardsContainer.setHeaderData(cards)
			})
			it.epvAccount.observe(target, Observer { hasEpvAccount ->
				hasEpvAccount ?: return@Observer
				vSpecialBtn.visibility = if (hasEpvAccount) View.VISIBLE else View.GONE
			})
		}
	}

	private fun initView() {
		vCardsContainer.onEnableScroll = { onEnableScroll(it) }
		// The special-accounts button starts hidden and appears only once epvAccount emits true.
		vSpecialBtn.visibility = View.GONE

		vCardsBtn.setOnClickListener { vm()?.openNewCards() }
		vDepositsBtn.setOnClickListener { vm()?.openNewDeposits() }
		vAccountsBtn.setOnClickListener { vm()?.openNewAccounts() }
		vCreditReportBtn.setOnClickListener { vm()?.openCreditReport() }
		// The toggle is read once here, so a later change to it does not update this button.
		vMoneyboxGoalsBtn.visibility = if (FeatureToggle.moneybox.isEnable()) View.VISIBLE else View.GONE
		vMoneyboxGoalsBtn.setOnClickListener { vm()?.openNewMoneybox() }
		vSpecialBtn.setOnClickListener { vm()?.onNewSpecialAccount() }
		vReferenceBtn.setOnClickListener { vm()?.openRequestReference() }
		// The button is visible when at least one of the two reference toggles is enabled.
		vReferenceBtn.visibility = if (FeatureToggle.debtAccountReference.isEnable() || FeatureToggle.debtLoanReference.isEnable()) View.VISIBLE else View.GONE

		vCardsContainer.setTitle("")
		vCardsContainer.onCardClickListener = { vm()?.openCardDetails(it) }
	}

}
