/*
 * Adds one is_free_report flag to a Response reply; the flag is boxed, so an absent key leaves
 * null.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class CreditIsFreeReport extends Response {
    @SerializedName("is_free_report")
    public Boolean isFreeReport;
}
