/*
 * Runs a four-page onboarding pager. The init block builds the page list once and starts at page
 * 0. The current index then moves through swipes, the back action and the next button. After each
 * move the next button's label and icon are set again, and the button switches to the ready look
 * on the last page. Tapping it there clears the task and starts MainActivity.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.onboarding

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class OnBoardingViewModel(
    imageLoader: ImageLoader = Any().injector.provideImageLoader()
) : StrongViewModel() {

    /**
     * Filled once in init; the navigation methods read its size to find the last index, so it must
     * be set before any of them runs.
     */
    val items = MutableLiveData<List<OnBoardingItemDvo>>()
    /**
     * Zero-based index of the shown page; every navigation method unwraps it with !!, relying on
     * init having set it to 0.
     */
    val current = MutableLiveData<Int>()

    val nextButtonText = MutableLiveData<String>().def(
        Localizer.getString(R.string.not_client_next)
    )
    /**
     * Holds a drawable resource id; setReadyButton stores 0 here to show no icon.
     */
    val nextButtonIcon = MutableLiveData<Int>().def(
        R.drawable.ic_chevron_right_white
    )

    init {
        items.value = ArrayList<OnBoardingItemDvo>().apply {
            add(
                OnBoardingItemDvo(
                    Localizer.getString(R.string.shared_cashback).capitalize(),
                    Localizer.getString(R.string.onboarding_cashback_desc),
                    imageLoader.load(R.drawable.ic_onboarding_cashback)
                )
            )
            add(
                OnBoardingItemDvo(
                    Localizer.getString(R.string.onboarding_use_card_title),
                    Localizer.getString(R.string.onboarding_use_card_desc),
                    imageLoader.load(R.drawable.ic_onboarding_information)
                )
            )
            add(
                OnBoardingItemDvo(
                    Localizer.getString(R.string.onboarding_replenish_title),
                    Localizer.getString(R.string.onboarding_replenish_desc),
                    imageLoader.load(R.drawable.ic_onboarding_refill)
                )
            )
            add(
                OnBoardingItemDvo(
                    Localizer.getString(R.string.onboarding_pin_code_title),
                    Localizer.getString(R.string.onboarding_pin_code_desc),
                    imageLoader.load(R.drawable.ic_onboarding_pin_code)
                )
            )
        }
        current.value = 0
    }

    fun onPageSelected(position: Int) {
        current.value = position
        updateNextButton()
    }

    /**
     * Steps back one page unless already on the first, then restores the next look, since with
     * four pages a page reached by going back is never the last.
     */
    fun onBackPressed() {
        if (current.value!! > 0) current.apply {
            value = value!! - 1
        }
        setNextButton()
    }

    /**
     * Advances first, then sets the button: from page 2 the index becomes 3, the last of four, so
     * the button turns to ready; on page 3 MainActivity starts and the button stays ready.
     */
    fun onNextClick() {
        openNextScreen()
        updateNextButton()
    }

    private fun openNextScreen() {
        if (current.value!! < items.value!!.size - 1) {
            current.apply {
                value = value!! + 1
            }
        } else {
            withActivity {
                it.startNewActivity(MainActivity::class) {
                    putExtra("launcher", MainActivityLauncher(false))
                    // NEW_TASK with CLEAR_TASK drops the existing activity stack, so back from
                    // MainActivity cannot return to onboarding.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        }
    }

    private fun updateNextButton() {
        if (current.value!! == items.value!!.size - 1) {
            setReadyButton()
        } else {
            setNextButton()
        }
    }

    private fun setReadyButton() {
        nextButtonText.value = Localizer.getString(R.string.onboarding_ready)
        nextButtonIcon.value = 0
    }

    private fun setNextButton() {
        nextButtonText.value = Localizer.getString(R.string.not_client_next)
        nextButtonIcon.value = R.drawable.ic_chevron_right_white
    }
}
