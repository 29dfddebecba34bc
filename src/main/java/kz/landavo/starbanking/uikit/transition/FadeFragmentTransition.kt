/*
 * Gives fragment transitions that implement it a fade animation.
 */
package kz.landavo.starbanking.uikit.transition

import kz.landavo.starbanking.uikit.R
import kz.landavo.startbanking.core.navigation.FragmentTransition

interface FadeFragmentTransition : FragmentTransition {
    /**
     * A getter, so each read builds a new Transition; the fade pair is passed twice.
     */
    override val transitionAnimation get() = FragmentTransition.Transition(
        R.anim.pull_in_fade_in,
        R.anim.pull_out_fade_out,
        R.anim.pull_in_fade_in,
        R.anim.pull_out_fade_out
    )
}
