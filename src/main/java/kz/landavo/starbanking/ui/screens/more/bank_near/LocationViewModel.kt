/*
 * Gets one device location for subclasses, asking for fine and coarse location permission first
 * when needed. requestLocation stores the success and failure callbacks in fields, so the
 * permission result can repeat the same request with them. A location request starts a 5 second
 * timer, and only the arrival of a location cancels it. Timeouts, denials and missing callbacks
 * all go through onLocationFail. It passes a RuntimeException to the stored failure callback and
 * then clears both callbacks, so a later failure reports nothing until requestLocation runs again.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.Manifest
import android.app.Activity
import android.location.Location
import android.os.CountDownTimer
import androidx.core.app.ActivityCompat
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.startbanking.core.location.LocationProvider

open class LocationViewModel : StrongViewModel() {

    companion object {
        /**
         * The timeout in milliseconds before the timer reports "Timeout"; the timer ticks every
         * 1000 ms, and onTick does nothing.
         */
        private const val LOCATION_REQUEST_TIMEOUT: Long = 5000
        /**
         * onPermissionActivityResult compares against this code to pick out results for this
         * class's own permission requests.
         */
        const val GET_LOCATION_REQUEST_CODE = 23494
    }

    /**
     * Set by requestLocation and cleared by onLocationFail after any failure.
     */
    private var onLocationResult: ((Location) -> Unit)? = null
    private var onFailure: ((e: Throwable) -> Unit)? = null

    private val locationProvider: LocationProvider = getInjector().provideLocation()

    // Reports a timeout failure if no location arrives in time
    private val timer =
        object : CountDownTimer(LOCATION_REQUEST_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onLocationFail("Timeout")
            }
        }

    init {
        locationProvider.init()
    }

    protected fun requestLocation(
        onSuccess: (location: Location) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        // The callbacks are stored before the permission check, so the retry after a permission
        // result can reuse them.
        onLocationResult = onSuccess
        this.onFailure = onError
        withActivity {
            val permissions =
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .toTypedArray()
            // Without permission it only asks the user and returns; onPermissionActivityResult
            // calls this method again when permission is granted.
            if (!PermissionsUtils.isGranted(it, *permissions)) {
                ActivityCompat.requestPermissions(
                    it as Activity,
                    permissions,
                    GET_LOCATION_REQUEST_CODE
                )
                return@withActivity
            }

            // If either callback has been cleared, the request does not start and the failure path
            // runs with "Error".
            if (onLocationResult == null || this.onFailure == null) {
                onLocationFail("Error")
            } else {
                val onSuccess = onLocationResult!!
                // A location in time ends the timeout, so it no longer reports a failure after it.
                locationProvider.requestLocation(
                    it as Activity,
                    { location -> timer.cancel(); onSuccess(location) },
                    this.onFailure!!
                )
                // The timer starts after the request; 5000 ms later it calls
                // onLocationFail("Timeout") unless a location cancelled it first.
                timer.start()
            }
        }
    }

    override fun onPermissionActivityResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        // Results with other request codes only reach the super call.
        if (requestCode == GET_LOCATION_REQUEST_CODE) {
            withActivity {
                // Checks the permissions named in the result, not the fixed pair that
                // requestLocation asked for.
                if (PermissionsUtils.isGranted(it, *permissions)) {
                    if (onLocationResult == null || onFailure == null) {
                        onLocationFail("Error")
                    } else {
                        // Calls requestLocation with the stored callbacks, which checks permission
                        // again and then starts the timed request.
                        requestLocation(onLocationResult!!, onFailure!!)
                    }
                } else {
                    onLocationFail("Permission denied")
                }
            }
        }
    }

    /**
     * Stops the timer, so no "Timeout" follows an earlier failure.
     */
    fun onLocationFail(msg: String) {
        timer.cancel()
        // Throwing inside runCatching turns msg into a Throwable for the failure callback.
        kotlin.runCatching { throw RuntimeException(msg) }
            .onFailure {
                onFailure?.invoke(it)
                // The callbacks are cleared only after the failure callback runs, so it still sees
                // them set.
                onLocationResult = null
                onFailure = null
            }
    }
}
