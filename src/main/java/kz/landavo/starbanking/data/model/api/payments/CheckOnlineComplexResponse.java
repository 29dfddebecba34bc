/*
 * Builds a check-online result from a raw JSON body. It picks a deserializer by check type, then
 * copies that deserializer's answer, answer name and success state into the inherited fields.
 */
package kz.landavo.starbanking.data.model.api.payments;

import android.text.TextUtils;

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentEntity;
import kz.landavo.starbanking.util.gson.PaymentComplexDeserializer;
import kz.landavo.starbanking.util.gson.PaymentCounterDeserializer;
import kz.landavo.starbanking.util.gson.PaymentUtilityDeserializer;

public class CheckOnlineComplexResponse extends CheckOnlineResponse {
    private PaymentUtilityDeserializer des = null;
    private PaymentEntity paymentEntity = null;

    /**
     * Check types 2 and 125 use the complex deserializer and any other value uses the counter one;
     * for example, 125 goes to PaymentComplexDeserializer and 7 goes to
     * PaymentCounterDeserializer.
     */
    public void setJsonBody(int onlineCheck, String jsonBody) {
        checkType = onlineCheck;
        if (checkType == 2 || checkType == 125) {
            des = new PaymentComplexDeserializer();
        } else {
            des = new PaymentCounterDeserializer();
        }
        des.setJson(jsonBody);
        paymentEntity = des.deserialize();

        answer = des.getAnswer();
        answerName = des.getAnswerName();
        // Success is true only when the error reason is null or empty, since TextUtils.isEmpty
        // treats both alike.
        setSuccess(TextUtils.isEmpty(des.getErrorReason()));
    }

    /**
     * Stays null until setJsonBody has run.
     */
    public PaymentEntity getPaymentEntity() {
        return paymentEntity;
    }

    public PaymentUtilityDeserializer getPaymentComplexDeserializer() {
        return des;
    }
}
