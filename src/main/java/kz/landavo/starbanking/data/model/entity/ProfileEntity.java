/*
 * Builds a profile view from the connect response. It rewrites the login through TextHelper into a
 * readable phone format and takes inn from the response's iin.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.util.TextHelper;

public class ProfileEntity {

    public String name;

    public String login;

    public String inn;

    public ProfileEntity(ConnectResponse profileData) {
        this.name = profileData.getName();
        this.login = TextHelper.phoneToReadableFormat(profileData.getLogin());
        this.inn = profileData.getIin();
    }
}
