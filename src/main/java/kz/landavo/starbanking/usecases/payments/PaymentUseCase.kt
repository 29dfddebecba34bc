/*
 * Declares the payment catalogue contract. The observe methods return Observable streams of
 * service, invoice and regular-payment models. The remaining methods return one-shot Single or
 * Completable results. Lookups for a single service wrap the result in Optional, so a missing
 * service arrives as a value instead of an error.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.card.Transaction
import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.utils.Optional

interface PaymentUseCase {

    fun observeServices(parentServiceName: String): Observable<List<PaymentServiceModel>>

    fun searchServices(query: String): Single<List<PaymentServiceModel>>

    fun observePopularServices(): Observable<List<PaymentServiceModel>>

    fun observeServiceById(serviceId: String): Observable<Optional<PaymentServiceModel>>

    fun observeRecommend(): Observable<List<PaymentServiceModel>>

    fun observeInvoices(): Observable<List<PaymentInvoiceModel>>

    fun observeServiceDetails(
        serviceId: String
    ): Observable<Optional<PaymentServiceDetailsModel>>

    fun observeRegularList(): Observable<List<RegularModel>>

    /**
     * Unlike the other request methods, this returns a Boolean result through a Single instead of
     * a Completable.
     */
    fun requestServices(serviceName: String): Single<Boolean>

    fun requestRecommend(): Completable

    fun requestInvoices(): Completable

    fun requestService(serviceCode: String): Single<Optional<PayServiceDetail>>

    fun requestRegularList(): Completable

    fun deleteRegular(regularId: Long): Completable

    fun searchServiceByPhoneNumber(phoneNumber: String): Single<PaymentServiceDetailsModel>

    fun getTransactions(
        startDate: Long,
        endDate: Long,
        operationType: String
    ): Single<List<Transaction>>

    fun getMainDivision(lat: Double, lon: Double): Single<GetMainDivisionResponse>
}
