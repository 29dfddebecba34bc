/*
 * Extends the raw Response type with the list of favorite payment services found under the JSON
 * key "services".
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class AccountFavoritePayServiceResponse extends Response
{
    @SerializedName ("services") public ArrayList<AccountFavoritePayService> accountFavoritePayServices;

    // region Overrides

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base Response state must match first. The lists are then compared with
        // ArrayList.equals, which is order-sensitive and applies AccountFavoritePayService.equals
        // to each pair of elements.
        if (!super.equals(o)) {
            return false;
        }

        final AccountFavoritePayServiceResponse that = (AccountFavoritePayServiceResponse) o;

        return accountFavoritePayServices != null ? accountFavoritePayServices.equals(that.accountFavoritePayServices) : that.accountFavoritePayServices == null;
    }

    @Override
    public int hashCode()
    {
        // Starts from the base hash, because equals also defers to super; this keeps the two
        // consistent.
        int result = super.hashCode();
        result = 31 * result + (accountFavoritePayServices != null ? accountFavoritePayServices.hashCode() : 0);
        return result;
    }

    // endregion
}
