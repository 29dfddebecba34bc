/*
 * Shows the wallet payment settings for one product: a switch for whether its card token is the
 * default, and a button that deletes the token. Both are backed by a shared
 * ProductSettingsViewModel. When the product arrives, the card network and the token identifiers
 * are gathered. Only if every one is present is the token status requested, using the card's last
 * four digits. The resulting isTokenDefault value checks and locks the switch, and turning the
 * switch on asks the view model to select the token.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.wallet

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsViewModel
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.startbanking.core.pay.model.CardNetwork

class PaySettingsFragment : BaseSecondaryFragment, FadeFragmentTransition {

    override val layoutId: Int = R.layout.fragment_gpay_settings
    /**
     * Looked up again on each access through requireView, so these work only while the fragment's
     * view exists.
     */
    private val vSwitchSetDefault: IgnorableSwitch get() = requireView().findViewById(R.id.switch_set_default)
    private val deleteTokenButton: AppCompatTextView get() = requireView().findViewById(R.id.delete_token_button)

    /**
     * The no-argument constructor lets the system recreate the fragment; the other stores the
     * launcher that provideViewModel later reads.
     */
    constructor() : super()

    constructor(launcher: ProductSettingsLauncher) : super() {
        launcher(launcher)
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(
                ProductSettingsViewModel::class,
                ProductSettingsViewModel.ProductSettingsViewModelFactory(
                    launcher<ProductSettingsLauncher>()
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setOnClickListeners()
    }

    private fun viewModel(): ProductSettingsViewModel {
        return vm(ProductSettingsViewModel::class)
    }

    private fun setObservers() {
        viewModel().apply {
            product.observe(viewLifecycleOwner) { item ->
                val cardNumber = item.cardItem?.cardNumber
                // A network stored in payInfo wins; otherwise it is taken from the first digit of
                // the card number.
                val cardNetwork = payInfo.cardNetwork ?: CardNetwork.getByFirstDigit(cardNumber?.first())
                val tokenReferenceId = payInfo.tokenReferenceId
                val activeWalletId = payInfo.activeWalletId
                if (cardNetwork != null && tokenReferenceId != null && activeWalletId != null && cardNumber != null) {
                    getTokenStatus(
                        cardNetwork,
                        tokenReferenceId,
                        activeWalletId,
                        cardNumber.takeLast(4)
                    )
                }
            }

            isTokenDefault.observe(viewLifecycleOwner) { isDefault ->
                this@PaySettingsFragment.vSwitchSetDefault.setSilentChecked(isDefault)
                // A default token's switch is locked on, and unlocked again once it is not default.
                this@PaySettingsFragment.vSwitchSetDefault.setTouchable(!isDefault)
            }

            // Only a toggle to on acts here: it requests token selection and locks the switch at
            // once, while turning it off does nothing.
            this@PaySettingsFragment.vSwitchSetDefault.setListener(object : IgnorableSwitchListener {
                override fun onDisabledSwitchTouched() {}
                override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                    if (this@PaySettingsFragment.vSwitchSetDefault.isChecked) {
                        requestSelectToken()
                        this@PaySettingsFragment.vSwitchSetDefault.setTouchable(false)
                    }
                }
            })
        }
    }

    private fun setOnClickListeners() {
        vToolbar?.setNavigationOnClickListener {
            router.exit()
        }
        deleteTokenButton.setOnClickListener {
            viewModel().requestDeleteToken()
        }
    }

    /**
     * Returns false for every item, so this fragment handles no menu items itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
