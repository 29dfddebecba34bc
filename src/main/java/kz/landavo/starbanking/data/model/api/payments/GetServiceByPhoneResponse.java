/*
 * Describes the service matched to a phone: provider, service, phone parameter, logo and a notify
 * flag, on a Response typed with String.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetServiceByPhoneResponse extends Response<String> {

    @SerializedName("service_provider")
    public String serviceProvider;
    @SerializedName("phone_parameter")
    public String phoneParameter;
    @SerializedName("service")
    public String service;
    @SerializedName("logo_img")
    public String logoImage;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("notify")
    public boolean notify;

}
