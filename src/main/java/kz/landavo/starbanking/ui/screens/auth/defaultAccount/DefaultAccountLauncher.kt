/*
 * Parcelable arguments for the default account screen; client verification defaults to true.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DefaultAccountLauncher(
    val isClientVerified: Boolean = true
) : Parcelable
