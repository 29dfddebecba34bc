/*
 * Holds the identify flow's current step in a BehaviorSubject that starts empty and gives its
 * latest value to each new subscriber. Each next click yields an action that emits the current
 * step plus one. The class writes itself to a parcel as one int, so a rebuilt instance starts
 * again with an empty state.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

class FullIdentifyBehavior : IdentifyBehavior {

    private val stateSubject = BehaviorSubject.createDefault(Optional.empty<Int>())

    override fun observeState(): Observable<Optional<Int>> {
        return stateSubject
    }

    override fun onNextClick(
        @IdentifyState currentState: Int,
        showOnBoard: Boolean
    ): Single<VmAction> {
        // The emit sits inside the VmAction lambda, so nothing changes until the caller runs the
        // action. showOnBoard is not used here. For example, from SELECT_DOCUMENT (1) the action
        // emits 2, which is CONFIRM_NEXT.
        return VmAction {
            stateSubject.onNext(optional(currentState + 1))
        }.toSingle()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this one int and discards it, so the write and the read must stay
        // paired.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FullIdentifyBehavior> {
        override fun createFromParcel(parcel: Parcel): FullIdentifyBehavior {
            parcel.readInt()

            return FullIdentifyBehavior()
        }

        override fun newArray(size: Int): Array<FullIdentifyBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
