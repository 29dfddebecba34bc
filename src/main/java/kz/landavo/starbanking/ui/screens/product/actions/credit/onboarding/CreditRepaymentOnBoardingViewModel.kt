/*
 * Drives a four-page credit repayment onboarding. init builds the page list and starts at page 0.
 * Page changes arrive through onPageSelected, while the next and back handlers move current one
 * step at a time. The button label switches to the final text on the last page. Finishing hands
 * the launcher's product id and IBAN to the early repayment screen in place of this one.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment.EarlyRepaymentLauncher
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditRepaymentOnBoardingViewModel(val launcher: CreditRepaymentOnBoardingLauncher) : StrongViewModel() {

    val items = MutableLiveData<List<CreditRepaymentOnBoardingItemDvo>>()
    val current = MutableLiveData<Int>()
    val closeOnBoarding = MutableLiveData<Boolean>()
    val nextButtonText = MutableLiveData<String>(Localizer.getString(R.string.cr_next))

    init {

        val onBoardingItems = mutableListOf<CreditRepaymentOnBoardingItemDvo>()

        onBoardingItems.add(CreditRepaymentOnBoardingItemDvo( Localizer.getString(R.string.cr_important), Localizer.getString(R.string.cr_desc),
                R.drawable.ic_partial_repayment_on_boarding_important))

        onBoardingItems.add(CreditRepaymentOnBoardingItemDvo( Localizer.getString(R.string.cr_estimation), Localizer.getString(R.string.cr_desc_1),
                R.drawable.ic_partial_repayment_on_boarding_estimation))

        onBoardingItems.add(CreditRepaymentOnBoardingItemDvo( Localizer.getString(R.string.cr_important), Localizer.getString(R.string.cr_desc_3),
                R.drawable.ic_onbord_3))

        onBoardingItems.add(CreditRepaymentOnBoardingItemDvo( Localizer.getString(R.string.cr_important), Localizer.getString(R.string.cr_desc_4),
                R.drawable.ic_group_7161))

        items.value = onBoardingItems
        current.value = 0
    }

    fun onPageSelected(position: Int) {
        current.value = position
        updateNextButton()
        updateCloseOnBoarding()
    }

    fun onBackPressed() {
        // Assumes current was set in init. At page 0 the position stays put, yet the label is
        // still reset to the next text.
        val currentPosition = current.value!!
        if ( currentPosition > 0) current.value = currentPosition - 1
        setNextButton()
    }

    fun onNextClick() {
        // On the last page, openNextScreen navigates away instead of advancing: with 4 items at
        // current 3, it calls closeOnBoarding. Otherwise current goes from 2 to 3, and
        // updateNextButton then shows the final label.
        openNextScreen()
        updateNextButton()
    }

    private fun openNextScreen() {
        val current = current.value!!
        val itemsSize = items.value!!.size

        if (current < itemsSize - 1) {
            this.current.value = current + 1
        } else {
            closeOnBoarding()
        }
    }

    private fun updateNextButton() {
        val current = current.value!!
        val itemsSize = items.value!!.size

        if (current == itemsSize - 1) {
            setReadyButton()
        } else {
            setNextButton()
        }
    }

    private fun updateCloseOnBoarding() {
        val current = current.value!!
        val itemsSize = items.value!!.size
        // True on every page except the last: with 4 items, positions 0 to 2 give true and
        // position 3 gives false.
        closeOnBoarding.value = current != itemsSize - 1
    }

    private fun setReadyButton() {
        nextButtonText.value = Localizer.getString(R.string.cr_understand)
    }

    private fun setNextButton() {
        nextButtonText.value = Localizer.getString(R.string.cr_next)
    }

    fun closeOnBoarding() {
        // Builds the early repayment launcher from this screen's own launcher fields.
        router.replaceScreen(Screens.CreditEarlyRepayment(
                EarlyRepaymentLauncher(launcher.productId, launcher.iban)))
    }
}
