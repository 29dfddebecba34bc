package kz.landavo.starbanking.coreui.vm

import androidx.lifecycle.LifecycleOwner
import kz.landavo.starbanking.coreui.ui.BaseActivity

/**
 * Runs the action at most once, and only on a BaseActivity owner.
 */
open class VmAction(var singleAction: (BaseActivity) -> Unit) {
    /**
     * A null owner returns early and leaves the action pending for a later call.
     */
    open operator fun invoke(activity: LifecycleOwner?) {
        (activity ?: return).also {
            (it as? BaseActivity)?.let(singleAction)
            // One-shot: the action is dropped after the first non-null owner, whatever its type
            singleAction = {}
        }
    }
}
