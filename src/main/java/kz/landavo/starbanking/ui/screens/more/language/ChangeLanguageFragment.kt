/*
 * Shows three language entries and lets the user pick one. A click on an entry other than the
 * selected one asks ChangeLanguageViewModel to switch to that language. The view model's
 * curLanguage drives changeLang, which checks the matching entry and stores it in selectedLang,
 * while progress toggles the full-screen progress view. The view model is built from the
 * LanguageLauncher stored under "extra_language", which newInstance puts there.
 */
package kz.landavo.starbanking.ui.screens.more.language

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class ChangeLanguageFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.fragment_change_language

    /**
     * Filled in initView in the order kz, ru, en. configViewModel runs after it, so changeLang
     * always finds the array set.
     */
    private lateinit var languageList: Array<TextView?>
    /**
     * Stays empty until curLanguage first emits, so until then a click on any entry requests a
     * change.
     */
    private var selectedLang: String = ""

    /**
     * These getters return null while the fragment has no view, so the !! uses below depend on
     * being called while the view exists.
     */
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vKzLanguage get() = view?.findViewById<TextView>(R.id.kz_language)
    private val vRuLanguage get() = view?.findViewById<TextView>(R.id.ru_language)
    private val vEnLanguage get() = view?.findViewById<TextView>(R.id.en_language)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            ChangeLanguageViewModel::class,
            ChangeLanguageViewModel.Factory(requiredArg { getParcelable("extra_language") })
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let {
            setupToolbar(
                it,
                text = Localizer.getString(R.string.change_language_title),
                icon = R.drawable.ic_back_black
            )
        }
        initView()
        configViewModel()
    }

    private fun initView() {
        languageList = arrayOf(vKzLanguage, vRuLanguage, vEnLanguage)

        // The literal must equal the value curLanguage emits, because selectedLang is copied from
        // that value.
        vKzLanguage!!.setOnClickListener {
            if (selectedLang != "Қазақша") viewModel().changeLanguage("Қазақша")
        }
        vRuLanguage!!.setOnClickListener {
            if (selectedLang != "Русский") viewModel().changeLanguage("Русский")
        }
        vEnLanguage!!.setOnClickListener {
            if (selectedLang != "English") viewModel().changeLanguage("English")
        }
    }

    private fun configViewModel() = with(viewModel()) {

        // A null value is treated as not loading.
        progress.observe(viewLifecycleOwner) { isLoading ->
            vProgress!!.visible(isLoading == true, View.GONE)
        }

        curLanguage.observe(viewLifecycleOwner) { language ->
            language?.let { changeLang(language) }
        }
    }

    // marks the entry whose text matches the current language
    private fun changeLang(lang: String) {
        // Entries are matched by their displayed text, so the layout texts must equal the emitted
        // names exactly. For example, "English" checks the en entry and clears the kz and ru
        // entries.
        for (i in 0 until languageList.size) {
            if (languageList[i]?.text.toString() == lang) {
                languageList[i]?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.checkmark_enabled,
                    0
                )
                languageList[i]?.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
                selectedLang = lang
            } else {
                languageList[i]?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                languageList[i]?.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            }
        }
    }

    fun viewModel() = vm(ChangeLanguageViewModel::class)

    companion object {
        fun newInstance(launcher: LanguageLauncher): ChangeLanguageFragment {
            val fragment = ChangeLanguageFragment()
            val bundle = Bundle()
            // This key must match the one read in provideViewModel.
            bundle.putParcelable(
                "extra_language",
                launcher
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
