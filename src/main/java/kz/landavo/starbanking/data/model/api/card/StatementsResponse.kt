/*
 * Maps a response whose "stmt" array holds statement entries, passing the success flag and list to
 * the Response base as its payload.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

class StatementsResponse(success: Boolean, @SerializedName("stmt") @Expose val statements: List<StatementDto>) :
    Response<List<StatementDto>>(success, statements)
