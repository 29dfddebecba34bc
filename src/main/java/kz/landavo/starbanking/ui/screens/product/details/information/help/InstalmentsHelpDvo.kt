/*
 * Holds the mapped help content: hint rows and question answers for the screen.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

data class InstalmentsHelpDvo(
        val hints: List<InstalmentHelpHintDvo>,
        val answers: List<AnswerDvo>
)
