/*
 * Describes the status of a single request; every property is nullable with a null default, so a
 * reply that omits any of them still builds an instance.
 */
package kz.landavo.starbanking.data.model.api.auth

data class RequestStatusDto(val id: Long?=null,
                            val code: String?=null,
                            val type: String?=null,
                            val date: String?=null,
                            val status: Int?=null,
                            val channel: String?=null,
                            val terminal: String?=null,
                            val redo: Boolean?=null,
                            val note: String?=null)
