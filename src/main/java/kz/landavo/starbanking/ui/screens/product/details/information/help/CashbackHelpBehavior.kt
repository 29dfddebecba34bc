/*
 * Supplies the cashback help screen: a localized title wrapped in a Single, and the help fetched
 * for the given product id. The class holds no state of its own. Parceling writes one marker int,
 * and restoring builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.usecases.products.CardCardUseCase
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CashbackHelpBehavior() : HelpBehavior {

    /**
     * Resolved through the injector on every access rather than stored, so the object has no
     * fields to parcel.
     */
    private val cardCardUseCase: CardCardUseCase
        get() = Any().injector.cardCardUseCase

    private val context: Context
        get() = Any().injector.context()

    override fun describeContents(): Int {
        return 0
    }

    // Stateless: only a marker int is written and read back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun getTitle(): Single<String> {
        return Localizer.getString(R.string.kartakarta_help_about_cashback).toSingle()
    }

    override fun getHelp(productId: Long): Single<InstalmentsHelpDto> {
        return cardCardUseCase.getProductHelp(productId)
    }

    val mapper: InstalmentsMapper = InstalmentsMapper()

    companion object CREATOR : Parcelable.Creator<CashbackHelpBehavior> {

        override fun createFromParcel(parcel: Parcel): CashbackHelpBehavior {
            // Consumes the marker so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return CashbackHelpBehavior()
        }

        override fun newArray(size: Int): Array<CashbackHelpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
