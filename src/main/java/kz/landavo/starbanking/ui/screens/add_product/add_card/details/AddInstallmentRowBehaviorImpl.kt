/*
 * Builds the fixed detail rows for an installment card: the expiry from the card's validity, then
 * the welcome bonus, cashback, credit limit and how-to-get texts, all from localized resources.
 * Rows alternate with dividers, and the list starts and ends with one.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.content.Context

import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class AddInstallmentRowBehaviorImpl : AddCardRowBehavior {

    private fun getContext(): Context {
        return getInjector(this).context()
    }

    override fun observeRows(card: CardTypeEntity): Observable<List<AddCardItemDvo>> {
        val returnList: MutableList<AddCardItemDvo> = mutableListOf()

        returnList.add(AddCardItemDivider())

        // Kept as a StringBuilder and passed as the row's CharSequence value; validity 1 picks the
        // singular resource, so 2 reads "2 " plus the plural string.
        val months = StringBuilder().apply {
            append(card.validity)
            append(" ")
            append(if (card.validity == 1) Localizer.getString(R.string.year) else Localizer.getString(R.string.years))
        }

        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.shared_expires),
                months))
        returnList.add(AddCardItemDivider())

        // Only the expiry row depends on the card; this value and the ones after it come from
        // localized strings and are the same for any card.
        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.welcome_bonus),
                Localizer.getString(R.string.kartakarta_order_bonus_value)))
        returnList.add(AddCardItemDivider())

        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.shared_cashback),
                Localizer.getString(R.string.kartakarta_order_cashback_value)))
        returnList.add(AddCardItemDivider())

        // The two credit texts are joined by a newline, so they show as two lines in one value.
        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.credit_limit),
                StringBuilder().apply {
                    append(Localizer.getString(R.string.kartakarta_order_grace_value))
                    append("\n")
                    append(Localizer.getString(R.string.kartakarta_order_installment_value))
                }))
        returnList.add(AddCardItemDivider())

        // Three steps joined by newlines make a multi-line value under the how-to-get hint title.
        returnList.add(AddCardItemRowDvo(Localizer.getString(R.string.kartakarta_order_how_to_get_hint),
                StringBuilder().apply {
                    append(Localizer.getString(R.string.kartakarta_order_how_to_get_value_1))
                    append("\n")
                    append(Localizer.getString(R.string.kartakarta_order_how_to_get_value_2))
                    append("\n")
                    append(Localizer.getString(R.string.kartakarta_order_how_to_get_value_3))
                }))
        returnList.add(AddCardItemDivider())

        return returnList.toObservable()
    }
}
