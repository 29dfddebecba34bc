/*
 * A Toolbar that inflates a search layout with a text field, a clear button and a voice icon, and
 * passes each text change to the callback set with onSearchChanged. The text watcher and click
 * listeners are attached in onAttachedToWindow, and the watcher toggles the voice icon and the
 * clear button so that only one of them shows. bind keeps a supplier of the view model, pushes its
 * search text into the field and lets it drive the voice icon's visibility. The voice click calls
 * that supplier, so bind must run before the icon is tapped.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.search_toolber.SearchToolbarViewModel
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.visible

class SearchToolbar(context: Context, val attr: AttributeSet? = null) : Toolbar(context, attr) {

    /**
     * Holds a supplier rather than an instance, so each voice click fetches the view model again;
     * being lateinit, a tap before bind throws.
     */
    private lateinit var vm: () -> SearchToolbarViewModel

    private var onSearchChanged: (String) -> Unit = {}

    /**
     * A view can be attached more than once, and without this flag each attach would add another
     * watcher, so the callback would fire several times per edit.
     */
    private var textWatcherAdded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.search_toolbar_view, this, true)
    }

    private val vEdit: AppCompatEditText
        get() = findViewById(R.id.search_view_edit)
    private val vClear: AppCompatImageView
        get() = findViewById(R.id.search_clear_button)
    private val vVoiceSearch: AppCompatImageView
        get() = findViewById(R.id.search_voice_icon)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setClickListeners()
        if (!textWatcherAdded) {
            addTextWatcher()
            textWatcherAdded = true
        }
    }

    private fun setClickListeners() {
        vVoiceSearch.setOnClickListener { vm().onVoiceClick() }
        vClear.setOnClickListener {
            // Once the watcher is added, clearing the text also reaches it, so onSearchChanged
            // receives an empty string.
            vEdit.setText("")
            vClear.visible(false, View.GONE)
            vVoiceSearch.visible(true)
        }
    }

    private fun addTextWatcher() {
        vEdit.addTextWatcher {
            vVoiceSearch.visible(it.isEmpty(), View.GONE)
            vClear.visible(it.isNotEmpty(), View.GONE)
            onSearchChanged.invoke(it.toString())
        }
    }

    fun onSearchChanged(onSearchChanged: (String) -> Unit) {
        this.onSearchChanged = onSearchChanged
    }

    fun bind(target: LifecycleOwner, vm: () -> SearchToolbarViewModel) {
        this.vm = vm
        vm().apply {
            // Once attached, text pushed from the view model passes through the watcher too, so it
            // also reaches onSearchChanged.
            search.observe(target) {vEdit.setText(it)}
            voiceSearchVisibility.observe(target) {vVoiceSearch.visible(it, View.GONE)}
        }
    }

    fun setHint(text: CharSequence) {
        vEdit.hint = text
    }

    fun setStartIconRes(resId: Int) {
        vEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }
}
