/*
 * Holds a titled feature whose enabled state is a boolean.
 */
package kz.landavo.starbanking.utils.remote_config

data class FeatureBool(
    val title: String,

    val enabled: Boolean
)
