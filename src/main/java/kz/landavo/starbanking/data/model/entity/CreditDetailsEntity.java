/*
 * Takes a credit information response, pulls its credit schedule object and copies each figure
 * into a final public field, so no field can change once the entity is built. The constructor
 * expects getCreditSchedule to return a non-null object; otherwise the first getter call throws a
 * NullPointerException and no entity is created.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.credit.CreditInformation;
import kz.landavo.starbanking.data.model.api.credit.CreditInformationResponse;

public class CreditDetailsEntity {

    public final double creditBalance;
    public final double creditIntPay;
    public final double creditExpDebt;
    public final double creditExpIn;
    public final double creditExpDebtPen;
    public final double creditExpPen;
    public final String creditCurrency;
    /**
     * The two fields ending in Date are ints while creditNextDate is a String, so these values
     * cannot be compared or formatted the same way.
     */
    public final int creditExpDebtPenDate;
    public final int creditExpPenDate;
    public final double creditNextPay;
    public final String creditNextDate;

    public CreditDetailsEntity(CreditInformationResponse credit) {
        CreditInformation creditInformation = credit.getCreditSchedule();
        this.creditBalance = creditInformation.getCreditBalance();
        this.creditIntPay = creditInformation.getCreditIntPay();
        this.creditExpDebt = creditInformation.getCreditExpDebt();
        this.creditExpIn = creditInformation.getCreditExpIn();
        this.creditExpDebtPen = creditInformation.getCreditExpDebtPen();
        this.creditExpPen = creditInformation.getCreditExpPen();
        this.creditCurrency = creditInformation.getCreditCurrency();
        this.creditExpDebtPenDate = creditInformation.getCreditExpDebtPenDate();
        this.creditExpPenDate = creditInformation.getCreditExpPenDate();
        this.creditNextPay = creditInformation.getCreditNextPay();
        this.creditNextDate = creditInformation.getCreditNextDate();
    }

}
