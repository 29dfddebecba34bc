/*
 * One partner contact entry; all four fields are optional and default to null.
 */
package kz.landavo.starbanking.data.model.api.instalments

data class PartnerContactDto(
    val value: String? = null,
    val type: String? = null,
    val link: String? = null,
    val logo: String? = null
)
