/*
 * Holds one favorite payment service entry read from JSON: a code, a description, a direct-online
 * flag and a logo image reference, all as public fields. Two entries are equal when all four
 * fields match, and a null field equals only null.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

public class AccountFavoritePayService
{
    @SerializedName ("code") public String code;
    @SerializedName ("description") public String description;
    @SerializedName ("direct_online") public boolean directOnline;
    @SerializedName ("logo_img") public String logoImage;


    //region Overrides
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AccountFavoritePayService that = (AccountFavoritePayService) o;

        if (directOnline != that.directOnline) {
            return false;
        }
        // Null-safe string comparison: a null code matches only another null code.
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        return logoImage != null ? logoImage.equals(that.logoImage) : that.logoImage == null;

    }

    @Override
    public int hashCode() {
        // Multiplies by 31 over the same four fields that equals checks. Null strings count as 0
        // and the flag counts as 1 or 0.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (directOnline ? 1 : 0);
        result = 31 * result + (logoImage != null ? logoImage.hashCode() : 0);
        return result;
    }
    //endregion
}
