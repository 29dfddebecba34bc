package kz.landavo.starbanking.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shared constants.
 */
public final class C {

    /**
     * Amounts sent to the server: two decimals, a dot as separator and no grouping, e.g. 1500.5 gives "1500.50".
     */
    public static final DecimalFormat AMOUNT_NUMBER_FORMAT = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Run on each page the 3-D Secure WebView finishes; %s is the name of the JS interface. When the page is the
     * return page (its query carries the result code), the code and the order id are handed to
     * onResultHandled(resultCode, orderId).
     */
    public static final String TRANSFER_SCRIPT = "javascript:(function(){"
            + "var p=new URLSearchParams(window.location.search);"
            + "var code=p.get('resultCode')||p.get('code');"
            + "var order=p.get('orderId')||p.get('order_id')||'';"
            + "if(code!==null){%s.onResultHandled(code,order);}"
            + "})()";

    private C() {
    }
}
