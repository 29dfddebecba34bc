package kz.landavo.starbanking.ui.base

/**
 * Base of the screens opened over a main tab (profile, settings, filters ...). They need nothing
 * beyond StrongFragment, whose screens already hide the bottom navigation bar.
 */
abstract class BaseSecondaryFragment : StrongFragment()
