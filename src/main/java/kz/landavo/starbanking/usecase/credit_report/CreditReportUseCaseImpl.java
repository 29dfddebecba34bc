/*
 * Implements the credit-report use case by forwarding both calls to the injected DataRepository,
 * each pinned to the io scheduler for subscription and delivery.
 */
package kz.landavo.starbanking.usecase.credit_report;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.credit.CreditIsFreeReport;
import kz.landavo.starbanking.data.model.api.credit.CreditReportResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class CreditReportUseCaseImpl extends BaseUseCaseImpl implements CreditReportUseCase {

    @Inject
    public CreditReportUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<CreditIsFreeReport> fcoIsFreeReport() {
        // subscribeOn and observeOn both use io, so neither the repository call nor its result
        // runs on the subscriber's thread.
        return mDataRepository.fcoIsFreeReport()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<CreditReportResponse> fcoGetReport() {
        // Uses the same scheduler pair as fcoIsFreeReport, and the two calls are independent here,
        // so they need no set order.
        return mDataRepository.fcoGetReport()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
