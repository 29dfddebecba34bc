/*
 * Defines the Parcelable contract an income-transfer details screen reads for each transfer type:
 * the id, an optional comment row, the account picker behavior, the detail rows and three
 * visibility flags, all but the id as Singles.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.behaviors

import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeRowDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional

interface IncomeDetailsBehavior : Parcelable {

    fun getIncomeTransId(): Long
    /**
     * Defaults to an empty Optional, so implementations without a comment need not override it.
     */
    fun getComments(): Single<Optional<IncomeRowDvo>> = Single.just(Optional.empty())
    fun getAccountsBehavior(): Single<AccountsPickerBehavior>
    fun getRows(): Single<List<IncomeItemDvo>>
    fun isCountryContainerVisible(): Single<Boolean>
    fun isSectorContainerVisible(): Single<Boolean>
    fun isResidentVisible(): Single<Boolean>
}
