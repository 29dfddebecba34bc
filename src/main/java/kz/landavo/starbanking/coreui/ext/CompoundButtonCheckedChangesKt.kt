package kz.landavo.starbanking.coreui.ext

import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive

/**
 * Emits the current checked state of the [CompoundButton] and then every change of it.
 * The listener is removed when the flow collection is cancelled.
 */
fun CompoundButton.checkedChanges(): Flow<Boolean> = channelFlow {
    // Sent before the listener is attached, so every collector first receives the current state.
    trySend(isChecked)
    // Replaces any listener already set on the button; on close it is cleared to null, not
    // restored.
    setOnCheckedChangeListener(checkedChangesListener { trySend(it).isSuccess })
    awaitClose { setOnCheckedChangeListener(null) }
}

private fun CoroutineScope.checkedChangesListener(emitter: (checked: Boolean) -> Boolean) =
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isActive) {
            emitter(isChecked)
        }
    }
