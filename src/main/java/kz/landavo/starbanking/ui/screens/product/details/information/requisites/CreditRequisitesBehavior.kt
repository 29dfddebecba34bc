/*
 * Contract for loading the requisite rows of one product, chosen by id, through a given
 * RequisiteBehavior; extending Parcelable lets implementations be written into a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.requisites

import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.RequisiteBehavior

interface CreditRequisitesBehavior : Parcelable {
    fun getRequisites(
        productId: Long,
        requisitesBehavior: RequisiteBehavior
    ): Single<List<HintValueAdapterItem>>
}
