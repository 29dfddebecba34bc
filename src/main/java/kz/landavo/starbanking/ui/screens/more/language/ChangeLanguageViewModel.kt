/*
 * Reads the saved language into curLanguage when the view model is created. A language change
 * saves the new language, refreshes translations, and then updates the screen. The launcher flag
 * decides how the screen updates: it either restarts MainActivity on its More tab in a fresh task
 * or recreates the current activity. progress stays true from the start of a change until that
 * chain finishes, whether it succeeds or fails. The Factory takes both use cases from the
 * injector.
 */
package kz.landavo.starbanking.ui.screens.more.language

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.usecase.language_settings.LanguageUseCase
import kz.landavo.starbanking.usecase.splash.SplashUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity

class ChangeLanguageViewModel(
        val launcher: LanguageLauncher,
        private val mLanguageUseCase: LanguageUseCase,
        private val splashUseCase: SplashUseCase

) : StrongViewModel() {

    val curLanguage = MutableLiveData<String>()
    val progress = MutableLiveData<Boolean>()

    init {
        val single = mLanguageUseCase.getLanguage().scheduleOnApi()
                .doOnSuccess { curLanguage.value = it }
        single.bindSubscribe()
    }

    fun changeLanguage(lang: String) {
        progress.value = true
        // Translations are updated only after changeLanguage succeeds. If either step fails,
        // curLanguage keeps its old value and the activity is left as it is.
        val single = mLanguageUseCase.changeLanguage(lang)
                .flatMap { splashUseCase.updateTranslations() }
        (single.scheduleOnApi().doOnSuccess {
            curLanguage.value = lang
            updateActivity()
        }.doFinally { progress.value = false }).bindSubscribe()
    }

    private fun updateActivity() {
        withActivity { activity ->
            if (launcher.startMainActivity) {
                activity.startNewActivity(MainActivity::class) {
                    MainActivity.withNavigationArgs(R.id.main_navigation_more).invoke(this)
                    // With these flags the restarted MainActivity starts a new task and the old
                    // task's activities are cleared.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            } else {
                activity.recreate()
            }
        }
    }

    class Factory(val launcher: LanguageLauncher) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val languageUseCase: LanguageUseCase = getInjector().provideLanguageUseCase()
            val splashUseCase: SplashUseCase = getInjector().splashUseCase
            return ChangeLanguageViewModel(launcher, languageUseCase, splashUseCase) as T
        }
    }
}
