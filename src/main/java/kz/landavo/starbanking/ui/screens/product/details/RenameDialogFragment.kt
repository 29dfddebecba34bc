package kz.landavo.starbanking.ui.screens.product.details

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

class RenameDialogFragment : DialogFragment() {

    /**
     * Both fields are set only in newInstance and kept in memory, not in arguments. A fragment
     * recreated from saved state starts with "" and a no-op callback, so it closes at once.
     */
    private var oldName: String = ""
    private var onRenameReadyClick: (name: String) -> Unit = {}

    companion object {
        fun newInstance(oldName: String,
                        onRenamed: (name: String) -> Unit): RenameDialogFragment {
            return RenameDialogFragment()
                    .apply {
                        onRenameReadyClick = onRenamed
                        this.oldName = oldName
                    }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog re-created by the system has lost the old name and the callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Throws if the fragment is not attached to a context.
        val context = context!!
        val dialogBuilder = AlertDialog.Builder(context)
        val container = LinearLayout(context)
        val editText = AppCompatEditText(context).also {
            // The 16 is converted through the px extension and used as the margin on all four
            // sides of the field.
            val edgeLength = 16.px(it.context)
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(edgeLength, edgeLength, edgeLength, edgeLength)
            it.setText(oldName)
            // Puts the cursor after the old name, so typing continues from its end.
            it.setSelection(oldName.length)
            container.addView(it, layoutParams)
        }
        dialogBuilder.setView(container)
                .setNegativeButton(Localizer.getString(R.string.shared_cancel)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(Localizer.getString(R.string.shared_save)) { _, _ -> onRenameReadyClick(editText.text.toString()) }
        dialogBuilder.setTitle(Localizer.getString(R.string.cards_rename_dialog_title))

        return dialogBuilder.create()
    }

}
