/*
 * Turns a metered service's previous and current readings into a charge amount. calculateAmount
 * picks a pricing scheme from service.type. Each scheme gets the billable quantity from
 * calculateDifference and prices it against the service's tariff rates and thresholds. Type 0 uses
 * one flat rate, and type 1 uses three tiers whose widths scale with personCount. Type 2 uses
 * absolute tier bounds when both reading dates parse, and otherwise falls back to type 1. Optional
 * callbacks receive a tier capacity (or null), a rate and the quantity billed at that rate.
 */
package kz.landavo.starbanking.util.payment

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.text.ParseException
import java.util.concurrent.TimeUnit

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import kz.landavo.starbanking.util.DateUtils

/**
 * Holds no state; each function works only on its arguments, so calls need no particular order.
 */
object DecimalInvoiceServiceCalculator {

    /**
     * Passes null for connectedService, so it only fits calls that do not reach the id "23" branch
     * of type 2, which needs a connected service.
     */
    fun calculateAmount(
        service: PaymentServiceEntity,
        prevValue: BigDecimal,
        currentValue: BigDecimal,
        minCallback: (
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit,
        midCallback: (
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit,
        maxCallback: (
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit
    ): BigDecimal = calculateAmount(service, prevValue, currentValue, null, minCallback, midCallback, maxCallback)

    @JvmOverloads
    fun calculateAmount(
        service: PaymentServiceEntity,
        prevValue: BigDecimal,
        currentValue: BigDecimal,
        connectedService: PaymentServiceEntity? = null,
        minCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        midCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        maxCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null
    ): BigDecimal = when (service.type) {
        0 -> calculateSimpleTariffSum(service, prevValue, currentValue, minCallback)
        // Type 1 ignores connectedService.
        1 -> calculateDifficultTariffSum(
            service,
            prevValue,
            currentValue,
            minCallback,
            midCallback,
            maxCallback
        )
        2 -> calculateSpecialDifficultTariff(
            service,
            prevValue,
            currentValue,
            connectedService,
            minCallback,
            midCallback,
            maxCallback
        )
        else -> BigDecimal.ZERO
    }

    /**
     * Type 0 is plain current minus previous. Other types scale by tkoef and add lossCount (null
     * counts as zero): (150 − 100) × 2 + 3 = 103.00. The result is rounded to 2 places HALF_UP,
     * then rebuilt from its plain string form, so it keeps that exact decimal value.
     */
    fun calculateDifference(service: PaymentServiceEntity, prevValue: BigDecimal, currentValue: BigDecimal) =
        BigDecimal(
            (if (service.type == 0) {
                // Type 0 ignores tkoef and lossCount entirely.
                currentValue - prevValue
            } else {
                ((currentValue - prevValue).multiply(service.tkoef.toString().toBigDecimal()) + (service.lossCount?.toBigDecimal()
                    ?: ZERO))
            }).setScale(2, RoundingMode.HALF_UP).toPlainString()
        )

    private fun calculateSimpleTariffSum(
        service: PaymentServiceEntity,
        prevValue: BigDecimal,
        currentValue: BigDecimal,
        minCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null
    ): BigDecimal {
        val diff = calculateDifference(service, prevValue, currentValue)
        // The single rate has no bound, so capacity is null. tariff must be non-null or the !!
        // throws NullPointerException.
        minCallback?.invoke(null, service.tariff!!.minValue.toBigDecimal(), diff)
        // A current reading below the previous one gives a negative amount; nothing clamps it.
        return diff * service.tariff?.minValue?.toBigDecimal()!!
    }

    private fun calculateDifficultTariffSum(
        service: PaymentServiceEntity,
        prevValue: BigDecimal,
        currentValue: BigDecimal,
        minCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        midCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        maxCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null
    ): BigDecimal {
        val diff = calculateDifference(service, prevValue, currentValue)
        var sum = ZERO
        var elecCount = diff
        val tarMinValue = service.tariff?.minValue?.toBigDecimal()!!
        val tarMinThresh = service.tariff?.minThresh?.toBigDecimal()!!
        val personCount = BigDecimal(service.personCount.toLong())
        // Tier widths scale with household size: minThresh 70 and personCount 2 give 140 units at
        // the min rate. With personCount 0 every unit falls to the max tier.
        val minCount = tarMinThresh * personCount
        minCallback?.invoke(minCount, tarMinValue, minCount min elecCount)
        sum += (minCount min elecCount) * tarMinValue
        // elecCount goes zero or negative when diff fits in the min tier, and the > ZERO guards
        // below then skip the upper tiers.
        elecCount -= minCount

        if (elecCount > ZERO) {
            val tarMidValue = service.tariff?.midValue?.toBigDecimal()!!
            val tarMidThresh = service.tariff?.midThresh?.toBigDecimal()!!
            // midThresh is a per-person width added on top of the min tier, not a cumulative
            // bound. With midThresh 50 and 2 persons the mid tier holds 100 more units. For diff
            // 250 that gives 140 units at min, 100 at mid and the last 10 at max.
            val midCount = tarMidThresh * personCount
            midCallback?.invoke(midCount, tarMidValue, midCount min elecCount)
            sum += (midCount min elecCount) * tarMidValue
            elecCount -= midCount
        }

        if (elecCount > ZERO) {
            val tarValue = service.tariff?.maxValue?.toBigDecimal()!!
            // The top tier is unbounded, so its capacity is passed as null.
            maxCallback?.invoke(null, tarValue, elecCount)
            sum += elecCount * tarValue
        }
        return sum
    }


    private fun calculateSpecialDifficultTariff(
        service: PaymentServiceEntity,
        prevValue: BigDecimal,
        currentValue: BigDecimal,
        connectedService: PaymentServiceEntity?,
        minCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        midCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null,
        maxCallback: ((
            accValue: BigDecimal?,
            tarValue: BigDecimal?,
            calcValue: BigDecimal?
        ) -> Unit)? = null
    ): BigDecimal {
        // Missing or empty dates send the service to the type 1 tiers before any parsing.
        if (service.prevCountDate.isNullOrEmpty() || service.lastCountDate.isNullOrEmpty()) {
            return calculateDifficultTariffSum(
                service,
                prevValue,
                currentValue,
                minCallback,
                midCallback,
                maxCallback
            )
        }

        val diff = calculateDifference(service, prevValue, currentValue)
        // A date that fails to parse becomes null instead of throwing, which leads to the fallback
        // below.
        val prevCountDate = try { DateUtils.stringToDate(service.prevCountDate, "yyyy-MM-dd") } catch (e: ParseException) { null}
        val lastCountDate = try { DateUtils.stringToDate(service.lastCountDate, "yyyy-MM-dd") } catch (e: ParseException) { null}
        var countDay = 0L
        if (prevCountDate != null && lastCountDate != null) {
            val diffMS = lastCountDate.time - prevCountDate.time
            countDay = TimeUnit.DAYS.convert(diffMS, TimeUnit.MILLISECONDS)
        } else {
            // This fallback passes the callbacks on to the type 1 tiers.
            return calculateDifficultTariffSum(
                service,
                prevValue,
                currentValue,
                minCallback,
                midCallback,
                maxCallback
            )
        }
        // Unlike type 1, these thresholds are not multiplied by personCount, and midThresh is a
        // cumulative bound on the total quantity.
        val tarMinValue = service.tariff?.minValue?.toBigDecimal()!!
        val tarMidValue = service.tariff?.midValue?.toBigDecimal()!!
        val tarMaxValue = service.tariff?.maxValue?.toBigDecimal()!!
        val tarMinThresh = service.tariff?.minThresh?.toBigDecimal()!!
        val tarMidThresh = service.tariff?.midThresh?.toBigDecimal()!!

        // This service is billed together with the consumption of the connected service
        if (service.id == "23") {
            // connectedService and both of its counts must be non-null here. Its difference uses
            // its own type, tkoef and lossCount.
            val connDiff = calculateDifference(connectedService!!, connectedService.prevCount!!.toBigDecimal(), connectedService.lastCount!!.toBigDecimal())
            // The connected service's consumption is counted first against the thresholds, and
            // this service's diff fills the tiers from where it stops.
            val totalDiff = diff + connDiff
            val prevMonDiff = connDiff
            // Branches are tested in order, so a total exactly equal to midThresh is taken by the
            // mid-range cases before the >= midThresh ones.
            if (totalDiff <= tarMinThresh) {
                minCallback?.invoke(null, tarMinValue, diff)
                return diff * tarMinValue
            } else if (tarMinThresh < totalDiff && totalDiff <= tarMidThresh && prevMonDiff <= tarMinThresh) {
                minCallback?.invoke(tarMinThresh, tarMinValue, tarMinThresh - prevMonDiff)
                midCallback?.invoke(null, tarMidValue, totalDiff - tarMinThresh)
                return (tarMinThresh - prevMonDiff) * tarMinValue + (totalDiff - tarMinThresh) * tarMidValue
            } else if (tarMinThresh < totalDiff && totalDiff <= tarMidThresh && prevMonDiff > tarMinThresh) {
                // The connected service alone already passed minThresh, so all of diff is charged
                // at the mid rate, reported through minCallback.
                minCallback?.invoke(null, tarMidValue, diff)
                return diff * tarMidValue
            } else if (totalDiff >= tarMidThresh && prevMonDiff <= tarMinThresh) {
                minCallback?.invoke(tarMinThresh, tarMinValue, tarMinThresh - prevMonDiff)
                midCallback?.invoke(tarMidThresh, tarMidValue, tarMidThresh - tarMinThresh)
                maxCallback?.invoke(null, tarMaxValue, totalDiff - tarMidThresh)
                return (tarMinThresh - prevMonDiff) * tarMinValue + (tarMidThresh - tarMinThresh) * tarMidValue + (totalDiff - tarMidThresh) * tarMaxValue
            } else if (totalDiff >= tarMidThresh && tarMinThresh < prevMonDiff && prevMonDiff <= tarMidThresh) {
                minCallback?.invoke(tarMidThresh, tarMidValue, tarMidThresh - prevMonDiff)
                midCallback?.invoke(null, tarMaxValue, totalDiff - tarMidThresh)
                return (tarMidThresh - prevMonDiff) * tarMidValue + (totalDiff - tarMidThresh) * tarMaxValue
            } else if (totalDiff >= tarMidThresh && prevMonDiff > tarMidThresh) {
                // The connected service alone passed midThresh, so all of diff is at the max rate.
                minCallback?.invoke(null, tarMaxValue, diff)
                return diff * tarMaxValue
            } else {
                return calculateDifficultTariffSum(
                    service,
                    prevValue,
                    currentValue,
                    minCallback,
                    midCallback,
                    maxCallback
                )
            }
        }

        // Without a connected service the bounds apply to diff alone. For example, minThresh 100,
        // midThresh 200 and diff 250 give 100 at min, 100 at mid and 50 at max.
        if (diff <= tarMinThresh) {
            minCallback?.invoke(tarMinThresh, tarMinValue, diff)
            return diff * tarMinValue
        } else if (diff > tarMinThresh && diff <= tarMidThresh) {
            minCallback?.invoke(tarMinThresh, tarMinValue, tarMinThresh)
            midCallback?.invoke(tarMidThresh, tarMidValue, diff - tarMinThresh)
            return (tarMinThresh * tarMinValue) + ((diff - tarMinThresh) * tarMidValue)
        } else {
            minCallback?.invoke(tarMinThresh, tarMinValue, tarMinThresh)
            midCallback?.invoke(tarMidThresh, tarMidValue, tarMidThresh - tarMinThresh)
            maxCallback?.invoke(null, tarMaxValue, diff - tarMidThresh)
            return (tarMinThresh * tarMinValue) + ((tarMidThresh - tarMinThresh) * tarMidValue) + ((diff - tarMidThresh) * tarMaxValue)
        }
    }


    /**
     * Returns the receiver when both compare equal. The > operator uses compareTo, so scale is
     * ignored and 2.0 equals 2.00.
     */
    private infix fun BigDecimal.min(dst: BigDecimal): BigDecimal {
        return if (this > dst) dst else this
    }

}
