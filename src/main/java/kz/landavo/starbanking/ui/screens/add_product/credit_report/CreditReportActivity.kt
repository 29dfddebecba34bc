/*
 * Hosts the credit report screen by handing createFragmentIfNotExists a block that shows a
 * CreditReportFragment with showHistoryByStart false, so the pager starts on page 0.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class CreditReportActivity : StrongActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(CreditReportFragment.newInstance(CreditReportFragment.Launcher(false)))
        }
    }
}
