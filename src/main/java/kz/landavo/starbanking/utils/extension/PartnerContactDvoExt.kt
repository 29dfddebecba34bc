package kz.landavo.starbanking.utils.extension

import android.text.util.Linkify
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerContactDvo

/**
 * The contact's value as the contact list shows it, marked with its kind: a "phone" contact
 * with value 123 shows as "123 (тел.)".
 */
val PartnerContactDvo.label: String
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
