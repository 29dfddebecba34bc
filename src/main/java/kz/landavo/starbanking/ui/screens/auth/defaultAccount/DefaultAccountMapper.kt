/*
 * Turns card and account entities into unchecked list rows. Both mappings build the same styled
 * title: the name, two spaces, then the balance. They differ only in the subtitle, which is a
 * masked card number or the account field. Check and position flags are left false here.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.mask

class DefaultAccountMapper {

    /**
     * Context comes from the injector at construction and is used only to resolve the balance
     * color.
     */
    private val context = injector.context()

    fun toDvo(from: CardEntity): DefaultAccountDvo {
        // Both spans wrap only the balance and are popped in reverse order before build. This
        // gives the balance the secondary color at 0.875 size and leaves the name plain.
        val title = Truss()
            .append(from.paymentMethodName)
            .append("  ")
            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.payments_colorSecondaryDarkText)))
            .pushSpan(RelativeSizeSpan(0.875f))
            .append(from.paymentMethodBalance.formattedAmountDot())
            .popSpan()
            .popSpan()
            .build()
        // A card row's subtitle is its number passed through mask().
        return DefaultAccountDvo(
            from.paymentMethodId,
            title,
            from.paymentMethodNumber.mask(),
            from.paymentMethodIcon,
            false, false, false
        )
    }

    fun toDvo(from: AccountEntity): DefaultAccountDvo {
        val title = Truss()
            .append(from.paymentMethodName)
            .append("  ")
            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.payments_colorSecondaryDarkText)))
            .pushSpan(RelativeSizeSpan(0.875f))
            .append(from.paymentMethodBalance.formattedAmountDot())
            .popSpan()
            .popSpan()
            .build()
        // An account row's subtitle is the account field, shown without masking.
        return DefaultAccountDvo(
            from.paymentMethodId,
            title,
            from.account,
            from.paymentMethodIcon,
            false, false, false
        )
    }
}
