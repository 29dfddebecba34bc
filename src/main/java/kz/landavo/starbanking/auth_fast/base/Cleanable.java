/*
 * Single-method contract for objects that can wipe the state they hold.
 */
package kz.landavo.starbanking.auth_fast.base;

public interface Cleanable {
    void clear();
}
