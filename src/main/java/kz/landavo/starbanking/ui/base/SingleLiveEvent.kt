package kz.landavo.starbanking.ui.base

/**
 * The screens' name for the one-off event LiveData of coreui.
 */
typealias SingleLiveEvent<T> = kz.landavo.starbanking.coreui.vm.SingleLiveEvent<T>
