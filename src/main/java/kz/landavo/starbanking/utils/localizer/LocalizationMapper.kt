/*
 * Resolves display text for a string key or resource id. It asks the local repository first and
 * falls back to a bundled JSON file for the current language, then to the key itself. The parsed
 * JSON for each language is cached in its own field on first use. The language key is read again
 * on every lookup, so a language change applies to the next call. Context and repository are
 * fetched from the injector on each access rather than stored.
 */
package kz.landavo.starbanking.utils.localizer

import android.content.Context
import kz.landavo.starbanking.data.model.JsonHelper
import kz.landavo.starbanking.data.model.api.user.GetAllTranslateResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository

class LocalizationMapper {
    private val context: Context
        get() = getInjector(this).context()

    private val localRepository: LocalRepository
        get() {
            return getInjector(Any()).provideLocalRepository()
        }

    private var localizationKz: GetAllTranslateResponse? = null
    private var localizationRu: GetAllTranslateResponse? = null
    private var localizationEn: GetAllTranslateResponse? = null

    /**
     * The resource's text in the context's locale becomes the lookup key.
     */
    fun getString(resId: Int): String {
        return getString(context.getString(resId))
    }

    /**
     * A repository result equal to the key counts as "no translation", which sends the lookup to
     * the bundled file.
     */
    fun getString(key: String): String {
        return localRepository.getTranslationTextString(key).let {
            if (it == key) getLocalString(key) else it
        }
    }

    private fun getLocalString(key: String): String {
        val currentLanguageKey = localRepository.getCurrentLanguageKey()
        // Entries are keyed as key, a hyphen, then the language: "login" with "ru" looks up
        // "login-ru". A missing entry returns the key unchanged.
        return getTranslateResponse().translates["$key-" + currentLanguageKey] ?: key
    }

    /**
     * Any other language key yields an empty map, so every lookup falls through to the key.
     */
    private fun getTranslateResponse() = when (localRepository.getCurrentLanguageKey()) {
        "kz" -> getLocalizationKz()
        "ru" -> getLocalizationRu()
        "en" -> getLocalizationEn()
        else -> GetAllTranslateResponse(true, emptyMap())
    }

    /**
     * The cache is assigned before `!!`. If parsing returns null, the call throws and the next
     * call parses again.
     */
    private fun getLocalizationKz(): GetAllTranslateResponse {
        localizationKz?.let { return it }
        JsonHelper.fromJson("localizations_kz.json", GetAllTranslateResponse::class).let {
            localizationKz = it
            return it!!
        }
    }

    private fun getLocalizationRu(): GetAllTranslateResponse {
        localizationRu?.let { return it }
        JsonHelper.fromJson("localizations_ru.json", GetAllTranslateResponse::class).let {
            localizationRu = it
            return it!!
        }
    }

    private fun getLocalizationEn(): GetAllTranslateResponse {
        localizationEn?.let { return it }
        JsonHelper.fromJson("localizations_en.json", GetAllTranslateResponse::class).let {
            localizationEn = it
            return it!!
        }
    }
}
