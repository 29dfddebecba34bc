/*
 * Gson-mapped recipient details nested in Account3PDto, which treats a non-null recipient as
 * marking the account internal.
 */
package kz.landavo.starbanking.data.model.api.account.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * resident, taxPayerType and typePP arrive as integer codes while ownResident is text; every field
 * is null when its key is absent.
 */
data class RecipientDto (

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("iin")
    val iin: String? = null,

    @Expose
    @SerializedName("resident")
    val resident: Int? = null,

    @Expose
    @SerializedName("own_resident")
    val ownResident: String? = null,

    @Expose
    @SerializedName("own_name")
    val ownName: String? = null,

    @Expose
    @SerializedName("taxPayerType")
    val taxPayerType: Int? = null,

    @Expose
    @SerializedName("typePP")
    val typePP: Int? = null

)
