/*
 * Carries a display message plus an optional icon request, null by default.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import kz.landavo.starbanking.ui.base.images.ImageLoader

class EmptyDvo(
      val message: String,
      val icon: ImageLoader.RequestBuilder? = null
)
