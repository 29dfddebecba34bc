package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.settings.pin.PinFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.pin.PinLauncher
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.utils.extension.addFragment

/**
 * Opens the PIN screen for this product by adding a PinFragment built from a PinLauncher that
 * carries the product id.
 */
class SetPinClickCallback(private val product: HomeItemDvo) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        // The back stack entry is named by PinFragment's canonical class name, so pressing back
        // removes the PIN screen and shows the previous one.
        activity.addFragment(PinFragment.newInstance(PinLauncher(product.id))) {
            addToBackStack(PinFragment::class.java.canonicalName)
        }
    }

}
