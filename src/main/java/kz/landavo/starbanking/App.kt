/*
 * Application entry point that builds the shared StarbankingApp into the companion's bcc field. In
 * the push service process, onCreate returns right after super.onCreate, so bcc stays unset there.
 */
package kz.landavo.starbanking

import android.annotation.SuppressLint
import android.os.Build
import androidx.multidex.MultiDexApplication
import timber.log.Timber

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        //This means to not initialize second bcc instance in push service process
        if (isPushServiceProcess()) {
            return
        }

        bcc = StarbankingApp.build(
            context = this,
            builder = StarbankingApp.Builder(
                callback = StarbankingApp.Callback()
            )
        )
    }

    //TODO find a good place to constant
    private fun isPushServiceProcess(): Boolean {
        // getProcessName exists only from API 28, so older devices fall back to reflection.
        val detectedProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            getProcessNameForLowerApi()
        }
        Timber.d("detectedProcessName=$detectedProcessName")
        // For a package a.b only the process named a.b:pushservice matches; a null name never
        // matches, so bcc is then built.
        return detectedProcessName == applicationContext.packageName + ":pushservice"
    }

    @SuppressLint("PrivateApi")
    private fun getProcessNameForLowerApi(): String? {
        return try {
            // Any reflection failure returns null, which the caller treats as not the push service
            // process.
            Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName")
                .invoke(null) as String?
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Reading bcc before onCreate assigns it, or in the push service process, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bcc: StarbankingApp
    }
}
