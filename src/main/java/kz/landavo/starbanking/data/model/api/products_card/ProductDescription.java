/*
 * A text line with an optional link, used in a product's service, add and cashback lists. Equality
 * and hashing over both fields let those lists compare by content.
 */
package kz.landavo.starbanking.data.model.api.products_card;

import com.google.gson.annotations.SerializedName;

public class ProductDescription {

    public ProductDescription() {
    }

    public ProductDescription(String description) {
        mDescription = description;
    }

    @SerializedName("description")
    String mDescription;

    @SerializedName("url")
    String mUrl;

    @Override
    public int hashCode() {
        // Null fields contribute 0; e.g. description "A" with a null url hashes to 31 * 65 = 2015.
        int result = mDescription != null ? mDescription.hashCode() : 0;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDescription that = (ProductDescription) o;

        // Null-safe comparison: two nulls match, and a null never matches a non-null.
        if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
            return false;
        return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;

    }

    @Override
    public String toString() {
        return "ProductDescription{" +
                "description='" + mDescription + '\'' +
                ", url='" + mUrl + '\'' +
                '}';
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
