/*
 * Shows notification settings as two switches, one for login emails and one for push notices, and
 * links them to NotificationsViewModel. User toggles flow from the switch listeners into the view
 * model. The view model's LiveData flows back through observers that set the toolbar title, the
 * two progress views and the switch states. Every view is found again on each access through a
 * nullable view, so calls made after the view is gone do nothing.
 */
package kz.landavo.starbanking.ui.screens.more.notifications

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible

class NotificationsFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.notification_fragment

    /**
     * Each getter runs findViewById on every access and returns null when the fragment has no
     * view, which is why every use goes through ?.
     */
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vNoticeContainer get() = view?.findViewById<LinearLayout>(R.id.notification_main_container)
    private val vNoticeProgress get() = view?.findViewById<ProgressView>(R.id.progress)
    private val vEmailLoginNotice get() = view?.findViewById<IgnorableSwitch>(R.id.email_notification_about_login)
    private val vPushNoticeSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_push_notification)


    /**
     * The key NotificationsViewModel::class must match the class that getVm passes to vm(), or the
     * lookup will not find this creator.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(NotificationsViewModel::class, NotificationsViewModel.Factory()))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observers are registered, so the user can toggle the
        // switches as soon as the view is ready.
        setSwitchListeners()
        configViewModel()
    }

    private fun setSwitchListeners() {
        vEmailLoginNotice?.setListener(object : IgnorableSwitchListener {
            override fun onDisabledSwitchTouched() {}
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                // The switch's current checked state is sent, not the listener's arguments; if the
                // view lookup returns null, false is sent.
                getVm().switchEmailLoginNotice(vEmailLoginNotice?.isChecked == true)
            }
        })
        vPushNoticeSwitch?.setListener(object : IgnorableSwitchListener {
            override fun onDisabledSwitchTouched() {}
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                getVm().switchPushNotice(vPushNoticeSwitch?.isChecked == true)
            }
        })
    }

    private fun configViewModel() {
        val vm = getVm()
        vm.fragmentTitle.observe(viewLifecycleOwner) { data ->
            data?.let { text -> vToolbar?.let { setupToolbar(it, text) } }
        }
        // Null values are skipped, so the overlay changes only when the view model posts an
        // explicit true or false.
        vm.progress.observe(viewLifecycleOwner) { data ->
            data?.let { vProgress?.visible(it, View.GONE) }
        }
        vm.noticeProgress.observe(viewLifecycleOwner) { data ->
            data?.let {
                // The two views get opposite flags: true shows the progress view and hides the
                // settings container, and false does the reverse.
                vNoticeProgress?.visible(it, View.GONE)
                vNoticeContainer?.visible(!it, View.GONE)
            }
        }
        vm.noticeEmailLogin.observe(viewLifecycleOwner) { data ->
            data?.let { vEmailLoginNotice?.setSilentChecked(it) }
        }
        vm.noticePush.observe(viewLifecycleOwner) { data ->
            data?.let { vPushNoticeSwitch?.setSilentChecked(it) }
        }
    }

    private fun getVm() = vm(NotificationsViewModel::class)

    companion object {
        fun newInstance() = NotificationsFragment()
    }
}
