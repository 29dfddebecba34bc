package kz.landavo.starbanking.data.model.entity

/**
 * Модель карты из списка "Другие карты".
 *
 * @property token - Токен tlp
 * @property idn - Идентификатор карты tlp
 */
data class OtherCardEntity(
        val id: Long,
        val token: String?, // Ext.tlp
        val idn: String?, // Ext.tlp
        val cardMask: String,
        var note: String,
        val psys: String,
        val targetOnly: Boolean)
