/*
 * Turns lists of accounts, cards, deposits, credits and broker accounts from the API into one
 * common ProductBase list, dropping products that should not be shown. Each shorter overload calls
 * its longer one with every show flag false. A product with access level 0 is dropped unless
 * showHiddenProduct is set, and a non-null currency keeps only products whose currency matches it
 * exactly. Cards also pass status, close-date and expiry checks built on parseDate and addMonth. A
 * null input list gives an empty list, never null.
 */
package kz.landavo.starbanking.data.mapper;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kz.landavo.starbanking.data.model.api.account.Account;
import kz.landavo.starbanking.data.model.api.account.Broker;
import kz.landavo.starbanking.data.model.api.account.Card;
import kz.landavo.starbanking.data.model.api.account.Credit;
import kz.landavo.starbanking.data.model.api.account.Deposit;
import kz.landavo.starbanking.data.model.entity.products.ProductBase;
import kz.landavo.starbanking.util.DateUtils;

public class ProductsMapper {
    private ProductsMapper(){
        throw new IllegalAccessError("Utils class");
    }
    /**
     * Accounts mapping
     */
    public static ArrayList<ProductBase> mapAccounts(ArrayList<Account> accounts, String currency) {
        return mapAccounts(accounts, currency, false);
    }

    /**
     * Accounts mapping
     */
    public static ArrayList<ProductBase> mapAccounts(ArrayList<Account> accounts, String currency,
                                                     boolean showHiddenProduct) {
        ArrayList<ProductBase> out = new ArrayList<>();
        if(accounts != null) {
            for (Account account : accounts) {
                // When currency is non-null, an account whose own currency is null fails
                // TextUtils.equals and is dropped; when currency is null the check passes for
                // every account.
                if((showHiddenProduct || account.getAccessLevel() != 0) &&
                        (currency == null || TextUtils.equals(account.getCurrency(), currency))) {
                    out.add(ProductBase.parse(account));
                }
            }
        }

        return out;
    }

    /**
     * Cards mapping
     */
    public static ArrayList<ProductBase> mapCards(ArrayList<Card> cards, String currency) {
        return mapCards(cards, currency, false, false);
    }

    /**
     * Cards mapping
     */
    public static ArrayList<ProductBase> mapCards(ArrayList<Card> cards, String currency,
                                                  boolean showHiddenProduct, boolean showClosedProduct) {
        ArrayList<ProductBase> out = new ArrayList<>();
        // Taken once before the loop so every card is judged against the same moment.
        Date curDate = new Date();
        if(cards != null) {
            for (Card card : cards) {
                String closeDate = card.getCloseDate();
                // Prefixing day 01 turns a month.year expiry into a full date for the parser; one
                // month is added so a card stays valid through the end of its expiry month.
                String fixedExpDate = String.format("01.%s", card.getExpDate());
                // With showClosedProduct set, the currency, status, close-date and expiry checks
                // are all skipped, so no currency filter applies in that mode. Otherwise a card
                // needs status "00", no close date or one still in the future, and an expiry that
                // is still in the future after one month is added. Because && short-circuits, the
                // dates are parsed only when the earlier checks pass.
                if((showHiddenProduct || card.getAccessLevel() != 0) &&
                        (showClosedProduct || ( (currency == null || TextUtils.equals(card.getCurrency(), currency))
                                && "00".equals(card.getCardStatus())
                                && (TextUtils.isEmpty(closeDate) || parseDate(closeDate).after(curDate))
                                && addMonth(parseDate(fixedExpDate)).after(curDate)))) {
                    // Cards that report isDeposit are left out after passing the filter, in every
                    // mode, even when both show flags are set.
                    if(!card.isDeposit()) out.add(ProductBase.parse(card));
                }
            }
        }

        return out;
    }

    /**
     * Deposits mapping
     */
    public static ArrayList<ProductBase> mapDeposits(ArrayList<Deposit> deposits, String currency) {
        return mapDeposits(deposits, currency, false);
    }

    /**
     * Deposits mapping
     */
    public static ArrayList<ProductBase> mapDeposits(ArrayList<Deposit> deposits, String currency,
                                                     boolean showHiddenProduct) {
        ArrayList<ProductBase> out = new ArrayList<>();
        if(deposits != null) {
            for (Deposit deposit : deposits) {
                // Deposits, credits and brokers use the same two checks as accounts: access level
                // unless showHiddenProduct, then exact currency match unless currency is null.
                if((showHiddenProduct || deposit.getAccessLevel() != 0) &&
                        (currency == null || TextUtils.equals(deposit.getCurrency(), currency))) {
                    out.add(ProductBase.parse(deposit));
                }
            }
        }

        return out;
    }

    /**
     * Credits mapping
     */
    public static ArrayList<ProductBase> mapCredits(ArrayList<Credit> credits, String currency) {
        return mapCredits(credits, currency, false);
    }

    /**
     * Credits mapping
     */
    public static ArrayList<ProductBase> mapCredits(ArrayList<Credit> credits, String currency,
                                                    boolean showHiddenProduct) {
        ArrayList<ProductBase> out = new ArrayList<>();
        if(credits != null) {
            for (Credit credit : credits) {
                if((showHiddenProduct || credit.getAccessLevel() != 0) &&
                        (currency == null || TextUtils.equals(credit.getCurrency(), currency))) {
                    out.add(ProductBase.parse(credit));
                }
            }
        }

        return out;
    }

    /**
     * Brokers mapping
     */
    public static ArrayList<ProductBase> mapBrokers(ArrayList<Broker> brokers, String currency) {
        return mapBrokers(brokers, currency, false);
    }

    /**
     * Brokers mapping
     */
    public static ArrayList<ProductBase> mapBrokers(ArrayList<Broker> brokers, String currency,
                                                    boolean showHiddenProduct) {
        ArrayList<ProductBase> out = new ArrayList<>();
        if(brokers != null) {
            for (Broker brokerAccount : brokers) {
                if((showHiddenProduct || brokerAccount.getAccessLevel() != 0) &&
                        (currency == null || TextUtils.equals(brokerAccount.getCurrency(), currency))) {
                    out.add(ProductBase.parse(brokerAccount));
                }
            }
        }

        return out;
    }

    /**
     * Parsing date for card filtering; falls back to the epoch on parse errors
     */
    private static Date parseDate(String date) {
        // On a parse error the fallback is the epoch, which is never after curDate in mapCards,
        // so a card with an unreadable date is always hidden.
        try {
            return DateUtils.stringToDate(date, "dd.MM.yyy");
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * Calendar moves the month forward and rolls the year over, so the first day of the year's
     * last month becomes the first day of the next year's first month. The expiry dates built in
     * mapCards start on day 01, so no end-of-month clamping applies to them.
     */
    private static Date addMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }
}
