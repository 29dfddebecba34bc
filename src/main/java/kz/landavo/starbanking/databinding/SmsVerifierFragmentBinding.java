/*
 * Binds the sms_verifier_fragment layout to typed fields: the code input, its card container, the
 * header, the resend control and two text views for the timer and a message. inflate builds the
 * view tree without attaching it, optionally adds it to the parent, then hands the root to bind.
 * bind resolves six children by id and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.SmsCodeEditText;

public final class SmsVerifierFragmentBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the root to it; getRoot returns this same
     * object.
     */
    private final CoordinatorLayout rootView;

    public final SmsCodeEditText smsCodeEditText;

    public final CardView smsContainer;

    public final LinearLayout smsHeaderContainer;

    /**
     * Bound as a LinearLayout rather than a Button, so any click handling has to be set on the
     * layout itself.
     */
    public final LinearLayout smsResendBtn;

    public final TextView smsTimerText;

    public final TextView smsVerifierWaitIsUpMessageText;

    private SmsVerifierFragmentBinding(CoordinatorLayout rootView, SmsCodeEditText smsCodeEditText,
                                       CardView smsContainer, LinearLayout smsHeaderContainer, LinearLayout smsResendBtn,
                                       TextView smsTimerText, TextView smsVerifierWaitIsUpMessageText) {
        this.rootView = rootView;
        this.smsCodeEditText = smsCodeEditText;
        this.smsContainer = smsContainer;
        this.smsHeaderContainer = smsHeaderContainer;
        this.smsResendBtn = smsResendBtn;
        this.smsTimerText = smsTimerText;
        this.smsVerifierWaitIsUpMessageText = smsVerifierWaitIsUpMessageText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SmsVerifierFragmentBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static SmsVerifierFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind expects; the
        // parent is only used for layout params.
        View root = inflater.inflate(R.layout.sms_verifier_fragment, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmsVerifierFragmentBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order; when several views are missing only the first in this
        // order is reported, because each null breaks out immediately.
        missingId: {
            id = R.id.sms_code_edit_text;
            SmsCodeEditText smsCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeEditText == null) {
                break missingId;
            }

            id = R.id.sms_container;
            CardView smsContainer = ViewBindings.findChildViewById(rootView, id);
            if (smsContainer == null) {
                break missingId;
            }

            id = R.id.sms_header_container;
            LinearLayout smsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (smsHeaderContainer == null) {
                break missingId;
            }

            id = R.id.sms_resend_btn;
            LinearLayout smsResendBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsResendBtn == null) {
                break missingId;
            }

            id = R.id.sms_timer_text;
            TextView smsTimerText = ViewBindings.findChildViewById(rootView, id);
            if (smsTimerText == null) {
                break missingId;
            }

            id = R.id.sms_verifier_wait_is_up_message_text;
            TextView smsVerifierWaitIsUpMessageText = ViewBindings.findChildViewById(rootView, id);
            if (smsVerifierWaitIsUpMessageText == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups succeed, so a root of the wrong
            // type with every id present fails here with ClassCastException.
            return new SmsVerifierFragmentBinding((CoordinatorLayout) rootView, smsCodeEditText,
                    smsContainer, smsHeaderContainer, smsResendBtn, smsTimerText, smsVerifierWaitIsUpMessageText);
        }
        // Reached only via break; id then holds the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
