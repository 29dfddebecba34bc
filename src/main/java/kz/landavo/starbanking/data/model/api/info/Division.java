package kz.landavo.starbanking.data.model.api.info;

import com.google.gson.annotations.SerializedName;

/**
 * A division (city or region) of the bank with the point of its centre.
 */
public class Division {

    @SerializedName("id")
    public int pdivision;

    @SerializedName("name")
    public String description;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;
}
