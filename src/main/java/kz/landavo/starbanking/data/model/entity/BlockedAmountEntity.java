/*
 * Flattens a BlockAmount into public fields, converting its blocked and transaction amounts to
 * doubles with Double.valueOf when the object is built.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.card.BlockAmount;

public class BlockedAmountEntity {

    public String date;
    public double blockedAmount;
    public String transactionCountry;
    public String transactionCity;
    public String transactionDetails;
    public double transactionAmount;
    public String transactionCurrency;
    public String accountCurrency;

    /**
     * The declared NumberFormatException comes from the two Double.valueOf conversions. If either
     * fails, the constructor throws and no entity is returned.
     */
    public BlockedAmountEntity(BlockAmount model) throws NumberFormatException {
        date = model.getTransactionDate();
        blockedAmount = Double.valueOf(model.getBlockedAmount());
        transactionCountry = model.getTransactionCountry();
        transactionCity = model.getTransactionCity();
        transactionDetails = model.getTransactionDetails();
        transactionAmount = Double.valueOf(model.getTransactionAmount());
        transactionCurrency = model.getTransactionCurrency();
        accountCurrency = model.getAccountCurrency();
    }
}
