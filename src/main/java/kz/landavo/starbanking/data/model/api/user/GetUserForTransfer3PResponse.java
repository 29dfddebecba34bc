/*
 * Holds the public fields Gson fills from the response: name, iin, login, an own name and two int
 * resident codes, each read from the JSON key in its annotation.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetUserForTransfer3PResponse extends Response {

    @SerializedName("name")
    public String name;

    @SerializedName("iin")
    public String iin;

    @SerializedName("own_resident")
    public int ownResident;

    @SerializedName("own_name")
    public String ownName;

    @SerializedName("login")
    public String login;

    @SerializedName("resident")
    public int resident;
}
