/*
 * Gets one device location from Google Play services' fused location provider and passes it to
 * callbacks supplied by the caller. init must run first, because it sets up the high-accuracy
 * request and builds the callback that locationCallback holds. requestLocation then stores the
 * callbacks, creates both clients from the activity and starts the flow. The location settings are
 * checked first. If they pass, updates start on the main looper. If they fail with a resolvable
 * status, the system dialog is shown instead of reporting failure.
 */
package kz.landavo.startbanking.services.firebase

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import kz.landavo.startbanking.core.location.LocationProvider

class GoogleLocationProvider : LocationProvider {

    /**
     * Both handlers are overwritten by every requestLocation call, so only the latest caller's
     * callbacks receive results.
     */
    private var onLocationResult: (Location) -> Unit = {}
    private var onFailure: (Throwable) -> Unit = {}

    private lateinit var locationCallback: LocationCallback
    private val locationRequest = LocationRequest()
    private lateinit var settingsClient: SettingsClient
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun init() {
        // INTERVAL is in milliseconds, so 20000 asks for updates about every 20 seconds.
        locationRequest.interval = INTERVAL
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Only a single fix is needed, so updates stop after the first result.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                handleLocationResult(locationResult)
                removeLocationUpdates()
            }
        }
    }

    override fun requestLocation(
        activity: Activity,
        onSuccess: (Location) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        this.onLocationResult = onSuccess
        this.onFailure = onFailure
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        settingsClient = LocationServices.getSettingsClient(activity)
        // Must follow the two client assignments above, since requestLocationUpdates dereferences
        // both lateinit clients.
        requestLocationUpdates(activity)
    }

    private fun handleLocationResult(locationResult: LocationResult?) {
        locationResult?.run {
            // An empty batch is skipped without calling onFailure, so the caller hears nothing,
            // while the callback still removes updates afterwards.
            if (locations.isNotEmpty()) {
                val location = locations.first()
                onLocationResult(location)
            }
        }
    }

    /**
     * If this is called before requestLocation has set the clients, the lateinit access throws,
     * and the outer catch reports it through onFailure.
     */
    override fun requestLocationUpdates(activity: Activity) {
        try {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            val locationSettingsRequest = builder.build()

            settingsClient.checkLocationSettings(locationSettingsRequest)
                ?.addOnSuccessListener {
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
                ?.addOnFailureListener { exception ->
                    when ((exception as? ApiException)?.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                val rae = exception as ResolvableApiException
                                // Request code 0 is used, and the dialog's result is not observed
                                // here, so neither callback fires on this path.
                                rae.startResolutionForResult(activity, 0)
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.d(TAG, "PendingIntent unable to execute request.")
                                onFailure(exception)
                            }
                        }
                        else -> {
                            Log.e(TAG, "requestLocationUpdates: ", exception)
                            onFailure(exception)
                        }
                    }
                }

        } catch (e: Exception) {
            Log.e(TAG, "requestLocationUpdatesWithCallback exception: %s", e)
            onFailure(e)
        }
    }

    private fun removeLocationUpdates() {
        try {
            // Failures here are only logged and never passed to onFailure, since by this point the
            // location has already been delivered.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        } catch (e: Exception) {
            Log.e(TAG, "removeLocationUpdates: ", e)
        }
    }

    companion object {
        private const val TAG = "GoogleLocationProvider"
        private const val INTERVAL = 20000L
    }


}
