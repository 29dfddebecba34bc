/*
 * Lint-checked int constants naming the two document sides, front as 0 and back as 1.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import androidx.annotation.IntDef

@IntDef(value = [DocumentSide.FRONT, DocumentSide.BACK])
annotation class DocumentSide {

    companion object {
        const val FRONT = 0
        const val BACK = 1
    }
}
