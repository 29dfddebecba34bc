/*
 * Shows an alert dialog whose title, message and button labels come from a Launcher parcel in the
 * fragment arguments. onCreateDialog builds and shows the dialog, tints its buttons and keeps it
 * so setButtonTextSize can reach it later. Button presses, back presses and cancels go to
 * callbacks the caller assigns on the fragment.
 */
package kz.landavo.starbanking.coreui.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kz.landavo.starbanking.coreui.R
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.vm.BaseViewModel

class AlertDialogFragment : BaseDialogFragment() {

    private var alertDialog: AlertDialog? = null

    /**
     * Zero makes BaseDialogFragment skip inflation, so the dialog content comes only from
     * onCreateDialog.
     */
    override val layoutId = 0

    override val viewModels: Map<String, () -> BaseViewModel> by lazy { emptyMap<String, () -> BaseViewModel>() }
    var onCancelListener: DialogInterface.OnCancelListener? = null
    var negativeCallback = { _: DialogInterface -> }
    var positiveCallback = { _: DialogInterface -> }

    @ColorRes
    var buttonColorPositive: Int = R.color.primary
    var buttonColorNegative: Int = R.color.primary


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindOnCreate(this) { requireActivity() as? AppCompatActivity }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Absent arguments or a missing key yield the default Launcher: empty texts, no negative
        // button, cancelable.
        val params = launcher<Launcher>() ?: Launcher()

        isCancelable = params.isCancelable

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(params.title)
            .setPositiveButton(params.positive) { dialog, _ ->
                positiveCallback(dialog)
            }

        if (params.message.isNotEmpty()) {
            builder.setMessage(params.message)
        }

        // A null negative label leaves the dialog without a negative button, so negativeCallback
        // then runs only from a back press.
        val negative = params.negative
        negative?.let {
            builder.setNegativeButton(it) { dialog, _ ->
                negativeCallback(dialog)
            }
        }

        val dialog = builder.show()

        // Colors are set after show() since the buttons are looked up on the created dialog; the
        // safe calls skip an absent button, such as the negative one without a label.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(requireContext().getColorCompat(buttonColorPositive))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(requireContext().getColorCompat(buttonColorNegative))

        alertDialog = dialog

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun handleActivityBackPressed(): Boolean {
        // Treats a back press like the negative button and returns true so the press goes no
        // further.
        negativeCallback(dialog!!)
        return true
    }

    fun setButtonTextSize(textSize: Float) {
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.textSize = textSize
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.textSize = textSize
    }

    class Launcher(
        val message: String = "",
        val title: String = "",
        var positive: String = "",
        var negative: String? = null,
        var isCancelable: Boolean = true
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Launcher> {
            /**
             * Reads fields in the order writeToParcel writes them; the flag comes back true only
             * for a written 1, not for 0.
             */
            override fun createFromParcel(parcel: Parcel) = Launcher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Launcher?>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(message)
            writeString(title)
            writeString(positive)
            writeString(negative)
            writeInt(if (isCancelable) 1 else 0)
        }
    }

}
