/*
 * A contract that turns a text key plus string arguments into display text.
 */
package kz.landavo.startbanking.core.localization

interface LocalizationProvider {
    fun getLocalizedText(key: String, vararg args: String): String
}
