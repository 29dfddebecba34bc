/*
 * Runs the step sequence behind the identification screen. A BehaviorSubject holds the current
 * step as an Optional and starts empty. onNextClick returns a VmAction that either emits the next
 * step or, at step 2, opens the verification fragment with the onboard flag. Parcelling writes
 * only a marker int, so a restored instance starts again with an empty step.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationFragment
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationLauncher
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

internal class SelfieDocIdentifyBehavior : IdentifyBehavior {

    private val state = BehaviorSubject.createDefault(Optional.empty<Int>())

    override fun observeState(): Observable<Optional<Int>> = state

    override fun onNextClick(currentState: Int, showOnBoard: Boolean): Single<VmAction> = VmAction {
        // Step 2 is the last one. For example, currentState 1 emits 2, while currentState 2 opens
        // verification and emits nothing.
        if (currentState == 2) {
            openVerification(it, showOnBoard)
        } else {
            state.onNext((currentState + 1).optional())
        }
    }.toSingle()

    private fun openVerification(activity: StrongActivity, onboard: Boolean) {
        IdentifyVerificationLauncher(onboard)
            .let(IdentifyVerificationFragment::newInstance)
            .let { activity.nextFragment(it) }
    }

    override fun describeContents(): Int = 0
    /**
     * The int 1 is the parcel's only content. createFromParcel reads and discards it, and the step
     * subject is never saved.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(1)

    companion object CREATOR : Parcelable.Creator<SelfieDocIdentifyBehavior> {
        override fun createFromParcel(parcel: Parcel): SelfieDocIdentifyBehavior {
            parcel.readInt()
            return SelfieDocIdentifyBehavior()
        }

        override fun newArray(size: Int): Array<out SelfieDocIdentifyBehavior?> {
            return arrayOfNulls(size)
        }
    }


}
