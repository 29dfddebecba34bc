/*
 * Holds name parts and a few status values read from JSON: last, first and middle names, a
 * passport flag, two int resident codes and an own name. Gson fills the public fields by the keys
 * in their annotations. Equals checks the base Response first, then the primitive fields, then the
 * strings null-safely. hashCode mixes in the same fields, so equal objects hash alike.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetFioDetailResponse extends Response {

    @SerializedName("lastname")
    public String lastName;

    @SerializedName("firstname")
    public String firstName;

    @SerializedName("middlename")
    public String middleName;

    /**
     * Read from the key passport_expiration. Gson goes by the annotation, so the field can be
     * renamed but the key must stay.
     */
    @SerializedName("passport_expiration")
    public boolean isPassportActual;

    @SerializedName("resident")
    public int resident;

    @SerializedName("own_resident")
    public int ownResident;

    @SerializedName("own_name")
    public String ownName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetFioDetailResponse that = (GetFioDetailResponse) o;

        // The primitive fields are compared before the strings, and a mismatch on any of them ends
        // the check early.
        if (isPassportActual != that.isPassportActual) return false;
        if (resident != that.resident) return false;
        if (ownResident != that.ownResident) return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (middleName != null ? !middleName.equals(that.middleName) : that.middleName != null)
            return false;
        return ownName != null ? ownName.equals(that.ownName) : that.ownName == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        // A true flag adds 1 and a false flag adds 0.
        result = 31 * result + (isPassportActual ? 1 : 0);
        result = 31 * result + resident;
        result = 31 * result + ownResident;
        result = 31 * result + (ownName != null ? ownName.hashCode() : 0);
        return result;
    }
}
