/*
 * Regex patterns for form fields, plus a whole-string matcher and a Luhn checksum for card
 * numbers.
 */
package kz.landavo.starbanking.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtil {
    public static final String EMAIL = "^[_A-Za-z0-9-._%+-\\+]+(\\.[_A-Za-z0-9-._%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public static final String CODEWORD = "^[A-Za-z]{5,20}$";
    public static final String CODEWORD_LETTERS ="^[A-Za-z]{1,}$";
    public static final String PASSWORD = "^[A-Za-z0-9]{8,}$";
    /**
     * The same "+7" plus 10 digits shape that TextHelper.phoneToReadableFormat builds from a
     * 10-digit number, before spacing.
     */
    public static final String PHONE_NUMBER = "^\\+(7)[0-9]{10}$";
    public static final String PHONE_NUMBER_SHORT = "^[0-9]{10}$";
    public static final String PHONE_REMOVE_ALL = "[()\\s]+";
    public static final String PHONE_REMOVE_SCOPES = "[()]+";
    public static final String DOUBLE_VALUE = "[0-9]+(\\.[0-9]*)?";
    public static final String PIN_CODE = "\\d{4}";
    public static final String CYRILLIC_NAME = "^[а-яА-ЯёЁҚқӘәҺһІіҢңҒғҰұӨөҮү\\- ]{0,250}$";
    public static final String LATIN_NAME = "^[a-zA-Z\\- ]{0,250}$";
    public static final String CREDIT_CARD = "^[0-9]{16}$";
    public static final String CODEWORD_LATIN = "[a-zA-Z]+";
    public static final String ACCOUNT_NUMBER = "^KZ[0-9A-Z]{18}$";
    public static final String IIN = "^[0-9]{12}$";

    /**
     * Compiles the pattern on each call; matches() requires the whole string to match, so the ^
     * and $ anchors add nothing here.
     */
    public static boolean validate(String str, String pattern) {
        Pattern codewordPattern = Pattern.compile(pattern);
        Matcher codewordMatcher = codewordPattern.matcher(str);
        return codewordMatcher.matches();
    }

    /**
     * Walks digits from the right and doubles every second one; a doubled value above 9 becomes
     * its digit sum (at most 18, so %10 + 1 works). E.g. "59": 9 stays, 5 doubles to 10 and
     * becomes 1, sum 10, valid. An empty string sums to 0 and passes; a non-digit throws
     * NumberFormatException.
     */
    public static boolean luhn(String ccNumber) {
        int sum = 0;
        final int N = ccNumber.length();
        boolean doubleValue = false;

        for(int i = N - 1; i >= 0; i--) {
            int currentValue = Integer.parseInt(ccNumber.substring(i, i + 1));
            if(doubleValue) {
                currentValue *= 2;
                if(currentValue > 9) {
                    currentValue = (currentValue % 10) + 1;
                }
            }
            sum += currentValue;
            doubleValue = !doubleValue;
        }
        return sum % 10 == 0;
    }
}
