/*
 * Wraps a single rate value in a read-only property, nothing more.
 */
package kz.landavo.starbanking.ui.widgets.convert

class AmountConvertLauncher(val rate: Double)
