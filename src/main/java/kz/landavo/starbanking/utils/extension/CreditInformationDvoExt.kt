/*
 * Turns credit details into display values. The grace flag gives availability text and
 * expandability. debtStatus gives a status text, a text color and a pay-button background. A zero
 * minimum amount chooses the button label. Strings come from Localizer and colors and drawables
 * come from the passed Context.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDvo
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Only grace == 1 counts as available; 0, 2 or any other value gives the non-available text, the
 * same rule isGraceExpandable uses.
 */
fun CreditDetailsDvo.graceStatus(context: Context): String =
    if (this.grace == 1) {
        Localizer.getString(R.string.kartakarta_available)
    } else {
        Localizer.getString(R.string.kartakarta_non_available)
    }

/**
 * Builds a description, a blank line, an attention label with its own line break, then the
 * warning; the two pushed spans are popped right after that label.
 */
fun CreditDetailsDvo.graceDescription(context: Context): CharSequence =
    Truss()
        .append(Localizer.getString(R.string.kartakarta_payment_grace_desc))
        .append("\n\n")
        .pushSpan(StyleSpan(Typeface.BOLD))
        .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)))
        .append(Localizer.getString(R.string.shared_attention))
        .append("\n")
        .popSpan()
        .popSpan()
        .append(Localizer.getString(R.string.kartakarta_payment_grace_warning))
        .build()

/**
 * The keys match debtStatusColor: "required_debt" shows waiting, "expired_debt" shows expired, and
 * any other value falls back to the payment-not-available text.
 */
fun CreditDetailsDvo.debtStatus(context: Context): String =
    when (debtStatus) {
        "required_debt" -> Localizer.getString(
            R.string.kartakarta_debt_status_waiting
        )
        "expired_debt" -> Localizer.getString(
            R.string.kartakarta_debt_status_expired
        )
        else -> Localizer.getString(R.string.kartakarta_payment_non_available)
    }

/**
 * Yellow for required, red for expired and the normal text color otherwise; keep these keys in
 * step with debtStatus.
 */
fun CreditDetailsDvo.debtStatusColor(context: Context): Int =
    when (debtStatus) {
        "required_debt" -> context.getColorCompat(R.color.textColorYellow)
        "expired_debt" -> context.getColorCompat(R.color.textColorRed)
        else -> context.getColorCompat(R.color.textColor)
    }

/**
 * Only "expired_debt" gets the red button; "required_debt" and every other status get green.
 */
fun CreditDetailsDvo.payButtonBackground(context: Context): Drawable =
    if (debtStatus == "expired_debt") {
        context.getDrawableCompat(R.drawable.button_red_selector)
    } else {
        context.getDrawableCompat(R.drawable.button_green_selector)
    }

fun CreditDetailsDvo.isGraceExpandable(): Boolean =
    this.grace == 1

fun CreditDetailsDvo.repayButtonText(context: Context): String =
    if (totalMinAmount.value.compareTo(BigDecimal.ZERO) == 0) {
        Localizer.getString(R.string.shared_replenish)
    } else {
        Localizer.getString(R.string.payments_pay)
    }
