/*
 * Computes the amount owed for one metered utility service from its previous and current meter
 * readings, and picks the pricing scheme by the service's type code. calculateDifference first
 * turns the readings into a billable quantity. That quantity is then priced at a single rate, in
 * tiers scaled by person count, or in fixed tiers that a connected service may share. Every public
 * overload funnels into the seven-argument calculateAmount and passes null for whatever it omits.
 * Optional Function3 callbacks receive each billed tier as (tier bound or null, rate, quantity) so
 * a caller can show a breakdown; their Void result is ignored.
 */
package kz.landavo.starbanking.util.payment;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function3;

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentTariffEntity;
import kz.landavo.starbanking.util.DateUtils;

/**
 * Calculates an amount sum to pay for the specified service by complex payment
 */
public class InvoiceServiceCalculator {

    /**
     * Only static methods are offered, so the class is never instantiated.
     */
    private InvoiceServiceCalculator() {
    }

    /**
     * Calculates an amount sum to pay for the specified service by complex payment
     *
     * @param service      The service to calculate a payment
     * @param prevCount    Previous counter value
     * @param currentCount Current counter value
     * @return An amount sum to pay
     */
    public static double calculateAmount(PaymentServiceEntity service, double prevCount, double currentCount) {
        return calculateAmount(service, prevCount, currentCount, null, null, null, null);
    }

    /**
     * Calculates an amount sum to pay for the specified service by complex payment
     *
     * @param service          The service to calculate a payment
     * @param prevCount        Previous counter value
     * @param currentCount     Current counter value
     * @param connectedService Connected service to calculate special diffcult tariff of some utility
     * @return An amount sum to pay
     */
    public static double calculateAmount(PaymentServiceEntity service, double prevCount, double currentCount, PaymentServiceEntity connectedService) {
        return calculateAmount(service, prevCount, currentCount, connectedService, null, null, null);
    }

    /**
     * Callbacks run once for each tier that gets billed, in min, mid, max order, before the sum is
     * returned; any of them may be null.
     */
    public static double calculateAmount(PaymentServiceEntity service, double prevCount, double currentCount,
                                         Function3<Double, Double, Double, Void> minFunc,
                                         Function3<Double, Double, Double, Void> midFunc,
                                         Function3<Double, Double, Double, Void> maxFunc) {
        return calculateAmount(service, prevCount, currentCount, null, minFunc, midFunc, maxFunc);
    }

    /**
     * Type codes other than 0, 1 and 2 fall through and yield 0. connectedService is read only on
     * the special difficult path, and there only for service id "23".
     */
    public static double calculateAmount(PaymentServiceEntity service,
                                         double prevCount,
                                         double currentCount,
                                         PaymentServiceEntity connectedService,
                                         Function3<Double, Double, Double, Void> minFunc,
                                         Function3<Double, Double, Double, Void> midFunc,
                                         Function3<Double, Double, Double, Void> maxFunc) {
        // 0 - simple tariff, 1 - difficult tariff, 2 - special difficult tariff
        switch (service.getType()) {
            case 0: {
                return calculateSimpleTariffSum(service, prevCount, currentCount, minFunc);
            }
            case 1: {
                return calculateDifficultTariffSum(service, prevCount, currentCount, minFunc, midFunc, maxFunc);
            }
            case 2: {
                return calculateSpecialDifficultTariff(service, prevCount, currentCount, connectedService, minFunc, midFunc, maxFunc);
            }
        }
        return 0;
    }

    /**
     * Type 0 bills the raw reading delta. Every other type scales the delta by getTkoef and adds
     * getLossCount, with a null loss counted as zero. For example, readings 100 and 130 with
     * coefficient 2 and loss 5 give 30 * 2 + 5 = 65.
     */
    public static double calculateDifference(PaymentServiceEntity service, double prevCount, double currentCount) {
        if (service.getType() == 0) {
            return currentCount - prevCount;
        } else {
            return (currentCount - prevCount) * service.getTkoef() + (service.getLossCount() == null ? 0 : service.getLossCount().doubleValue());
        }
    }

    /**
     * Bills the whole quantity at the tariff's min rate; the callback gets a null bound because
     * there is only one tier.
     */
    private static double calculateSimpleTariffSum(PaymentServiceEntity paymentService, double prevCountValue, double currentCountValue, Function3<Double, Double, Double, Void> callback) {
        double difference = calculateDifference(paymentService, prevCountValue, currentCountValue);
        if (callback != null)
            callback.invoke(null, paymentService.getTariff().getMinValue(), difference);
        return difference * paymentService.getTariff().getMinValue();
    }

    private static double calculateDifficultTariffSum(PaymentServiceEntity paymentService, double prevCountValue, double currentCountValue) {
        return calculateDifficultTariffSum(paymentService, prevCountValue, currentCountValue, null, null, null);
    }

    /**
     * Tier sizes scale with getPersonCount, and each threshold is a tier width, not a cumulative
     * bound. The quantity fills the min tier, then the mid tier, and whatever is left goes to the
     * max tier without limit.
     */
    private static double calculateDifficultTariffSum(PaymentServiceEntity paymentService,
                                                      double prevCountValue,
                                                      double currentCountValue,
                                                      Function3<Double, Double, Double, Void> minFunc,
                                                      Function3<Double, Double, Double, Void> midFunc,
                                                      Function3<Double, Double, Double, Void> maxFunc) {
        double result = 0;
        double difference = calculateDifference(paymentService, prevCountValue, currentCountValue);
        double tariff = paymentService.getTariff().getMinValue();
        // Rounding up keeps a fractional per-person allowance from shrinking the tier; for
        // example, min threshold 1.5 for 3 persons gives ceil(4.5) = 5.
        double thresh = Math.ceil(paymentService.getTariff().getMinThresh() * paymentService.getPersonCount());
        if (minFunc != null)
            minFunc.invoke(thresh, tariff, Math.min(thresh, difference));
        result += Math.min(thresh, difference) * tariff;
        // Subtracting the full tier width leaves what spills into the next tier; a rest of zero or
        // less skips the later tiers. Continuing the example with mid threshold 2 (ceil(6) = 6), a
        // quantity of 14 bills 5 at min, then 6 at mid, then 3 at max.
        difference -= thresh;
        if (difference > 0) {
            tariff = paymentService.getTariff().getMidValue();
            thresh = Math.ceil(paymentService.getTariff().getMidThresh() * paymentService.getPersonCount());
            if (midFunc != null)
                midFunc.invoke(thresh, tariff, Math.min(thresh, difference));
            result += Math.min(thresh, difference) * tariff;
            difference -= thresh;
        }
        if (difference > 0) {
            tariff = paymentService.getTariff().getMaxValue();
            if (maxFunc != null)
                maxFunc.invoke(null, tariff, difference);
            result += difference * tariff;
        }
        return result;
    }

    private static double calculateSpecialDifficultTariff(PaymentServiceEntity paymentService,
                                                          double prevCountValue,
                                                          double currentCountValue,
                                                          PaymentServiceEntity connectedService) {
        return calculateSpecialDifficultTariff(paymentService, prevCountValue, currentCountValue, connectedService, null, null, null);
    }

    /**
     * Here the tariff thresholds are used as cumulative consumption bounds and are not scaled by
     * person count, unlike calculateDifficultTariffSum.
     */
    private static double calculateSpecialDifficultTariff(PaymentServiceEntity paymentService, double prevCountValue, double currentCountValue,
                                                          PaymentServiceEntity connectedService,
                                                          Function3<Double, Double, Double, Void> minFunc,
                                                          Function3<Double, Double, Double, Void> midFunc,
                                                          Function3<Double, Double, Double, Void> maxFunc) {
        // Missing count dates send the calculation straight to the per-person tiering.
        if (TextUtils.isEmpty(paymentService.getPrevCountDate()) ||
                TextUtils.isEmpty(paymentService.getLastCountDate())) {
            return calculateDifficultTariffSum(paymentService, prevCountValue, currentCountValue, minFunc, midFunc, maxFunc);
        }
        double difference = calculateDifference(paymentService, prevCountValue, currentCountValue);
        Date paymentPrevCountDate = null;
        Date paymentLastCountDate = null;
        // A ParseException is swallowed, which leaves the date null for the check below.
        try {
            paymentPrevCountDate = DateUtils.stringToDate(paymentService.getPrevCountDate(), "yyyy-MM-dd");
        } catch (ParseException ignorred) {

        }
        try {
            paymentLastCountDate = DateUtils.stringToDate(paymentService.getLastCountDate(), "yyyy-MM-dd");
        } catch (ParseException ignorred) {

        }
        // An unparseable date also falls back to per-person tiering, with the callbacks passed on.
        if (paymentPrevCountDate == null ||
                paymentLastCountDate == null)
            return calculateDifficultTariffSum(paymentService, prevCountValue, currentCountValue, minFunc, midFunc, maxFunc);
        long diff = paymentLastCountDate.getTime() - paymentPrevCountDate.getTime();
        long countingDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        // These are absolute bounds: the mid threshold marks the top of the mid tier, not its
        // width.
        double minThresh = paymentService.getTariff().getMinThresh();
        double midThresh = paymentService.getTariff().getMidThresh();
        // For service id "23", the connected service's consumption is counted first, so it takes
        // the cheaper tiers. This service is billed only for its part of the combined quantity
        // above that.
        if ("23".equals(paymentService.getId())) {
            // connectedService must be non-null here; its quantity comes from its own stored prev
            // and last counts, not from the parameters.
            double connectedDifference = calculateDifference(connectedService, connectedService.getPrevCount(), connectedService.getLastCount());
            double commonDifference = connectedDifference + difference;
            PaymentTariffEntity tariff = paymentService.getTariff();
            // Combined use stays within the min tier, so all of this service's quantity is billed
            // at the min rate.
            if (commonDifference <= tariff.getMinThresh()) {
                if (minFunc != null)
                    minFunc.invoke(null, tariff.getMinValue(), difference);
                return difference * tariff.getMinValue();
            }

            // The connected service leaves room in the min tier; this service fills it and the
            // rest goes to mid. For example, min 100, mid 300, connected 60 and this 80 give
            // combined 140, billed as 40 at min and 40 at mid.
            if (tariff.getMinThresh() < commonDifference && commonDifference <= tariff.getMidThresh() && connectedDifference <= tariff.getMinThresh()) {
                if (minFunc != null)
                    minFunc.invoke(tariff.getMinThresh(), tariff.getMinValue(), tariff.getMinThresh() - connectedDifference);
                if (midFunc != null)
                    midFunc.invoke(null, tariff.getMidValue(), commonDifference - tariff.getMinThresh());
                return (tariff.getMinThresh() - connectedDifference) * tariff.getMinValue()
                        + (commonDifference - tariff.getMinThresh()) * tariff.getMidValue();
            }

            // minFunc always reports the first tier actually billed, so here it carries the mid rate.
            if (tariff.getMinThresh() < commonDifference && commonDifference <= tariff.getMidThresh() && connectedDifference > tariff.getMinThresh()) {
                if (minFunc != null)
                    minFunc.invoke(null, tariff.getMidValue(), difference);
                return difference * tariff.getMidValue();
            }

            // A combined quantity equal to the mid threshold is always caught by an earlier
            // branch, so these branches only see it above mid. Here the connected service leaves
            // room in the min tier, and this service spans all three tiers.
            if (commonDifference >= tariff.getMidThresh() && connectedDifference <= tariff.getMinThresh()) {
                // For example, min 100, mid 300, connected 60 and combined 350 give a = 40 at min,
                // b = 200 at mid and c = 50 at max.
                double a = (tariff.getMinThresh() - connectedDifference) * tariff.getMinValue();
                double b = (tariff.getMidThresh() - tariff.getMinThresh()) * tariff.getMidValue();
                double c = (commonDifference - tariff.getMidThresh()) * tariff.getMaxValue();
                if (minFunc != null)
                    minFunc.invoke(tariff.getMinThresh(), tariff.getMinValue(), tariff.getMinThresh() - connectedDifference);
                if (midFunc != null)
                    midFunc.invoke(tariff.getMidThresh(), tariff.getMidValue(), tariff.getMidThresh() - tariff.getMinThresh());
                if (maxFunc != null)
                    maxFunc.invoke(null, tariff.getMaxValue(), commonDifference - tariff.getMidThresh());
                return a + b + c;
            }

            // The callbacks shift down one place: minFunc reports the mid tier and midFunc the max tier.
            if (commonDifference >= tariff.getMidThresh() && tariff.getMinThresh() < connectedDifference && connectedDifference <= tariff.getMidThresh()) {
                double b = (tariff.getMidThresh() - connectedDifference) * tariff.getMidValue();
                double c = (commonDifference - tariff.getMidThresh()) * tariff.getMaxValue();
                if (minFunc != null)
                    minFunc.invoke(tariff.getMidThresh(), tariff.getMidValue(), tariff.getMidThresh() - connectedDifference);
                if (midFunc != null)
                    midFunc.invoke(null, tariff.getMaxValue(), commonDifference - tariff.getMidThresh());
                return b + c;
            }

            // The connected service alone exceeds the mid bound, so all of this service's quantity
            // falls in the max tier.
            if (commonDifference >= tariff.getMidThresh() && connectedDifference > tariff.getMidThresh()) {
                if (minFunc != null)
                    minFunc.invoke(null, tariff.getMaxValue(), difference);
                return difference * tariff.getMaxValue();
            }

        } else {
            // Other services tier their own quantity against the same absolute bounds; for
            // example, min 100, mid 300 and quantity 350 bill 100 at min, 200 at mid and 50 at
            // max.
            if (difference <= minThresh) {
                if (minFunc != null)
                    minFunc.invoke(minThresh, paymentService.getTariff().getMinValue(), difference);
                return difference * paymentService.getTariff().getMinValue();
            } else {
                if (difference > minThresh && difference <= midThresh) {
                    if (minFunc != null)
                        minFunc.invoke(minThresh, paymentService.getTariff().getMinValue(), minThresh);
                    if (midFunc != null)
                        midFunc.invoke(midThresh, paymentService.getTariff().getMidValue(), difference - minThresh);
                    return minThresh * paymentService.getTariff().getMinValue()
                            + (difference - minThresh) * paymentService.getTariff().getMidValue();
                } else {
                    if (minFunc != null)
                        minFunc.invoke(minThresh, paymentService.getTariff().getMinValue(), minThresh);
                    if (midFunc != null)
                        midFunc.invoke(midThresh, paymentService.getTariff().getMidValue(), midThresh - minThresh);
                    if (maxFunc != null)
                        maxFunc.invoke(null, paymentService.getTariff().getMaxValue(), difference - midThresh);
                    return minThresh * paymentService.getTariff().getMinValue()
                            + (midThresh - minThresh) * paymentService.getTariff().getMidValue()
                            + (difference - midThresh) * paymentService.getTariff().getMaxValue();
                }
            }
        }
        // Reached only when no id "23" branch matched; pricing then falls back to per-person
        // tiering.
        return calculateDifficultTariffSum(paymentService, prevCountValue, currentCountValue, minFunc, midFunc, maxFunc);
    }
}
