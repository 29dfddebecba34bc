/*
 * Turns reference settings from the API into entities, and entities into display objects for the
 * add-request-reference screen. mapReferenceSettings copies the code, delivery values and language
 * values. toAddRequestReferenceDvo then turns each entity into a header plus up to two option
 * groups, one for language and one for delivery. A group appears only when it has at least one
 * non-empty value, and its labels come from Localizer.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.account.ReferenceSettingsDto
import kz.landavo.starbanking.data.model.entity.DeliveryReferenceEntity
import kz.landavo.starbanking.data.model.entity.LangReferenceEntity
import kz.landavo.starbanking.data.model.entity.ReferenceSettingsEntity
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceDvo
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValue
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValueFields
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferenceMapper {

    /**
     * The description is the desc of the SprCode entry whose name matches the code, ignoring case.
     * It falls back to the DTO description when no entry matches or that entry's desc is null.
     */
    fun mapReferenceSettings (dto: ReferenceSettingsDto) =
        ReferenceSettingsEntity(
            dto.code,
            DeliveryReferenceEntity(dto.dELIVERY?.dELIVERYPAPPER,
                                    dto.dELIVERY?.dELIVERYPOST
            ),
            AddRequestReferenceTypeLauncher.SprCode.values().find { it.name.equals(dto.code, true) }?.desc
                ?: dto.description,
            LangReferenceEntity(dto.lANG?.lANGEN,
                                dto.lANG?.lANGKZ,
                                dto.lANG?.lANGRU)
        )

    /**
     * Produces one display object per entity, in input order; an empty list gives an empty result.
     */
    fun toAddRequestReferenceDvo (list: List<ReferenceSettingsEntity>) =
        mutableListOf<AddRequestReferenceDvo>().apply {
            list.toCollection(ArrayList()).forEach { reference: ReferenceSettingsEntity ->
                val header = AddRequestReferenceValueFields(reference.description?:"", false, reference.code?:"")

                val referenceLangArr: MutableList<AddRequestReferenceValueFields> = mutableListOf()
                val referenceDeliveryArr: MutableList<AddRequestReferenceValueFields> = mutableListOf()
                val referenceObligatoryFields: MutableList<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>> = mutableListOf()

                // Each non-null, non-empty value is added with a localized label and the value
                // itself as payload; languages go in the order English, Kazakh, Russian.
                reference.lang?.langEn?.run {
                    if (this.isNotEmpty()) referenceLangArr.add(AddRequestReferenceValueFields(Localizer.getString(R.string.change_language_en), false, this))
                }
                reference.lang?.langKz?.run {
                    if (this.isNotEmpty()) referenceLangArr.add(AddRequestReferenceValueFields(Localizer.getString(R.string.change_language_kz), false, this))
                }
                reference.lang?.langRu?.run {
                    if (this.isNotEmpty()) referenceLangArr.add(AddRequestReferenceValueFields(Localizer.getString(R.string.change_language_ru), false, this))
                }
                reference.delivery?.deliveryPaper?.run {
                    if (this.isNotEmpty()) referenceDeliveryArr.add(AddRequestReferenceValueFields(Localizer.getString(R.string.report_type_paper), false, this))
                }
                // The post value is labeled with the online report-type string.
                reference.delivery?.deliveryPost?.run {
                    if (this.isNotEmpty()) referenceDeliveryArr.add(AddRequestReferenceValueFields(Localizer.getString(R.string.report_type_online), false, this))
                }

                // An empty group is left out, so a reference with no language or delivery values
                // carries an empty field list. The LANG and DELIVERY keys mark which group each
                // pair holds.
                if (referenceLangArr.size > 0) {
                    referenceObligatoryFields.add(Pair(AddRequestReferenceValue(Localizer.getString(R.string.report_language), Localizer.getString(R.string.report_language_set), "LANG"), referenceLangArr))
                }
                if (referenceDeliveryArr.size > 0) {
                    referenceObligatoryFields.add(Pair(AddRequestReferenceValue(Localizer.getString(R.string.report_type), Localizer.getString(R.string.report_type_set), "DELIVERY"), referenceDeliveryArr))
                }

                this.add(AddRequestReferenceDvo(header, referenceObligatoryFields))
        }
    }
}
