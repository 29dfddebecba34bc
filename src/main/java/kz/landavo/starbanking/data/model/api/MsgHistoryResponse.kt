/*
 * Passes success and the histories list up to the generic Response superclass.
 */
package kz.landavo.starbanking.data.model.api

import kz.landavo.starbanking.repository.remote.Response

class MsgHistoryResponse(
    success: Boolean,
    val histories: List<MsgHistoryDto>
): Response<List<MsgHistoryDto>>(success, histories)
