/*
 * Builds UserWalletData from a wallet payload, where the opc value depends on the card network and
 * is empty when none is given.
 */
package kz.landavo.starbanking.data.mapper

import android.os.Build
import java.util.Base64
import kz.landavo.starbanking.data.model.api.pay.PayloadData
import kz.landavo.startbanking.core.pay.model.CardNetwork
import kz.landavo.startbanking.core.pay.model.UserWalletData

fun PayloadData.toUserWalletData(cardNetwork: CardNetwork?): UserWalletData =
    UserWalletData(
        userWalletInfo?.address,
        userWalletInfo?.countryCode,
        userWalletInfo?.locality,
        userWalletInfo?.name,
        userWalletInfo?.phoneNumber,
        opc = when (cardNetwork) {
            CardNetwork.VISA -> visaOpc.orEmpty()
            // For Mastercard the opc is the payload's string form, UTF-8 encoded and Base64'd on
            // one line; java.util.Base64 exists only from API 26, so older devices use the Android
            // encoder with NO_WRAP to get the same unwrapped output.
            CardNetwork.MASTERCARD -> {
                val dataString = this.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getEncoder().encodeToString(dataString.toByteArray())
                } else {
                    android.util.Base64.encodeToString(
                        dataString.toByteArray(),
                        android.util.Base64.NO_WRAP
                    )
                }
            }

            null -> ""
        }
    )
