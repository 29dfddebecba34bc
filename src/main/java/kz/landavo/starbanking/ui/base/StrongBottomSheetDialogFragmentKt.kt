/*
 * Stores a Parcelable under the "LAUNCHER" argument key, keeping existing arguments, and returns
 * the fragment for chaining.
 */
@file:JvmName("StrongBottomSheetDialogFragmentKt")

package kz.landavo.starbanking.ui.base

import android.os.Bundle
import android.os.Parcelable

fun <T : StrongBottomSheetDialogFragment> T.launcher(launcher: Parcelable): T {
	this.arguments = (this.arguments ?: Bundle()).apply {
		putParcelable("LAUNCHER", launcher)
	}
	return this
}
