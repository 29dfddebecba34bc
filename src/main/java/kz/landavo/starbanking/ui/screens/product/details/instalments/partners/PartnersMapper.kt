/*
 * Converts a PartnerDto from the API into a PartnerDvo, turning each nullable field into a default
 * (0L or an empty string) and building the detail sections that go with it; logos become image
 * requests through the injected StatementsImageLoader.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import kz.landavo.starbanking.data.model.api.instalments.PartnerDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader

class PartnersMapper (val imageLoader: StatementsImageLoader = Any().injector.statementsImageLoader) {

    fun mapPartnerDvo(dto: PartnerDto) : PartnerDvo {
        // The icon is built only when the DTO has a logo; otherwise it stays null.
        return PartnerDvo(
            id = dto.id ?: 0L,
            name = dto.name ?: "",
            installment = dto.installment ?: "",
            category = dto.category ?: "",
            cashback = dto.cashback ?: "",
            site = dto.site ?: "",
            info = dto.info ?: "",
            icon = dto.logo?.run(imageLoader::image),
            contents = mapDtoToPartnerDetailContents(dto)
        )
    }

    fun mapDtoToPartnerDetailContents(dto: PartnerDto): List<PartnerAdapterItem> {
        // Always yields four sections in a fixed order (info, addresses, work times, contacts with
        // socials), even when the DTO lists are null, which become empty lists; each section keeps
        // the default id 0L.
        return mutableListOf<PartnerAdapterItem>().apply {
            add(
                PartnerInfoDvo(
                    info = dto.info ?: ""
                )
            )
            add(
                PartnerAddressDvo(
                    addresses = dto.addresses?.map { it.address ?: "" } ?: listOf()
                )
            )
            add(
                PartnerWorkTimeDvo(
                    workTimes = dto.worktimes?.map { it.time ?: "" } ?: listOf()
                )
            )
            // A contact with all fields null maps to PartnerContactDvo("", "", "", ""), while a
            // social without a logo keeps a null logo.
            add(
                PartnerDetailContactDvo(
                    contacts = dto.contacts?.map { PartnerContactDvo(it.value ?: "", it.type ?: "", it.link ?: "", it.logo ?: "")} ?: listOf(),
                    socials = dto.socials?.map { PartnerSocialDvo(it.logo?.let { imageLoader.image(it) }, it.link ?: "", it.name ?: "") } ?: listOf()
                )
            )
        }
    }
}
