/*
 * Lint-checked set of five allowed Int codes: annotated parameters or fields accept only these
 * constants. Runtime retention keeps the annotation visible to reflection.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    PPType.NATURAL_PERSON,
    PPType.INDIVIDUAL_ENTREPRENEUR,
    PPType.LAWYER,
    PPType.PRIVATE_NOTARY,
    PPType.PRIVATE_ENFORCEMENT_AGENT
)
annotation class PPType {
    companion object {
        const val NATURAL_PERSON = 1
        const val INDIVIDUAL_ENTREPRENEUR = 32
        const val LAWYER = 64
        const val PRIVATE_NOTARY = 128
        const val PRIVATE_ENFORCEMENT_AGENT = 256
    }
}
