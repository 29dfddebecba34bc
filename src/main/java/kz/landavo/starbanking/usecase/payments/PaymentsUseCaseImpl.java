/*
 * Implements the payment operations by forwarding each call to the DataRepository passed to the
 * base class. It adds no schedulers, retries, caching or response mapping, so the Single each
 * method returns comes straight from the repository. Threading and error handling are therefore
 * left to the subscriber.
 */
package kz.landavo.starbanking.usecase.payments;

import io.reactivex.Single;

import java.util.HashMap;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;
import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse;
import kz.landavo.starbanking.data.model.api.payments.GetCommissionResponse;
import kz.landavo.starbanking.data.model.api.payments.GetServiceByPhoneResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.GetPayServiceResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

import okhttp3.ResponseBody;

/**
 * Dependencies come only through the injected constructor; the class keeps no state of its own
 * beyond the repository.
 */
public class PaymentsUseCaseImpl extends BaseUseCaseImpl implements PaymentsUseCase {

    @Inject
    public PaymentsUseCaseImpl(DataRepository mDataRepository) {
        super(mDataRepository);
    }

    @Override
    public Single<GetDivisionsResponse> getDivisions(){
        // Returns the repository's Single unchanged.
        return mDataRepository.getDivisions();
    }

    @Override
    public Single<GetMainDivisionResponse> getMainDivision(double lat, double lng) {
        // Latitude and longitude are forwarded in the same order.
        return mDataRepository.getMainDivision(lat, lng);
    }

    @Override
    public Single<Response<String>> setDivision(GetDivisionsResponse.Division division) {
        // Only division.id is sent, and it is read when this method runs, so a null division
        // throws NullPointerException at once instead of producing an error Single.
        return mDataRepository.setDivision(division.id);
    }

    @Override
    public Single<GetPayServiceResponse> getPayments(String stringCode) {
        // Maps to the repository's pay-service lookup, so the method names differ between the two
        // layers.
        return mDataRepository.getPayService(stringCode);
    }

    @Override
    public Single<GetNotifyServicesResponse> getInvoices() {
        // Invoices are fetched through the repository's notify-services call.
        return mDataRepository.getNotifyServices();
    }

    @Override
    public Single<GetCommissionResponse> getCommission(String payment, String amount) {
        // Both strings reach the repository unchanged, with no parsing or validation here.
        return mDataRepository.getCommission(payment, amount);
    }

    @Override
    public Single<CheckOnlineResponse> checkOnline(HashMap<String, Object> params) {
        // The parameter map is passed along as it is; the keys it needs are set by the caller.
        return mDataRepository.checkOnline(params);
    }

    @Override
    public Single<GetServiceByPhoneResponse> getServiceByPhone(String phone) {
        return mDataRepository.getServiceByPhone(phone);
    }

    @Override
    public Single<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> params) {
        return mDataRepository.checkOnlineContract(params);
    }

    @Override
    public Single<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> params) {
        return mDataRepository.checkOnlineOnay(params);
    }

    @Override
    public Single<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> params) {
        return mDataRepository.checkFeeOnlineContract(params);
    }

    @Override
    public Single<ResponseBody> complexCheckOnline(HashMap<String, Object> params) {
        // The repository's untyped body is returned unchanged.
        return mDataRepository.complexCheckOnline(params);
    }

    @Override
    public Single<Response> redoPayment(int id) {
        // The payment id is forwarded as is, with no range check.
        return mDataRepository.redoPayment(id);
    }

    @Override
    public Single<PaymentResponse> paymentRequest(HashMap<String, String> data) {
        // The map of form fields is forwarded unchanged to the repository.
        return mDataRepository.paymentRequest(data);
    }

    @Override
    public Single<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> params) {
        return mDataRepository.checkOnlineCounters(params);
    }

}
