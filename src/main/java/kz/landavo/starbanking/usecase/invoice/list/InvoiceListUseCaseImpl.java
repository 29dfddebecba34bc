/*
 * Fetches the invoice list by delegating getInvoices to the repository's getNotifyServices. The
 * response is passed on as returned.
 */
package kz.landavo.starbanking.usecase.invoice.list;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class InvoiceListUseCaseImpl extends BaseUseCaseImpl implements InvoiceListUseCase {

    @Inject
    public InvoiceListUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetNotifyServicesResponse> getInvoices() {
        // Subscribes and emits on the io scheduler, so the response reaches subscribers on a
        // background thread. Callers must switch threads themselves before touching views.
        return mDataRepository.getNotifyServices()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
