/*
 * Wraps the list of BlockAmount entries that a reply carries under "block_details", next to the
 * base Response state. The list field is final and starts empty, so the setter refills it in place
 * rather than replacing it. equals, hashCode and toString all read that one list.
 */
package kz.landavo.starbanking.data.model.api.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class CardBlockAmountResponse extends Response {
    @SerializedName("block_details")
    private final ArrayList<BlockAmount> mBlockAmountArrayList = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CardBlockAmountResponse that = (CardBlockAmountResponse) o;
        return mBlockAmountArrayList != null ? mBlockAmountArrayList.equals(that.mBlockAmountArrayList)
                : that.mBlockAmountArrayList == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mBlockAmountArrayList != null ? mBlockAmountArrayList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardBlockAmountResponse{" +
                "blockAmountArrayList=" + mBlockAmountArrayList +
                '}';
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up in equals, hashCode
     * and toString.
     */
    public ArrayList<BlockAmount> getBlockAmountArrayList() {
        return mBlockAmountArrayList;
    }

    /**
     * Clears first, then copies the given entries in; passing null leaves the list empty.
     */
    public void setBlockAmountArrayList(ArrayList<BlockAmount> blockAmountArrayList) {
        mBlockAmountArrayList.clear();
        if (blockAmountArrayList != null) {
            this.mBlockAmountArrayList.addAll(blockAmountArrayList);
        }
    }
}
