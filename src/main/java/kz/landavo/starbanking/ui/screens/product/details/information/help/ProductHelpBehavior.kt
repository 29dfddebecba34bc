/*
 * Supplies the product help screen with its title and its help data. The title is a localized
 * string wrapped in a Single, and the help data is fetched through the card use case for a product
 * id. The use case and the context are looked up from the injector on each access rather than
 * stored. The class is Parcelable but keeps no state in the parcel: it writes one int, and reading
 * it back consumes that int and builds a fresh instance.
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

class ProductHelpBehavior : HelpBehavior {

    val context: Context
        get() = Any().injector.context()

    override fun getTitle(): Single<String> =
        Localizer.getString(R.string.kartakarta_help_title_kartakarta).toSingle()

    private val cardCardUseCase: CardCardUseCase
        get() = Any().injector.cardCardUseCase

    val mapper = InstalmentsMapper()

    override fun getHelp(productId: Long): Single<InstalmentsHelpDto> =  cardCardUseCase.getProductHelp(productId)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductHelpBehavior> = object : Parcelable.Creator<ProductHelpBehavior> {
            override fun createFromParcel(parcel: Parcel): ProductHelpBehavior {
                // The int must be read so that the parcel position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return ProductHelpBehavior()
            }

            override fun newArray(size: Int): Array<ProductHelpBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
