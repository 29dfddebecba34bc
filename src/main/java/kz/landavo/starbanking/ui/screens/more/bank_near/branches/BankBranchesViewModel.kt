/*
 * Loads bank branches for the user's position, publishes them for a map screen, and opens a route
 * to a chosen branch in an external maps app. Each location request ends in getBranchesAll, with
 * either the found coordinates or 0.0 and 0.0 on error. That fetch raises progress, maps the use
 * case result into entities for points, and clears progress when the request ends either way. The
 * init block runs one such load as soon as the view model is built.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.branches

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

class BankBranchesViewModel(
    private val mBankNearUseCase: BankNearUseCase
) : LocationViewModel() {

    companion object {
        const val GOOGLE_ROUTE_STRING = "http://maps.google.com/maps?daddr="
    }

    val progress = MutableLiveData<Boolean>()
    val points = MutableLiveData<List<BankNearEntity>>()
    val myLocation = MutableLiveData<Location>()

    init {
        updateLocation()
    }

    /**
     * Unlike updateLocation, this also publishes the found location in myLocation, so an observer
     * can move the map there; on error only the list reloads.
     */
    fun onNearMeClick() {
        requestLocation(
            onSuccess = {
                myLocation.value = it
                getBranchesAll(it.latitude, it.longitude)
            },
            onError = { getBranchesAll(lat = 0.0, lng = 0.0) }
        )
    }

    fun updateLocation() {
        requestLocation(
            onSuccess = {
                getBranchesAll(it.latitude, it.longitude)
            },
            onError = { getBranchesAll(lat = 0.0, lng = 0.0) }
        )
    }

    /**
     * The URL is GOOGLE_ROUTE_STRING followed by latitude and longitude joined by a comma, so a
     * point at 43.2, 76.9 gives daddr=43.2,76.9; the intent is started only through withActivity.
     */
    fun wayToItemOpen(point: Point) {
        withActivity { activity ->
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("$GOOGLE_ROUTE_STRING${point.latitude},${point.longitude}")
                )
            )
        }
    }

    private fun getBranchesAll(lat: Double, lng: Double) {
        progress.value = true

        mBankNearUseCase
            .getBranchDistance(lat, lng)
            .map {
                BankNearObjectsMapper.map(it)
            }
            .scheduleOnApi()
            .doOnSuccess {
                // Set only on success, so after a failed fetch the previous list stays.
                points.value = it
            }
            .doFinally {
                // doFinally runs after success or error, so the progress flag is cleared even when
                // the fetch fails.
                progress.value = false
            }
            .bindSubscribe()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is built from the injector's BankNearUseCase whatever modelClass is
            // asked for.
            return BankBranchesViewModel(getInjector().provideBankNearUseCase()) as T
        }
    }
}
