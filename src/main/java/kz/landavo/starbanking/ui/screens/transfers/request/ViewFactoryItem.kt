/*
 * A member-less type that stands for whatever a ViewFactory's createView returns.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

interface ViewFactoryItem
