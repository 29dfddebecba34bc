/*
 * Carries a product id together with a behavior as a Parcelable, so both can be placed in a
 * Bundle.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CreditInformationBehavior

@Parcelize
class CreditDetailsLauncher(
    val productId: Long,
    val behavior: CreditInformationBehavior
) : Parcelable
