/*
 * Binds the statements_expired_cashback_item layout, a RelativeLayout row with a divider, an icon,
 * a container of amounts and four text views (amount, show-details, subtitle and title), to typed
 * public fields. inflate forwards to the three-argument form, which inflates unattached,
 * optionally adds the root to the parent, and calls bind. bind looks up the seven child ids in
 * declaration order and throws on the first one absent, reporting its resource name; only when all
 * are present does it cast the root and construct the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class StatementsExpiredCashbackItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The field name and its id both read "cashbac"; the layout must declare exactly
     * statement_not_reached_cashbac_divider for bind to find this view.
     */
    public final DividerView statementNotReachedCashbacDivider;

    public final AppCompatTextView statementNotReachedCashbackAmount;

    /**
     * Bound as a plain LinearLayout, so it is found only if the layout uses a LinearLayout, or a
     * subclass of it, under this id.
     */
    public final LinearLayout statementNotReachedCashbackAmountsContainer;

    public final IconView statementNotReachedCashbackIcon;

    public final AppCompatTextView statementNotReachedCashbackShowDetails;

    public final AppCompatTextView statementNotReachedCashbackSubtitle;

    public final AppCompatTextView statementNotReachedCashbackTitle;

    private StatementsExpiredCashbackItemBinding(RelativeLayout rootView,
                                                 DividerView statementNotReachedCashbacDivider,
                                                 AppCompatTextView statementNotReachedCashbackAmount,
                                                 LinearLayout statementNotReachedCashbackAmountsContainer,
                                                 IconView statementNotReachedCashbackIcon,
                                                 AppCompatTextView statementNotReachedCashbackShowDetails,
                                                 AppCompatTextView statementNotReachedCashbackSubtitle,
                                                 AppCompatTextView statementNotReachedCashbackTitle) {
        this.rootView = rootView;
        this.statementNotReachedCashbacDivider = statementNotReachedCashbacDivider;
        this.statementNotReachedCashbackAmount = statementNotReachedCashbackAmount;
        this.statementNotReachedCashbackAmountsContainer = statementNotReachedCashbackAmountsContainer;
        this.statementNotReachedCashbackIcon = statementNotReachedCashbackIcon;
        this.statementNotReachedCashbackShowDetails = statementNotReachedCashbackShowDetails;
        this.statementNotReachedCashbackSubtitle = statementNotReachedCashbackSubtitle;
        this.statementNotReachedCashbackTitle = statementNotReachedCashbackTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StatementsExpiredCashbackItemBinding inflate(LayoutInflater inflater) {
        // Forwards with a null parent, so attachToParent is false and no parent is touched.
        return inflate(inflater, null, false);
    }

    public static StatementsExpiredCashbackItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflated without attaching so the returned View is the row root that bind casts;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.statements_expired_cashback_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatementsExpiredCashbackItemBinding bind(View rootView) {
        int id;
        // Early-exit block: each null lookup breaks out with id naming the missing view, so the
        // return inside is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.statement_not_reached_cashbac_divider;
            // findChildViewById yields null when rootView is not a ViewGroup, so such a root is
            // reported as missing this first id.
            DividerView statementNotReachedCashbacDivider = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbacDivider == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_amount;
            AppCompatTextView statementNotReachedCashbackAmount = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackAmount == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_amounts_container;
            LinearLayout statementNotReachedCashbackAmountsContainer = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackAmountsContainer == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_icon;
            IconView statementNotReachedCashbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackIcon == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_show_details;
            AppCompatTextView statementNotReachedCashbackShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackShowDetails == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_subtitle;
            AppCompatTextView statementNotReachedCashbackSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackSubtitle == null) {
                break missingId;
            }

            id = R.id.statement_not_reached_cashback_title;
            AppCompatTextView statementNotReachedCashbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (statementNotReachedCashbackTitle == null) {
                break missingId;
            }

            // The cast happens only after every lookup passes; a root of any other type then fails
            // with ClassCastException.
            return new StatementsExpiredCashbackItemBinding((RelativeLayout) rootView,
                    statementNotReachedCashbacDivider, statementNotReachedCashbackAmount,
                    statementNotReachedCashbackAmountsContainer, statementNotReachedCashbackIcon,
                    statementNotReachedCashbackShowDetails, statementNotReachedCashbackSubtitle,
                    statementNotReachedCashbackTitle);
        }
        // Reached only through break; getResourceName turns the id of the failed lookup into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
