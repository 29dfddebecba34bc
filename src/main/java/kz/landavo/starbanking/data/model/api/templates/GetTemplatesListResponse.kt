/*
 * Maps a server reply whose templates key holds the saved payment templates, and extends the
 * shared Response base.
 */
package kz.landavo.starbanking.data.model.api.templates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

class GetTemplatesListResponse(
        @Expose
        @SerializedName("templates")
        val templates: List<TemplateItemDto>? = null) : Response<Any>()
