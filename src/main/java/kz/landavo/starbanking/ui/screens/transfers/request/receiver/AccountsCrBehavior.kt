/*
 * Marker for receiver-account widget behaviours; implementations must be Parcelable.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver

import android.os.Parcelable

interface AccountsCrBehavior : Parcelable
