/*
 * Gson model of one card entry of the accounts reply. Each annotated field takes the JSON key
 * named in its annotation and is read through a getter. A key missing from the JSON leaves its
 * field at the Java default: 0 for numbers, false for isDeposit and null for strings. Only name
 * and nameWithBalance have setters, so they are the only fields meant to change after parsing.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * A payment card of the client as ACCOUNTS_INFO lists it. name and nameWithBalance are not sent;
 * the app fills them in for display.
 */
public class Card extends BaseBalanceProduct {

    @SerializedName("id")
    private int id;
    /**
     * The JSON key "account20" lands here, so getAccount reads a key with a different name.
     */
    @SerializedName("account20")
    private String account;
    /**
     * The "product" key is stored as productCode.
     */
    @SerializedName("product")
    private String productCode;
    @SerializedName("note")
    private String note;
    @SerializedName("currency")
    private String currency;
    @SerializedName("card_status")
    private String cardStatus;
    @SerializedName("exp_date")
    private String expDate;
    @SerializedName("close_date")
    private String closeDate;
    /**
     * Reads 0 when "access_level" is absent.
     */
    @SerializedName("access_level")
    private int accessLevel;
    @SerializedName("is_deposit")
    private boolean isDeposit;
    private String name;
    private String nameWithBalance;

    /**
     * Gson calls this no-arg constructor, so the base is always given an empty string before any
     * field is set.
     */
    public Card() {
        super("");
    }

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getNote() {
        return note;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public boolean isDeposit() {
        return isDeposit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameWithBalance() {
        return nameWithBalance;
    }

    public void setNameWithBalance(String nameWithBalance) {
        this.nameWithBalance = nameWithBalance;
    }
}
