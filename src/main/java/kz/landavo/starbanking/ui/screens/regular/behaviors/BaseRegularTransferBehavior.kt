/*
 * Holds the user's choices for a recurring transfer and exposes them to the transfer flow on top
 * of BaseTransferBehavior. Each setter stores one field and returns the result of the inherited
 * doValidation. The getters derive calendars from those fields for the next run and the end date.
 * When regularId is set, getRegularDvo loads the stored transfer and maps it into an edit model.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import io.reactivex.Single
import java.util.Calendar
import java.util.Locale
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularEditDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.plusMonths
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.localizer.Localizer

abstract class BaseRegularTransferBehavior(
    accountDbBehavior: AccountsPickerBehavior,
    accountCrBehavior: AccountsCrBehavior,
    amount: Double = 0.0,
    private val regularId: Long?
) : BaseTransferBehavior(amount, accountCrBehavior, accountDbBehavior), RegularTransferBehavior {

    private val daoHelper: DaoHelper = getInjector().getDaoHelper()
    private val transfersDvoMapper = TransfersDvoMapper()

    /**
     * Latest entries from the setters below; they start empty or false, so isRegularValid fails
     * until the user supplies them.
     */
    protected var lastRegularName = ""
    /**
     * The period "W" is the only value treated specially: it makes lastWeekday drive the schedule,
     * while any other period uses lastDate.
     */
    protected var lastPeriod = "W"
    protected var lastWeekday = DropdownItemDvo("", "")
    protected var lastDate = DropdownItemDvo("", "")
    protected var lastEndDate = ""
    protected var lastAgreement = false

    /**
     * A null regularId means a new transfer is being created, so the button reads "create" rather
     * than "save".
     */
    override fun getContinueBtnText() =
        Localizer.getString(if (regularId == null) R.string.regular_tranfers_create else R.string.shared_save)

    override fun onRegularTemplateNameEntered(name: String): Single<VmAction> {
        lastRegularName = name
        return doValidation()
    }

    override fun setRegularPeriod(period: String): Single<VmAction> {
        lastPeriod = period
        return doValidation()
    }

    override fun setWeekday(day: DropdownItemDvo): Single<VmAction> {
        lastWeekday = day
        return doValidation()
    }

    override fun setDate(date: DropdownItemDvo): Single<VmAction> {
        lastDate = date
        return doValidation()
    }

    override fun setEndDate(endDate: String?): Single<VmAction> {
        lastEndDate = endDate ?: ""
        return doValidation()
    }

    override fun setAgreement(agreement: Boolean): Single<VmAction> {
        lastAgreement = agreement
        return doValidation()
    }

    /**
     * The weekday is required only when the period is "W"; every period needs a date, an end date
     * and the agreement flag.
     */
    protected fun isRegularValid(): Boolean {
        return (lastPeriod != "W" || lastWeekday.value.isNotEmpty()) &&
                lastDate.value.isNotEmpty() &&
                lastEndDate.isNotEmpty() &&
                lastPeriod.isNotEmpty() &&
                lastAgreement
    }

    override fun getPossibleEndDate(): Calendar? {
        return when {
            lastPeriod == "W" -> {
                // Weekdays in Monday-first order, each turned below into a calendar within the
                // coming seven days.
                val dayOfWeekOrder = listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                    Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
                // next occurrence (from today on) of each weekday
                val calendars = dayOfWeekOrder.map { dayOfWeek ->
                    val weekDay = Calendar.getInstance()
                    // Steps forward a day at a time from now, so today counts as its own next
                    // occurrence and the loop runs at most six times.
                    while (weekDay[Calendar.DAY_OF_WEEK] != dayOfWeek) {
                        weekDay.add(Calendar.DATE, 1)
                    }
                    weekDay
                }
                // Matches the lowercase English short day name, so a value of "fri" selects the
                // next Friday; an empty or unmatched value yields null.
                return calendars.firstOrNull { dayOfWeek ->
                    dayOfWeek.simpleFormat("E", Locale.ENGLISH).toLowerCase() == lastWeekday.value
                }
            }

            else -> {
                // Other periods parse the chosen date as dd.MM.yyyy; an unparseable value leads to
                // null.
                val day = DateUtils.calendarFrom(lastDate.value, "dd.MM.yyyy")

                // A date earlier than the current moment is moved one month later, so the first
                // run is not in the past.
                if (day != null && day.before(Calendar.getInstance())) day.plusMonths(1)
                else day
            }
        }
    }

    override fun getEndDate(): Calendar {
        // Falls back to the current time when the end date is empty or cannot be parsed.
        return DateUtils.calendarFrom(lastEndDate, "dd.MM.yyyy") ?: Calendar.getInstance()
    }

    override fun getRegularDvo(): Single<Optional<RegularEditDvo>> {
        // Only edit mode has a stored transfer to load; creation emits an empty Optional right
        // away.
        return if (regularId != null) {
            daoHelper.regularTransferDao.getById(regularId).map { transfersDvoMapper.mapToRegularEditDvo(it).optional() }
        } else Single.just(Optional.empty())
    }
}
