/*
 * Hosts the credit repayment onboarding pager. The view model is built from the launcher through a
 * factory. The fragment then mirrors the view model's LiveData onto the pager, page indicator,
 * next button and skip link. Swipes report back through vm.onPageSelected, and taps call
 * onNextClick or closeOnBoarding, so the view model owns the page position and texts.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import kotlin.DeprecationLevel
import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.uikit.view.BccButton
import kz.landavo.starbanking.uikit.view.BccTextView

class CreditRepaymentOnBoardingFragment : StrongFragment {

	private lateinit var adapter: CreditRepaymentOnBoardingAdapter

	/**
	 * lazy creates a single listener instance, which forwards each selected page to the view
	 * model.
	 */
	private val vPagerListener by lazy {
		object : ViewPagerAdapter.SimplePagerListener() {
			override fun onPageSelected(position: Int) {
				vm.onPageSelected(position)
			}
		}
	}

	/**
	 * Kotlin callers get a compile error if they use this constructor; the constructor below
	 * stores the launcher.
	 */
	@Deprecated("", level = DeprecationLevel.ERROR)
	constructor()

	constructor(launcher: CreditRepaymentOnBoardingLauncher) {
		launcher(launcher)
	}

	private val launcher
		get() = launcher() as CreditRepaymentOnBoardingLauncher

	override val layoutId: Int = R.layout.credit_repayment_onboarding_fragment

	override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
		return mapOf(
			vmCreator(CreditRepaymentOnBoardingViewModel::class, CreditRepaymentOnBoardingFactory(launcher))
		)
	}

	/**
	 * These lookups return null while no view exists, so every use goes through ?.
	 */
	private val vPager
		get() = view?.findViewById<ViewPager>(R.id.credit_repayment_on_boarding_pager)

	private val vIndicator
		get() = view?.findViewById<InkPageIndicator>(R.id.credit_repayment_on_boarding_indicator)

	private val vNext
		get() = view?.findViewById<BccButton>(R.id.credit_payment_on_boarding_button)

	private val vSkip
		get() = view?.findViewById<BccTextView>(R.id.credit_repayment_on_boarding_skip)

	private val vm
		get() = vm(CreditRepaymentOnBoardingViewModel::class)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// setPager must run before configVm, because the items observer uses the lateinit adapter.
		setPager()
		configVm()
		vNext?.setOnClickListener { vm.onNextClick() }
		vSkip?.setOnClickListener { vm.closeOnBoarding() }
	}

	private fun setPager() {
		adapter = CreditRepaymentOnBoardingAdapter(childFragmentManager)
		vPager?.adapter = adapter
		addPageChangeListener()
	}

	private fun configVm() {
		with(vm) {
			items.observe(viewLifecycleOwner, Observer {
				// Null values are skipped. Each non-null list is appended to the adapter.
				it ?: return@Observer
				adapter.setItems(it)
			})
			current.observe(viewLifecycleOwner, Observer {
				it ?: return@Observer
				// If the page changes, ViewPager notifies the listener, which passes the position
				// back to vm.onPageSelected.
				vPager?.currentItem = it
			})

			nextButtonText.observe(viewLifecycleOwner, Observer {
				it ?: return@Observer
				vNext?.text = it
			})

			closeOnBoarding.observe(viewLifecycleOwner, Observer {
				it ?: return@Observer
				// INVISIBLE keeps the link's layout space, unlike GONE.
				vSkip?.visibility = if(it) View.VISIBLE else View.INVISIBLE
			})

		}
	}

	private fun addPageChangeListener() {
		vPager?.addOnPageChangeListener(vPagerListener)
		// The indicator is bound only when the pager view exists.
		vPager?.let { vIndicator?.setViewPager(it) }
	}



}
