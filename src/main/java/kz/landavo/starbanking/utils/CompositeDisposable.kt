package kz.landavo.starbanking.utils

import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions, optionally under a name, so they can be disposed one by one or all at once.
 */
interface CompositeDisposable : Disposable {
    fun bind(disposable: Disposable)

    /**
     * Disposes the subscription held under the same name, if any, and keeps this one in its place.
     */
    fun bind(name: String, disposable: Disposable)

    fun bind(disposable: Disposable, name: String) = bind(name, disposable)

    fun dispose(name: String)
}

/**
 * dispose() ends all held subscriptions and empties the holder; it can be used again afterwards, as a fragment
 * disposes on every stop and binds again on the next start.
 */
class CompositeDisposableImpl : CompositeDisposable {
    private val unnamed = mutableListOf<Disposable>()
    private val named = mutableMapOf<String, Disposable>()
    private var disposed = false

    @Synchronized
    override fun bind(disposable: Disposable) {
        disposed = false
        unnamed.removeAll { it.isDisposed }
        unnamed.add(disposable)
    }

    @Synchronized
    override fun bind(name: String, disposable: Disposable) {
        disposed = false
        named.put(name, disposable)?.takeIf { it !== disposable }?.dispose()
    }

    @Synchronized
    override fun dispose(name: String) {
        named.remove(name)?.dispose()
    }

    @Synchronized
    override fun dispose() {
        unnamed.forEach { it.dispose() }
        unnamed.clear()
        named.values.forEach { it.dispose() }
        named.clear()
        disposed = true
    }

    @Synchronized
    override fun isDisposed(): Boolean = disposed
}
