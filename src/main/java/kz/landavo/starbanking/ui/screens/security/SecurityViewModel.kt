package kz.landavo.starbanking.ui.screens.security

/**
 * Request code that matches the fingerprint permission result to its request.
 */
const val FINGERPRINT_PERMISSION_REQUEST = 12365
