/*
 * Holds a dot view, its line, and the start and target y.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

import android.view.View

class Dot(val dot: View, val line: View, val x: Float, val y: Float, val dstY: Float)
