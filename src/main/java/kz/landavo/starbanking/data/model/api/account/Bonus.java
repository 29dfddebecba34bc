/*
 * A product with a balance, identified by an integer id; the balance formatting comes from
 * BaseBalanceProduct.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

public class Bonus extends BaseBalanceProduct
{
    @SerializedName ("id")
    private int id;

    public Bonus()
    {
        // Passes an empty balance string to the superclass; id stays 0 until it is set.
        super("");
    }

    public Bonus(int id, String balance)
    {
        super(balance);
        this.id = id;
    }

    //region Overrides
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Bonus bonus = (Bonus) o;
        return id == bonus.id;
    }

    @Override
    public int hashCode()
    {
        // Combines the superclass hash with id using a multiplier of 31, matching equals, which
        // needs both the superclass state and the id to match.
        return super.hashCode() * 31 + id;
    }

    @Override
    public String toString()
    {
        // Prints only the id, under the label mId; the balance is left out.
        return "Bonus{" +
                "mId=" + id +
                '}';
    }
    //endregion

    // region Getters/Setters
    public int getId()
    {
        return id;
    }

    public void setId(int ID)
    {
        this.id = ID;
    }
    // endregion
}
