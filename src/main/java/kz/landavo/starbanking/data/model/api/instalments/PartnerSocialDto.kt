/*
 * One partner social-network entry; all three fields default to null.
 */
package kz.landavo.starbanking.data.model.api.instalments

data class PartnerSocialDto(
    val logo: String? = null,
    val link: String? = null,
    val name: String? = null
)
