package kz.landavo.starbanking.data.model.entity.payments

/**
 * The code of a payment service recommended to the client.
 */
class PaymentServiceRecommendModel(
    val code: String
)
