/*
 * Describes one notification kind with its code, description and parameters. Each Parameter has a
 * type and a "value" array of code and description choices, which maps to the nested Value list.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notify {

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

        @SerializedName("type")
        public String type;

        /**
         * The JSON key is the singular "value" while the field holds a list.
         */
        @SerializedName("value")
        public List<Value> values;


        public static class Value {

            @SerializedName("code")
            public String code;

            @SerializedName("description")
            public String description;
        }

    }
}
