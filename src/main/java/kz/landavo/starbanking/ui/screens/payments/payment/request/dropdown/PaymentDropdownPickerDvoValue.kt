/*
 * Parcelable entry for a payment dropdown picker. When subTitleFull is not given it copies
 * subtitle, and id, title and editable can change after creation.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.data.model.entity.Amount

@Parcelize
data class PaymentDropdownPickerDvoValue(
    var id: String,
    val hint: String,
    var title: CharSequence,
    val subtitle: String,
    val subTitleFull: String = subtitle,
    var editable: Boolean = false,
    val amount: Amount? = null,
) : Parcelable
