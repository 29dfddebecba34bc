/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package kz.landavo.starbanking.ui.widgets.blur;

public class BlurKitException extends Exception {
    public BlurKitException(String message) {
        super(message);
    }
}
