package kz.landavo.starbanking.utils

import io.reactivex.disposables.Disposables
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CompositeDisposableImplTest {

    @Test
    fun bindUnderAUsedName_disposesTheEarlierSubscription() {
        val holder = CompositeDisposableImpl()
        val first = Disposables.empty()
        val second = Disposables.empty()

        holder.bind("phoneImage", first)
        holder.bind("phoneImage", second)

        assertTrue(first.isDisposed)
        assertFalse(second.isDisposed)
    }

    @Test
    fun afterDispose_newSubscriptionsAreHeldUntilTheNextDispose() {
        // A fragment disposes on every stop and subscribes again on the next start.
        val holder = CompositeDisposableImpl()
        holder.bind(Disposables.empty())
        holder.dispose()

        val next = Disposables.empty()
        holder.bind(next)
        assertFalse(next.isDisposed)
        assertFalse(holder.isDisposed)

        holder.dispose()
        assertTrue(next.isDisposed)
    }
}
