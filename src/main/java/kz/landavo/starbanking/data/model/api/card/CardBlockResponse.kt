package kz.landavo.starbanking.data.model.api.card

import kz.landavo.starbanking.repository.remote.Response

/**
 * Card block response
 */
class CardBlockResponse : Response<String>()
