/*
 * Names the JPEG file that the selfie capture saves to.
 */
@file:JvmName("SelfiViewModelKt")

package kz.landavo.starbanking.ui.screens.auth.identify.selfie

const val SELFIE_PHOTO_NAME = "selfie.jpg"
