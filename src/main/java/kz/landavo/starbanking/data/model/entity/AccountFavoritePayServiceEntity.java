/*
 * Plain mutable holder for a code, a description, a direct-online flag and a logo image string,
 * filled through setters. Its equals and hashCode cover all four fields. Instances therefore
 * behave as keys in hash-based collections only while they are left unmodified.
 */
package kz.landavo.starbanking.data.model.entity;

public class AccountFavoritePayServiceEntity {
    private String mCode;
    private String mDescription;
    private boolean mDirectOnline;
    private String mLogoImage;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isDirectOnline() {
        return mDirectOnline;
    }

    public void setDirectOnline(boolean directOnline) {
        mDirectOnline = directOnline;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    public void setLogoImage(String logoImage) {
        mLogoImage = logoImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountFavoritePayServiceEntity that = (AccountFavoritePayServiceEntity) o;

        if (mDirectOnline != that.mDirectOnline) return false;
        // Each string comparison treats null as equal only to null, so a null code matches another
        // null code but never an empty string.
        if (mCode != null ? !mCode.equals(that.mCode) : that.mCode != null) return false;
        if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
            return false;
        return mLogoImage != null ? mLogoImage.equals(that.mLogoImage) : that.mLogoImage == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order code, description, flag, logo. Null
        // strings contribute 0 and the flag contributes 1 or 0, which keeps the hash consistent
        // with equals.
        int result = mCode != null ? mCode.hashCode() : 0;
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mDirectOnline ? 1 : 0);
        result = 31 * result + (mLogoImage != null ? mLogoImage.hashCode() : 0);
        return result;
    }
}
