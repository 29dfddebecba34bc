/*
 * Describes one service identifier from a reply: the service name and code, its own code and
 * description, and a list of named parameters. Parameter carries its value as a single string, and
 * the nested Value type holds a code and description pair.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Identifier {

    @SerializedName("service")
    public String service;

    @SerializedName("service_code")
    public String serviceCode;

    @SerializedName("code")
    public String code;

    @SerializedName("description")
    public String description;

    @SerializedName("parameters")
    public List<Parameter> parameters;


    public static class Parameter {

        @SerializedName("code")
        public String code;

        @SerializedName("description")
        public String description;

        @SerializedName("value")
        public String value;


        public static class Value {

            @SerializedName("code")
            public String code;

            @SerializedName("description")
            public String description;
        }

    }
}
