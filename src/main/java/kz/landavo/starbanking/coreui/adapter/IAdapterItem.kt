/*
 * Empty marker interface for adapter items; it declares no members.
 */
package kz.landavo.starbanking.coreui.adapter

interface IAdapterItem
