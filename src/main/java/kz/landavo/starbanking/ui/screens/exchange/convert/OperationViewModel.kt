/*
 * A view model for a currency conversion screen. On creation it starts a three-minute countdown
 * that publishes the remaining time as text and sets waitTimeIsUp when it ends. It also builds a
 * styled fixed-rate line and seeds the amount behavior from the launcher's rate and amounts.
 * getCommission fills the commission LiveData, which onRequestRateClick later reads to check that
 * the debit balance covers the amount plus commission before it opens a confirmation session. A
 * successful session shows a confirm popup whose action runs the transfer while progress is true.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors.RequestRateConfirmBehavior
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.RequestAmountConvertBehavior
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class OperationViewModel(
    val launcher: ConvertLauncher,
    private val makeTransferUseCase: MakeTransferUseCase =
        Any().injector.makeTransferUseCase
) : StrongViewModel() {

    companion object {
        /**
         * 3 * 60 * 1000 = 180000 ms, the time the rate stays active.
         */
        private const val CONVERT_EXPIRE_LIMIT = 3 * 60 * 1000L // in millis
        private const val COUNT_DOWN_INTERVAL = 1000L
    }

    private var countDownTimer: CountDownTimer? = null
    val fixRate = MutableLiveData<CharSequence>()
    val expireTimer = MutableLiveData<CharSequence>()
    val waitTimeIsUp = MutableLiveData(false)
    val validation = MutableLiveData<Boolean>()
    val amountBehavior = MutableLiveData<AmountConvertBehavior>()
    val commission = MutableLiveData<CommissionAmount>()
    val progress = MutableLiveData(false)
    /**
     * UTC makes a Date built from the remaining millis format as a duration instead of a local
     * clock time, so 125000 ms gives "02:05" in any device zone.
     */
    private var simpleDateFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The countdown starts as soon as the view model exists, so the three minutes run from screen
     * creation, not from any user action.
     */
    init {
        initCountDownTimer()
        fixRate.value = createFixRateText()
        amountBehavior.value = RequestAmountConvertBehavior(
            launcher.rate,
            launcher.amountDbCurrency(),
            launcher.amountCrCurrency()
        )
    }

    private fun initCountDownTimer() {
        countDownTimer = object : CountDownTimer(
            CONVERT_EXPIRE_LIMIT,
            COUNT_DOWN_INTERVAL
        ) {
            // Runs about once per COUNT_DOWN_INTERVAL, and each run replaces the whole timer text.
            override fun onTick(millisUntilFinished: Long) {
                val minutesLeft = simpleDateFormat.format(Date(millisUntilFinished))
                expireTimer.value =
                    StringBuilder().append(
                        Localizer.getString(
                            R.string.convert_active_rate,
                            minutesLeft
                        )
                    )
            }

            // Only the end of the countdown sets this flag to true; nothing in this class sets it
            // back except initCountDownTimer.
            override fun onFinish() {
                waitTimeIsUp.value = true
            }
        }.apply {
            start()
        }
        // Resets the flag after the new timer has been started.
        waitTimeIsUp.value = false
    }

    /**
     * Both spans are pushed before any text and popped after the last append, so colour and 1.3x
     * size cover the whole line: the fixed-rate label, then "1", the credit currency symbol, " =
     * ", the rate and the debit currency symbol.
     */
    private fun createFixRateText(): CharSequence = Truss().apply {
        pushSpan(
            ForegroundColorSpan(
                context.getColorCompat(R.color.textColorGreen)
            )
        )
        pushSpan(RelativeSizeSpan(1.3f))
        append(Localizer.getString(R.string.convert_rate_fixed))
        append(" 1")
        append(CurrencyUtils.getCurrencySymbol(launcher.currencyCr))
        append(" = ")
        append(launcher.rate.toString())
        append(" ")
        append(CurrencyUtils.getCurrencySymbol(launcher.currencyDb))
        popSpan()
        popSpan()
    }.build()

    fun onRequestRateClick(dvo: ConvertRequestDvo) {
        // When no commission amount is available, zero is used, so the balance check compares
        // against the amount alone.
        val commissionValue = commission.value?.amount?.value ?: BigDecimal.ZERO
        val balance = dvo.accountDb.amount?.value ?: BigDecimal.ZERO
        val amount = dvo.amount
        validateBalance(balance, amount, commissionValue) {
            // An account without a currency falls back to "KZT" for both the debit and credit
            // amounts.
            val debetCurrency = dvo.accountDb.amount?.currency ?: "KZT"
            val creditCurrency = dvo.accountCr.amount?.currency ?: "KZT"
            val behavior = RequestRateConfirmBehavior(
                dvo.accountDb.id,
                dvo.accountDb.name,
                dvo.accountDb.mask,
                dvo.accountDb.paySys,
                dvo.accountCr.id,
                dvo.accountCr.name,
                dvo.accountCr.mask,
                dvo.accountCr.paySys,
                Amount(dvo.amount, debetCurrency),
                Amount(launcher.rate, launcher.currencyDb),
                Amount(dvo.convertAmount, creditCurrency),
                launcher.convertType,
                launcher.transId,
                commission = Amount(commissionValue)
            )
            // The confirm popup opens only after the confirmation session succeeds; the
            // subscription is tied to the view model through bindSubscribe.
            makeTransferUseCase.createConfirmationSession(behavior)
                .scheduleOnApi()
                .doOnSuccess { showConfirmPopup(behavior = behavior) }
                .let { bindSubscribe(it) }
        }
    }

    /**
     * Calls next only when balance >= amount + commission. For example, balance 1000, amount 950
     * and commission 60 give 1010, so the "not enough funds" popup is shown instead; a balance of
     * exactly 1010 would pass.
     */
    private fun validateBalance(
        balance: BigDecimal,
        amount: BigDecimal,
        commission: BigDecimal,
        next: () -> Unit
    ) {
        val amountWithCommission = amount.add(commission)
        if (balance >= amountWithCommission) {
            next()
        } else {
            withActivity { activity ->
                DefaultPopup.showInformationPopup(
                    activity,
                    Localizer.getString(R.string.shared_attention),
                    Localizer.getString(R.string.transfers_funds_not_enough),
                    0
                )
            }
        }
    }

    private fun showConfirmPopup(behavior: RequestRateConfirmBehavior) {
        withActivity { activity ->
            TransferConfirmPopup.start(activity as AppCompatActivity) {
                makeTransfer(behavior)
            }
        }
    }

    private fun makeTransfer(confirmBehavior: RequestRateConfirmBehavior) {
        // progress is true from subscription until the transfer ends in success or error. Any
        // error is passed to handleError as a RestApiException that carries only the error
        // message, or an empty string when there is none.
        confirmBehavior.onTransferClicked(TransferResultLauncher())
            .scheduleOnDb()
            .invoiceAction()
            .doOnSubscribe { progress.safeValue = true }
            .doFinally { progress.safeValue = false }
            .let {
                it.bindSubscribe(onError = { error ->
                    handleError(RestApiException(error.message.orEmpty()))
                }, tag = "makeTransfer")
            }
    }

    override fun onCleared() {
        // Stops the countdown so its ticks no longer update LiveData after the view model is
        // cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun onRepeatClick() {
        withActivity { activity -> activity.finish() }
    }

    fun getCommission(requestDvo: CommissionRequestDvo) {
        // The in-progress state is published before the request. Success or failure then replaces
        // it, so the empty onError has nothing left to do. Account ids are converted with toInt
        // for the request.
        commission.value = CommissionAmount.inProgress()
        makeTransferUseCase.getCommission(
            "ACCOUNT",
            "INTERNAL",
            requestDvo.accountDb.id.toInt(),
            requestDvo.accountCr.id.toInt(),
            requestDvo.amount
        ).scheduleOnApi().doOnSuccess {
            commission.value = CommissionAmount.inSuccess(it)
        }.doOnError {
            commission.value = CommissionAmount.inFailed()
        }.bindSubscribe(onError = { }, tag = "getCommission")
    }

}
