/*
 * Holds the result of an update check, a single flag telling whether an update is available.
 */
package kz.landavo.startbanking.core

class UpdatesCheck(val isUpdateAvailable: Boolean)
