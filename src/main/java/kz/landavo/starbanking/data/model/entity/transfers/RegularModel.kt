/*
 * Immutable record of a regular transfer, holding its schedule, amount, currency and a JsonList of
 * TemplateParamModel parameters.
 */
package kz.landavo.starbanking.data.model.entity.transfers

import java.util.Date

import kz.landavo.starbanking.data.model.JsonList
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel

/**
 * Only startDate and endDate are nullable, so a missing date arrives as null while every other
 * field must have a value.
 */
data class RegularModel(
    val regularId: Long,
    val regularDesc: String,
    val desc: String,
    val startDate: Date?,
    val endDate: Date?,
    val name: String,
    val parameters: JsonList<TemplateParamModel>,
    val status: Long,
    val transferType: String,
    val period: String,
    val periodName: String,
    val periodDate: String,
    val amount: Double,
    val currency: String,
    val accountDbId: Long,
    val accountCrValue: String
)
