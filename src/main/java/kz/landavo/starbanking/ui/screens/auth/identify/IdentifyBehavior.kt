/*
 * Parcelable strategy for the identify flow that exposes a stream of the current state and builds
 * the action for a next click.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.utils.Optional

interface IdentifyBehavior : Parcelable {

    fun observeState(): Observable<Optional<Int>>

    fun onNextClick(@IdentifyState currentState: Int, showOnBoard: Boolean): Single<VmAction>
}
