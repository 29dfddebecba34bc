/*
 * Loads bank devices for the user's position, publishes them as LiveData for BankDevicesView, and
 * opens a route to a chosen device in an external maps app. Each location request ends in
 * getAtmAll, with either the found coordinates or 0.0 and 0.0 on error. getAtmAll raises progress,
 * maps the use case result into entities in bankEntity, and clears progress when the request ends
 * either way. The init block runs one such load at construction.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.devices

import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.mapkit.geometry.Point
import kz.landavo.starbanking.data.mapper.BankNearObjectsMapper
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.more.bank_near.LocationViewModel
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase

class BankDevicesViewModel(
    private val mBankNearUseCase: BankNearUseCase
) : LocationViewModel() {

    val progress = MutableLiveData<Boolean>()
    val bankEntity = MutableLiveData<List<BankNearEntity>>()
    val myLocation = MutableLiveData<Location>()

    init {
        updateLocation()
    }

    /**
     * Calls the two-callback requestLocation; this form also stores the location in myLocation for
     * the map to zoom, while updateLocation only reloads the list.
     */
    fun requestLocation() {
        requestLocation(
            onSuccess = {
                myLocation.value = it
                getAtmAll(it.latitude, it.longitude)
            },
            onError = {
                getAtmAll(0.0, 0.0)
            }
        )
    }

    fun updateLocation() {
        requestLocation(
            onSuccess = {
                getAtmAll(it.latitude, it.longitude)
            },
            onError = {
                getAtmAll(0.0, 0.0)
            }
        )
    }

    /**
     * Same route intent as the branch screen with the URL written inline; a point at 51.1, 71.4
     * gives daddr=51.1,71.4.
     */
    fun wayToItemOpen(point: Point) {
        withActivity { activity ->
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=${point.latitude},${point.longitude}")
                )
            )
        }
    }

    private fun getAtmAll(lat: Double, lng: Double) {
        progress.value = true

        mBankNearUseCase
            .getAtmsDistance(lat, lng)
            .map {
                BankNearObjectsMapper.map(it)
            }
            .scheduleOnApi()
            .doOnSuccess {
                // Set only on success, so after a failed fetch the previous list stays.
                bankEntity.value = it
            }
            .doFinally {
                // Runs after success or error, so the progress flag is always cleared when the
                // request ends.
                progress.value = false
            }
            .bindSubscribe()
    }


    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is built from the injector's use case whatever modelClass is asked
            // for.
            return BankDevicesViewModel(getInjector().provideBankNearUseCase()) as T
        }
    }
}
