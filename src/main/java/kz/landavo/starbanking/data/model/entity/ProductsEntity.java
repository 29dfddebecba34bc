/*
 * Groups a customer's products by kind and offers lookups over the ones usable for payment. One
 * constructor copies ready-made entity lists; the other maps an AccountsInfo response through
 * AccountsMapper, one DTO at a time. Both end by calling initPaymentsMethods, which rebuilds
 * paymentMethods from the card and account lists, so those two lists must be filled first.
 * getPaymentMethod and findByNumber then search paymentMethods linearly.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.mapper.AccountsMapper;
import kz.landavo.starbanking.data.model.api.account.AccountDto;
import kz.landavo.starbanking.data.model.api.account.AccountsInfo;
import kz.landavo.starbanking.data.model.api.account.BrokerDto;
import kz.landavo.starbanking.data.model.api.account.CardDto;
import kz.landavo.starbanking.data.model.api.account.CashbackDto;
import kz.landavo.starbanking.data.model.api.account.CreditDto;
import kz.landavo.starbanking.data.model.api.account.DepositDto;
import kz.landavo.starbanking.data.model.api.account.OtherCardDto;
import kz.landavo.starbanking.data.model.api.account.SafeDto;

public class ProductsEntity {

    /**
     * The lists are final and created here, so the constructors fill them with addAll instead of
     * replacing them, and callers see the same list objects for the object's whole life.
     */
    public final ArrayList<AccountEntity> accountEntities = new ArrayList<>();

    public final ArrayList<CardEntity> cardEntities = new ArrayList<>();

    public final ArrayList<CreditEntity> creditEntities = new ArrayList<>();

    public final ArrayList<DepositEntity> depositEntities = new ArrayList<>();

    public final ArrayList<BrokerEntity> brokerEntities = new ArrayList<>();

    public final ArrayList<SafeEntity> safeEntities = new ArrayList<>();

    public final ArrayList<CashbackEntity> cashbackEntities = new ArrayList<>();

    public final ArrayList<OtherCardEntity> otherCardEntities = new ArrayList<>();

    /**
     * Holds cards first, then accounts, so when both match a lookup the card is returned. Metal
     * accounts and the other product kinds are not included.
     */
    public final List<PaymentMethod> paymentMethods = new ArrayList<>();

    /**
     * В этом спикске приходят счета из раздела metal
     */
    public final ArrayList<AccountEntity> metalEntities = new ArrayList<>();

    public boolean referralAgent;

    public ProductsEntity(ArrayList<AccountEntity> accountEntities,
                          ArrayList<CardEntity> cardEntities,
                          ArrayList<CreditEntity> creditEntities,
                          ArrayList<DepositEntity> depositEntities,
                          ArrayList<BrokerEntity> brokerEntities,
                          ArrayList<SafeEntity> safeEntities,
                          ArrayList<CashbackEntity> cashbackEntities,
                          ArrayList<OtherCardEntity> otherCardEntities,
                          ArrayList<AccountEntity> metalEntities,
                          boolean referralAgent) {

        // Copies the given lists' elements, so later additions or removals in the caller's lists
        // do not reach these lists.
        this.accountEntities.addAll(accountEntities);
        this.cardEntities.addAll(cardEntities);
        this.referralAgent = referralAgent;
        this.creditEntities.addAll(creditEntities);
        this.depositEntities.addAll(depositEntities);
        this.brokerEntities.addAll(brokerEntities);
        this.safeEntities.addAll(safeEntities);
        this.cashbackEntities.addAll(cashbackEntities);
        this.otherCardEntities.addAll(otherCardEntities);
        this.metalEntities.addAll(metalEntities);
        initPaymentsMethods();
    }

    public ProductsEntity(AccountsInfo body) {
        AccountsMapper accountsMapper = new AccountsMapper();
        for (AccountDto accountDto : body.getAccounts()) {
            accountEntities.add(accountsMapper.mapToAccountEntity(accountDto));
        }
        for (CardDto cardDto : body.getCards()) {
            cardEntities.add(accountsMapper.mapToCardEntity(cardDto));
        }
        for (CreditDto creditDto : body.getCredits()) {
            creditEntities.add(accountsMapper.mapToCreditEntity(creditDto));
        }
        for (DepositDto depositDto : body.getDeposits()) {
            depositEntities.add(accountsMapper.mapToDepositEntity(depositDto));
        }
        for (BrokerDto brokerDto : body.getBrokers()) {
            brokerEntities.add(accountsMapper.mapToBrokerEntity(brokerDto));
        }
        for (SafeDto safeDto : body.getSafes()) {
            safeEntities.add(accountsMapper.mapToSafeEntity(safeDto));
        }
        for (CashbackDto cashbackDto : body.getCashback()) {
            cashbackEntities.add(accountsMapper.mapToCashbackEntity(cashbackDto));
        }
        for (OtherCardDto tokenDto : body.getTokens()) {
            otherCardEntities.add(accountsMapper.mapToOtherCardEntity(tokenDto));
        }
        // Metal accounts arrive as AccountDto and use the same mapping as ordinary accounts, but
        // they land in metalEntities, outside paymentMethods.
        for (AccountDto metal : body.getMetall()) {
            metalEntities.add(accountsMapper.mapToAccountEntity(metal));
        }
        // A missing referral flag in the response counts as false.
        referralAgent = body.getReferralAgent() != null && body.getReferralAgent();
        initPaymentsMethods();
    }

    private void initPaymentsMethods() {
        // Clearing first means a repeated call rebuilds the list instead of adding duplicates.
        paymentMethods.clear();
        paymentMethods.addAll(cardEntities);
        paymentMethods.addAll(accountEntities);
    }

    /**
     * Returns the first method whose id equals productId and whose type equals productType, or
     * null if none matches. For example, if a card and an account both have id "7", the type
     * decides which one comes back.
     */
    public PaymentMethod getPaymentMethod(String productType, String productId) {
        for (PaymentMethod item : paymentMethods) {
            if (item.getPaymentMethodId().equals(productId) && item.getPaymentMethodType().equals(productType)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the first method whose account number equals number, checking cards before accounts,
     * or null when nothing matches.
     */
    public PaymentMethod findByNumber(String number) {
        for (PaymentMethod item : paymentMethods) {
            if (item.getPaymentMethodAccountNumber().equals(number)) {
                return item;
            }
        }
        return null;
    }
}
