package kz.landavo.starbanking.data.model.entity

/**
 * Модель данных сейфа.
 *
 * @property account - ID сейфа по которому он идентифицируется.
 * @property module - Номер модуля, на котором расположен сейф.
 * @property size - Размер ячейки сейфа.
 * @property agreement - Номер договора в рамках которого используется сейф.
 * @property closeDate - Дата окончания действия сейфа.
 * @property penalty - Сумма, которая будет списана в случае не своевременного закрытия/продления сейфа.
 * @property visible - Указывает видимость.
 * @property safeStatus - Статус сейфа.
 */
class SafeEntity(
        val id: Long,
        var note: String,
        val account: String, // ID
        val module: String,
        val size: String,
        val agreement: String,
        val closeDate: String,
        val penalty: Double,
        var visible: Boolean,
        val safeStatus: String
) {
    /**
     * Runtime retention keeps this annotation visible to reflection.
     */
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class Status {
        /**
         * Known safeStatus values; safeStatus is a plain String, so nothing limits it to these
         * constants.
         */
        companion object {
            const val EXPIRED = "expired"
            const val REQUIRED = "required"
        }
    }
}
