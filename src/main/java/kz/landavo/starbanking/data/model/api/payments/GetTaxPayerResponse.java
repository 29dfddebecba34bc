/*
 * Holds a taxpayer's type codes, residency and name, with equality and hashing that extend the
 * parent's.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetTaxPayerResponse extends Response {

    @SerializedName("taxPayerType")
    public int taxPayerType;

    @SerializedName("resident")
    public int resident;

    @SerializedName("typePP")
    public int typePP;

    @SerializedName("name")
    public String name;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's state must also match before the local fields are compared.
        if (!super.equals(o)) return false;

        GetTaxPayerResponse that = (GetTaxPayerResponse) o;

        if (taxPayerType != that.taxPayerType) return false;
        if (resident != that.resident) return false;
        if (typePP != that.typePP) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Starts from the parent hash. For example, a parent hash of 1 with resident 1,
        // taxPayerType 2, typePP 0 and no name gives 32, 994, 30814 and finally 955234.
        int result = super.hashCode();
        result = 31 * result + resident;
        result = 31 * result + taxPayerType;
        result = 31 * result + typePP;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
