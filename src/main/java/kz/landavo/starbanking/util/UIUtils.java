/*
 * Android view helpers: show and hide the soft keyboard through InputMethodManager, convert dp to
 * pixels, read the default display width, and size horizontally scrolling card lists. Card width
 * and the RecyclerView side padding both come from getScreenWidth, which yields 0 when no
 * WindowManager is available.
 */
package kz.landavo.starbanking.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kz.landavo.starbanking.R;

public class UIUtils {

    /**
     * Shared editor listener: it consumes only the Done action and hides the keyboard; other
     * actions return false, so default handling still runs.
     */
    public static TextView.OnEditorActionListener keyDoneEventListener = (tv, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(tv);
            return true;
        }
        return false;
    };

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }

    public static float dpToPx(Context cxt, int dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, cxt.getResources().getDisplayMetrics());
    }

    /**
     * A pure API-level check for Marshmallow (API 23) and up; no fingerprint hardware is queried.
     */
    public static boolean isFingerprintSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int getScreenWidth(Context cxt){
        WindowManager wm = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        if(wm == null) return 0;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static void setRecyclerFakePaddings(Context cxt, RecyclerView rv){
        // Half-screen padding on both sides with clipping off lets the first and last items scroll
        // toward the middle of the screen, while children still draw inside the padding area.
        rv.setClipToPadding(false);
        int padding = getScreenWidth(cxt) / 2;
        rv.setPadding(padding, 0, padding, 0);
    }

    public static int getCardWidth(Context cxt){
        // Screen width less 100dp, e.g. 1080px wide at density 3: 1080 - 300 = 780px.
        return getScreenWidth(cxt) - (int) UIUtils.dpToPx(cxt, 100);
    }

    public static LinearLayout.LayoutParams getCardLayoutParams(Context cxt){
        return UIUtils.getCardLayoutParams(cxt, R.dimen.card_height);
    }

    public static LinearLayout.LayoutParams getCardLayoutParams(Context cxt, int cardHeightDimen){
        // Non-negative values are treated as dimension resource ids and resolved to pixels;
        // negative ones pass through as raw heights such as LayoutParams.MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2).
        if(cardHeightDimen >= 0){
            return new LinearLayout.LayoutParams(UIUtils.getCardWidth(cxt),
                    cxt.getResources().getDimensionPixelSize(cardHeightDimen));
        } else {
            return new LinearLayout.LayoutParams(UIUtils.getCardWidth(cxt), cardHeightDimen);
        }

    }

}
