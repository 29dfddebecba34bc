/*
 * Declares the reference-document operations: reading reference settings and report availability,
 * and downloading reference PDFs as files, each returned as an RxJava Single; both PDF calls
 * default their type to "LOAD".
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.data.model.api.account.ReferenceSettingsDto
import kz.landavo.starbanking.data.model.api.account.ReportIsAvailableDto

interface ReferenceUseCase {
    fun getReferenceSettings(type: String): Single<List<ReferenceSettingsDto>>
    fun getReferencePdf(
        report: String,
        lang: String,
        account: String,
        type: String = "LOAD"
    ): Single<File>

    fun checkReportIsAvailable(type: String): Single<ReportIsAvailableDto>
    fun getCreditLoanReferencePdf(type: String = "LOAD", lang: String): Single<File>
}
