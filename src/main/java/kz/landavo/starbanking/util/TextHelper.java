/*
 * Static text helpers: render HTML into Spanned text on any API level, wrap a string in an anchor
 * tag, turn a bare phone number into a "+7" form, and format a numeric string with space-grouped
 * thousands. The private constructor throws, so the class is never instantiated.
 */
package kz.landavo.starbanking.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TextHelper {

    private TextHelper() {
        throw new IllegalAccessError("Utils class");
    }

    public static Spanned formatTextToHtml(String text){
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(text);
        }
    }

    public static String phoneToReadableFormat(String phone){
        // Null or empty input is returned unchanged.
        if(TextUtils.isEmpty(phone)) return phone;

        // Only a 10-digit number gets grouping spaces; any other length, such as 11 digits, is
        // just prefixed.
        if(phone.length() == 10){
            return addSpaceToPhone(TextUtils.concat("+7", phone).toString());
        } else {
            return TextUtils.concat("+7", phone).toString();
        }
    }

    public static String surroundWithHTMLLinkTag(String str){
        return "<a href=\"" + str + "\">" + str + "</a>";
    }

    private static String addSpaceToPhone(String phone){
        StringBuilder phoneBuilder = new StringBuilder(phone);
        // Insertion runs right to left so earlier positions stay valid: "+77011234567" becomes
        // "+770112345 67", then "+7701123 45 67", "+7701 123 45 67" and finally "+7 701 123 45
        // 67".
        int[] spaceIndexes = {10, 8, 5, 2};

        for (int spaceIndex : spaceIndexes) {
            phoneBuilder.insert(spaceIndex, " ");
        }

        return phoneBuilder.toString();
    }

    public static String getBalanceString(String number) throws NumberFormatException {
        Locale locale = new Locale("en", "UK");
        DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(locale);
        decimalSymbols.setDecimalSeparator('.');
        decimalSymbols.setGroupingSeparator(' ');
        // Groups of three are split by spaces, with at least one integer digit and at most three
        // fraction digits: "1234567.5" gives "1 234 567.5".
        DecimalFormat df = new DecimalFormat("###,##0.###", decimalSymbols);
        return df.format(Double.parseDouble(number));
    }
}
