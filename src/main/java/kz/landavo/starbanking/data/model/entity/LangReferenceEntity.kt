/*
 * Holds three optional language variants, and any of them may be null.
 */
package kz.landavo.starbanking.data.model.entity

data class LangReferenceEntity(
    val langEn: String?,
    val langKz: String?,
    val langRu: String?
)
