/*
 * Root of the check-online responses: a check type plus an answer and its name, which
 * CheckOnlineComplexResponse also writes directly.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class BaseCheckOnlineResponse extends Response {

    @SerializedName("check_type")
    public int checkType;

    @SerializedName("answer")
    public String answer;
    @SerializedName("answer_name")
    public String answerName;

}
