/*
 * Carries the list of deposit offers that Gson reads from the "deposits" key, on top of the fields
 * of the base Response.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Document object model for AvailableDepositsResponse
 */
public class AvailableDepositsResponse extends Response
{
    @SerializedName("deposits")
    ArrayList<AvailableDeposit> mDeposits;

    /**
     * Equal only when the base Response parts match and both lists are equal or both null.
     * AvailableDeposit does not override equals, so list elements compare by identity.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;
        if ( !super.equals( o ) ) return false;

        AvailableDepositsResponse that = (AvailableDepositsResponse) o;

        return mDeposits != null ? mDeposits.equals( that.mDeposits ) : that.mDeposits == null;
    }

    @Override
    public int hashCode()
    {
        // Mixes in the base hash with factor 31 and counts a null list as 0, keeping step with
        // equals.
        int result = super.hashCode();
        result = 31 * result + ( mDeposits != null ? mDeposits.hashCode() : 0 );
        return result;
    }

    public ArrayList<AvailableDeposit> getDeposits()
    {
        return mDeposits;
    }

    public void setDeposits( ArrayList<AvailableDeposit> deposits )
    {
        mDeposits = deposits;
    }
}
