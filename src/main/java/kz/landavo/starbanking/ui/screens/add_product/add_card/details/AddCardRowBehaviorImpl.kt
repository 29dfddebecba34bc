/*
 * Turns a card type into its detail rows: the yearly fee, the validity, and, when present, the
 * service and additional-feature lists, with dividers before and after each row.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.content.Context

import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class AddCardRowBehaviorImpl : AddCardRowBehavior {

    private fun getContext(): Context {
        return getInjector(this).context()
    }

    override fun observeRows(card: CardTypeEntity): Observable<List<AddCardItemDvo>> {
        val returnList: MutableList<AddCardItemDvo> = mutableListOf()

        // The list starts with a divider, and every row added below is followed by one, so
        // dividers and rows alternate.
        returnList.add(AddCardItemDivider())

        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.add_product_year_service),
                card.yearFee))
        returnList.add(AddCardItemDivider())

        // The validity text is the number, a space, then the singular resource only when validity
        // is 1; validity 3 gives "3 " plus the plural string.
        val months = StringBuilder().apply { append(card.validity); append(" "); append(if (card.validity == 1) Localizer.getString(R.string.year) else Localizer.getString(R.string.years)) }.toString()

        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.add_card_validity), months))

        returnList.add(AddCardItemDivider())

        // An empty map skips both the section and its trailing divider, so no two dividers end up
        // adjacent.
        if (card.service.isNotEmpty()) {
            returnList.add(AddCardItemRowDvoRows(Localizer.getString(R.string.add_card_sphere),
                    card.service))
            returnList.add(AddCardItemDivider())
        }

        if (card.additionals.isNotEmpty()) {
            returnList.add(AddCardItemRowDvoRows(Localizer.getString(R.string.add_card_additional_features),
                    card.additionals))
            returnList.add(AddCardItemDivider())
        }
        return returnList.toObservable()
    }
}
