/*
 * Base activity that inflates layoutId, sets the status bar color, wraps its context and AppCompat
 * delegate with Localizer, and routes navigation, back presses and results to the fragment in
 * fragmentContainerId. The Cicerone navigator is attached to the shared NavigatorHolder only
 * between onResume and onPause. Back presses ask the contained fragment first, then pop the back
 * stack or fall back to default handling.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.di.getCoreUiInjector
import kz.landavo.starbanking.coreui.navigation.CiceroneAppNavigator
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.utils.extension.changeStatusBarIconsColor
import kz.landavo.starbanking.utils.extension.setStatusBarColor
import kz.landavo.startbanking.core.navigation.Router
import kz.landavo.starbanking.utils.localizer.Localizer

abstract class StrongActivity : AppCompatActivity() {

    open val isLightStatusBar: Boolean = true
    open val layoutId = R.layout.fragment_activity

    /**
     * Built during construction from fragmentContainerId; a subclass that returns null from an
     * override skips attaching any navigator in onResume and onPause.
     */
    open val navigator: Navigator? = CiceroneAppNavigator(this, fragmentContainerId)

    @Deprecated("")
    val router: Router = getCoreUiInjector(this).router

    /**
     * Read from the injector on each access rather than stored, so onResume and onPause reach
     * whatever holder it currently returns.
     */
    private val navigatorHolder: NavigatorHolder
        get() = getCoreUiInjector(this).navigationHolder

    open val fragmentContainerId: Int
        @IdRes get() = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setStatusBarColor(R.color.statusBarColor)
        changeStatusBarIconsColor(!isLightStatusBar)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Localizer.wrap(newBase))
    }

    override fun getDelegate(): AppCompatDelegate {
        return Localizer.getDelegate(super.getDelegate(), this)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(fragmentContainerId)
        // A fragment that returns true from handleActivityBackPressed consumes the press; the back
        // stack is popped only when neither check consumes it.
        if (fragment is StrongFragment && fragment.handleActivityBackPressed()) {
            return
        }
        if (fragment is BaseFragment && fragment.handleActivityBackPressed()) {
            return
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Forwarded to the bottom sheets shown, whose view models start their popups from this
     * activity, and to the container fragment, in addition to the default dispatch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filterIsInstance<StrongBottomSheetDialogFragment>()
            .forEach { it.onActivityResult(requestCode, resultCode, data) }

        // The container fragment receives the result after every bottom sheet; when the container
        // is empty, only the default dispatch and the sheets see it.
        val fragment = supportFragmentManager.findFragmentById(fragmentContainerId)
            ?: return

        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Unlike activity results, permission results go only to the container fragment, not to
        // bottom sheets.
        val fragment = supportFragmentManager.findFragmentById(fragmentContainerId)
            ?: return

        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        navigator?.let {
            navigatorHolder.setNavigator(it)
        }
    }

    override fun onPause() {
        super.onPause()
        if (navigator != null) {
            navigatorHolder.removeNavigator()
        }
    }

    fun <T : Parcelable> launcher(): T {
        // The cast to T is unchecked because of type erasure, so a missing extra or null intent
        // throws here, while a Parcelable of the wrong type surfaces as a ClassCastException where
        // the caller uses the result.
        val launcher = intent?.getParcelableExtra<Parcelable>("launcher")

        return launcher as? T
            ?: throw RuntimeException("Launcher can not be null")
    }
}
