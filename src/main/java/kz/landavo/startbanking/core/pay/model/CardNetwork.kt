package kz.landavo.startbanking.core.pay.model

/**
 * @param firstDigit первая цифра карты, соответствующая указанной платежной системе
 */
enum class CardNetwork(val firstDigit: Char) {
    /**
     * платежная система MasterCard
     */
    MASTERCARD('5'),

    /**
     * платежная система Visa
     */
    VISA('4');

    /**
     * Only '5' maps to MASTERCARD and '4' to VISA; null or any other character, such as '3', gives
     * null.
     */
    companion object {
        /**
         * @param firstDigit первая цифра карты понадобится, чтобы узнать к какой платежной системе она принадлежит
         * @return возвращает платежную систему по указанной первой цифре
         */
        fun getByFirstDigit(firstDigit: Char?) = when (firstDigit) {
            // Each branch reads a constant's firstDigit, so a new network also needs its own
            // branch here.
            MASTERCARD.firstDigit -> MASTERCARD
            VISA.firstDigit -> VISA
            else -> null
        }
    }
}
