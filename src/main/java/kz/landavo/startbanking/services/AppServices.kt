/*
 * Factory that returns the Google and Firebase backed service builder.
 */
package kz.landavo.startbanking.services

import android.content.Context
import kz.landavo.startbanking.core.app.AppServicesBuilder

/**
 * фабрика создания [AppServicesBuilder]
 */
object AppServices {
    /**
     * Creates a new GoogleServices on every call, so lazy providers are not shared between calls.
     */
    fun getAppServices(context: Context): AppServicesBuilder {
        return GoogleServices(context)
    }
}
