/*
 * Reads one string resource in a chosen locale without leaving the app's current locale changed.
 */
package kz.landavo.starbanking.ui.screens.cash_order.wheelPicker;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleHelper {

    public static String getString(Context context, Locale locale, int stringKey) {
        // On API 17 and up, a copied configuration builds a separate localized context, so the
        // shared resources are never modified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration conf = new Configuration(context.getResources().getConfiguration());
            conf.setLocale(locale);
            Context localizedContext = context.createConfigurationContext(conf);
            return localizedContext.getString(stringKey);
        } else {
            // Older versions switch the shared Resources to the target locale, read the string,
            // then put the saved locale back.
            Resources resources = context.getResources();
            Configuration conf = resources.getConfiguration();
            Locale savedLocale = conf.locale;
            conf.locale = locale;
            resources.updateConfiguration(conf, null);

            //retrieve resources from desired locale
            String string = resources.getString(stringKey);

            // restore original locale
            conf.locale = savedLocale;
            resources.updateConfiguration(conf, null);

            return string;
        }
    }

}
