/*
 * Carries a success flag and an IncomePrefRateDto list, both passed to the Response base
 * constructor; success is not kept as its own property here.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

class PrefRequestNotifyResponse(success: Boolean,
                              val prefRates: List<IncomePrefRateDto>) : Response<Any>(success, prefRates)
