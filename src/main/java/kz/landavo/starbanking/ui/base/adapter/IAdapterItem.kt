/*
 * Marker interface with no members, so implementing types declare nothing extra.
 */
package kz.landavo.starbanking.ui.base.adapter

interface IAdapterItem
