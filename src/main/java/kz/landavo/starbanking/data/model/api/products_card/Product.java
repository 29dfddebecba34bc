/*
 * Gson model of one card product offered for issue: codes, fees, validity, colours, currencies,
 * service, add and cashback text lists, and flags. ProductType groups these and pushes its system
 * value into each product through setSystem. Most fields are package-private with getter and
 * setter pairs, while hasInstallment, cardDesign and textColor are public and have no accessors.
 * equals and hashCode cover every field, so two products are equal only when all their data
 * matches.
 */
package kz.landavo.starbanking.data.model.api.products_card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity;

public class Product {

    @CardTypeEntity.SYSTEM
    String mSystem;

    @SerializedName("product_code")
    String mProductCode;

    @SerializedName("description")
    String mDescription;

    @SerializedName("currency")
    String mCurrency;

    /**
     * The int fields read as 0 when their keys are missing, so an explicit 0 and an absent value
     * look the same.
     */
    @SerializedName("validity")
    int mValidity;

    @SerializedName("issue_fee")
    int mIssueFee;

    @SerializedName("pin")
    int mPin;

    @SerializedName("first_year_fee")
    int mFirstYearFee;

    @SerializedName("cobrand")
    String mCobrand;

    /**
     * Unlike the int first-year fee, the yearly fee is held as a String.
     */
    @SerializedName("year_fee")
    String mYearFee;

    @SerializedName("colorFrom")
    String mColorFrom;

    @SerializedName("colorTo")
    String mColorTo;

    @SerializedName("card_group")
    String mCardGroup;

    @SerializedName("uniqueDesign")
    boolean mUniqueDesign;

    @SerializedName("currencies")
    ArrayList<String> mCurrencies;

    @SerializedName("service")
    ArrayList<ProductDescription> mService;

    @SerializedName("add")
    ArrayList<ProductDescription> mAdd;

    @SerializedName("cashback")
    ArrayList<ProductDescription> mCashback;

    /**
     * mVirtual, social, junior and hasInstallment are boxed and stay null when absent.
     */
    @SerializedName("virtual")
    Boolean mVirtual;

    @SerializedName("social")
    Boolean social;

    @SerializedName("junior")
    Boolean junior;

    @SerializedName("has_installment")
    public Boolean hasInstallment;

    @SerializedName("card_design")
    public String cardDesign;

    @SerializedName("color_text")
    public String textColor;


    public String getSystem() {
        return mSystem;
    }

    public void setSystem(String system) {
        mSystem = system;
    }

    public boolean isUniqueDesign() {
        return mUniqueDesign;
    }

    public void setUniqueDesign(boolean uniqueDesign) {
        mUniqueDesign = uniqueDesign;
    }

    /**
     * Returns the Boolean itself, so a missing virtual key yields null, and unboxing it in a
     * condition throws a NullPointerException.
     */
    public Boolean isVirtual() {
        return mVirtual;
    }

    public void setmVirtual(Boolean mVirtual) {
        this.mVirtual = mVirtual;
    }

    public String getmCardGroup() {
        return mCardGroup;
    }

    public void setmCardGroup(String mCardGroup) {
        this.mCardGroup = mCardGroup;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public int getValidity() {
        return mValidity;
    }

    public void setValidity(int validity) {
        mValidity = validity;
    }

    public int getIssueFee() {
        return mIssueFee;
    }

    public void setIssueFee(int issueFee) {
        mIssueFee = issueFee;
    }

    public int getPin() {
        return mPin;
    }

    public void setPin(int pin) {
        mPin = pin;
    }

    public int getFirstYearFee() {
        return mFirstYearFee;
    }

    public void setFirstYearFee(int firstYearFee) {
        mFirstYearFee = firstYearFee;
    }

    public String getCobrand() {
        return mCobrand;
    }

    public void setCobrand(String cobrand) {
        mCobrand = cobrand;
    }

    public String getYearFee() {
        return mYearFee;
    }

    public void setYearFee(String yearFee) {
        mYearFee = yearFee;
    }

    public String getColorFrom() {
        return mColorFrom;
    }

    public void setColorFrom(String colorFrom) {
        mColorFrom = colorFrom;
    }

    public String getColorTo() {
        return mColorTo;
    }

    public void setColorTo(String colorTo) {
        mColorTo = colorTo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this product
     * and its hash. The other list getters behave the same way.
     */
    public ArrayList<String> getCurrencies() {
        return mCurrencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        mCurrencies = currencies;
    }

    public ArrayList<ProductDescription> getService() {
        return mService;
    }

    public void setService(ArrayList<ProductDescription> service) {
        mService = service;
    }

    public ArrayList<ProductDescription> getAdd() {
        return mAdd;
    }

    public void setAdd(ArrayList<ProductDescription> add) {
        mAdd = add;
    }

    public ArrayList<ProductDescription> getCashback() {
        return mCashback;
    }

    public void setCashback(ArrayList<ProductDescription> cashback) {
        mCashback = cashback;
    }

    public Boolean getJunior() {
        return junior;
    }

    public void setJunior(Boolean junior) {
        this.junior = junior;
    }

    public Boolean getSocial() {
        return social;
    }

    public void setSocial(Boolean social) {
        this.social = social;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain Product.
     * The list fields compare element by element through ArrayList.equals, which relies on
     * ProductDescription.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        return mValidity == product.mValidity &&
                mIssueFee == product.mIssueFee &&
                mPin == product.mPin &&
                mFirstYearFee == product.mFirstYearFee &&
                mUniqueDesign == product.mUniqueDesign &&
                Objects.equals(mSystem, product.mSystem) &&
                Objects.equals(mProductCode, product.mProductCode) &&
                Objects.equals(mDescription, product.mDescription) &&
                Objects.equals(mCurrency, product.mCurrency) &&
                Objects.equals(mCobrand, product.mCobrand) &&
                Objects.equals(mYearFee, product.mYearFee) &&
                Objects.equals(mColorFrom, product.mColorFrom) &&
                Objects.equals(mColorTo, product.mColorTo) &&
                Objects.equals(mCardGroup, product.mCardGroup) &&
                Objects.equals(mCurrencies, product.mCurrencies) &&
                Objects.equals(mService, product.mService) &&
                Objects.equals(mAdd, product.mAdd) &&
                Objects.equals(mCashback, product.mCashback) &&
                Objects.equals(mVirtual, product.mVirtual) &&
                Objects.equals(social, product.social) &&
                Objects.equals(junior, product.junior) &&
                Objects.equals(hasInstallment, product.hasInstallment) &&
                Objects.equals(cardDesign, product.cardDesign) &&
                Objects.equals(textColor, product.textColor);
    }

    /**
     * Hashes the same 24 fields that equals compares, which keeps the two consistent. Every field
     * is mutable, so changing a product that sits in a HashSet, or is used as a HashMap key,
     * leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mSystem, mProductCode, mDescription, mCurrency, mValidity, mIssueFee, mPin, mFirstYearFee,
                mCobrand, mYearFee, mColorFrom, mColorTo, mCardGroup, mUniqueDesign, mCurrencies, mService, mAdd,
                mCashback, mVirtual, social, junior, hasInstallment, cardDesign, textColor);
    }
}
