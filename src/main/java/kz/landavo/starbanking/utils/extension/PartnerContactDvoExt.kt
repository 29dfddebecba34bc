package kz.landavo.starbanking.utils.extension

import android.text.util.Linkify
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerContactDvo

/**
 * Inside the getter `value` is the member property, not this extension, because members take
 * precedence, so there is no recursion. A "phone" contact with value 123 shows as "123 (тел.)".
 */
val PartnerContactDvo.value: String
    get() {
        return when (type) {
            "phone" -> "$value (тел.)"
            "whatsapp" -> "$value (WhatsApp, Telegram, Viber)"
            else -> "$value"
        }
    }

/**
 * Every type other than "email", including "whatsapp", is linkified as a phone number.
 */
val PartnerContactDvo.linkifyMask: Int
    get() {
        return when (type) {
            "email" -> Linkify.EMAIL_ADDRESSES
            else -> Linkify.PHONE_NUMBERS
        }
    }
