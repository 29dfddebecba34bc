/*
 * Holds a user's identity data as Gson reads it: name parts, address, phone, iin, birth date, and
 * the document's number, type, issuer, issue date and expiry date.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

/**
 * Every value, dates included, is a nullable String, so parsing dates is left to callers. Like
 * WUGetFreeDto, it extends Response<Any> and is not a data class.
 */
class WuUserInfoDto(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null,
    @SerializedName("doc_number")
    val docNumber: String? = null,
    @SerializedName("doc_type")
    val docType: String? = null,
    @SerializedName("exp_date")
    val expDate: String? = null,
    @SerializedName("firstname")
    val firstname: String? = null,
    @SerializedName("fullname")
    val fullname: String? = null,
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("issue_date")
    val issueDate: String? = null,
    @SerializedName("issuer")
    val issuer: String? = null,
    @SerializedName("lastname")
    val lastname: String? = null,
    @SerializedName("phone")
    val phone: String? = null
) : Response<Any>()
