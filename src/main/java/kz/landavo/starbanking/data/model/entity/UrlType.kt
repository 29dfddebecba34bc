/*
 * Classifies a URL as inner, external, or of unknown kind.
 */
package kz.landavo.starbanking.data.model.entity

enum class UrlType {
    INNER, EXTERNAL, UNKNOWN
}
