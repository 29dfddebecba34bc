package kz.landavo.starbanking.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

class KeyboardManager(private val activity: Activity) {

    fun status(): Observable<KeyboardStatus> = Observable.create<KeyboardStatus> { emitter ->
        val view = activity.findViewById<View>(android.R.id.content)!!

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            // r will be populated with the coordinates of the window area that is still visible.
            view.getWindowVisibleDisplayFrame(r)

            // Height hidden below the visible frame. For example, a 2000 px view with visible
            // bottom 1200 gives 800.
            val heightDiff: Int = view.height - r.bottom
            // With a 2000 px view the threshold is 300, so 800 counts as open.
            if (heightDiff > view.height * 0.15) { // if more than 15% of the screen, it's probably a keyboard
                emitter.onNext(KeyboardStatus(heightDiff, true))
            } else {
                emitter.onNext(KeyboardStatus(0, false))
            }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removes the listener on dispose so the view is not kept alive.
        emitter.setCancellable {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

    }.distinctUntilChanged()
}
