package kz.landavo.starbanking.data.model.api.payment_counters;

/**
 * The account that a counters check returns: its id (the key in "accounts"), name, address and
 * details.
 */
public class PaymentCountersAccount {
    public String id;
    public String name;
    public String address;
    public String description;
}
