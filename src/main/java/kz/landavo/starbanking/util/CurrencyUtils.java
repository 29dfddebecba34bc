/*
 * Turns numeric exchange rates and currency codes into display text. formatRate prints
 * whole-valued rates without a fractional part and other rates in Java's default double text.
 * getCurrencySymbol maps an upper-case three-letter code to a symbol through one string switch
 * whose labels come from the nested Currencies constants. Several codes share one symbol, the gold
 * code resolves to a localized string at call time, and any code without a case is returned as
 * given. Both methods are static and keep no state.
 */
package kz.landavo.starbanking.util;

import java.util.Locale;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.utils.localizer.Localizer;

public class CurrencyUtils {

    /**
     * Used only when the rate has no fractional part, and formatted with the default locale, so
     * the digits follow that locale's number formatting.
     */
    private static final String INT_FORMAT = "%d";
    /**
     * With a boxed Double, "%s" falls back to Double.toString. That ignores the locale, so
     * fractional rates always use '.' as separator and can come out in exponent form, for example
     * 0.0001 gives "1.0E-4".
     */
    private static final String DOUBLE_FORMAT = "%s";

    /**
     * Picks the format by checking whether truncating the rate to a long loses anything. For
     * example, 450.0 gives "450" and 450.25 gives "450.25". NaN, infinities and values beyond the
     * long range never equal their cast, so they take the "%s" path and print as "NaN", "Infinity"
     * or exponent text such as "1.0E20".
     */
    public static String formatRate(double rate) {
        // The cast truncates toward zero, so -2.5 becomes -2. Out-of-range values saturate at the
        // long limits and NaN becomes 0. In each of those cases the equality test below fails.
        long intValue = (long) rate;
        return (rate == intValue) ? String.format(Locale.getDefault(), INT_FORMAT, intValue) : String.format(DOUBLE_FORMAT, rate);
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "usd" does not match and
     * comes back as "usd". A null code makes the string switch throw NullPointerException. An
     * empty string reaches the default and returns "".
     */
    public static String getCurrencySymbol(String currencyType) {
        switch (currencyType) {
            // Case labels must be unique, but returned symbols may repeat. Codes that share a
            // symbol are stacked on one return where they sit together, and are repeated in
            // separate blocks elsewhere, as with "L", "P", "K" and "₣".
            case Currencies.AED:
                return "د.إ";
            // The same "L" is also returned by the MDL/RON block and the SZL case further down. To
            // change the symbol for every one of them, all three places must be edited.
            case Currencies.ALL:
            case Currencies.HNL:
            case Currencies.LSL:
                return "L";
            case Currencies.AFN:
                return "؋";
            case Currencies.AMD:
                return "֏";
            case Currencies.AWG:
                return "ƒ";
            case Currencies.AOA:
                return "Kz";
            // All codes whose symbol is a bare dollar sign share this block. A dollar-based code
            // needing a prefixed form (R$, C$, T$) has its own case instead.
            case Currencies.ARS:
            case Currencies.AUD:
            case Currencies.BBD:
            case Currencies.BMD:
            case Currencies.BND:
            case Currencies.BSD:
            case Currencies.BZD:
            case Currencies.CAD:
            case Currencies.CLP:
            case Currencies.COP:
            case Currencies.CUP:
            case Currencies.CVE:
            case Currencies.DOP:
            case Currencies.FJD:
            case Currencies.GYD:
            case Currencies.HKD:
            case Currencies.JMD:
            case Currencies.KYD:
            case Currencies.LRD:
            case Currencies.MXN:
            case Currencies.NAD:
            case Currencies.NZD:
            case Currencies.SBD:
            case Currencies.SGD:
            case Currencies.SRD:
            case Currencies.TTD:
            case Currencies.TWD:
            case Currencies.USD:
            case Currencies.UYU:
            case Currencies.XCD:
            case Currencies.ZWL:
                return "$";
            case Currencies.AZN:
                return "ман";
            case Currencies.BAM:
                return "КМ";
            case Currencies.BDT:
                return "৳";
            case Currencies.BGN:
                return "лв";
            case Currencies.BHD:
                return "ب.د";
            // CHF and CDF fall through to the same franc sign as the listed African codes. XAF and
            // XPF return an identical string from a separate block lower down.
            case Currencies.BIF:
            case Currencies.DJF:
            case Currencies.GNF:
            case Currencies.RWF:
            case Currencies.CDF:
            case Currencies.CHF:
                return "₣";
            case Currencies.BOB:
                return "Bs.";
            case Currencies.BRL:
                return "R$";
            case Currencies.BWP:
                return "P";
            case Currencies.BYN:
                return "Br";
            case Currencies.CNY:
            case Currencies.JPY:
                return "¥";
            case Currencies.CRC:
                return "₡";
            case Currencies.CZK:
                return "Kč";
            case Currencies.DKK:
            case Currencies.NOK:
            case Currencies.SEK:
                return "kr";
            case Currencies.DZD:
                return "د.ج";
            case Currencies.EGP:
            case Currencies.FKP:
            case Currencies.GBP:
            case Currencies.GIP:
            case Currencies.SHP:
            case Currencies.SDG:
                return "£";
            case Currencies.ERN:
                return "Nfk";
            case Currencies.EUR:
                return "€";
            case Currencies.GEL:
                return "ლ";
            case Currencies.GHS:
                return "₵";
            case Currencies.GMD:
                return "D";
            case Currencies.GTQ:
                return "Q";
            case Currencies.HRK:
                return "Kn";
            case Currencies.HTG:
                return "G";
            case Currencies.HUF:
                return "Ft";
            case Currencies.IDR:
                return "Rp";
            case Currencies.ILS:
                return "₪";
            case Currencies.INR:
                return "₹";
            case Currencies.IQD:
                return "ع.د";
            case Currencies.IRR:
            case Currencies.QAR:
            case Currencies.YER:
                return "﷼";
            case Currencies.ISK:
                return "Kr";
            case Currencies.JOD:
                return "د.ا";
            case Currencies.KES:
            case Currencies.SOS:
            case Currencies.TZS:
            case Currencies.UGX:
                return "Sh";
            case Currencies.KHR:
                return "៛";
            case Currencies.KPW:
            case Currencies.KRW:
                return "₩";
            case Currencies.KWD:
                return "د.ك";
            case Currencies.KZT:
                return "₸";
            case Currencies.LAK:
                return "₭";
            case Currencies.LBP:
                return "ل.ل";
            case Currencies.LKR:
                return "Rs";
            case Currencies.LYD:
                return "ل.د";
            case Currencies.MAD:
                return "د.م.";
            // A second "L" block. Its output is indistinguishable from the ALL/HNL/LSL block
            // above.
            case Currencies.MDL:
            case Currencies.RON:
                return "L";
            case Currencies.MKD:
                return "ден";
            case Currencies.MMK:
                return "K";
            case Currencies.MNT:
                return "₮";
            case Currencies.MOP:
                return "P";
            case Currencies.MRU:
                return "UM";
            case Currencies.MUR:
            case Currencies.NPR:
            case Currencies.PKR:
                return "₨";
            case Currencies.MVR:
                return "ރ.";
            case Currencies.MWK:
                return "MK";
            case Currencies.MYR:
                return "RM";
            case Currencies.MZN:
                return "MTn";
            case Currencies.NGN:
                return "₦";
            case Currencies.NIO:
                return "C$";
            case Currencies.OMR:
                return "ر.ع.";
            case Currencies.PAB:
                return "B/.";
            case Currencies.PEN:
                return "S/.";
            case Currencies.PGK:
                return "K";
            case Currencies.PHP:
                return "₱";
            case Currencies.PLN:
                return "zł";
            case Currencies.PYG:
                return "₲";
            case Currencies.RSD:
                return "din";
            case Currencies.RUB:
                return "₽";
            case Currencies.SAR:
                return "ر.س";
            // Returns the code text itself, so SCR displays the same as an unmapped code would.
            case Currencies.SCR:
                return "SCR";
            case Currencies.SLL:
                return "Le";
            case Currencies.STN:
                return "Db";
            case Currencies.SYP:
                return "ل.س";
            case Currencies.SZL:
                return "L";
            case Currencies.THB:
                return "฿";
            case Currencies.TJS:
                return "ЅМ";
            case Currencies.TMT:
                return "m";
            case Currencies.TND:
                return "د.ت";
            case Currencies.TOP:
                return "T$";
            case Currencies.TRY:
                return "₺";
            case Currencies.UAH:
                return "₴";
            case Currencies.VEF:
                return "Bs F";
            case Currencies.VND:
                return "₫";
            case Currencies.VUV:
                return "Vt";
            case Currencies.WST:
                return "T";
            case Currencies.XAF:
            case Currencies.XPF:
                return "₣";
            // Unlike every other case, this reads a string resource through Localizer each time it
            // is called. The result therefore follows the language currently active there, and
            // this is a unit label rather than a currency sign.
            case Currencies.XAU:
                return Localizer.INSTANCE.getString(R.string.met_gram);
            case Currencies.ZAR:
                return "R";
            case Currencies.ZMW:
                return "ZK";
            // Codes declared in Currencies without a case, such as ANG, BTN, ETB, KGS, RUR, UZS or
            // XOF, land here and are displayed as the raw code. The same happens for any unknown
            // string.
            default:
                return currencyType;
        }
    }

    /**
     * An annotation type used only as a holder for constants. Its members are implicitly public
     * static final compile-time constants, which is what lets them serve as case labels above.
     * Each value equals its own name, so the default branch of getCurrencySymbol returns exactly
     * these codes for unmapped entries.
     */
    public @interface Currencies {
        String AED = "AED";
        String AFN = "AFN";
        String ALL = "ALL";
        String AMD = "AMD";
        String ANG = "ANG";
        String AOA = "AOA";
        String ARS = "ARS";
        String AUD = "AUD";
        String AWG = "AWG";
        String AZN = "AZN";
        String BAM = "BAM";
        String BBD = "BBD";
        String BDT = "BDT";
        String BGN = "BGN";
        String BHD = "BHD";
        String BIF = "BIF";
        String BMD = "BMD";
        String BND = "BND";
        String BOB = "BOB";
        String BOV = "BOV";
        String BRL = "BRL";
        String BSD = "BSD";
        String BTN = "BTN";
        String BWP = "BWP";
        String BYN = "BYN";
        String BZD = "BZD";
        String CAD = "CAD";
        String CDF = "CDF";
        String CHE = "CHE";
        String CHF = "CHF";
        String CHW = "CHW";
        String CLF = "CLF";
        String CLP = "CLP";
        String CNY = "CNY";
        String COP = "COP";
        String COU = "COU";
        String CRC = "CRC";
        String CUC = "CUC";
        String CUP = "CUP";
        String CVE = "CVE";
        String CZK = "CZK";
        String DJF = "DJF";
        String DKK = "DKK";
        String DOP = "DOP";
        String DZD = "DZD";
        String EGP = "EGP";
        String ERN = "ERN";
        String ETB = "ETB";
        String EUR = "EUR";
        String FJD = "FJD";
        String FKP = "FKP";
        String GBP = "GBP";
        String GEL = "GEL";
        String GGP = "GGP";
        String GHS = "GHS";
        String GIP = "GIP";
        String GMD = "GMD";
        String GNF = "GNF";
        String GTQ = "GTQ";
        String GYD = "GYD";
        String HKD = "HKD";
        String HNL = "HNL";
        String HRK = "HRK";
        String HTG = "HTG";
        String HUF = "HUF";
        String IDR = "IDR";
        String ILS = "ILS";
        String IMP = "IMP";
        String INR = "INR";
        String IQD = "IQD";
        String IRR = "IRR";
        String ISK = "ISK";
        String JEP = "JEP";
        String JMD = "JMD";
        String JOD = "JOD";
        String JPY = "JPY";
        String KES = "KES";
        String KGS = "KGS";
        String KHR = "KHR";
        String KMF = "KMF";
        String KPW = "KPW";
        String KRW = "KRW";
        String KWD = "KWD";
        String KYD = "KYD";
        String KZT = "KZT";
        String LAK = "LAK";
        String LBP = "LBP";
        String LKR = "LKR";
        String LRD = "LRD";
        String LSL = "LSL";
        String LTL = "LTL";
        String LYD = "LYD";
        String MAD = "MAD";
        String MDL = "MDL";
        String MGA = "MGA";
        String MKD = "MKD";
        String MMK = "MMK";
        String MNT = "MNT";
        String MOP = "MOP";
        String MRU = "MRU";
        String MUR = "MUR";
        String MVR = "MVR";
        String MWK = "MWK";
        String MXN = "MXN";
        String MXV = "MXV";
        String MYR = "MYR";
        String MZN = "MZN";
        String NAD = "NAD";
        String NGN = "NGN";
        String NIO = "NIO";
        String NOK = "NOK";
        String NPR = "NPR";
        String NZD = "NZD";
        String OMR = "OMR";
        String PAB = "PAB";
        String PEN = "PEN";
        String PGK = "PGK";
        String PHP = "PHP";
        String PKR = "PKR";
        String PLN = "PLN";
        String PYG = "PYG";
        String QAR = "QAR";
        String RON = "RON";
        String RSD = "RSD";
        String RUB = "RUB";
        /**
         * RUR sits next to RUB but has no case of its own. RUB gets a symbol while RUR is shown as
         * the text "RUR".
         */
        String RUR = "RUR";
        String RWF = "RWF";
        String SAR = "SAR";
        String SBD = "SBD";
        String SCR = "SCR";
        String SDG = "SDG";
        String SEK = "SEK";
        String SGD = "SGD";
        String SHP = "SHP";
        String SLL = "SLL";
        String SOS = "SOS";
        String SRD = "SRD";
        String SSP = "SSP";
        String STN = "STN";
        String SVC = "SVC";
        String SYP = "SYP";
        String SZL = "SZL";
        String THB = "THB";
        String TJS = "TJS";
        String TMT = "TMT";
        String TND = "TND";
        String TOP = "TOP";
        String TRY = "TRY";
        String TTD = "TTD";
        String TWD = "TWD";
        String TZS = "TZS";
        String UAH = "UAH";
        String UGX = "UGX";
        String USD = "USD";
        String UYI = "UYI";
        String UYU = "UYU";
        String UZS = "UZS";
        String VEF = "VEF";
        String VND = "VND";
        String VUV = "VUV";
        String WST = "WST";
        String XAF = "XAF";
        String XAU = "XAU";
        String XCD = "XCD";
        String XDR = "XDR";
        String XOF = "XOF";
        String XPF = "XPF";
        String YER = "YER";
        String ZAR = "ZAR";
        String ZMW = "ZMW";
        String ZWL = "ZWL";
    }
}
