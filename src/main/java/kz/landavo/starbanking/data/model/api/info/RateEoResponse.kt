package kz.landavo.starbanking.data.model.api.info

import kz.landavo.starbanking.repository.remote.Response

/**
 * Reply to RATE_EO: the bank's currency rates.
 */
class RateEoResponse : Response<RateEoResponse.Rates>() {
    class Rates(val rates: List<Rate> = emptyList())
}
