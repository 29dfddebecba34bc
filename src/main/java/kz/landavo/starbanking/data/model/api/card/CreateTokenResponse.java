/*
 * Reply to a token creation request that adds only the public url string read from JSON.
 */
package kz.landavo.starbanking.data.model.api.card;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class CreateTokenResponse extends Response {
    @SerializedName("url")
    public String url;
}
