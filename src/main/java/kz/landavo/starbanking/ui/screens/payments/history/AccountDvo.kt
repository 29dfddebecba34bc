package kz.landavo.starbanking.ui.screens.payments.history

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

/**
 * DVO счета
 */
data class AccountDvo(
      val id: Long,
      val idn: String,
      val token: String,
      val name: String,
      val value: String,
      val type: String,
      val bank: String,
      val transferDirection: String,
      val iin: String,
      val paySys: ImageLoader.RequestBuilder?,
      val lastName: String? = null,
      val firstName: String? = null,
      val middleName: String? = null,
      val country: String? = null,
      val isSpanishFormat: Boolean? = null,
      val stateName: String? = null,
      val stateCode: String? = null,
      val cityName: String? = null,
      val amount: Amount? = null
)
