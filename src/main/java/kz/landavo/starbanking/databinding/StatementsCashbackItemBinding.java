/*
 * Binds the statements_cashback_item layout, a RelativeLayout row holding account, amount,
 * cashback and title texts, a DividerView, an IconView and the statementsCashbackItemPaysys image,
 * to typed public fields. inflate(LayoutInflater) forwards to the three-argument form with no
 * parent; that form inflates without attaching, adds the root to the parent if asked, and calls
 * bind. bind checks all seven ids in a fixed order and constructs the binding only when every view
 * was found; otherwise it throws with the resource name of the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.IconView;

/**
 * Instances are created only by bind through the private constructor, so each public final field
 * is set once to a view that was found.
 */
public final class StatementsCashbackItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView statementsCashbackItemAccount;

    public final AppCompatTextView statementsCashbackItemAmount;

    public final AppCompatTextView statementsCashbackItemCashback;

    /**
     * If the layout placed a different view class under this id, the typed assignment in bind
     * would fail with ClassCastException rather than the missing-view exception.
     */
    public final DividerView statementsCashbackItemDivider;

    public final IconView statementsCashbackItemIcon;

    public final AppCompatImageView statementsCashbackItemPaysys;

    public final AppCompatTextView statementsCashbackItemTitle;

    private StatementsCashbackItemBinding(RelativeLayout rootView,
                                          AppCompatTextView statementsCashbackItemAccount,
                                          AppCompatTextView statementsCashbackItemAmount,
                                          AppCompatTextView statementsCashbackItemCashback,
                                          DividerView statementsCashbackItemDivider,
                                          IconView statementsCashbackItemIcon,
                                          AppCompatImageView statementsCashbackItemPaysys,
                                          AppCompatTextView statementsCashbackItemTitle) {
        this.rootView = rootView;
        this.statementsCashbackItemAccount = statementsCashbackItemAccount;
        this.statementsCashbackItemAmount = statementsCashbackItemAmount;
        this.statementsCashbackItemCashback = statementsCashbackItemCashback;
        this.statementsCashbackItemDivider = statementsCashbackItemDivider;
        this.statementsCashbackItemIcon = statementsCashbackItemIcon;
        this.statementsCashbackItemPaysys = statementsCashbackItemPaysys;
        this.statementsCashbackItemTitle = statementsCashbackItemTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StatementsCashbackItemBinding inflate(LayoutInflater inflater) {
        // Forwards with a null parent and attachToParent false, so the row is neither given parent
        // layout params nor attached.
        return inflate(inflater, null, false);
    }

    public static StatementsCashbackItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Always inflated unattached so that the returned View is the row root that bind casts;
        // attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.statements_cashback_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatementsCashbackItemBinding bind(View rootView) {
        int id;
        // Labeled block used as an early exit: any null lookup breaks out with id set to the view
        // that was not found, bypassing the return.
        missingId: {
            id = R.id.statements_cashback_item_account;
            // findChildViewById returns null when rootView is not a ViewGroup, so in that case
            // this first id is the one reported as missing.
            AppCompatTextView statementsCashbackItemAccount = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemAccount == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_amount;
            AppCompatTextView statementsCashbackItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemAmount == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_cashback;
            AppCompatTextView statementsCashbackItemCashback = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemCashback == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_divider;
            DividerView statementsCashbackItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemDivider == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_icon;
            IconView statementsCashbackItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemIcon == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_paysys;
            AppCompatImageView statementsCashbackItemPaysys = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemPaysys == null) {
                break missingId;
            }

            id = R.id.statements_cashback_item_title;
            AppCompatTextView statementsCashbackItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (statementsCashbackItemTitle == null) {
                break missingId;
            }

            // Cast only after all seven lookups succeed; a root that is not a RelativeLayout fails
            // here with ClassCastException.
            return new StatementsCashbackItemBinding((RelativeLayout) rootView,
                    statementsCashbackItemAccount, statementsCashbackItemAmount,
                    statementsCashbackItemCashback, statementsCashbackItemDivider,
                    statementsCashbackItemIcon, statementsCashbackItemPaysys, statementsCashbackItemTitle);
        }
        // Resolves the id left by the failed lookup into its resource name, so the exception text
        // identifies the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
