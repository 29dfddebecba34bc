/*
 * Models an FAQ section: a title and a list of questions, each holding an id, a title and an
 * answer.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

data class WuFaqDto(
    @SerializedName("questions")
    val questions: List<Question?>? = null,
    @SerializedName("title")
    val title: String? = null
) {
    /**
     * Both the questions list and its entries may be null, so readers have to skip null items.
     */
    data class Question(
        @SerializedName("answer")
        val answer: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
