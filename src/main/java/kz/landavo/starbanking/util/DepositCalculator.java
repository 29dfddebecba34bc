/*
 * Projects a deposit balance month by month, adding interest computed from the actual length of
 * each calendar month, starting from the current month.
 */
package kz.landavo.starbanking.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public class DepositCalculator {

    public static double calculateRevenue(double sumByTerm, int depositPeriod, double depositPercent, double topUpSum) {

        Calendar calendar = Calendar.getInstance();

        Date time = new Date();
        calendar.setTime(time);

        for (int i = 0; i < depositPeriod; i++) {

            // The top-up is skipped in the first month and added before interest from the second
            // month on.
            if (i != 0) {
                sumByTerm += topUpSum;
            }

            // Daily rate times days in the month. For example, 100000 at 12 percent in a 31-day
            // month gives 1019.178..., which rounds to 1019.18 on the next line.
            double amount = (sumByTerm * depositPercent / 100 / 365) * calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            sumByTerm += BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();

            calendar.add(Calendar.MONTH, +1);
        }

        return sumByTerm;
    }
}
