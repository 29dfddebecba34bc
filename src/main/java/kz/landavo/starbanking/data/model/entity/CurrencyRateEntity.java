/*
 * Copies one currency Rate into public fields, renaming sell to sale and purchase to buy. It also
 * copies each side's delta, the rate date and a long value.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.info.Rate;

public class CurrencyRateEntity {

    public String name;
    public double sale;
    public double saleDelta;
    public double buy;
    public double buyDelta;
    public String curDate;
    public long value;

    public CurrencyRateEntity(Rate rate) {
        name = rate.getCurrency();
        sale = rate.getSell();
        saleDelta = rate.getSellDelta();
        buy = rate.getPurchase();
        buyDelta = rate.getPurchaseDelta();
        curDate = rate.getCurdate();
        value = rate.getValue();
    }
}
