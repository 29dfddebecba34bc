package kz.landavo.starbanking.ui.widgets.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

/**
 * Lets only the characters of a phone number or a code through: digits and "+", and the spaces,
 * brackets and "_" placeholders of the masks its fields show. The phone keypad is shown for it.
 */
public class PhoneKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', ' ', '(', ')', '_'};

    public static final PhoneKeyListener instance = new PhoneKeyListener();

    public static PhoneKeyListener getInstance() {
        return instance;
    }

    @NonNull
    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
