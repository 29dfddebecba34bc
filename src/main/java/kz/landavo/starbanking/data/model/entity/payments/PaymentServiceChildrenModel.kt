/*
 * Links a parent and child service code; local defaults to "parent|child", e.g. "A|B".
 */
package kz.landavo.starbanking.data.model.entity.payments

class PaymentServiceChildrenModel(
    val parentCode: String,
    val childCode: String,
    val local: String = parentCode + "|" + childCode
)
