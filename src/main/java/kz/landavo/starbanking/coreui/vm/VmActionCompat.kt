package kz.landavo.starbanking.coreui.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Passes the base a no-op, so only this class's action field ever runs.
 */
class VmActionCompat(
        var action: (AppCompatActivity) -> Unit,
) : VmAction({}) {
    override fun invoke(activity: LifecycleOwner?) {
        (activity ?: return).also {
            (it as? AppCompatActivity)?.let(action)
            // One-shot: the action is dropped after the first non-null owner, whatever its type
            action = {}
        }
    }
}
