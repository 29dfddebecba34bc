/*
 * Fixes the generic Response type argument to a list of incoming transfers.
 */
package kz.landavo.starbanking.data.model.api.transfers

import kz.landavo.starbanking.repository.remote.Response

class IncomingTransferResponse : Response<List<IncomingTransferDto>>()
