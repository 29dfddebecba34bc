/*
 * Backs the screen that edits one spending limit: it builds the selectable time windows, shows the
 * available and spent sums, and saves a new amount together with a start and end time. The window
 * lives in one pair of Calendar objects, set to the next 24 hours at creation and changed in place
 * by onLimitTimeClick. Both the dates text and onSaveClick read that same pair. When the account
 * currency differs from the limit's currency, init fetches an exchange rate once, and setAmount
 * reuses it to refresh the conversion text.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.limits.LimitTimeItemDvo
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecase.rates.RatesUseCase
import kz.landavo.starbanking.util.DateUtils
import kz.landavo.starbanking.utils.plusHours
import kz.landavo.starbanking.utils.regionalFormat
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * currency is the side the rate is fetched from; with the default KZT, no rate request is made for
 * a limit already held in KZT.
 */
class LimitDetailViewModel(
    val launcher: LimitEditLauncher,
    private val productActionsUseCase: ProductActionsUseCase,
    private val ratesUseCase: RatesUseCase = Any().injector.provideRatesUseCase(),
    private var currency: String = "KZT"
) : StrongViewModel() {

    /**
     * True while the save request runs, false once it ends either way.
     */
    val progress = MutableLiveData<Boolean>()

    val limitTimes = MutableLiveData<List<LimitTimeItemDvo>>()

    val dates = MutableLiveData<CharSequence>()
    val available = MutableLiveData<CharSequence>()
    val spent = MutableLiveData<CharSequence>()
    val convert = MutableLiveData<CharSequence>()
    /**
     * Carries the limit's current value and a unit label made of the currency symbol, a slash and
     * the localized word for day.
     */
    val amount = MutableLiveData<Amount>()


    /**
     * Set to true only after usageLimit succeeds; nothing here resets it.
     */
    val limitEditDone = MutableLiveData<Boolean>()

    /**
     * Start and end of the limit window; the Calendar objects are never replaced, only their
     * timeInMillis, so every reader sees the latest window.
     */
    private val pair: Pair<Calendar, Calendar>

    /**
     * Amount typed by the user in the limit's currency, seeded from the limit and updated by
     * setAmount.
     */
    private var lastAmount = .0
    /**
     * Stays zero until a rate arrives, and goes back to zero if the rate request fails.
     */
    private var lastExchangeRate = .0

    init {
        val startTime = Calendar.getInstance()
        // This 24-hour default matches interval 3, the only item in buildLimitTimes created with
        // the extra true argument.
        val endTime = Calendar.getInstance().plusHours(FULL_DAY_VALUE)
        pair = Pair(startTime, endTime)

        limitTimes.value = buildLimitTimes()

        updateLimitDates()

        // Label, a line break, then the sum enlarged 1.2 times and coloured; the two pushSpan
        // calls need the two popSpan calls before build.
        available.value = Truss().append(Localizer.getString(R.string.shared_available))
            .append(":\n").pushSpan(RelativeSizeSpan(1.2f))
            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorGreen)))
            .append(launcher.limitItemDvo.restAmount.formattedAmount()).popSpan().popSpan().build()
        spent.value = Truss().append(Localizer.getString(R.string.shared_spent))
            .append(":\n").pushSpan(RelativeSizeSpan(1.2f))
            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorRed)))
            .append(launcher.limitItemDvo.currentAmount.formattedAmount()).popSpan().popSpan().build()

        // Seeds lastAmount so the first conversion uses the limit's existing value.
        lastAmount = launcher.limitItemDvo.amount.value.toDouble()

        amount.value = Amount(
            lastAmount, Truss()
                .append(launcher.limitItemDvo.amount.formattedCurrencySymbol())
                .append("/")
                .append(Localizer.getString(R.string.shared_day))
                .build().toString()
        )

        // Runs after lastAmount is seeded, so a rate that arrives converts the current limit
        // amount.
        fetchExchangeRate()
    }

    private fun buildLimitTimes(): MutableList<LimitTimeItemDvo> {
        return mutableListOf(
            LimitTimeItemDvo(Localizer.getString(R.string.limit_edit_limit_time_hour), 1),
            LimitTimeItemDvo(Localizer.getString(R.string.limit_edit_limit_time_day), 2),
            LimitTimeItemDvo(Localizer.getString(R.string.limit_edit_limit_time_full_day), 3, true),
            LimitTimeItemDvo(Localizer.getString(R.string.limit_edit_limit_time_month), 4),
            LimitTimeItemDvo(Localizer.getString(R.string.limit_edit_limit_time_half_year), 5)
        )
    }

    private fun updateLimitDates() {
        dates.value = "${intervalFormat(pair.first)} - ${intervalFormat(pair.second)}"
    }

    /**
     * Produces the date, a comma, then the time drawn in the subtitle colour.
     */
    private fun intervalFormat(calendar: Calendar): CharSequence {
        val datePart = calendar.regionalFormat(context, DATE_FORMAT)
        val timePart = calendar.regionalFormat(context, TIME_FORMAT)

        return Truss()
            .append(datePart)
            .append(", ")
            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textSubtitleColor)))
            .append(timePart)
            .popSpan()
            .build()
    }

    fun onLimitTimeClick(limitTimeItemDvo: LimitTimeItemDvo) {

        // Worked case: clicking interval 2 at 10:00 gives an end of 22:00, because DAY_VALUE adds
        // 12 hours, while interval 4 adds one calendar month; an unknown code leaves the end equal
        // to now.
        val endTime = Calendar.getInstance()
        // interval codes match the items built in buildLimitTimes()
        when (limitTimeItemDvo.interval) {
            1 -> endTime.add(Calendar.HOUR_OF_DAY, HOUR_VALUE)
            2 -> endTime.add(Calendar.HOUR_OF_DAY, DAY_VALUE)
            3 -> endTime.add(Calendar.HOUR_OF_DAY, FULL_DAY_VALUE)
            4 -> endTime.add(Calendar.MONTH, MONTH_VALUE)
            5 -> endTime.add(Calendar.MONTH, HALF_YEAR_VALUE)
        }

        // The start is reset to the moment of the click, not kept from init, so the window always
        // begins now.
        pair.first.timeInMillis = Calendar.getInstance().timeInMillis
        pair.second.timeInMillis = endTime.timeInMillis

        updateLimitDates()
    }

    fun onSaveClick(amount: Amount) {
        progress.value = true
        val startDate = dateServerFormat(pair.first.time)
        val endDate = dateServerFormat(pair.second.time)
        val limitType = launcher.limitItemDvo.limitType
        val limitGroup = launcher.limitItemDvo.limitGroup

        // Both dates go out as minute-precision strings from dateServerFormat; doFinally clears
        // progress after success or error.
        productActionsUseCase.usageLimit(startDate, endDate, amount.value.toString(), limitType, limitGroup)
            .scheduleOnApi()
            .doOnSuccess { limitEditDone.value = true }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }


    private fun fetchExchangeRate() {
        if (isDifferentCurrency()) {
            ratesUseCase.getExchangeRate(currency, launcher.limitItemDvo.amount.currency)
                .scheduleOnApi()
                .doOnSuccess {
                    lastExchangeRate = it.rate
                    updateConvert()
                }
                .doOnError {
                    lastExchangeRate = .0
                }
                .bindSubscribe(tag = "getConvertRate")
        } else
            convert.value = ""
    }

    private fun isDifferentCurrency(): Boolean = launcher.limitItemDvo.amount.currency != currency

    private fun updateConvert() {
        // Worked case: rate 450 and lastAmount 100 show the rate as 450 and the converted sum
        // 45000 wrapped in bold tags; the two empty strings fill the other format arguments.
        convert.value = Localizer.getString(
            R.string.limit_edit_convert,
            launcher.limitItemDvo.amount.formattedCurrencySymbol(),
            Amount(lastExchangeRate).formattedAmount().toString(),
            "",
            "<b>" + Amount(lastExchangeRate * lastAmount).formattedAmount().toString() + "</b>",
            ""
        )
    }

    /**
     * For a limit in the same currency the convert text stays blank; after a failed rate request
     * the converted sum shows as zero.
     */
    fun setAmount(amount: Double) {
        lastAmount = amount
        if (isDifferentCurrency()) updateConvert()
    }

    private fun dateServerFormat(date: Date): String {
        // The date passes through DateUtils.changeTimeZone for Asia/Almaty before formatting, and
        // the pattern drops seconds.
        val timeZoned = DateUtils.changeTimeZone(date, TimeZone.getTimeZone("Asia/Almaty"))
        return DateUtils.dateToString(timeZoned, "yyyy-MM-dd'T'HH:mm")
    }

    /**
     * Supplies ProductActionsUseCase from the injector; the rates use case and currency keep their
     * defaults.
     */
    class Factory(val launcher: LimitEditLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LimitDetailViewModel(
                launcher,
                injector.provideProductActionsUseCase()
            ) as T
        }
    }

    companion object {
        private const val DATE_FORMAT = "dd MMM yyyy"
        private const val TIME_FORMAT = "HH:mm"
        /**
         * The first three values below count hours and the last two count months.
         */
        private const val HOUR_VALUE = 1
        private const val DAY_VALUE = 12
        private const val FULL_DAY_VALUE = 24
        private const val MONTH_VALUE = 1
        private const val HALF_YEAR_VALUE = 6
    }

}
