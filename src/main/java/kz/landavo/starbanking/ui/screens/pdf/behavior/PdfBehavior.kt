/*
 * Declares what a PDF screen behavior provides: the accept action's result and whether to show its
 * button.
 */
package kz.landavo.starbanking.ui.screens.pdf.behavior

import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction

interface PdfBehavior : Parcelable {
    fun onAcceptClicked(): Single<VmAction>

    fun acceptBtnVisible(): Boolean
}
