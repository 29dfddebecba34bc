/*
 * Declares the payment operations offered to callers: listing, finding and choosing a division,
 * loading the payment services for a code, invoices, commission quotes, several online pre-checks
 * driven by parameter maps, repeating a payment and submitting one. Each operation returns an
 * RxJava Single, which delivers exactly one result or one error. The interface is marked
 * deprecated, so every use of it draws a deprecation warning.
 */
package kz.landavo.starbanking.usecase.payments;

import io.reactivex.Single;

import java.util.HashMap;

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
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;

@Deprecated
public interface PaymentsUseCase extends BaseUseCase{

    Single<GetDivisionsResponse> getDivisions();

    /**
     * Takes the whole division object even though the implementation sends only its id.
     */
    Single<Response<String>> setDivision(GetDivisionsResponse.Division division);

    /**
     * Takes the service code as a string and returns the matching pay-service catalogue.
     */
    Single<GetPayServiceResponse> getPayments(String stringCode);

    Single<GetNotifyServicesResponse> getInvoices();

    /**
     * Payment and amount are both passed as strings, so any number formatting is the caller's job.
     */
    Single<GetCommissionResponse> getCommission(String payment, String amount);

    Single<CheckOnlineResponse> checkOnline(HashMap<String, Object> params);

    Single<GetServiceByPhoneResponse> getServiceByPhone(String phone);

    Single<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> params);

    Single<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> params);

    Single<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> params);

    /**
     * Returns the raw response body, so the caller must read and parse it.
     */
    Single<ResponseBody> complexCheckOnline(HashMap<String, Object> params);

    /**
     * Uses the raw Response type, so the payload type is unchecked.
     */
    Single<Response> redoPayment(int id);

    /**
     * Submission data is a map of strings, unlike the pre-check maps, which accept any object
     * value.
     */
    Single<PaymentResponse> paymentRequest(@FieldMap HashMap<String, String> data);

    Single<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> params);

    /**
     * Coordinates are given as latitude then longitude.
     */
    Single<GetMainDivisionResponse> getMainDivision(double lat, double lng);
}
