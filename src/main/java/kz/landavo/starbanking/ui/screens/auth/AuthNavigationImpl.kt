/*
 * Works out which screen follows a sign-in response and what follows once secondary authorization
 * is set up. Each public method returns a Single<VmAction> whose lambda later runs against a
 * StrongActivity to add a fragment, start an activity or finish. After sign-in, navigate either
 * opens one screen or hands off to onNavigationParamsChecked. The later path runs checkPushScreen,
 * then checkDefaultAccount, then checkIsClientVerified, which ends on the main screen or finishes
 * the activity. The secondary-auth path runs initFingerprint, then checkPassCode, then
 * checkFingerprint, and that last step joins the push chain; lastPassword and
 * isFingerprintDetected are state shared between calls.
 */
package kz.landavo.starbanking.ui.screens.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository
import kz.landavo.starbanking.data.dao.RemoteConfigDao
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.auth.defaultAccount.DefaultAccountFragment
import kz.landavo.starbanking.ui.screens.auth.defaultAccount.DefaultAccountLauncher
import kz.landavo.starbanking.ui.screens.auth.fingerprint.SetFingerprintPopup
import kz.landavo.starbanking.ui.screens.auth.identify.FullIdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyActivity
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyLauncher
import kz.landavo.starbanking.ui.screens.auth.identify.SelfieDocIdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.login.DeviceSmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.auth.passcode.SetPassCodeActivity
import kz.landavo.starbanking.ui.screens.more.profile.ChangePhoneFragment
import kz.landavo.starbanking.ui.screens.more.profile.ChangePhoneLauncher
import kz.landavo.starbanking.ui.screens.push.PushDvo
import kz.landavo.starbanking.ui.screens.push.PushFragment
import kz.landavo.starbanking.ui.screens.security.change_password.ChangePasswordFragment
import kz.landavo.starbanking.ui.screens.security.change_password.ChangePwdLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.DeviceUtils
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents
import kz.landavo.startbanking.core.localization.getStringLocalized

/**
 * Every dependency defaults to one taken from the injector, so the class can be built with no
 * arguments, and a caller or test may pass its own.
 */
class AuthNavigationImpl(
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
    private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val context: Context = Any().injector.context(),
    internal val remoteConfigDao: RemoteConfigDao = Any().injector.daoHelper.remoteConfigDao,
) : AuthNavigation {
    /**
     * Empty until setLastPassword is called. The SMS verifier behavior and the change-password
     * launcher read it when they are built, so it must be set before navigate runs for them to get
     * the entered password.
     */
    private var lastPassword: String = ""
    /**
     * This and the next two are getters, so each access asks the injector again instead of holding
     * one instance in a field.
     */
    private val localAuthRepository: LocalAuthRepository
        get() = injector.provideLocalAuthRepository()

    private val deviceUtils: DeviceUtils
        get() = injector.deviceUtils

    private val settingsUseCase: SettingsUseCase
        get() = injector.provideSettingsUseCase()

    /**
     * Flags are checked in a fixed order and the first true one wins; a response with both
     * isVerifyDevice and isChangePassword true opens only the SMS verifier. The screen opens only
     * when the returned VmAction is applied to an activity. lastAuthScreen is then recorded for
     * the first two branches only.
     */
    override fun navigate(response: SignInResponse): Single<VmAction> {
        return when {
            response.isVerifyDevice -> {
                VmAction {
                    openSmsVerifier(response.token, it)
                    localRepository.lastAuthScreen("FIRST")
                }.toSingle()
            }
            response.isChangePassword -> {
                VmAction {
                    openChangePassword(response, it)
                    localRepository.lastAuthScreen("REGISTRATION")
                }.toSingle()
            }
            response.isOpenIdentify -> {
                VmAction {
                    openIdentifyScreen(response, it)
                }.toSingle()
            }
            response.isActualizePhone -> VmAction {
                openChangePhone(it)
            }.toSingle()
            else -> onNavigationParamsChecked(this)
        }
    }

    override fun setLastPassword(lastPassword: String) {
        this.lastPassword = lastPassword
    }

    private fun openIdentifyScreen(response: SignInResponse, activity: StrongActivity) {
        // A response with buy false gets the selfie-and-document flow, and any buying response
        // gets the full flow.
        val behavior: IdentifyBehavior = if (!response.buy) SelfieDocIdentifyBehavior()
        else FullIdentifyBehavior()
        // This runs before the launcher reads isSendToVerifyCalled on the next line, so in this
        // case the launcher sees true; in other cases it gets whatever value is already stored.
        if (!response.verifiedClient && !response.needIdentify && !response.buy) localRepository.setSendToVerifyCalled(true)
        val launcher = IdentifyLauncher(behavior, response.onboard ?: false, localRepository.isSendToVerifyCalled)
        activity.startNewActivity(IdentifyActivity::class) {
            putExtra("EXTRA LAUNCHER", launcher)
            // Clearing the task leaves the identify activity as the only one, so Back cannot
            // return to the login screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun openChangePhone(activity: StrongActivity) {
        val launcher = ChangePhoneLauncher()
        val fragment = ChangePhoneFragment.newInstance(launcher)
        // Adding to the back stack under the fragment's name lets Back return to the screen
        // beneath it.
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }

    private fun openChangePassword(
        response: SignInResponse,
        activity: StrongActivity,
    ) {
        // Logged every time this screen is opened from a sign-in response.
        AnalyticProvider.log(AnalyticEvents.LOGIN_BY_TEMP_PASSWORD)
        val launcher = ChangePwdLauncher(
            response.verifiedClient,
            response.buy,
            response.onboard,
            response.firstName,
            response.lastName,
            lastPassword,
            true,
        )
        val fragment = ChangePasswordFragment(launcher)
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }

    private fun openSmsVerifier(token: String, activity: StrongActivity) {
        val behavior = DeviceSmsVerifierBehavior(token, lastPassword)
        val launcher = SmsLauncher(behavior)
        val fragment = SmsVerifierFragment.newInstance(launcher)
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }

    /**
     * Turns the push flag on, then decides whether to show the push onboarding screen or go on to
     * the default-account check.
     */
    fun checkPushScreen(isClientVerified: Boolean = true): Single<VmAction> =
        localRepository.setPushFl(1).let {
            settingsUseCase
                .switchPush(localRepository.pushFl.toString(), localRepository.androidId)
                .flatMap { rxSingle { remoteConfigDao.pushScreen() } }
                .flatMap {
                    // A null config value makes both flags false, so no push screen is shown.
                    val isAggressive = it.value?.isAggressive == true
                    val isSoft = it.value?.isSoft == true
                    val isShowPushScreen = isAggressive || isSoft

                    // The screen is shown only when the config is enabled, one of the two modes is
                    // set, and device push is still off. For example, enabled with soft true and
                    // aggressive false gives the v2 icon and the soft text.
                    when {
                        it.isEnabled &&
                                isShowPushScreen &&
                                !localRepository.isDevicePushEnabled -> {
                            val currentPushKey = it.value?.getKey().orEmpty()
                            // When both modes are set, aggressive wins for both the icon and the
                            // text.
                            val icon = if (isAggressive) R.drawable.ic_push_onboarding_v1
                            else R.drawable.ic_push_onboarding_v2
                            val text: CharSequence = if (isAggressive) {
                                buildSpannedString {
                                    bold { append(context.getStringLocalized(R.string.safety)) }
                                    appendLine()
                                    appendLine()
                                    append(context.getStringLocalized(R.string.aggressive_push_desc))
                                }
                            } else {
                                context.getStringLocalized(R.string.soft_push_desc)
                            }
                            val fragment = PushFragment(
                                PushDvo(
                                    icon,
                                    text,
                                    currentPushKey,
                                    isClientVerified
                                )
                            )
                            VmAction {
                                it.nextFragment(fragment)
                            }.toSingle()
                        }

                        else -> checkDefaultAccount(isClientVerified)
                    }
                }
                .onErrorResumeNext(checkDefaultAccount(isClientVerified))
        }

    /**
     * A verified client goes to the main screen; an unverified one finishes the current activity.
     */
    fun checkIsClientVerified(isClientVerified: Boolean): Single<VmAction> =
        if (isClientVerified) openMainScreen()
        else VmAction {
            it.finish()
        }.toSingle()

    internal fun openSelectDefaultScreen(activity: StrongActivity, isClientVerified: Boolean) {
        // The back-stack entry uses the class's canonical name and not fragment.name(), unlike the
        // other screens.
        activity.addFragment(DefaultAccountFragment(DefaultAccountLauncher(isClientVerified))) {
            addToBackStack(DefaultAccountFragment::class.java.canonicalName)
        }
    }

    /**
     * Opens the main screen or finishes when a default account already exists; otherwise it shows
     * the screen for choosing one.
     */
    fun checkDefaultAccount(isClientVerified: Boolean): Single<VmAction> {
        return accountsUseCase.isHasDefaultAccount()
            .flatMap { isHasDefaultAccount ->
                if (isHasDefaultAccount) {
                    checkIsClientVerified(
                        isClientVerified
                    )
                } else {
                    VmAction {
                        openSelectDefaultScreen(it, isClientVerified)
                    }.toSingle()
                }
            }
            .onErrorResumeNext(
                checkIsClientVerified(isClientVerified)
            )
    }

    private fun openMainScreen(): Single<VmAction> {
        return VmAction {
            // The new activity replaces the whole task, so the auth screens are gone from Back.
            it.startNewActivity(MainActivity::class) {
                putExtra("launcher", MainActivityLauncher(false))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }.toSingle()
    }

    private companion object {
        /**
         * Request code handed to the permission popup to identify this request.
         */
        const val REQUEST_USE_FINGERPRINT = 12365
    }

    /*
        Secondary authorization section
    */

    private var isFingerprintDetected = false

    fun startSecondaryAuthEnabling(): Single<VmAction> {
        // initFingerprint must run first, because it sets isFingerprintDetected, which
        // checkFingerprint reads. The action it emits is replaced by the one from checkPassCode.
        return initFingerprint().flatMap { checkPassCode() }
    }

    private fun checkPassCode(): Single<VmAction> {
        return localAuthRepository.pinPermission.flatMap { pin ->
            // any state other than an explicit ENABLE or DISABLE counts as not set yet
            if (pin.permission != PermissionStateModel.ENABLE && pin.permission != PermissionStateModel.DISABLE)
                // The passcode screen is told whether fingerprint is available, so that it can
                // offer fingerprint next.
                showSetPassCode(deviceUtils.isFingerprintAuthAvailable())
            else checkFingerprint()
        }
    }

    private fun checkFingerprint(): Single<VmAction> {
        return localAuthRepository.fingerprintPermission.flatMap { fingerprint ->
            if (fingerprint.permission != PermissionStateModel.ENABLE && fingerprint.permission != PermissionStateModel.DISABLE && isFingerprintDetected) {
                // The push chain and its side effects run first, and the action it emits is then
                // replaced by the fingerprint popup action.
                checkPushScreen().flatMap { showSetFingerprintPopup() }
            }
            else checkPushScreen()
        }
    }

    private fun showSetPassCode(withFingerPrintAsk: Boolean): Single<VmAction> {
        return VmAction {
            it.startNewActivity(SetPassCodeActivity::class, SetPassCodeActivity.args(withFingerPrintAsk))
        }.toSingle()
    }

    private fun showSetFingerprintPopup(): Single<VmAction> {
        return VmAction {
            SetFingerprintPopup.startAsk(it)
        }.toSingle()
    }

    private fun initFingerprint(): Single<VmAction> {
        // Availability is recorded only when permission is already granted; the emitted action
        // does nothing.
        return if (PermissionsUtils.isGranted(context, Manifest.permission.USE_FINGERPRINT)) {
            isFingerprintDetected = deviceUtils.isFingerprintAuthAvailable()
            VmAction {  }.toSingle()
        } else askFingerprintPermission()
    }

    private fun askFingerprintPermission(): Single<VmAction> {
        // Before Android M there are no runtime permissions to ask for, so an empty action is
        // returned.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) VmAction {  }.toSingle()
        else VmAction {
            PermissionsUtils.showRequestPopup(it, REQUEST_USE_FINGERPRINT, Manifest.permission.USE_FINGERPRINT)
        }.toSingle()
    }

}
