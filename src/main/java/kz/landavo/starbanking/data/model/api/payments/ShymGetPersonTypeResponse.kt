/*
 * Gson model of a person_types list; each entry maps the JSON key person_type to personTypeId and
 * adds an optional name and description, all defaulting to null.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

class ShymGetPersonTypeResponse(
    @SerializedName("person_types")
    val personType: List<PersonType>? = null,
) {

    class PersonType(
        @SerializedName("person_type")
        val personTypeId: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("description")
        val description: String? = null
    )
}
