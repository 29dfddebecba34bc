/*
 * Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served at Room 2.4): thrown by a generated
 * query that must return a row and found none.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
