/*
 * Implements ReferenceUseCase on top of RemoteRepository. Each method takes the first value the
 * repository stream emits, and firstOrError turns an empty stream into a NoSuchElementException
 * error. The value is then either unwrapped from the response's reason field or saved as a PDF
 * through downloadFile under FILE_NAME. Finally the Single is passed through handleErrors with
 * errorHandlerHelper. The report codes in the companion object decide which remote endpoint is
 * called and which numeric or string selector is sent.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.data.mapper.ReferenceMapper
import kz.landavo.starbanking.data.model.api.account.ReferenceSettingsDto
import kz.landavo.starbanking.data.model.api.account.ReportIsAvailableDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.extension.downloadFile

class ReferenceUseCaseImpl(
    val remoteRepository: RemoteRepository,
    val errorHandlerHelper: ErrorHandlerHelper,
    val mapper: ReferenceMapper = ReferenceMapper()
) : ReferenceUseCase {

    override fun getReferenceSettings(type: String): Single<List<ReferenceSettingsDto>> {
        return remoteRepository.getReferenceSettings(type)
            .firstOrError()
            .map { it.reason }
            .handleErrors(errorHandlerHelper)
    }

    override fun getReferencePdf(
        report: String,
        lang: String,
        account: String,
        type: String
    ): Single<File> {
        // Example: "SPR1" requests the account reference with selector 1L and "SPR2" with 2L.
        // Every other code, including "SPR3", goes to the credit endpoint; only that branch uses
        // type, and only the account branch uses account.
        return when (report) {
            HAS_ACCOUNT_REFERENCE_CODE, HAS_ACCOUNT_WITH_REMINDER_REFERENCE_CODE -> {
                remoteRepository.getAccountReferencePdf(if (report == HAS_ACCOUNT_REFERENCE_CODE) 1L else 2L, lang, account)
                    .firstOrError()
                    .map { it.downloadFile(FILE_NAME) }
                    .handleErrors(errorHandlerHelper)
            }
            else -> {
                remoteRepository.getCreditReferencePdf(
                    lang,
                    if (report == HAS_DEPT_REFERENCE_CODE) "getCliDebtFull" else "loanGetDebt",
                    type
                )
                    .firstOrError()
                    .map { it.downloadFile(FILE_NAME) }
                    .handleErrors(errorHandlerHelper)
            }
        }
    }

    override fun checkReportIsAvailable(type: String): Single<ReportIsAvailableDto> {
        // Only "SPR3" maps to 0; every other type maps to 1.
        return remoteRepository.checkReportIsAvailable(if (type == HAS_DEPT_REFERENCE_CODE) 0 else 1)
                    .firstOrError()
                    .map { it.reason }.handleErrors(errorHandlerHelper)
    }

    override fun getCreditLoanReferencePdf(type: String, lang: String): Single<File> {
        return remoteRepository.getCreditLoanReferencePdf(lang, type)
            .firstOrError()
            .map { it.downloadFile(FILE_NAME) }
            .handleErrors(errorHandlerHelper)
    }

    companion object {
        const val FILE_NAME = "справка.pdf"
        const val HAS_ACCOUNT_REFERENCE_CODE = "SPR1"
        const val HAS_ACCOUNT_WITH_REMINDER_REFERENCE_CODE = "SPR2"
        const val HAS_DEPT_REFERENCE_CODE = "SPR3"
    }
}
