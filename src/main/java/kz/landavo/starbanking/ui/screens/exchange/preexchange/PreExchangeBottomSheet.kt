/*
 * Bottom sheet that shows one pre-exchange step at a time inside a single container, opening
 * account, changing account visibility or fixing a rate. It reads a PreExchangeLauncher from its
 * arguments, where start puts it. provideViewModel uses that launcher to decide which view models
 * exist. handleState inflates the row view for the current step and binds it to the matching view
 * model. The visibility step can move the sheet on to the rate step or close it.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityView
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityViewModel
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityViewModelFactory
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.FixRateView
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.FixRateViewModel
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.FixRateViewModelFactory
import kz.landavo.starbanking.ui.screens.exchange.preexchange.open.OpenAccountView
import kz.landavo.starbanking.ui.screens.exchange.preexchange.open.OpenAccountViewModel
import kz.landavo.starbanking.ui.screens.exchange.preexchange.open.OpenAccountViewModelFactory
import kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors.PrefRateAccountVisibilityBehavior
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener

class PreExchangeBottomSheet : StrongBottomSheetDialogFragment() {

    override val layoutId: Int = R.layout.pre_exchange_fragment

    /**
     * Returns a creator for each view model keyed by its class. The PreExchange and
     * AccountVisibility models are always registered; the rest depend on the launcher.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg<PreExchangeLauncher> { it.getParcelable("PreExchangeLauncher") }
        val vmList = mutableListOf<Pair<KClass<*>, () -> StrongViewModel>>()
        vmList.add(vmCreator(PreExchangeViewModel::class))
        vmList.add(vmCreator(AccountVisibilityViewModel::class,
            AccountVisibilityViewModelFactory(launcher.accountVisibilityBehavior)
        ))
        // With the preferential-rate visibility behavior, only the first two view models are
        // registered and the open-account and fix-rate ones are skipped.
        if (launcher.accountVisibilityBehavior is PrefRateAccountVisibilityBehavior) {
            return vmList.toMap()
        }
        vmList.add(vmCreator(OpenAccountViewModel::class,
            OpenAccountViewModelFactory(launcher.state)
        ))
        // FixRateViewModel is registered only when the launcher carries a rate. The visibility
        // step checks the same condition before moving to the rate step.
        launcher.rate?.let {
            vmList.add(vmCreator(FixRateViewModel::class,
                FixRateViewModelFactory(it)
            ))
        }

        return vmList.toMap()
    }

    /**
     * Looked up on each access, so it is null whenever the fragment has no view, and the add and
     * remove calls below then do nothing.
     */
    private val vRows: FrameLayout? get() = view?.findViewById(R.id.pre_exchange_rows)
    private lateinit var openAccountView: OpenAccountView
    private lateinit var accountVisibilityView: AccountVisibilityView
    private var fixRateView: FixRateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each layout pass, the sheet's peek height is set to the content's current height, so
        // the collapsed sheet shows the whole content.
        view.setOnGlobalLayoutListener {
            val behavior = BottomSheetBehavior.from(view.parent as View)
            behavior.peekHeight = view.height
        }

        val launcher = requiredArg<PreExchangeLauncher> { it.getParcelable("PreExchangeLauncher") }
        handleState(launcher.state.id)
        configVm()
    }

    private fun configVm() {
        vm(PreExchangeViewModel::class).state.observe(viewLifecycleOwner, Observer<Int> { })
    }

    // 1 - open account, 2 - account visibility, 3 - fix rate
    private fun handleState(state: Int) {
        // Clearing the container first means each call replaces the current step's view instead of
        // stacking views, for example when the visibility step switches to the rate step.
        vRows?.removeAllViews()
        when {
            state == PreExchangeLauncher.STATE_OPEN_ACCOUNT -> {
                // Inflated without a parent and added to the container at the end of this branch.
                openAccountView = View.inflate(context, R.layout.open_account_view, null) as OpenAccountView
                openAccountView.bind({ vm(OpenAccountViewModel::class) }, this)
                openAccountView.dismiss {
                    dismiss()
                }
                vRows?.addView(openAccountView)
            }
            state == PreExchangeLauncher.STATE_CHANGE_ACCOUNT_VISIBILITY -> {
                accountVisibilityView = View.inflate(context, R.layout.account_visibility_view, null) as AccountVisibilityView
                accountVisibilityView.bind({ vm(AccountVisibilityViewModel::class) }, this)
                // Example: with a non-preferential behavior and a rate present, Next swaps the
                // sheet to the rate step. If there is no rate, or the behavior is the preferential
                // one, the sheet is dismissed.
                accountVisibilityView.onNextClick {
                    // Read again from the arguments when Next is clicked rather than captured,
                    // using the same key as start.
                    val launcher = requiredArg<PreExchangeLauncher> { it.getParcelable("PreExchangeLauncher") }
                    if (launcher.accountVisibilityBehavior is PrefRateAccountVisibilityBehavior) {
                        dismiss()
                        return@onNextClick
                    }

                    if (launcher.rate == null) {
                        dismiss()
                    } else {
                        handleState(PreExchangeLauncher.STATE_EXCHANGE)
                    }
                }
                vRows?.addView(accountVisibilityView)
            }
            state == PreExchangeLauncher.STATE_EXCHANGE -> {
                fixRateView = View.inflate(context, R.layout.fix_rate_view, null) as FixRateView
                fixRateView?.bind({ vm(FixRateViewModel::class) }, this)
                vRows?.addView(fixRateView)
            }
        }
    }

    override fun onStop() {
        // Forwards the stop to the rate view before the fragment's own onStop; nothing happens if
        // the rate step was never shown.
        fixRateView?.onStop()
        super.onStop()
    }

    companion object {
        /**
         * Passes the launcher as a parcelable under the key that provideViewModel, onViewCreated
         * and the Next handler read back, then shows the sheet with a fixed tag.
         */
        fun start(activity: StrongActivity, launcher: PreExchangeLauncher) {
            val fragment = PreExchangeBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("PreExchangeLauncher", launcher)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "PreExchangeBottomSheet")
        }
    }
}
