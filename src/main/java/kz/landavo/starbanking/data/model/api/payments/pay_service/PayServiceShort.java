/*
 * Gson model for a payment service as shown in a list: code, texts, logo, navigation entries and
 * flags. ListWrapper reads a response whose services array holds these entries, and search hits
 * reuse the same type.
 */
package kz.landavo.starbanking.data.model.api.payments.pay_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayServiceShort {

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("code")
    public String code;

    @SerializedName("description")
    public String description;

    @SerializedName("logo_img")
    public String logoImage;

    @SerializedName("navigation")
    public List<Navigation> navigation;

    @SerializedName("direct_online")
    public boolean directOnline;

    /**
     * Unlike directOnline, the two Boolean flags stay null when their keys are missing.
     */
    @SerializedName("is_regular")
    public Boolean isRegular;

    @SerializedName("is_parent")
    public Boolean isParent;

    public static class ListWrapper extends GetPayServiceResponse {

        @SerializedName("services")
        public ArrayList<PayServiceShort> services;
    }

    /**
     * This is a separate type from PayServiceDetail.Navigation, although it binds the same code
     * and description keys.
     */
    public static class Navigation {

        @SerializedName("code")
        public String code;

        @SerializedName("description")
        public String description;
    }
}
