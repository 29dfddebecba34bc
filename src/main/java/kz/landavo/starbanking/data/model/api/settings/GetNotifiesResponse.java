/*
 * Maps the "notify" array of a reply to a public list of Notify entries and adds nothing else.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class GetNotifiesResponse extends Response {

    @SerializedName("notify")
    public List<Notify> notifies;

}
