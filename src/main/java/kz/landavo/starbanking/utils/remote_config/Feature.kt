/*
 * Holds a titled feature whose enabled state is an integer.
 */
package kz.landavo.starbanking.utils.remote_config

data class Feature(
    val title: String,

    val enabled: Int
)
