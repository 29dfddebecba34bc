/*
 * A location contract: an init step, a one-shot Activity-bound request that reports a Location or
 * a Throwable through callbacks, and an update request.
 */
package kz.landavo.startbanking.core.location

import android.app.Activity
import android.location.Location

interface LocationProvider {
    fun init()
    fun requestLocation(
        activity: Activity,
        onSuccess: (Location) -> Unit,
        onFailure: (Throwable) -> Unit,
    )

    fun requestLocationUpdates(
        activity: Activity,
    )
}
