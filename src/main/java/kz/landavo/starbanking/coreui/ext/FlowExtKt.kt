package kz.landavo.starbanking.coreui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Transforms values from source to type [V] and passes on only those distinct from the previous one.
 *
 * @param mapper is a function for transformation
 *
 * @return distinct transformed flow
 */
fun <T, V : Any> Flow<T>.mapDistinct(mapper: suspend (T) -> V): Flow<V> =
    map(mapper).distinctUntilChanged()

/**
 * Launches new flow collection using lifecycle flow extension see [Flow.flowWithLifecycle] for details.
 *
 * @param lifecycleOwner Target lifecycle owner.
 *
 * @return the [Job] for the launched coroutine.
 */
fun <T> Flow<T>.launchWhenStarted(lifecycleOwner: LifecycleOwner) =
    lifecycleOwner.lifecycleScope.launch {
        // collect() has no action, so only side effects in upstream operators run. Collection
        // pauses below STARTED and restarts when STARTED is reached again.
        flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect()
    }
