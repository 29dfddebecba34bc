package kz.landavo.starbanking.coreui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches new coroutine which runs [block] each time the lifecycle reaches the STARTED state
 *
 * @param block coroutine body
 *
 * @return the [Job] for the launched coroutine.
 */
fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
