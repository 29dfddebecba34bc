/*
 * Adds regular-transfer details to the transfer confirmation behaviour, passing the type, history
 * flag, status and favourite flag up to BaseTransferConfirmationBehavior. observeRegularInfoDvo
 * builds one RegularInfoDvo from localized strings plus the constructor's title, period and
 * dropdown items. getTransactMessage picks a save message or the inherited error text.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.regular.RegularInfoDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.utils.localizer.Localizer

abstract class BaseRegularTransferConfirmationBehaviorImpl(
    val type: String,
    private val isFromHistory: Boolean = false,
    private val transferStatus: Int = 0,
    private var isAddedToFavourite: Boolean = false,
    private val transferTitle: String,
    private val period: String,
    private val weekday: DropdownItemDvo,
    private val periodDate: DropdownItemDvo,
    override var transactionId: String? = null
) : BaseTransferConfirmationBehavior(type, isFromHistory, transferStatus, isAddedToFavourite),
    BaseRegularTransferConfirmationBehavior {

    override fun observeRegularInfoDvo(): Observable<RegularInfoDvo> = Observable.just(RegularInfoDvo(
        Localizer.getString(R.string.regular_tranfers),
        if (period == "W") {
            Localizer.getString(R.string.regular_tranfers_week, weekday.title)
        } else {
            Localizer.getString(R.string.regular_tranfers_month, periodDate.title)
        },
        transferTitle
    ))

    /**
     * Success is decided by the inherited isTransSuccess. On failure the inherited
     * transErrorMessage is returned.
     */
    override fun getTransactMessage(): String = if (isTransSuccess()) Localizer.getString(R.string.regular_tranfers_save) else transErrorMessage()

}
