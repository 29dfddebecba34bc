/*
 * Holds one partner's details plus nested address, work-time, contact and social lists; every
 * property, lists included, defaults to null, so callers must handle absent values.
 */
package kz.landavo.starbanking.data.model.api.instalments

data class PartnerDto(
    val id: Long? = null,
    val name: String? = null,
    val logo: String? = null,
    val installment: String? = null,
    val category: String? = null,
    val cashback: String? = null,
    val site: String? = null,
    val info: String? = null,
    val addresses: List<PartnerAddressDto>? = null,
    val worktimes: List<PartnerWorkTimeDto>? = null,
    val contacts: List<PartnerContactDto>? = null,
    val socials: List<PartnerSocialDto>? = null
)
