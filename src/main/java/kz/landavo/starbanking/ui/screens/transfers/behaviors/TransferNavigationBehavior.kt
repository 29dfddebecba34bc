/*
 * Declares an empty marker interface, with no members, for transfer navigation.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

interface TransferNavigationBehavior
