/*
 * Empty view model the bottom sheet registers without a factory or state.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import kz.landavo.starbanking.ui.base.StrongViewModel

class RepayInstallmentDetailsBottomSheetViewModel : StrongViewModel()
