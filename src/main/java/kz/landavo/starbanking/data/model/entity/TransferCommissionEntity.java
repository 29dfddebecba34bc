/*
 * Copies the commission, base amount, total amount and currency out of a transfer-commission
 * response into public fields, so callers can read the fee breakdown without keeping the response.
 */
package kz.landavo.starbanking.data.model.entity;

import java.text.ParseException;

import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;

public class TransferCommissionEntity {

    public double commission;
    public double amount;
    public double totalAmount;
    public String currency;

    public TransferCommissionEntity(GetTransferCommissionResponse transaction) throws ParseException {
        commission = transaction.getCommission();
        amount = transaction.getAmount();
        totalAmount = transaction.getTotalAmount();
        currency = transaction.getCurrency();
    }
}
