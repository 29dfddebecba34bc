/*
 * Parcelable argument that carries the service id to the confirmation screen.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentConfirmationLauncher(val serviceId: String) : Parcelable
