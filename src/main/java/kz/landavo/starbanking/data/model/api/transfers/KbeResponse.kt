/*
 * Binds Response to a list of KbeItemDto, which gives a concrete response type.
 */
package kz.landavo.starbanking.data.model.api.transfers

import kz.landavo.starbanking.repository.remote.Response

class KbeResponse : Response<List<KbeItemDto>>()
