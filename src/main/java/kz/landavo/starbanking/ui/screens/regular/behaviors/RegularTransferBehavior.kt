/*
 * Contract for a screen that configures a recurring transfer. Each setter records one choice and
 * returns a Single with the VmAction for the screen. The getters supply the date of the next run,
 * the end date and, for an existing transfer, its stored data for editing.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import io.reactivex.Single
import java.util.Calendar
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularEditDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.utils.Optional

interface RegularTransferBehavior {
    fun onRegularTemplateNameEntered(name: String): Single<VmAction>
    fun setRegularPeriod(period: String): Single<VmAction>
    fun setWeekday(day: DropdownItemDvo): Single<VmAction>
    fun setDate(date: DropdownItemDvo): Single<VmAction>
    fun setEndDate(endDate: String?): Single<VmAction>
    fun setAgreement(agreement: Boolean): Single<VmAction>
    fun getEndDate(): Calendar
    fun getPossibleEndDate(): Calendar?
    fun getRegularDvo(): Single<Optional<RegularEditDvo>>
}
