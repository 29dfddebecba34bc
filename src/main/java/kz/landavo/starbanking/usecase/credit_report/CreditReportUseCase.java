/*
 * Declares two credit-report calls, each returning a Single: one emits a CreditIsFreeReport and
 * the other a CreditReportResponse.
 */
package kz.landavo.starbanking.usecase.credit_report;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.credit.CreditIsFreeReport;
import kz.landavo.starbanking.data.model.api.credit.CreditReportResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface CreditReportUseCase extends BaseUseCase {
    Single<CreditIsFreeReport> fcoIsFreeReport();

    Single<CreditReportResponse> fcoGetReport();
}
