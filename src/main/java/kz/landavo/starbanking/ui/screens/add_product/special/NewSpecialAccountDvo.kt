/*
 * Immutable screen state holding two loading flags, an optional retry error and the FAQ entries;
 * only faq has no default, so it must always be supplied.
 */
package kz.landavo.starbanking.ui.screens.add_product.special

import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswerDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo

data class NewSpecialAccountDvo(val progress: Boolean = false,
                                val fullProgress: Boolean = false,
                                val error: RetryDvo? = null,
                                val faq: List<AnswerDvo>)
