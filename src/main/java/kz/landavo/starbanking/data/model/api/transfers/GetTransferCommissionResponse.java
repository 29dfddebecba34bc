/*
 * Holds a transfer commission quote: the commission, the amount, the total amount and the currency
 * code, on top of the success flag and payload passed to the base Response. Gson fills the four
 * fields from the JSON keys in their SerializedName annotations, and the constructor sets them
 * directly. Equality and hashing first defer to the base class and then cover all four fields. Two
 * quotes match only when their parent parts also match.
 */
package kz.landavo.starbanking.data.model.api.transfers;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetTransferCommissionResponse extends Response {
    /**
     * Hands the flag and payload to the base constructor, then sets all four quote fields.
     */
    public GetTransferCommissionResponse(boolean isSuccess, Object data, double commission, double amount, double totalAmount, String currency) {
        super(isSuccess, data);
        this.commission = commission;
        this.amount = amount;
        this.totalAmount = totalAmount;
        this.currency = currency;
    }

    @SerializedName("commission")
    double commission;

    @SerializedName("amount")
    double amount;

    /**
     * Read from the JSON key total_amount. The other three keys match their field names.
     */
    @SerializedName("total_amount")
    double totalAmount;

    @SerializedName("currency")
    String currency;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        if (!super.equals(object)) return false;

        GetTransferCommissionResponse response = (GetTransferCommissionResponse) object;

        if (commission != response.commission) return false;
        if (amount != response.amount) return false;
        if (totalAmount != response.totalAmount) return false;
        return currency != null ? currency.equals(response.currency) : response.currency == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base class hash so that it stays in step with equals, which also checks
        // super first.
        int result = super.hashCode();
        long temp;
        // Each double is folded to an int by XOR-ing the high and low 32 bits of its bit pattern,
        // as Double.hashCode does. It is then mixed in with the usual multiply-by-31 step.
        temp = Double.doubleToLongBits(commission);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(totalAmount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // A null currency adds 0, which matches equals treating two null currencies as equal.
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetThirdCommissionResponse {" +
                "commission=" + commission +
                ", amount=" + amount +
                ", totalAmount=" + totalAmount +
                ", currency='" + currency + '\'' +
                '}';
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
