/*
 * An unchecked exception that carries no message or cause.
 */
package kz.landavo.startbanking.core.location

class UnknownLocationException : RuntimeException()
