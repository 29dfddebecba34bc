package kz.landavo.starbanking.data.model.api.gps

import kz.landavo.starbanking.repository.remote.Response

/**
 * Reply to GET_MAIN_DIVISION: the division that holds the given point.
 */
class GetMainDivisionResponse : Response<GetMainDivisionResponse.MainDivision>() {
    class MainDivision(val id: Int = 0)
}
