/*
 * Parses a utility-payment check response into a PaymentEntity holding the account address, id,
 * parameters and invoices, and computes each metered service's payable sum. It later writes
 * user-edited values back into the same invoice JSON. Calls must go setJson, then deserialize,
 * then getResultJson: deserialize stores the answer fields, check type, error reason and the
 * parsed invoices tree on the instance. Both getResultJson overloads look invoices up in that
 * stored tree and modify it in place before serializing. A failed response leaves the invoices
 * tree from any earlier call untouched.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.landavo.starbanking.data.model.api.complex_payment.PaymentServiceResponse;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentInvoiceEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentParamsEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceNewValuesEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentTariffEntity;
import kz.landavo.starbanking.util.C;
import kz.landavo.starbanking.util.payment.InvoiceServiceCalculator;

public class PaymentComplexDeserializer implements PaymentUtilityDeserializer {

    /**
     * Raw response text; deserialize reads it, so setJson must be called first.
     */
    private String mJson;
    private String mAnswer;
    private String mAnswerName;
    private String mErrorReason;
    /**
     * Set only on a successful parse; an error response keeps the earlier value, which is 0 on a
     * fresh instance.
     */
    private int checkType;
    /**
     * Invoices object from the last successful parse, keyed as in the response; getResultJson
     * edits it in place, so edits from earlier calls remain in later output.
     */
    private JsonObject mInvoicesElements;

    @Override
    public void setJson(String json) {
        mJson = json;
    }

    @Override
    public PaymentEntity deserialize() {

        JsonParser parser = new JsonParser();

        // A plain substring test on the raw text, so only that exact spelling without spaces marks
        // an error; in that case only the reason is read and null is returned.
        if(mJson.contains("\"success\":false")){
            mAnswerName = null;
            mAnswer = "";
            mErrorReason = parser.parse(mJson).getAsJsonObject().get("reason").getAsString();
            return null;
        } else {
            JsonElement element = parser.parse(mJson);
            JsonObject jo = element.getAsJsonObject();
            // These keys are read without null checks, so a successful response must carry answer,
            // answer_name and check_type.
            mAnswer = jo.get("answer").getAsString();
            mAnswerName = jo.get("answer_name").getAsString();
            checkType = jo.get("check_type").getAsInt();
            mErrorReason = "";

            JsonElement accountElement = jo.get("account");
            JsonObject accountObject = accountElement.getAsJsonObject();

            JsonPrimitive addressPrimitive = accountObject.getAsJsonPrimitive("address");
            String address = addressPrimitive.getAsString();

            JsonPrimitive idPrimitive = accountObject.getAsJsonPrimitive("id");
            int id = idPrimitive.getAsInt();

            JsonElement paramsElement = accountObject.get("params");
            JsonObject paramsObject = paramsElement.getAsJsonObject();

            List<PaymentParamsEntity> paramsList = new ArrayList<>();
            // Defaults to 1 when no parameter has the key "1". The loop runs before the invoices,
            // so every service entity gets the final code. A non-numeric value for that parameter
            // throws NumberFormatException.
            int code = 1;
            for (String paramId : paramsObject.keySet()) {
                JsonObject jsonObject = paramsObject.getAsJsonObject(paramId);
                String name = jsonObject.getAsJsonPrimitive("name").getAsString();
                String value = jsonObject.getAsJsonPrimitive("value").getAsString();
                paramsList.add(new PaymentParamsEntity(name, value));

                if("1".equals(paramId)) {
                    code = Integer.valueOf(value);
                }
            }

            List<PaymentInvoiceEntity> invoiceList = new ArrayList<>();

            JsonElement invoicesElement = accountObject.get("invoices");
            mInvoicesElements = invoicesElement.getAsJsonObject();

            for (Map.Entry<String, JsonElement> invoiceElement : mInvoicesElements.entrySet()) {
                JsonObject jsonInvoiceObject = invoiceElement.getValue().getAsJsonObject();

                String invoiceId = jsonInvoiceObject.getAsJsonPrimitive("id").getAsString();
                String invoiceName = jsonInvoiceObject.getAsJsonPrimitive("name").getAsString();
                String expDate = jsonInvoiceObject.getAsJsonPrimitive("exp_date").getAsString();
                String formDate = jsonInvoiceObject.getAsJsonPrimitive("form_date").getAsString();

                JsonElement servicesElement = jsonInvoiceObject.get("services");
                JsonObject servicesObject = servicesElement.getAsJsonObject();

                Set<String> servicesId = servicesObject.keySet();

                List<PaymentServiceEntity> servicesList = new ArrayList<>();


                for (String serviceId : servicesId) {
                    JsonObject serviceElement = servicesObject.getAsJsonObject(serviceId);
                    // Each service object is mapped into PaymentServiceResponse by a plain Gson. A
                    // missing name, isCalc, tkoef, debt or overpay gets the default below, while
                    // counts, dates, fixed values and loss count stay nullable.
                    PaymentServiceResponse service = new Gson()
                            .fromJson(serviceElement, PaymentServiceResponse.class);

                    String name = service.name == null ? "" : service.name;
                    int isCalc = service.isCalc == null ? 0 : service.isCalc;
                    String measure = service.measure;
                    double tkoef = service.tkoef == null ? 1 : service.tkoef;
                    Double lossCount = service.lossCount;
                    double debt = service.debt == null ? 0 : service.debt;
                    double overpay = service.overpay == null ? 0 : service.overpay;
                    Double fixSum = service.fixSum;
                    Double fixCount = service.fixCount;
                    Double prevCount = service.prevCount;
                    String prevCountDate = service.prevCountDate;
                    Double lastCount = service.lastCount;
                    String lastCountDate = service.lastCountDate;
                    PaymentTariffEntity tariff = (service.tariff == null) ? null
                            : new PaymentTariffEntity(service.tariff);

                    PaymentServiceEntity serviceEntity = new PaymentServiceEntity(serviceId, name,isCalc,
                        measure, tkoef, lossCount, debt, overpay, fixSum, fixCount, prevCount,
                        prevCountDate, lastCount, lastCountDate, tariff, code);

                    servicesList.add(serviceEntity);
                }

                // Services with ids 13 and 23 are calculated together, each handed the other as an
                // extra argument; either stays null when it is absent from this invoice.
                PaymentServiceEntity service13 = null;
                PaymentServiceEntity service23 = null;

                for (PaymentServiceEntity service : servicesList) {
                    if("13".equals(service.getId())) service13 = service;
                    if("23".equals(service.getId())) service23 = service;
                    if(service13 != null && service23 != null) break;
                }

                for (PaymentServiceEntity service : servicesList) {
                    // Only metered services (isCalc 1) with both readings present are
                    // recalculated; all others keep the fixed sum from the response.
                    if(service.isCalc() == 1 && service.getPrevCount() != null &&
                            service.getLastCount() != null){

                        Double calculatedAmount;

                        if("13".equals(service.getId())){
                            calculatedAmount = InvoiceServiceCalculator
                                    .calculateAmount(service, service.getPrevCount(),
                                            service.getLastCount(), service23);
                        }
                        else if ("23".equals(service.getId())){
                            calculatedAmount = InvoiceServiceCalculator
                                    .calculateAmount(service, service.getPrevCount(),
                                            service.getLastCount(), service13);
                        }
                        else {
                            calculatedAmount = InvoiceServiceCalculator
                                    .calculateAmount(service, service.getPrevCount(), service.getLastCount());
                        }

                        // A non-positive calculated amount falls back to the fixed sum from the
                        // response.
                        if(calculatedAmount <= 0){
                            calculatedAmount = service.getFixSum();
                        }



                        // Debt is added and overpayment subtracted, with a floor at zero: 1500 +
                        // 200 - 50 gives 1650, while 100 + 0 - 300 gives 0.0. The result replaces
                        // the service's fixed sum.
                        Double amount = calculatedAmount + service.getDebt() - service.getOverpay();
                        if(amount > 0) calculatedAmount = amount;
                        else calculatedAmount = 0.0;

                        service.setFixSum(calculatedAmount);
                    } else {
                        service.setFixSum(service.getFixSum());
                    }

                }

                // Ids compare as strings, so "13" sorts before "2", and "2" before "23".
                Collections.sort(servicesList, (firstService, secondService) ->
                        firstService.getId().compareTo(secondService.getId()));

                PaymentInvoiceEntity invoiceEntity = new PaymentInvoiceEntity(invoiceId,
                        invoiceName, "", expDate, formDate, servicesList);

                invoiceList.add(invoiceEntity);
            }

            // The numeric account id from the response becomes the recipient id string.
            String recipientId = String.valueOf(id);

            return new PaymentEntity(address, recipientId, invoiceList, paramsList);
        }
    }

    @Override
    public String getAnswerName() {
        return mAnswerName;
    }

    @Override
    public String getAnswer() {
        return mAnswer;
    }

    @Override
    public String getErrorReason() {
        return mErrorReason;
    }

    public int getCheckType() {
        return checkType;
    }

    /**
     * Looks the invoice up by its id field, so this works only when each invoice's key in the
     * stored object equals that id; a missing key yields null and the next line throws
     * NullPointerException. It overwrites amount and, for metered services, the readings, dates
     * and counts, then fix_sum for every service, all on the stored tree.
     */
    public String getResultJson(PaymentInvoiceEntity result) {
        String invoiceId = result.getId();
        JsonObject invoiceObject = mInvoicesElements.getAsJsonObject(invoiceId);

        invoiceObject.addProperty("amount", C.AMOUNT_NUMBER_FORMAT.format(result.getAmount()));
        JsonObject servicesObject = invoiceObject.getAsJsonObject("services");

        for (PaymentServiceEntity s : result.getServices()) {
            // Services are found by their id string inside the invoice's services object, which
            // matches how deserialize took ids from those keys.
            JsonObject serviceObject = servicesObject.getAsJsonObject(String.valueOf(s.getId()));

            if (s.isCalc() == 1) {
                serviceObject.addProperty("prev_count", s.getPrevCount());
                serviceObject.addProperty("last_count", s.getLastCount());
                serviceObject.addProperty("prev_count_date", s.getPrevCountDate());
                serviceObject.addProperty("last_count_date", s.getLastCountDate());
                serviceObject.addProperty("fix_count", s.getFixCount());
            }

            serviceObject.addProperty("fix_sum", C.AMOUNT_NUMBER_FORMAT.format(s.getFixSum()));
        }

        // serializeNulls keeps null readings as explicit JSON nulls instead of dropping the keys.
        return new GsonBuilder().serializeNulls().create().toJson(invoiceObject);
    }

    @Override
    public String getResultJson(String invoiceId, double amount, List<?> services) {
        JsonObject invoiceObject = mInvoicesElements.getAsJsonObject(invoiceId);
        invoiceObject.addProperty("amount", C.AMOUNT_NUMBER_FORMAT.format(amount));

        JsonObject servicesObject = invoiceObject.getAsJsonObject("services");

        for (PaymentServiceNewValuesEntity s : (List<PaymentServiceNewValuesEntity>) services) {
            JsonObject serviceObject = servicesObject.getAsJsonObject(String.valueOf(s.getId()));

            if (s.isCalc()) {
                serviceObject.addProperty("prev_count", s.getPrevCount());
                serviceObject.addProperty("last_count", s.getLastCount());
                serviceObject.addProperty("fix_count", s.getFixCount());
            }

            serviceObject.addProperty("fix_sum", C.AMOUNT_NUMBER_FORMAT.format(s.getFixSum()));
        }

        return new GsonBuilder().serializeNulls().create().toJson(invoiceObject);
    }
}
