/*
 * Maps a card's payment system code to a drawable id, picking blue or white variants; an
 * unrecognised code yields 0.
 */
package kz.landavo.starbanking.utils.extension

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CardEntity

fun CardEntity.psysIcon(needBlueIcon: Boolean = false): Int = when (psys) {
    "MC" -> when {
        // A Mastercard outside GROUP_3 gets the same icon as the blue request.
        needBlueIcon -> R.drawable.ic_strong_mastercard
        else -> if (cardGroup == "GROUP_3") R.drawable.ic_mastercard_white_border else R.drawable.ic_strong_mastercard
    }
    "UPI" -> if (needBlueIcon) R.drawable.ic_union_pay_blue else R.drawable.ic_union_pay_white

    "VISA" -> if (needBlueIcon) R.drawable.ic_visa_blue else R.drawable.ic_visa_white

    else -> 0
}
