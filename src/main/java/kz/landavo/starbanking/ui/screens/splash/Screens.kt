/*
 * Maps the splash screen key to a SplashScreen carrying optional push data.
 */
package kz.landavo.starbanking.ui.screens.splash

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.push.PushData
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.splash(data: PushData?): NavAction = SplashScreen(data)
