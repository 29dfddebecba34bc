/*
 * Sets the contract for a credit information behaviour. It must emit the details object with its
 * rows for a product id, and turn a pay click into a single view model action. Every
 * implementation is Parcelable.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors

import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsItemDvo

interface CreditInformationBehavior : Parcelable
{
	fun getCreditDetailsDvo(productId: Long) : Observable<Pair<CreditDetailsDvo, List<CreditDetailsItemDvo>>>
	fun onPayClick(dvo: CreditDetailsDvo) : Single<VmAction>
}
