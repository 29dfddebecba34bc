/*
 * Builds links to the bank's social pages and opens a WhatsApp chat. Most methods check with
 * PackageManager whether the matching app is installed and choose an app-scheme URI or the plain
 * web URL. A missing package shows up as NameNotFoundException and falls back to the web address.
 * getWhatsAppPhone supplies the digits that startWhatsApp expects in its chat link.
 */
package kz.landavo.starbanking.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.utils.localizer.Localizer;

public class SocialNetworksUtils {

    public static String getFacebookPageURL(Context context) {
        final String FACEBOOK_URL = "https://www.facebook.com/examplebank";
        String facebookUrl;
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Installed app builds at or above this version code get the web address wrapped in a
            // "facewebmodal" URI. Older builds get the page URI scheme.
            if (versionCode >= 3002850) { //newer versions of fb app
                facebookUrl = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                facebookUrl = "fb://page/examplebank";
            }
        } catch (PackageManager.NameNotFoundException e) {
            facebookUrl = FACEBOOK_URL; //normal web url
        }
        return facebookUrl;
    }

    public static String getVkontaktePageURL(Context context) {
        final String VKONTAKTE_URL = "https://vk.com/examplebank";
        final String VKONTAKTE_PACKAGE = "com.vkontakte.android";
        String vkUrl;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(VKONTAKTE_PACKAGE, 0);
            // getPackageInfo reports a missing app by throwing, so the null check only guards the
            // non-throwing path. Both routes end at the web URL when the app is unavailable.
            vkUrl = info != null ? "vkontakte://examplebank" : VKONTAKTE_URL; //app
        } catch (PackageManager.NameNotFoundException e) {
            vkUrl = VKONTAKTE_URL; //web
        }
        return vkUrl;
    }

    public static String getInstagramPageURL(Context context) {
        final String INSTAGRAM = "https://www.instagram.com/examplebank";
        final String INSTAGRAM_PACKAGE = "com.instagram.android";
        String instUrl;
        PackageManager packageManager = context.getPackageManager();
        try {
            // The lookup result is unused. Both branches assign the same web URL, so the returned
            // value does not depend on whether the app is installed.
            packageManager.getPackageInfo(INSTAGRAM_PACKAGE, 0);
            instUrl = INSTAGRAM;
        } catch (PackageManager.NameNotFoundException e) {
            instUrl = INSTAGRAM; //web
        }
        return instUrl;
    }

    public static boolean startWhatsApp(Activity context, String self_phone_number) {
        final String PACKAGE = "com.whatsapp";
        // The phone number is concatenated without URL encoding, so it should already be digits
        // only, as getWhatsAppPhone produces.
        final String URL = "https://api.whatsapp.com/send?phone=" + self_phone_number + "&text=";
        PackageManager packageManager = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));

        // If the app is present, the intent is pinned to its package. Any exception is swallowed,
        // leaving an unpinned view intent that any browser can handle.
        try {
            PackageInfo info = packageManager.getPackageInfo(PACKAGE, 0);
            if (info != null) {  //app
                i.setPackage(PACKAGE); //app
            }
        } catch (Exception e) {
        }

        // startActivity throws ActivityNotFoundException if nothing can handle the intent.
        // Otherwise the method returns true.
        context.startActivity(i);
        return true;
    }

    public static String getWhatsAppPhone() {
        final String PLUS_7 = "+7";
        // Every non-digit is stripped, so a resource such as "+7 (700) 123-45-67" becomes
        // "77001234567".
        String phone = Localizer.INSTANCE.getString(R.string.whatsapp_chat_number).replaceAll("\\D", "");
        if(!phone.isEmpty())
            return phone;
        else return PLUS_7 + "0000000000";
    }

    public static String getYoutubePageURL(Context context) {
        final String YOUTUBE = "https://www.youtube.com/user/examplebank";
        final String YOUTUBE_PACKAGE = "com.google.android.youtube";
        String youTubeUrl;
        PackageManager packageManager = context.getPackageManager();
        try {
            // As with Instagram, the web URL is returned whether or not the app is found.
            packageManager.getPackageInfo(YOUTUBE_PACKAGE, 0);
            youTubeUrl = YOUTUBE;
        } catch (PackageManager.NameNotFoundException e) {
            youTubeUrl = YOUTUBE; //web
        }
        return youTubeUrl;
    }
}
