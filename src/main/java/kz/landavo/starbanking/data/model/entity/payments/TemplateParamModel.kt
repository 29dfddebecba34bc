package kz.landavo.starbanking.data.model.entity.payments

/**
 * One key/value parameter of a saved template or regular operation.
 */
class TemplateParamModel(
    val key: String,
    val value: String
)
