/*
 * Builds the row delegate for the horizontal currency list. Each bound CurrencyItemDvo fills the
 * row with its icon, sell-currency code and symbol, and formatted buy and sell rates. showIcon
 * then gives the row a rounded top-to-bottom gradient background, and a click on the row hands the
 * item back to the caller.
 */
@file:JvmName("CurrenciesAdapterKt")

package kz.landavo.starbanking.ui.screens.exchange.currencies

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.extension.px

fun horizontalItemAdapter(onItemClickListener: (CurrencyItemDvo) -> Unit): AdapterDelegate<List<IAdapterItem>> {
    return adapterDelegateLayoutContainer<CurrencyItemDvo, IAdapterItem>(R.layout.item_currency_operation_item) {
        bind {
            item.apply {

                // When icon is null, the image view is left untouched and may still show a
                // recycled row's image.
                icon?.into(containerView.findViewById<AppCompatImageView>(R.id.currency_country_icon))

                containerView.findViewById<AppCompatTextView>(R.id.currency_name_hint).text =
                    currencySell

                containerView.findViewById<AppCompatTextView>(R.id.currency_symbol).text =
                    CurrencyUtils.getCurrencySymbol(currencySell)

                containerView.findViewById<AppCompatTextView>(R.id.currency_buy_rate).text =
                    buyRate.formattedDynamicAmount().toString()

                containerView.findViewById<AppCompatTextView>(R.id.currency_sell_rate).text =
                    sellRate.formattedDynamicAmount().toString()

                // Runs on every bind, so a recycled row always gets this item's colors.
                showIcon(containerView, item)

                // Reassigned on each bind so the listener reports the currently bound item, not
                // the first one.
                itemView.setOnClickListener {
                    onItemClickListener(this)
                }
            }
        }
    }
}

internal fun showIcon(itemView: View, data: CurrencyItemDvo) {
    // Color.parseColor throws IllegalArgumentException if colorFrom or colorTo is not a parseable
    // color string.
    val shape = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.parseColor(data.colorFrom), Color.parseColor(data.colorTo))
    )
        .apply {
            cornerRadius = 8f.px(itemView.context)
            setShape(GradientDrawable.RECTANGLE)
        }

    itemView.background = shape
    // Lifts the row by 1 pixel of translationZ so it draws above siblings with a shadow where
    // elevation is supported.
    ViewCompat.setTranslationZ(itemView, 1.0f)
}
