/*
 * Factory that ignores the requested class and always builds a PaperDetailsViewModel from its
 * three stored arguments, cast unchecked to T.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaperDetailsViewModelFactory(
    private val paperId: String,
    private val paperCode: String,
    private val myPaper: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaperDetailsViewModel(paperId, paperCode, myPaper) as T
    }
}
