/*
 * Forwards each invoice action to the injected DataRepository with the id unchanged. Each returned
 * Single is set to subscribe and deliver on the RxJava io scheduler.
 */
package kz.landavo.starbanking.usecase.invoice.detail;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class InvoiceUseCaseImpl extends BaseUseCaseImpl implements InvoiceUseCase {

    @Inject
    public InvoiceUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response<String>> deleteNotifyService(int notifyId) {
        // Both subscribeOn and observeOn use io, so subscribers get the response on a background
        // thread. Callers that update views must add their own observeOn.
        return mDataRepository.deleteNotifyService(notifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId) {
        // Uses the same threading as deleteNotifyService, and the id is passed through without any
        // check.
        return mDataRepository.payInvoiceByAnotherChannel(notifyInvoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
