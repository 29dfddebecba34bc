/*
 * Maps the check type in an online-check response to the OnlineCheck that handles it, falls back
 * on the service id, and finally falls back to NoOnlineCheck. Several check types share one
 * handler. Each branch that casts response expects the matching response subtype, and a mismatched
 * subtype makes create throw ClassCastException. Only ShymbulakOnlineCheck receives rows, the
 * user-entered values.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check

import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineComplexResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse
import kz.landavo.starbanking.ui.screens.payments.payment.check.choose_contract.ChooseContractOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.kazahtelekom.KazahtelekomOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.onay.OnayOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.parking.ParkingOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.penalty.PenaltyOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.specifying.SpecifyingOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.utility.UtilityOnlineCheck

class OnlineCheckFactoryImpl : OnlineCheckFactory {
    override fun create(
        serviceId: String,
        response: CheckOnlineResponse,
        rows: Map<String, String>
    ): OnlineCheck =
        when (response.checkType) {
            // Both check types use the complex-response utility handler, as does GORODERCRPS
            // below.
            COMPLEX, COUNTER ->
                UtilityOnlineCheck(serviceId, response = response as CheckOnlineComplexResponse)

            SPECIFYING ->
                SpecifyingOnlineCheck(serviceId, response as CheckOnlineContractResponse)

            PDD_PENALTIES, PENALTIES ->
                PenaltyOnlineCheck(serviceId, (response as CheckFeeOnlineContractResponse))

            // Handled by the same class as KAZAHTELECOM, with the response passed uncast.
            ZHILSTROY_BANK ->
                KazahtelekomOnlineCheck(serviceId = serviceId, response = response)

            PARKING ->
                ParkingOnlineCheck(serviceId, response)

            KAZAHTELECOM -> KazahtelekomOnlineCheck(serviceId, response)

            CHOOSE_CONTRACT -> ChooseContractOnlineCheck(serviceId = serviceId, response = response as CheckOnlineContractResponse)

            CONFIRMATION -> OnayOnlineCheck(serviceId, response as CheckOnlineOnayResponse)

            GORODERCRPS ->
                UtilityOnlineCheck(serviceId, response = response as CheckOnlineComplexResponse)

            // The only handler given rows, since it reads TICKT and PTKL from them.
            SHYMBULAK ->
                ShymbulakOnlineCheck(serviceId, response, rows)

            else -> {
                // Shymbulak handling is also chosen by service id, so these two services reach it
                // even when checkType matches none of the listed constants. For example, a
                // PARKOVKA_SHYM response with checkType 0 still yields ShymbulakOnlineCheck.
                if (serviceId == PARKOVKA_SHYM || serviceId == KANATNAYA_SHIM) {
                    ShymbulakOnlineCheck(serviceId, response, rows)
                } else {
                    // Для всех остальных услуг - универсальная обработка через NoOnlineCheck
                    NoOnlineCheck(serviceId = serviceId)
                }
            }
        }

    /**
     * Check type codes compared with response.checkType, plus service id strings compared with
     * serviceId; PARKOVKA_SHYM is also read by ShymbulakOnlineCheck.
     */
    companion object {
        const val ZHILSTROY_BANK = 45
        const val SPECIFYING = 12
        const val PDD_PENALTIES = 14
        const val PENALTIES = 25
        const val COMPLEX = 2
        const val COUNTER = 10
        const val CHOOSE_CONTRACT = 5
        const val CONFIRMATION = 6
        const val KAZAHTELECOM = 4

        const val FIO = 99
        const val PARKING = 75
        const val GORODERCRPS = 125
        const val SHYMBULAK = 126
        const val PARKOVKA_SHYM = "PARKOVKA_SHYM"
        const val KANATNAYA_SHIM = "KANATNAYA_SHIM"
        const val SHYM_SKIPASS = "SHYM_SKIPASS"

    }
}
