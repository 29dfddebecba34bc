/*
 * Decides how a statement item is drawn from its status flags: colors for the amount and its
 * secondary text, a background shape, and a sign prefix built as a colored span. Where several
 * flags apply, blocked wins over expired, and expired wins over income; createAmount and the
 * drawable pickers look only at expiry.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.text.style.ForegroundColorSpan
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.misc.Truss

/**
 * Copies value and currency into a new Amount that carries the gray color pair for expired items
 * and the green pair otherwise.
 */
fun StatementItemDvo.createAmount(amount: Amount, context: Context): Amount {
    return if (isExpired()) {
        Amount(
                amount.value,
                amount.currency,
                context.getColorCompat(R.color.textSubtitleColor),
                context.getColorCompat(R.color.colorPensGray)
        )
    } else {
        Amount(
                amount.value,
                amount.currency,
                context.getColorCompat(R.color.textColorGreen),
                context.getColorCompat(R.color.textColorGreenLight)
        )
    }
}

/**
 * Each shape picker returns the white variant for expired items and the light-green variant
 * otherwise.
 */
fun StatementItemDvo.topDrawableId(): Int {
    return if (isExpired()) R.drawable.bg_white_top_shape else R.drawable.bg_green_light_top_shape
}

fun StatementItemDvo.topBottomDrawableId(): Int {
    return if (isExpired()) R.drawable.bg_white_shape else R.drawable.bg_green_light_shape
}

fun StatementItemDvo.bottomDrawableId(): Int {
    return if (isExpired()) R.drawable.bg_white_bottom_shape else R.drawable.bg_green_light_bottom_shape
}

fun StatementItemDvo.middleDrawableId(): Int {
    return if (isExpired()) R.drawable.bg_white_middle_shape else R.drawable.bg_green_light_middle_shape
}

fun StatementItemDvo.isExpired(): Boolean {
    // The match is exact and case-sensitive, so any other status counts as not expired.
    return status == "expired"
}

fun StatementItemDvo.amountColor(context: Context): Int {
    // For example, an item that is both blocked and income gets orange, not green, because
    // isBlocked is checked first.
    return when {
        isBlocked -> context.getColorCompat(R.color.colorAmountOrange)
        isExpired() -> context.getColorCompat(R.color.textSubtitleColor)
        isIncome -> context.getColorCompat(R.color.colorAmountGreen)
        else -> context.getColorCompat(R.color.colorAmountBlack)
    }
}

fun StatementItemDvo.pensColor(context: Context): Int {
    return when {
        isBlocked -> context.getColorCompat(R.color.colorPensOrange)
        // Expired items and ordinary expense items share the same dark gray.
        isExpired() -> context.getColorCompat(R.color.colorPensDGray)
        isIncome -> context.getColorCompat(R.color.colorPensGreen)
        else -> context.getColorCompat(R.color.colorPensDGray)
    }
}

fun StatementItemDvo.prefix(context: Context): CharSequence {
    return Truss()
            .pushSpan(ForegroundColorSpan(
                    context.getColorCompat(when {
                        isBlocked -> R.color.colorAmountOrange
                        isExpired() -> R.color.textSubtitleColor
                        isIncome -> R.color.colorAmountGreen
                        else -> R.color.colorAmountBlack
                    })
            ))
            .append(when {
                // Expired items get no sign, and a blocked item shows a minus even if it is
                // income.
                isBlocked -> "-"
                isExpired() -> ""
                isIncome -> "+"
                else -> "-"
            })
            .popSpan()
            .build()
}
