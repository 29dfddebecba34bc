/*
 * Holds reference settings whose four fields are all nullable, so any may be absent.
 */
package kz.landavo.starbanking.data.model.entity

data class ReferenceSettingsEntity(
        val code: String?,
        val delivery: DeliveryReferenceEntity?,
        val description: String?,
        val lang: LangReferenceEntity?
)
