/*
 * Supports the confirmation flow for a regular payment by keeping the latest schedule choices:
 * name, period, weekday, day of month, end date and agreement. Each setter stores its value and
 * then returns the result of `doValidation()`, so every edit re-runs validation against the
 * updated state. `isRegularValid` combines these fields into a single readiness check.
 * `getPossibleEndDate` and `getEndDate` turn the stored strings into `Calendar` values.
 * `getRegularDvo` loads an existing regular payment by `regularId` for editing.
 * `provideResultRows` builds the styled header rows shown above the confirmation items.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Calendar
import java.util.Locale

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.toPx
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularEditDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationTitle
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.plusMonths

abstract class BaseRegularPaymentsBehavior(
        override val serviceId: String,
        private val regularId: Long?
) : BaseConfirmationBehavior(serviceId), RegularTransferBehavior {

    private val daoHelper: DaoHelper = getInjector().daoHelper
    private val transfersDvoMapper = TransfersDvoMapper()

    override val continueBtnText: String
        get() = context.getStringLocalized(R.string.regular_payments_create)

    protected var lastAgreement = false
    protected var lastRegularName = ""
    /**
     * A period of "W" means weekly scheduling by `lastWeekday`; any other value schedules by the
     * day-of-month item in `lastDate`.
     */
    protected var lastPeriod = "W"

    /**
     * The weekday and date start with empty values, so `isRegularValid` stays false until the user
     * picks them.
     */
    protected var lastWeekday = DropdownItemDvo("", "")
    protected var lastDate = DropdownItemDvo("", "")
    protected var lastEndDate = ""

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
        // A null end date is stored as an empty string, which `isRegularValid` treats as not set
        // and `getEndDate` replaces with the current time.
        lastEndDate = endDate.orEmpty()
        return doValidation()
    }

    override fun setAgreement(agreement: Boolean): Single<VmAction> {
        lastAgreement = agreement
        return doValidation()
    }

    /**
     * The weekday is required only when the period is "W", while `lastDate` must be non-empty for
     * every period. For example, period "W" with an empty weekday is invalid even if every other
     * field is set.
     */
    protected fun isRegularValid() = !(lastPeriod == "W" && lastWeekday.value.isEmpty()) &&
            lastDate.value.isNotEmpty() &&
            lastEndDate.isNotEmpty() &&
            lastPeriod.isNotEmpty() &&
            lastAgreement

    /**
     * A null `regularId` means no existing regular payment is being edited, so the result is an
     * empty `Optional`. If the DAO lookup emits nothing, `defaultIfEmpty` also turns that into an
     * empty `Optional` instead of an error.
     */
    override fun getRegularDvo(): Single<Optional<RegularEditDvo>> {
        return if (regularId == null) {
            Single.just(Optional.empty())
        } else {
            daoHelper.regularPaymentDao.getById(regularId)
                    .map { transfersDvoMapper.mapToRegularEditDvo(it).optional() }
                    .defaultIfEmpty(Optional.empty())
                    .toSingle()
        }
    }

    /**
     * Returns null when no weekday name matches, or when `lastDate` cannot be parsed as
     * "dd.MM.yyyy".
     */
    override fun getPossibleEndDate(): Calendar? {
        return if (lastPeriod == "W") {
            // Nearest upcoming date for each weekday, then the one matching the selected weekday
            listOf(Calendar.MONDAY,
                    Calendar.TUESDAY,
                    Calendar.WEDNESDAY,
                    Calendar.THURSDAY,
                    Calendar.FRIDAY,
                    Calendar.SATURDAY,
                    Calendar.SUNDAY)
                    .map {
                        // Each candidate starts from the current moment and moves forward one day
                        // at a time. If today is already the target weekday, today is returned
                        // with the current time of day kept. The match compares the lower-cased
                        // English short day name, such as "mon", with `lastWeekday.value`.
                        Calendar.getInstance().apply {
                            while (get(Calendar.DAY_OF_WEEK)!=it){
                                add(Calendar.DAY_OF_MONTH, 1)
                            }
                        }
                    }
                    .find { it.simpleFormat("E", Locale.ENGLISH).toLowerCase() == lastWeekday.value }
        } else {
            // For a non-weekly period, a parsed date that is already before now is pushed forward
            // by exactly one month, and it is not checked again after that.
            DateUtils.calendarFrom(lastDate.value,
                    "dd.MM.yyyy")?.let { if (it.before(Calendar.getInstance())) it.plusMonths(1) else it }
        }
    }

    /**
     * If the end date is empty or fails to parse, the current time is returned instead of null.
     */
    override fun getEndDate(): Calendar {
        return DateUtils.calendarFrom(lastEndDate, "dd.MM.yyyy") ?: Calendar.getInstance()
    }

    /**
     * Builds, in order, a bold 18-unit title, a bold 16-unit period line and a plain 14-unit line,
     * then a divider, and emits the whole list through `toObservable`.
     */
    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val result = mutableListOf<PaymentConfirmationItemDvo>()

        val titleBuilder = SpannableStringBuilder()
        val titleStart = titleBuilder.length
        titleBuilder.append(context.getStringLocalized(R.string.regular_payments))
        // `toPx` converts the size for the current context, and each span covers only the text
        // just appended, from `titleStart` to the end.
        titleBuilder.setSpan(AbsoluteSizeSpan(18.toPx(context)), titleStart, titleBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        titleBuilder.setSpan(StyleSpan(Typeface.BOLD), titleStart, titleBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result += PaymentConfirmationTitle(SpannedString(titleBuilder), 0)

        // A weekly period shows the weekday's title, and any other period shows the date item's
        // title.
        val period = if (lastPeriod == "W") Localizer.getString(R.string.regular_tranfers_week, lastWeekday.title) else Localizer.getString(R.string.regular_tranfers_month, lastDate.title )
        val periodBuilder = SpannableStringBuilder()
        val periodStart = periodBuilder.length
        periodBuilder.append(period)
        periodBuilder.setSpan(AbsoluteSizeSpan(16.toPx(context)), periodStart, periodBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        periodBuilder.setSpan(StyleSpan(Typeface.BOLD), periodStart, periodBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result += PaymentConfirmationTitle(SpannedString(periodBuilder), 0)

        val mobileBuilder = SpannableStringBuilder()
        val mobileStart = mobileBuilder.length
        mobileBuilder.append(context.getStringLocalized(R.string.payments_mobile))
        mobileBuilder.setSpan(AbsoluteSizeSpan(14.toPx(context)), mobileStart, mobileBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result += PaymentConfirmationTitle(SpannedString(mobileBuilder), 0)

        // The divider is added last, so it separates these header rows from whatever rows follow
        // them.
        result += PaymentConfirmationDivider()
        return result.toObservable()
    }
}
