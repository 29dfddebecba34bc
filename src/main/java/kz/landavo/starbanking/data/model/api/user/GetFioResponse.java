/*
 * Carries one fio string and a message read from the msg key, on top of the base Response.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetFioResponse extends Response {

    @SerializedName("fio")
    public String fio;

    @SerializedName("msg")
    public String message;

}
