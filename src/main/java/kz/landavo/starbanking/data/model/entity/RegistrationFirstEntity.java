/*
 * Plain holder for a name and a list of phone strings, with no logic.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.List;

public class RegistrationFirstEntity {

    public String name;

    public List<String> phones;

}
