/*
 * Base fragment that inflates the layout the subclass names and shows a progress dialog whenever a
 * registered view model reports work in progress. Between onStart and onStop it can switch the
 * activity window's soft input mode and then restore it. It hands creation, activity results and
 * permission results on to the bind calls. A Parcelable placed in the arguments under LAUNCHER is
 * read back by launcher().
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseFragment : Fragment(), VmLifecycleOwnerHelper, ShowBottom {



    companion object {
        const val LAUNCHER = "launcher"
    }

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    /**
     * Mode read in onStart so that onStop can put it back; it stays null if there is no activity
     * or window.
     */
    private var _originalWindowSoftInputMode: Int? = null

    open val newWindowSoftInputMode: Int? = null

    open fun handleActivityBackPressed(): Boolean = false

    private var progressDialog: ProgressDialog? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry is a provider, and a null result is skipped; using viewLifecycleOwner ends
        // the observation when the view is destroyed.
        viewModels.values.forEach {
            it()?.inProgress?.observe(viewLifecycleOwner) { isInProgress ->
                onProgress(isInProgress)
            }
        }
    }

    /**
     * A true value first dismisses any current dialog, then shows the kept instance again or
     * creates and keeps a new one. A false value only dismisses, leaving the instance for reuse.
     */
    protected open fun onProgress(isInProgress: Boolean) {
        if (isInProgress) {
            progressDialog?.dismissAllowingStateLoss()
            if (progressDialog == null) {
                progressDialog = ProgressDialog().apply {
                    show(
                        this@BaseFragment.childFragmentManager,
                        "javaClass"
                    )
                }
            } else {
                progressDialog?.show(childFragmentManager, "javaClass")
            }
        } else {
            progressDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        _originalWindowSoftInputMode = activity?.window?.attributes?.softInputMode
        if (newWindowSoftInputMode != null) {
            activity?.window?.setSoftInputMode(newWindowSoftInputMode!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // The mode is restored only when this fragment changed it and an original value was read.
        if (newWindowSoftInputMode != null && _originalWindowSoftInputMode != null) {
            activity?.window?.setSoftInputMode(_originalWindowSoftInputMode!!)
        }
    }

    override val showBottomNavBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindOnCreate(this) { activity as? AppCompatActivity }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bindOnActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bindOnRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Fragment.requiredArg(block: (Bundle) -> Any?): T =
        (arguments?.let { block(it) } ?: throw RuntimeException("Missing fragment required args")) as T


    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> launcher(): T {
        // Reads the value stored by the launcher extension under LAUNCHER; throws if it is missing
        // or not a T.
        return (arguments?.getParcelable<Parcelable>(LAUNCHER) as? T) ?: throw RuntimeException("Launcher can not be null")
    }

    override fun onPause() {
        super.onPause()
        progressDialog?.dismissAllowingStateLoss()
        // Dropping the reference means the next progress signal creates a fresh dialog.
        progressDialog = null
    }
}
