/*
 * Gson model for one payment service's details: its names, logo, the input parameters the user
 * must fill in, navigation entries and flags. Each JSON key is bound through @SerializedName, so a
 * Java field can be renamed freely but the annotation string must match the server key. Parameter
 * and navigation arrays are read into the nested List subclasses. Through GetPayServiceResponse it
 * is also a Response.
 */
package kz.landavo.starbanking.data.model.api.payments.pay_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class PayServiceDetail extends GetPayServiceResponse {

    @SerializedName("service")
    public String service;

    @SerializedName("service_provider")
    public String serviceProvider;

    @SerializedName("service_description")
    public String serviceDesc;

    @SerializedName("logo_img")
    public String logo;

    @SerializedName("parameters")
    public Parameter.List parameters;

    /**
     * Boxed, so it stays null when the key is absent instead of becoming 0.
     */
    @SerializedName("check_type")
    public Integer checkType;

    @SerializedName("operationType")
    public String operationType;

    @SerializedName("navigation")
    public Navigation.List navigation;

    /**
     * Primitive, so a missing key leaves it false.
     */
    @SerializedName("notify")
    public boolean notify;


    public static class Parameter {

        @SerializedName("parameter")
        public String parameter;

        @SerializedName("description")
        public String description;

        @SerializedName("type")
        public String type;

        @SerializedName("value")
        public String value;

        @SerializedName("parameter_type")
        public String parameterType;

        @SerializedName("note")
        public String note;

        /**
         * Primitive ints: when min_size or max_size is absent they read as 0, the same as an
         * explicit 0.
         */
        @SerializedName("min_size")
        public int minSize;

        @SerializedName("max_size")
        public int maxSize;

        @SerializedName("mask")
        public String mask;

        @SerializedName("regexp_clause")
        public String regexpClause;


        /**
         * Being a named non-generic subclass keeps the element type Parameter in its superclass
         * signature, so Gson can fill it from a JSON array without a TypeToken.
         */
        public static class List extends ArrayList<Parameter> {

            public List(int initialCapacity) {
                super(initialCapacity);
            }

            public List() {
            }

            public List(Collection<? extends Parameter> c) {
                super(c);
            }
        }
    }


    public static class Navigation {

        @SerializedName("code")
        public String code;

        @SerializedName("description")
        public String description;


        /**
         * Same pattern as Parameter.List, for navigation entries.
         */
        public static class List extends ArrayList<Navigation> {

            public List(int initialCapacity) {
                super(initialCapacity);
            }

            public List() {
            }

            public List(Collection<? extends Navigation> c) {
                super(c);
            }
        }
    }

}
