/*
 * Holds the app's feature switches as read from remote configuration JSON, with Gson mapping each
 * JSON key named in SerializedName onto the matching property.
 */
package kz.landavo.starbanking.utils.remote_config

import com.google.gson.annotations.SerializedName

/**
 * The moneybox property reads the JSON key moneyboxOpen and is typed Feature, while every other
 * switch is a FeatureBool under a key equal to its property name.
 */
data class Features(
    @SerializedName("moneyboxOpen")
    val moneybox: Feature,
    @SerializedName("declineProlong")
    val declineProlong: FeatureBool,
    @SerializedName("regularPayments")
    val regularPayments: FeatureBool,
    @SerializedName("westernUnionTransfer")
    val westernUnionTransfer: FeatureBool,
    @SerializedName("epvAlert")
    val epvAlert: FeatureBool,
    @SerializedName("bccInvest")
    val bccInvest: FeatureBool,
    @SerializedName("creditPartRepayment")
    val creditPartRepayment: FeatureBool,
    @SerializedName("juniorCabinet")
    val juniorCabinet: FeatureBool,
    @SerializedName("extConversion")
    val extConversion: FeatureBool,
    @SerializedName("changeCardDesign")
    val changeCardDesign: FeatureBool,
)
