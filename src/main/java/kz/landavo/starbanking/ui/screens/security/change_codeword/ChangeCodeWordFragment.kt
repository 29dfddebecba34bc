/*
 * Shows the form for entering and repeating a new code word. Both text watchers run validateBtn,
 * which enables the button only when the two fields match. The button hands the new code word to
 * ChangeCodeWordViewModel, which goes on to SMS confirmation.
 */
package kz.landavo.starbanking.ui.screens.security.change_codeword

import android.os.Bundle
import android.view.View
import android.widget.Button
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.StarEditText
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class ChangeCodeWordFragment : BaseSecondaryFragment() {
    override val layoutId = R.layout.fragment_change_code

    /**
     * These getters look up the view on every access, and the !! throws if they are read before
     * onViewCreated or after the view is destroyed.
     */
    private val changeCodeWordBtn: Button get() = view?.findViewById<Button>(R.id.change_code_word)!!
    private val newCodeWord: StarEditText get() = view?.findViewById<StarEditText>(R.id.et_new_code_word)!!
    private val repeatCodeWord: StarEditText get() = view?.findViewById<StarEditText>(R.id.et_repeat_code_word)!!
    private val vProgress: FullProgressView get() = view?.findViewById(R.id.progress_dialog)!!

    companion object {
        fun newInstance(): ChangeCodeWordFragment {
            return ChangeCodeWordFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let {
            setupToolbar(it, Localizer.getString(R.string.security_change_code_word_title))
        }
        initView()
    }

    private fun initView() {
        newCodeWord.openKeyboard()
        // Editing the first field also re-checks equality, so the button state follows changes to
        // either field.
        newCodeWord.addTextWatcher { validateBtn() }
        repeatCodeWord.addTextWatcher {
            // The mismatch message is shown only under the repeat field, and only while the texts
            // differ. An empty string clears it. The elvis fallback covers a null from Localizer.
            repeatCodeWord.error = if (!validateBtn()) Localizer.getString(R.string.repeat_code_word_error) ?: "" else ""

        }
        changeCodeWordBtn.setOnClickListener {
            // Only the first field's text is sent, because the button can be enabled only when it
            // equals the repeat field.
            viewModel().changeCodeWord(newCodeWord.text)
        }


    }

    private fun validateBtn(): Boolean {
        // The check is exact string equality, so "abc" and "abc " count as different and keep the
        // button disabled.
        val passwordIsEquals = newCodeWord.text == repeatCodeWord.text
        changeCodeWordBtn.isEnabled = passwordIsEquals
        return passwordIsEquals
    }


    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
                vmCreator(ChangeCodeWordViewModel::class, ChangeCodeWordViewModel.Factory())
        )
    }

    fun viewModel() = vm(ChangeCodeWordViewModel::class)
}
