/*
 * Supplies the installment help screen: a localized title wrapped in a Single, and the general
 * installment help from the card use case. Like the cashback variant it holds no state. Parceling
 * writes one marker int, and restoring builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.usecases.products.CardCardUseCase
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class InstallmentHelpBehavior() : HelpBehavior {

    /**
     * Looked up through the injector on each access, so nothing but the marker needs to be
     * parceled.
     */
    private val cardCardUseCase: CardCardUseCase
        get() = Any().injector.cardCardUseCase

    override fun describeContents(): Int {
        return 0
    }

    // Stateless: only a marker int is written and read back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun getTitle(): Single<String> {
        return Localizer.getString(R.string.installment_help_title).toSingle()
    }

    /**
     * productId is not passed on, so every product gets the same installment help.
     */
    override fun getHelp(productId: Long): Single<InstalmentsHelpDto> {
        return cardCardUseCase.getInstallmentHelp()
    }

    val mapper: InstalmentsMapper = InstalmentsMapper()

    companion object CREATOR : Parcelable.Creator<InstallmentHelpBehavior> {

        override fun createFromParcel(parcel: Parcel): InstallmentHelpBehavior {
            parcel.readInt()
            return InstallmentHelpBehavior()
        }

        override fun newArray(size: Int): Array<InstallmentHelpBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
