/*
 * Reads the installed package's version name and code once, when the object is first initialized,
 * using the core injector's context, and exposes them with a fixed terminal code through
 * IAppConfig.
 */
package kz.landavo.starbanking.core

import android.content.Context
import android.os.Build
import kz.landavo.startbanking.core.app.IAppConfig
import kz.landavo.startbanking.core.di.getCoreInjector

object AppConfig : IAppConfig {

    private val context: Context = getCoreInjector().context

    private val info = context.packageManager?.getPackageInfo(context.packageName, 0)

    private val packageVersionName = info?.versionName

    /**
     * From API 28 the long version code is narrowed with toInt(), and older APIs read the int
     * field; missing package info leaves this null.
     */
    private val packageVersionCode = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> info?.longVersionCode?.toInt()
        else -> info?.versionCode
    }

    /**
     * A null version name becomes the text "null" here, and a null code becomes 0 below.
     */
    override val versionName: String = packageVersionName.toString()

    override val versionCode: Int = packageVersionCode ?: 0

    // "SWA" is the terminal code of the Huawei build, "SBA" of the Google build
    override val terminal: String = if ("google" == "huawei") "SWA" else "SBA"
}
