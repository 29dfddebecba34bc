/*
 * CVV kinds, each paired with its one-letter code.
 */
package kz.landavo.starbanking.domain.models.card

enum class CVVType(val code: String) {
    STATIC("S"),
    DYNAMIC("D");

    companion object {
        /**
         * Ignores case, so "d" or "D" gives DYNAMIC; any other code gives STATIC.
         */
        fun fromCode(code: String): CVVType {
            return if (code.toUpperCase() == "D") DYNAMIC else STATIC
        }
    }

}
