/*
 * Marks the row types that RequisitesEngView.bind can render.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

interface HintValueAdapterItem
