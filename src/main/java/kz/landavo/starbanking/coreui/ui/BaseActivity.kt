/*
 * Hosts one fragment in a container, routes back presses, activity results and permission results
 * to it, and attaches its Cicerone navigator while resumed. Subclasses supply the navigator and
 * may change the layout and container id. The launcher parcelable passed in the intent is read
 * back by launcher().
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import kz.landavo.starbanking.coreui.R
import kz.landavo.starbanking.coreui.di.getCoreUiInjector

abstract class BaseActivity : AppCompatActivity(), VmLifecycleOwnerHelper {

    abstract val navigator: Navigator?

    open val layoutId: Int = R.layout.fragment_container

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    private val navigatorHolder: NavigatorHolder = getCoreUiInjector(this).navigationHolder

    open fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindOnCreate(this) { this }

        setContentView(layoutId)
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        val baseFragment: BaseFragment? =
            supportFragmentManager.findFragmentById(getFragmentContainerId()) as? BaseFragment

        // Only a BaseFragment in the container can intercept the press; any other fragment, or
        // none, falls through to the default handling.
        if (baseFragment?.handleActivityBackPressed() == true) return
        super.onBackPressed() // Only when the fragment does not intercept it
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no fragment in the container the method returns early and bindOnActivityResult is
        // skipped; the same holds for permission results.
        val fragment: Fragment = supportFragmentManager.findFragmentById(getFragmentContainerId()) ?: return
        fragment.onActivityResult(requestCode, resultCode, data)
        bindOnActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment: Fragment = supportFragmentManager.findFragmentById(getFragmentContainerId()) ?: return
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bindOnRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume and removed in onPause, so the holder keeps this navigator only while
        // the activity is resumed; a null navigator does neither.
        navigator?.let(navigatorHolder::setNavigator)
    }

    override fun onPause() {
        super.onPause()
        navigator?.let {
            navigatorHolder.removeNavigator()
        }
    }

    /**
     * Throws when the intent or the "launcher" extra is absent; the cast to erased T does not
     * check the concrete type.
     */
    fun <T : Parcelable> launcher(): T = intent?.getParcelableExtra<Parcelable>("launcher") as? T
        ?: throw RuntimeException("Launcher can not be null")

}
