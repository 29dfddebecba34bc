/*
 * Picks a locale in one of two ways: from the device configuration checked against preferred
 * language tags, or from the language key stored in the injected local repository.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale
import kz.landavo.starbanking.di.component.injector

class LocaleUtils {

    companion object {
        const val RU = "Русский"
        const val EN = "English"
        const val KZ = "Қазақша"

        /**
         * On API 24+, the first configured locale wins if its language is among the tags.
         * Otherwise LocaleList's best match is used, falling back to the last tag. Older APIs
         * ignore the tags.
         */
        fun getLocale(context: Context, vararg defaultLocalesOrder: String): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales.let {
                    val currentLocale = it[0]

                    for (localeTag in defaultLocalesOrder) {
                        if (localeTag == currentLocale?.language) {
                            return@let currentLocale
                        }
                    }
                    it.getFirstMatch(defaultLocalesOrder) ?: Locale(defaultLocalesOrder.last())
                }
            } else {
                context.resources.configuration.locale
            }
    }

    val locale: Locale
        get() {
            val currentLanguageKey = Any().injector.provideLocalRepository().getCurrentLanguageKey()
            return Locale(currentLanguageKey)
        }
}
