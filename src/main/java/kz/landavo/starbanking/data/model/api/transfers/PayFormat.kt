/*
 * Runtime-retained annotation whose companion holds the payment-format constants MT100 and MT103.
 */
package kz.landavo.starbanking.data.model.api.transfers

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
annotation class PayFormat {
    companion object {
        const val MT100 = "MT100"
        const val MT103 = "MT103"
    }
}
