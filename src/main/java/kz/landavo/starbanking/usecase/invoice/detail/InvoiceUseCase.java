/*
 * Declares two invoice actions, each taking an integer id and emitting one Response of String
 * through a Single.
 */
package kz.landavo.starbanking.usecase.invoice.detail;

import io.reactivex.Single;

import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface InvoiceUseCase extends BaseUseCase {

    Single<Response<String>> deleteNotifyService(int notifyId);

    Single<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId);
}
