package kz.landavo.startbanking.core.pay.model

/**
 * Both PayTokenStatus subclasses use these codes, and nothing ties a code to Success or Failure.
 */
enum class PayTokenStatusCode {
    /** Токен активен */
    ACTIVE,

    /** Токен требует дополнительной верификации */
    YELLOW_PATH,

    /** Карта не токенизирована */
    UNTOKENIZED,

    /** Токен не найден */
    NOT_FOUND
}
