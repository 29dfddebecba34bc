/*
 * Binds itself through VmLifecycleOwnerHelper on creation, forwards activity and permission
 * results to that helper, and reads its launcher parcelable from the arguments under LAUNCHER.
 * Subclasses choose a layout id, where zero keeps DialogFragment's own view creation, and may
 * override handleActivityBackPressed to consume back presses.
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseDialogFragment : DialogFragment(),
    VmLifecycleOwnerHelper {

    companion object {
        const val LAUNCHER = "LAUNCHER"
    }

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindOnCreate(this) { requireActivity() as? AppCompatActivity }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bindOnActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bindOnRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Zero means no layout, so the super call runs and the dialog from onCreateDialog supplies
        // the content.
        return if (layoutId == 0) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            inflater.inflate(layoutId, container, false)
        }
    }

    open fun handleActivityBackPressed(): Boolean = false

    abstract val layoutId: Int

    // Reads a value from the fragment arguments, failing when it is absent
    fun <T> Fragment.requiredArg(block: (Bundle) -> Any?): T =
        (arguments?.let(block) ?: throw RuntimeException("Missing fragment required args")) as T

    /**
     * Returns null when the arguments or the key are absent; the cast to erased T does not check
     * the concrete type.
     */
    fun <T : Parcelable> launcher(): T? = arguments?.getParcelable<Parcelable>(LAUNCHER) as? T
}
