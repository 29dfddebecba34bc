/*
 * Card or phone details for a transfer, as a Parcelable that can be passed inside an Intent or
 * Bundle.
 */
package kz.landavo.starbanking.data.api.services.p2p

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2pCardRequest(
    val type: String,
    val pan: String? = null,
    val exp: String? = null,
    val cvc: String? = null,
    val phone: String? = null
) : Parcelable
