/*
 * Hosts the add-card flow: on first creation it reads an AddCardDetailsLauncher from the intent
 * and shows one of two screens, chosen by the launcher's isJunior flag. A junior launcher gets the
 * junior card detail screen; any other launcher gets the regular card form fragment.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.form

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsLauncher
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior.AddJuniorCardDetailFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior.AddJuniorCardDetailLauncher
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class AddCardFormActivity : StrongActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    createFragmentIfNotExists(savedInstanceState) {
      val screen = if (launcher.isJunior) {
        createJuniorDetailFragment()
      } else {
        AddCardFormFragment.newInstance(launcher)
      }
      replaceFragment(screen)
    }
  }

  private fun createJuniorDetailFragment(): StrongFragment {
    // The junior screen receives only the product code, currency and account taken from the
    // launcher.
    return AddJuniorCardDetailFragment.newInstance(
      AddJuniorCardDetailLauncher(launcher.cardProductCode, launcher.currency, launcher.accountDb)
    )
  }

  /**
   * The launcher is read from the intent on every access, and the !! throws if the activity was
   * started without this extra.
   */
  private val launcher: AddCardDetailsLauncher
    get() = intent.getParcelableExtra(AddCardDetailsLauncher.CARD_TYPE_ENTITY)!!
}
