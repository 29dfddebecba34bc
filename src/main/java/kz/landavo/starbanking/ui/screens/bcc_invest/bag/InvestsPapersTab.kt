/*
 * Maps tab positions to the papers and history tabs.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

enum class InvestsPapersTab(val pos: Int) {
    PAPERS(0),
    HISTORY(1);

    companion object {
        fun fromPos(pos: Int): InvestsPapersTab {
            // Any position other than 1, such as 5, falls back to PAPERS.
            return if (pos == HISTORY.pos) HISTORY else PAPERS
        }
    }
}
