/*
 * Flattens the account, card, deposit, credit and broker API models into one common product record
 * with public fields, so the same code can handle all of them. Each parse overload creates a new
 * instance, copies the shared fields from its source and stamps a type string. The selection flag
 * and the access level live on the instance and are read through isSelected, isFullAccess and
 * isHidden.
 */
package kz.landavo.starbanking.data.model.entity.products;

import kz.landavo.starbanking.data.model.api.account.Account;
import kz.landavo.starbanking.data.model.api.account.Broker;
import kz.landavo.starbanking.data.model.api.account.Card;
import kz.landavo.starbanking.data.model.api.account.Credit;
import kz.landavo.starbanking.data.model.api.account.Deposit;

public class ProductBase {
    public String name;
    public String nameWithBalance;
    public int id;
    public String account;
    public String productCode;
    public String currency;
    public String balance;
    public String formattedBalance;
    public String type;
    public String note;
    public int accessLevel;
    /**
     * Starts at ProductType.NONE (-1), and none of the parse overloads change it.
     */
    public int productType = ProductBase.ProductType.NONE;

    /**
     * Copied from the source model's own isFormatCorrect result by every overload except the
     * broker one, where it stays false.
     */
    public boolean isFormatCorrect;

    /**
     * UI selection state; no parse overload sets it, so it starts false.
     */
    private boolean mSelected;

    public static ProductBase parse(Account account) {
        ProductBase product = new ProductBase();
        product.name = account.getName();
        product.nameWithBalance = account.getNameWithBalance();
        product.id = account.getId();
        product.account = account.getAccount();
        product.productCode = account.getProduct();
        product.currency = account.getCurrency();
        product.balance = account.getBalance();
        // ACCOUNT, CARD, DEPOSIT, CREDIT and BROKER are the only type strings these overloads
        // assign.
        product.type = "ACCOUNT";
        product.note = account.getNote();
        product.formattedBalance = account.getFormattedBalance();
        product.isFormatCorrect = account.isFormatCorrect();

        return product;
    }

    public static ProductBase parse(Card card) {
        ProductBase product = new ProductBase();
        product.name = card.getName();
        product.nameWithBalance = card.getNameWithBalance();
        product.id = card.getId();
        product.account = card.getAccount();
        product.productCode = card.getProductCode();
        product.currency = card.getCurrency();
        product.balance = card.getBalance();
        product.type = "CARD";
        product.note = card.getNote();
        product.formattedBalance = card.getFormattedBalance();
        product.isFormatCorrect = card.isFormatCorrect();

        return product;
    }

    public static ProductBase parse(Deposit deposit) {
        ProductBase product = new ProductBase();
        product.name = deposit.getName();
        product.nameWithBalance = deposit.getNameWithBalance();
        product.id = deposit.getId();
        product.account = deposit.getAccount();
        product.productCode = deposit.getProduct();
        product.currency = deposit.getCurrency();
        product.balance = deposit.getBalance();
        product.type = "DEPOSIT";
        product.note = deposit.getNote();
        product.formattedBalance = deposit.getFormattedBalance();
        product.isFormatCorrect = deposit.isFormatCorrect();

        return product;
    }

    public static ProductBase parse(Credit credit) {
        ProductBase product = new ProductBase();
        // For credits, id and account come from the repayment fields, the product code is an empty
        // string, and no note is copied, so note stays null.
        product.id = credit.getRepayId();
        product.account = credit.getRepay();
        product.productCode = "";
        product.currency = credit.getCurrency();
        product.balance = credit.getBalance();
        product.type = "CREDIT";
        product.name = credit.getName();
        product.nameWithBalance = credit.getNameWithBalance();
        product.formattedBalance = credit.getFormattedBalance();
        product.isFormatCorrect = credit.isFormatCorrect();

        return product;
    }

    public static ProductBase parse(Broker broker) {
        ProductBase product = new ProductBase();
        // Broker products copy only id, account, currency, balance, name and nameWithBalance. Note
        // and formattedBalance stay null, and isFormatCorrect stays false.
        product.id = broker.getId();
        product.account = broker.getAccount();
        product.productCode = "";
        product.currency = broker.getCurrency();
        product.balance = broker.getBalance();
        product.type = "BROKER";
        product.name = broker.getName();
        product.nameWithBalance = broker.getNameWithBalance();

        return product;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /**
     * No parse overload sets accessLevel, so it stays 0 unless assigned directly. With 0, isHidden
     * is true; with 2, isFullAccess is true; any other value makes both false.
     */
    public boolean isFullAccess() {
        return this.accessLevel == 2;
    }

    public boolean isHidden() {
        return this.accessLevel == 0;
    }

    /**
     * Declares the int constants used for productType: NONE is -1 and the four kinds run from 0 to
     * 3.
     */
    public @interface ProductType {
        int CARD = 0;
        int CREDIT = 1;
        int DEPOSIT = 2;
        int ACCOUNT = 3;
        int NONE = -1;
    }
}
