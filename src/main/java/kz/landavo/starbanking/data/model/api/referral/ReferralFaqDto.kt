/*
 * Holds a title and a list of HelpAnswerDto entries, read from the JSON keys title and questions.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.model.api.card.instalments.HelpAnswerDto
import kz.landavo.starbanking.repository.remote.Response

/**
 * The faq list is also handed to Response as its payload.
 */
class ReferralFaqDto(
    @field:Expose
    @field:SerializedName("title")
    val title: String?,
    @field:Expose
    @field:SerializedName("questions")
    val faq: List<HelpAnswerDto>?,
    success: Boolean
) : Response<Any>(success, faq)
