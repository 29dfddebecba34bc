/*
 * Drives the login screen. On creation it combines the saved PIN, fingerprint and session flags to
 * pick which content state to show. It also starts a minute-by-minute poll of the stored push
 * count and loads the saved language key. signIn either reopens the fast-auth screens or validates
 * the phone and password, looks up the location and calls the password sign-in, then hands the
 * response to AuthNavigationImpl. resetToDefaultState logs the device out and wipes the session
 * and fast-auth data. onActivityResult routes registration, password-recovery and
 * FULL_LOGOUT_REQUEST results back into popups or that reset.
 */
package kz.landavo.starbanking.ui.screens.auth.login

import android.app.Activity
import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.common.utils.Optional
import kz.landavo.starbanking.common.utils.optional
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.domain.useCase.FeatureToggleUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.ui.screens.auth.pass_recovery.PasswordRecoveryActivity
import kz.landavo.starbanking.ui.screens.auth.passcode.PassCodeLauncher
import kz.landavo.starbanking.ui.screens.auth.registration.RegistrationActivity
import kz.landavo.starbanking.ui.screens.more.bank_near.LocationViewModel
import kz.landavo.starbanking.ui.screens.more.bankNear
import kz.landavo.starbanking.ui.screens.more.changeLanguage
import kz.landavo.starbanking.ui.screens.more.contacts
import kz.landavo.starbanking.ui.screens.more.exchangeRates
import kz.landavo.starbanking.ui.screens.more.fingerprint
import kz.landavo.starbanking.ui.screens.more.language.LanguageLauncher
import kz.landavo.starbanking.ui.screens.more.passCode
import kz.landavo.starbanking.ui.screens.notify.NotifyLauncher
import kz.landavo.starbanking.ui.screens.notify.notify
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecase.login_password.LoginPasswordUseCase
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.util.ValidationUtil
import kz.landavo.starbanking.utils.DeviceUtils
import kz.landavo.starbanking.utils.decoro.LOGIN_PHONE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class LoginViewModel(
	private val launcher: LoginLauncher,
	private val loginPasswordUseCase: LoginPasswordUseCase,
	private val localRepository: LocalRepository,
	private val authUseCase: AuthUseCase,
	private val userFingerprintCredentialInteractor: UserFingerprintCredentialInteractor,
	private val userPassCredentialInteractor: UserPassCodeCredentialInteractor,
	private val settingsUseCase: SettingsUseCase = Any().injector.provideSettingsUseCase(),
	private val deviceUtils: DeviceUtils = injector.deviceUtils,
) : LocationViewModel() {

	/**
	 * Request codes tag activity and popup results for onActivityResult; the STATE_ values are the
	 * only values contentState takes in this class.
	 */
	companion object {
		private const val REGISTRATION_REQUEST_CODE = 400
		private const val PASS_RECOVERY_REQUEST_CODE = 500
		const val FULL_LOGOUT_REQUEST = 600

		const val STATE_PROGRESS = 0
		const val STATE_PASS = 1
		const val STATE_PIN = 2
		const val STATE_FINGER = 3
		const val STATE_PASS_SESSION = 4
	}

	/**
	 * Resolved from the injector on every access rather than being held in a field.
	 */
	private val featureToggleUseCase: FeatureToggleUseCase
		get() = getInjector().domainComponent.featureToggleUseCase

	var isFingerprintDetected = false

	/**
	 * Starts at STATE_PROGRESS and changes once initState's query succeeds, and again after
	 * signing out or resetting.
	 */
	val contentState = MutableLiveData<Int>()
	val progress = MutableLiveData<Boolean>()
	val pwdError = MutableLiveData<String>()
	val phoneError = MutableLiveData<String>()
	val phone = MutableLiveData<String>()
	val messagesCount = MutableLiveData(0)

	val selectedLangKey = MutableStateFlow("ru")

	/**
	 * Kept because sign-in finishes asynchronously, and onSignInSuccess must pass the password to
	 * authNavigation afterwards.
	 */
	private var lastPassword = ""

	private val authNavigation = AuthNavigationImpl()

	/**
	 * Emits at once and then every 60 seconds, so the message counter is filled immediately and
	 * refreshed each minute.
	 */
	private var intervalObservable: Observable<Long> =
		Observable.interval(0L, 60L, TimeUnit.SECONDS)

	init {
		// Set before initState starts its asynchronous query, so the screen shows progress until
		// the credential flags arrive.
		contentState.value = STATE_PROGRESS
		initState()

		FeatureToggle.init(featureToggleUseCase)
		startIntervalObserve()

		val selectedKey = localRepository.currentLanguageKey
		selectedLangKey.value = selectedKey
	}

	private fun initState() {
		val checkSession = loginPasswordUseCase.sessionState
		val checkFinger = userFingerprintCredentialInteractor.isSavedCredentials
		val checkPass = userPassCredentialInteractor.isSavedCredentials

		// The zip sources come in the order pass, finger, session, but the Triple is built as
		// finger, pin, session; so first is fingerprint and second is PIN below.
		val savedCredentials =
			Single.zip(checkPass, checkFinger, checkSession) { isPin, isFinger, isSession ->
				Triple(isFinger, isPin, isSession)
			}

		val sub = savedCredentials.scheduleOnDb().doOnSuccess {
			val phone = MaskUtils.maskValue(LOGIN_PHONE_MASK, localRepository.login, '_')
			val isSession = it.third
			val isFinger = it.first
			val isPin = it.second

			// Checked in priority order. With a session and both credentials saved, the result is
			// STATE_FINGER. With a session and only a PIN, it is STATE_PIN. With no session, it is
			// STATE_PASS whatever credentials are saved.
			contentState.value = when {
				isSession && isFinger -> {
					this.phone.value = phone
					// The fast-auth screens open automatically only when the launcher asks; the
					// fingerprint screen is pushed after the PIN screen, and only if the device
					// supports it.
					if (launcher.needFastAuthShow) {
						showPin()
						if (deviceUtils.isFingerprintAuthAvailable()) {
							showFingerprint()
						}
					}
					STATE_FINGER
				}
				isSession && isPin -> {
					this.phone.value = phone
					if (launcher.needFastAuthShow) {
						showPin()
					}
					STATE_PIN
				}
				isSession -> {
					this.phone.value = phone
					STATE_PASS_SESSION
				}
				else -> STATE_PASS
			}
		}

		sub.bindSubscribe(tag = "fetchFastAuthConfig")
	}

	fun openContacts() {
		router.navigateTo(Screens.contacts())
	}

	fun openBanksOnMap() {
		router.navigateTo(Screens.bankNear())
	}

	fun openRates() {
		router.navigateTo(Screens.exchangeRates())
	}

	fun openLanguage() {
		router.navigateTo(Screens.changeLanguage(LanguageLauncher()), false)
	}

	fun openRegister() {
		withActivity {
			it.startNewActivity(RegistrationActivity::class, REGISTRATION_REQUEST_CODE)
		}
	}

	fun openResetPwd() {
		withActivity {
			it.startNewActivity(PasswordRecoveryActivity::class, PASS_RECOVERY_REQUEST_CODE)
		}
	}

	fun signIn(phone: String, password: String) {
		lastPassword = password

		// In fast-auth states the typed phone and password are ignored, and the button just
		// reopens the PIN (and fingerprint) screens.
		when (contentState.value) {
			STATE_PIN -> {
				showPin()
			}
			STATE_FINGER -> {
				showPin()
				if (deviceUtils.isFingerprintAuthAvailable()) {
					showFingerprint()
				}
			}
			else -> {
				// Because of short-circuiting, the password is checked only after the phone passes
				// validation.
				if (!validPhoneNumber(phone, true) || !isValidPwd(password)) {
					return
				}

				progress.value = true

				// Strips brackets and spaces, then the "+7" prefix: "+7 (701) 123 45 67" becomes
				// "+77011234567" and then "7011234567".
				val purePhone = phone
					.replace("[() ]".toRegex(), "")
					.substring(2)

				// Wraps the callback-based location lookup in a Single, so sign-in starts only
				// after a location result or a failure arrives. Coordinates are sent as strings,
				// and orEmpty turns a missing value into "".
				val getLocation = Single.create<Optional<Location>> { callback ->
					getCurrentLocation {
						callback.onSuccess(it)
					}
				}.flatMap {
					loginPasswordUseCase.signIn(
						purePhone,
						password,
						false,
						it.ifNull?.latitude?.toString().orEmpty(),
						it.ifNull?.longitude?.toString().orEmpty(),
					)
				}

				// The spinner is cleared in doFinally, so it stops on both a successful and a
				// failed sign-in.
				val sub = getLocation.scheduleOnApi().doOnSuccess {
					onSignInSuccess(it)
				}.doFinally {
					progress.value = false
				}
				sub.bindSubscribe(tag = "signIn")
			}
		}
	}

	/**
	 * Both branches invoke the callback, so a failed location request gives an empty Optional and
	 * sign-in still goes ahead.
	 */
	protected fun getCurrentLocation(callback: (location: Optional<Location>) -> Unit) {
		requestLocation(
			{
				callback.invoke(it.optional())
			}, {
				callback.invoke(Optional.empty())
			})
	}

	private fun showFingerprint() {
		router.navigateTo(Screens.fingerprint(), false)
	}

	/**
	 * The passcode screen calls the lambda with a message; the lambda shows an error popup and
	 * resets the screen to password login.
	 */
	private fun showPin() {
		router.navigateTo(Screens.passCode(PassCodeLauncher()) { message ->
			showAttemptsOverPopup(message)
		})
	}

	private fun showAttemptsOverPopup(message: String) {
		withActivity {
			DefaultPopup.showInformationPopup(
				it,
				Localizer.getString(R.string.shared_error),
				message,
				0
			)

			// Runs right after the popup is shown, not when the popup is dismissed, and only if an
			// activity is available.
			resetToDefaultState()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only RESULT_OK is handled; the popup text comes from the "MESSAGE" extra, or "" when it
		// is absent.
		if (resultCode == Activity.RESULT_OK) {
			val message = data?.getStringExtra("MESSAGE") ?: ""

			when (requestCode) {
				REGISTRATION_REQUEST_CODE -> {
					withActivity {
						DefaultPopup.showInformationPopup(
							it,
							Localizer.getString(R.string.shared_congrats),
							message,
							0
						)
					}
				}
				PASS_RECOVERY_REQUEST_CODE -> {
					withActivity {
						// This popup carries FULL_LOGOUT_REQUEST, the same code that the branch
						// below turns into resetToDefaultState.
						DefaultPopup.showInformationPopup(
							it,
							"",
							message,
							FULL_LOGOUT_REQUEST
						)
					}
				}
				FULL_LOGOUT_REQUEST -> {
					resetToDefaultState()
				}
			}
		}
	}

	fun resetToDefaultState() {
		//clean session
		val deviceId = localRepository.androidId
		val username = localRepository.login
		localRepository.setLastPush(emptyList())
		localRepository.setPushCount(0)

		// Each onErrorComplete covers the whole chain before it, so failures in logout, session
		// flush or fast-auth removal are swallowed and the next step still runs. Only errors from
		// the two credential removals reach onErrorStub.
		settingsUseCase.logoutDevice(username, deviceId)
			.scheduleOnApi()
			.ignoreElement()
			.andThen(loginPasswordUseCase.flashSession())
			.observeOn(threadExecutors.apiThreadExecutor.scheduler)
			.andThen(authUseCase.removeFastAuth(AuthUseCase.FINGER)).onErrorComplete()
			.observeOn(threadExecutors.apiThreadExecutor.scheduler)
			.andThen(authUseCase.removeFastAuth(AuthUseCase.PIN)).onErrorComplete()
			.observeOn(threadExecutors.apiThreadExecutor.scheduler)
			.andThen(userFingerprintCredentialInteractor.removeCredential())
			.andThen(userPassCredentialInteractor.removeCredential())
			.scheduleOnApi()
			.subscribe({
				//set default string
				phone.value = ""
				// The phone field and password state are reset only after the whole chain
				// completes.
				contentState.value = STATE_PASS
			}, {
				onErrorStub.invoke(it)
			})
	}

	fun validPhoneNumber(phoneNumber: String, showError: Boolean = false): Boolean {
		// The old error is cleared first, so a valid number always removes a stale message.
		phoneError.value = null
		// After removing brackets and spaces, the number must be "+7" plus exactly 10 digits: "+7
		// (701) 123 45 67" passes, "87011234567" fails.
		if (!ValidationUtil.validate(phoneNumber.replace("[() ]".toRegex(), ""), "^\\+(7)[0-9]{10}\$")) {
			if (showError) {
				phoneError.value = Localizer.getString(R.string.auth_login_error)
			}
			return false
		}
		return true
	}

	private fun isValidPwd(password: String): Boolean {
		// Only emptiness is checked; any non-empty password passes.
		pwdError.value = null
		if (password.isEmpty()) {
			pwdError.value = Localizer.getString(R.string.shared_fill_all)
			return false
		}
		return true
	}

	protected fun onSignInSuccess(response: SignInResponse) {
		// Must be called before navigate so the navigation logic has the password from the last
		// signIn call.
		authNavigation.setLastPassword(lastPassword)
		val navigationResult = authNavigation.navigate(response)
		// postValue is used because these callbacks may run off the main thread.
		val sub = navigationResult.scheduleOnApi().invoiceAction()
			.doOnSubscribe { progress.postValue(true) }
			.doFinally { progress.postValue(false) }
		sub.bindSubscribe(tag = "navigate")
	}

	override fun handleError(throwable: Throwable) {
		super.handleError(throwable)
		progress.value = false
		withActivity {
			// Falls back to localizedMessage when message is null.
			val message = throwable.message ?: throwable.localizedMessage
			DefaultPopup.showInformationPopup(
				it,
				Localizer.getString(R.string.shared_error),
				message,
				0
			)
		}
	}

	fun onClearClicked() {
		when (contentState.value) {
			// In saved-session states, clearing the phone means forgetting the user, so a
			// confirmation popup with FULL_LOGOUT_REQUEST is shown. That code is the one
			// onActivityResult maps to resetToDefaultState.
			STATE_PIN, STATE_FINGER, STATE_PASS_SESSION -> {
				withActivity {
					// Lowercases and then capitalizes the stored first name, e.g. "ANNA" becomes
					// "Anna"; an empty string is used when there is no name.
					val currentName = localRepository.getFirstName()
						?.lowercase(Locale.getDefault())
						?.capitalize()
						?: ""

					val message = Localizer.getString(
						R.string.auth_login_forget_phone,
						currentName,
						phone.value ?: ""
					)
					DefaultPopup.showConfirmationPopup(
						it,
						Localizer.getString(R.string.shared_attention),
						message,
						Localizer.getString(R.string.shared_yes),
						Localizer.getString(R.string.shared_cancel),
						FULL_LOGOUT_REQUEST
					)
				}
			}
			else -> {
				// With no saved session, only the phone field is cleared.
				phone.value = ""
			}
		}
	}

	fun onMessagesClick() {
		router.navigateTo(
			Screens.notify(NotifyLauncher(false))
		)
	}

	private fun startIntervalObserve() {
		val obs = intervalObservable
			.scheduleOnDb()
			.doOnNext {
				// Each interval tick re-reads the locally stored push count rather than calling
				// the server.
				getMessagesCount()
			}

		obs.bindSubscribe(tag = "startFetchPrefRequestNotify")
	}

	// Refreshes the unread messages counter from the stored push count
	fun getMessagesCount() {
		messagesCount.setSafeValue(localRepository.getPushCount())
	}

	/**
	 * create ignores modelClass and builds a LoginViewModel; settingsUseCase and deviceUtils keep
	 * their injector defaults.
	 */
	class LoginViewModelFactory(
		private val loginLauncher: LoginLauncher
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return LoginViewModel(
				loginLauncher,
				injector.provideLoginPasswordUseCase(),
				injector.provideLocalRepository(),
				injector.authUseCase,
				injector.provideUserFingerprintCredentialInteractor(),
				injector.provideUserPassCodeCredentialInteractor()
			) as T
		}
	}
}
