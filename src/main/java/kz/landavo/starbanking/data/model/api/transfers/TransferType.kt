/*
 * String constants naming transfer kinds, grouped under an annotation that is retained at runtime.
 */
package kz.landavo.starbanking.data.model.api.transfers

@Retention(AnnotationRetention.RUNTIME)
annotation class TransferType {
    companion object {
        // перевод на счет другого банка
        const val INTERBANK: String = "INTERBANK"

        const val TO_3P_LOGIN: String = "transfer_to_3p_login"
    }
}
