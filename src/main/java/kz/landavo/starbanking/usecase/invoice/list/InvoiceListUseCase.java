/*
 * Declares one query that emits the notify services list as a GetNotifyServicesResponse through a
 * Single.
 */
package kz.landavo.starbanking.usecase.invoice.list;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface InvoiceListUseCase extends BaseUseCase {

    Single<GetNotifyServicesResponse> getInvoices();
}
