/*
 * Provides a popup activity shell. onCreate inflates a fixed layout, binds the container, buttons
 * and progress views, wires the button clicks, and adds the view returned by the subclass's
 * createView to the container. The positive button finishes with RESULT_OK; the negative button
 * and back press finish with RESULT_CANCELED. Subclasses change the buttons and progress through
 * the show methods. These methods use views bound in onCreate, so they must not be called before
 * it.
 */
package kz.landavo.starbanking.ui.screens.popups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.terrakok.cicerone.Navigator;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.base.StrongActivity;

/**
 * <p>
 * Base popup activity. Launched types should inherit from it.
 */
public abstract class BasePopup extends StrongActivity {

    /**
     * View references bound in onCreate; they stay null until it runs.
     */
    protected FrameLayout vContainer;
    protected TextView vPositive;
    protected TextView vNegative;
    protected View progress;
    protected ViewGroup content;
    protected ViewGroup popupActionBtns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prevent any activity transition animations
        overridePendingTransition(R.anim.hold, R.anim.hold);
        super.onCreate(savedInstanceState);
        // setup views
        setContentView(R.layout.popup_activity);
        vContainer = findViewById(R.id.view_container);
        vPositive = findViewById(R.id.positive);
        vNegative = findViewById(R.id.negative);
        content = findViewById(R.id.content);
        progress = findViewById(R.id.progress);
        popupActionBtns = findViewById(R.id.popup_activity_actions);
        // Progress starts hidden, so content shows until showProgress(true) is called.
        progress.setVisibility(View.GONE);

        vNegative.setOnClickListener(v -> onNegativeClicked());
        vPositive.setOnClickListener(v -> onPositiveClicked());
        // The subclass view is created last, after listeners are set. It receives the container so
        // it can read layout params, but it must come back unattached, because addView attaches
        // it.
        vContainer.addView(createView(LayoutInflater.from(this), vContainer, savedInstanceState));
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }

    /**
     * Created content view.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState);

    /**
     * Sets activity result with {@link android.app.Activity#RESULT_OK} and closes activity.
     */
    public void onPositiveClicked() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sets activity result with {@link android.app.Activity#RESULT_CANCELED} and closes activity.
     */
    public void onNegativeClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Shows progress view and hides content.
     *
     * @param show   progress view is shown if true, content view otherwise.
     */
    public final void showProgress(boolean show) {
        // The two views always switch together, so only one of content and progress is visible.
        content.setVisibility(show ? View.GONE : View.VISIBLE);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showPositive(boolean show, String text) {
        vPositive.setText(text);
        vPositive.setVisibility(show ? View.VISIBLE : View.GONE);
        // The action row stays visible while at least one button is not GONE. For example, hiding
        // positive while negative is visible keeps the row, and hiding both collapses it.
        popupActionBtns.setVisibility((vPositive.getVisibility() != View.GONE || vNegative.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);
    }

    protected void showNegative(boolean show, String text) {
        vNegative.setText(text);
        vNegative.setVisibility(show ? View.VISIBLE : View.GONE);
        popupActionBtns.setVisibility((vPositive.getVisibility() != View.GONE || vNegative.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);
    }

    /**
     * Back press counts as cancel and ends the popup with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        onNegativeClicked();
    }
}
