/*
 * Carries the one flag the notify screen needs: whether the user is signed in.
 */
package kz.landavo.starbanking.ui.screens.notify

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class NotifyLauncher(val isAuthorized: Boolean) : Parcelable
