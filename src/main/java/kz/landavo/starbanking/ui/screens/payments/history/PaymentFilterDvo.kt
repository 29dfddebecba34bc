/*
 * Holds a start and end Calendar and formats each one for display through prettyFormat, which
 * needs a Context.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.content.Context
import java.util.Calendar
import kz.landavo.starbanking.utils.prettyFormat

/**
 * DVO фильтра
 */
class PaymentFilterDvo(
      /* Начало периода */
      val startDate: Calendar,
      /* Конец периода */
      val endDate: Calendar
) {
   /**
    * Formatting runs anew on each call, and nothing is cached.
    */
   fun formattedStartDate(context: Context): String = startDate.prettyFormat(context)
   fun formattedEndDate(context: Context): String = endDate.prettyFormat(context)
}
