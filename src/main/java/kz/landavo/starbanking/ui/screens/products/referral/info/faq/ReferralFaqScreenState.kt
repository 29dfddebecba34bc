/*
 * Immutable snapshot of the FAQ screen: loading flag, optional retry error, answer items and
 * title.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info.faq

import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswerAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo

data class ReferralFaqScreenState(
    val progress: Boolean,
    val error: RetryDvo?,
    val data: List<AnswerAdapterItem>,
    val title: String
)
