/*
 * Reads a fee check result whose "data" array lists fees. Several fee fields accept either of two
 * JSON keys. Each fee carries its extra details both as a free string map and as a fixed set of
 * fields.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class CheckFeeOnlineContractResponse extends CheckOnlineResponse {

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public Integer status;

    @SerializedName("data")
    public ArrayList<Fee> fees;


    public class Fee {

        /**
         * With alternate names, Gson accepts either key: "protocol" and "penalty_prot_num" both
         * fill protocol, and if both appear the one read last wins.
         */
        @SerializedName(value = "protocol", alternate = "penalty_prot_num")
        public String protocol;

        @SerializedName(value = "penalty_date", alternate = "penDate")
        public String penDate;

        @SerializedName("org")
        public String org;

        @SerializedName("iin")
        public String iin;

        @SerializedName("car")
        public String car;

        /**
         * peni and saldo are kept as text, so callers must parse them before doing any arithmetic.
         */
        @SerializedName("peni")
        public String peni;

        @SerializedName("saldo")
        public String saldo;

        @SerializedName(value = "penalty_class", alternate = "reason")
        public String reason;

        /**
         * The only numeric fee value; it stays 0.0 when the key is missing.
         */
        @SerializedName("amount")
        public double amount;

        @SerializedName("regNumber")
        public String regNumber;

        /**
         * Pairs under "out" are kept as arbitrary string-to-string entries, while "out1" is read
         * into the fixed Out fields below; the two are filled independently.
         */
        @SerializedName("out")
        public Map<String, String> out;

        @SerializedName("out1")
        public Out outOld;

        @SerializedName("abonent")
        public String abonent;

        /**
         * Read from its own key and kept apart from abonent; neither falls back to the other.
         */
        @SerializedName("abonebt")
        public String abonebt;


        public class Out {
            @SerializedName("FSTN")
            public String FSTN;

            @SerializedName("REFER")
            public String REFER;

            @SerializedName("CARID")
            public String CARID;

            @SerializedName("MDLN")
            public String MDLN;

            @SerializedName("VIODT")
            public String VIODT;

            @SerializedName("LSTN")
            public String LSTN;

            @SerializedName("KINPE")
            public String KINPE;

            @SerializedName("VIONM")
            public String VIONM;

            @SerializedName("PENID")
            public String PENID;

            @SerializedName("TAXID")
            public String TAXID;

            @SerializedName("VIOCS")
            public String VIOCS;

            @SerializedName("KBKID")
            public String KBKID;

            @SerializedName("PRENM")
            public String PRENM;
        }
    }
}
