/*
 * Opens a partner's social link in an external app: onSocialClick builds a view intent from the
 * link and starts it from the attached activity.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerSocialDvo
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersMapper
import kz.landavo.starbanking.utils.extension.def
import timber.log.Timber

class PartnerDetailsViewModel(
    val mapper: PartnersMapper
) : StrongViewModel() {

    /**
     * The no-argument constructor supplies a new PartnersMapper, so the view model can be created
     * without passing one.
     */
    constructor() : this(PartnersMapper())

    val progress = MutableLiveData<Boolean>().def(false)

    fun onSocialClick(partner: PartnerSocialDvo) {
        withActivity {
            // If no app can handle the link, startActivity throws; the catch logs the stack trace
            // and the click does nothing.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(partner.link)
                it.startActivity(intent)
            } catch (e: Exception) {
                Timber.e(Log.getStackTraceString(e))
            }
        }
    }
}
