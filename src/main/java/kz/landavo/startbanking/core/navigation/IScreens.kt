/*
 * A marker interface with no members.
 */
package kz.landavo.startbanking.core.navigation

interface IScreens
