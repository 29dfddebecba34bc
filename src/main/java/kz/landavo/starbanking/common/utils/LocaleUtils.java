package kz.landavo.starbanking.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Utility class for dealing with {@link Locale Locale-related} processing.
 */
public class LocaleUtils {

    /**
     * Get a default locale of the system. If multiple locales are set, the first
     * supported locale from the provided ones will be used. The last from the list
     * will be used if none are supported. The first from the system list
     * will be used no priority locales are specified.
     *
     * <p>
     * For observing locale changes, utilize
     * {@link Context#registerComponentCallbacks(ComponentCallbacks)}
     *
     * @param context The application context.
     * @param preferredLanguages The ordered by priority list of BCP-47 language tags
     *                           supported by application.
     * @return The default locale.
     * @see Configuration#getLocales()
     * @see LocaleList#getFirstMatch(String[])
     */
    public static Locale getLocale(Context context, String... preferredLanguages) {
        // LocaleList exists from API 24; older versions ignore preferredLanguages and return the
        // single configured locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList systemLocales = context.getResources().getConfiguration().getLocales();
            Locale firstSystemLocale = systemLocales.get(0);
            // Calling with no languages passes an empty array, not null, so only an explicit null
            // takes this branch.
            if (preferredLanguages == null) {
                return firstSystemLocale;
            } else {
                Locale primaryLocale = systemLocales.getFirstMatch(preferredLanguages);
                // With no match, the last preferred tag becomes the fallback, used whole as the
                // language code.
                return primaryLocale != null ?
                        primaryLocale :
                        new Locale(preferredLanguages[preferredLanguages.length - 1]);
            }
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }
}
