/*
 * Splits the divisions of a reply into an "on" list and an "off" list of id and name pairs,
 * exposed as public fields.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class GetDivisionsResponse extends Response {

    @SerializedName("on")
    public List<Division> on;

    @SerializedName("off")
    public List<Division> off;


    public static class Division {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

    }

}
