/*
 * Read-only build details: a version name, a numeric version code and a terminal string.
 */
package kz.landavo.startbanking.core.app

interface IAppConfig {
    val versionName: String
    val versionCode: Int
    val terminal: String
}
