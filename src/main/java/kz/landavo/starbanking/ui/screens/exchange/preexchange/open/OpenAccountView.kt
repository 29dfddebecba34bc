/*
 * Shows a message and an open-account button. bind stores a view model provider and mirrors its
 * title into the text while the fragment's lifecycle allows. A click asks the model to act, then
 * runs the callback given to dismiss().
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.open

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment

class OpenAccountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vMessage: AppCompatTextView
        get() = findViewById(R.id.open_account_message)
    private val vOpenAccount: AppCompatButton
        get() = findViewById(R.id.open_account_btn)

    /**
     * Held as a provider and called on each use, so bind must run before any button click, or
     * reading it throws.
     */
    private lateinit var vm: () -> OpenAccountViewModel
    private var dismiss: () -> Unit = {}

    fun bind(
            provider: () -> OpenAccountViewModel,
            target: StrongBottomSheetDialogFragment
    ) {
        vm = provider
        vm().title.observe(target, Observer {
            // A null title is skipped, so the previous text stays.
            if (it == null) return@Observer
            vMessage.text = it
        })
    }

    fun dismiss(dismiss: () -> Unit) {
        this.dismiss = dismiss
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Set here, so the listener exists only when this view is inflated from XML; the model
        // acts before the dismiss callback runs.
        vOpenAccount.setOnClickListener {
            vm().onOpenAccountClick()
            dismiss.invoke()
        }

    }

}
