package kz.landavo.starbanking.data.model.api.info

import kz.landavo.starbanking.repository.remote.Response

/**
 * Reply to GET_DIVISION_LIST: every division of the bank.
 */
class GetDivisionListResponse : Response<GetDivisionListResponse.Divisions>() {
    class Divisions(val divisions: List<Division> = emptyList())
}
