/*
 * Exposes the "identifiers" array of a reply as a public list of Identifier entries over the
 * Response base.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class GetIdentifiersResponse extends Response {

    @SerializedName("identifiers")
    public List<Identifier> identifiers;

}
