/*
 * Wraps a string-to-string map read from the translates key. It has a getter and setter for the
 * map, plus equality and hashing that check the base Response first and then the map.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kz.landavo.starbanking.repository.remote.Response;

public class GetAllTranslateResponse extends Response {

    /**
     * Leaves the map null until Gson or setTranslates fills it.
     */
    public GetAllTranslateResponse(){ }

    public GetAllTranslateResponse(boolean isSuccess, Map<String, String> translates) {
        // Passes an empty string as the base payload, because the map lives in its own field.
        super(isSuccess, "");
        mTranslates = translates;
    }

    @SerializedName("translates")
    Map<String, String> mTranslates;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetAllTranslateResponse that = (GetAllTranslateResponse) o;

        // Two null maps count as equal. Otherwise Map.equals compares the entries regardless of
        // their order.
        return mTranslates != null ? mTranslates.equals(that.mTranslates) : that.mTranslates == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mTranslates != null ? mTranslates.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetAllTranslateResponse{" +
                "mTranslates=" + mTranslates +
                '}';
    }

    public Map<String, String> getTranslates() {
        return mTranslates;
    }

    public void setTranslates(Map<String, String> translate) {
        mTranslates = translate;
    }
}
