/*
 * Binds the statements_details_fragment layout, a LinearLayout whose five text views show a
 * statement's amount, fee, operation date, operation time and title. inflate creates the tree
 * unattached, adds it to the parent when asked and passes the root to bind. bind looks up the five
 * ids one after another and stops at the first miss, throwing with that id's resource name, so a
 * constructed binding never holds a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class StatementsDetailsFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated root cast to LinearLayout in bind.
     */
    private final LinearLayout rootView;

    public final TextView tvStatementAmount;

    public final TextView tvStatementFee;

    public final TextView tvStatementOperationDate;

    public final TextView tvStatementOperationTime;

    public final TextView tvStatementTitle;

    private StatementsDetailsFragmentBinding(LinearLayout rootView, TextView tvStatementAmount,
                                             TextView tvStatementFee, TextView tvStatementOperationDate,
                                             TextView tvStatementOperationTime, TextView tvStatementTitle) {
        this.rootView = rootView;
        this.tvStatementAmount = tvStatementAmount;
        this.tvStatementFee = tvStatementFee;
        this.tvStatementOperationDate = tvStatementOperationDate;
        this.tvStatementOperationTime = tvStatementOperationTime;
        this.tvStatementTitle = tvStatementTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StatementsDetailsFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static StatementsDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, not the parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.statements_details_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatementsDetailsFragmentBinding bind(View rootView) {
        int id;
        // Each null lookup jumps to the end of this block with id still set to that lookup's id;
        // only a full pass reaches the return.
        missingId: {
            id = R.id.tv_statement_amount;
            TextView tvStatementAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStatementAmount == null) {
                break missingId;
            }

            id = R.id.tv_statement_fee;
            TextView tvStatementFee = ViewBindings.findChildViewById(rootView, id);
            if (tvStatementFee == null) {
                break missingId;
            }

            id = R.id.tv_statement_operation_date;
            TextView tvStatementOperationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStatementOperationDate == null) {
                break missingId;
            }

            id = R.id.tv_statement_operation_time;
            TextView tvStatementOperationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStatementOperationTime == null) {
                break missingId;
            }

            id = R.id.tv_statement_title;
            TextView tvStatementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatementTitle == null) {
                break missingId;
            }

            // The LinearLayout cast comes after every lookup, so a root of another type fails here
            // with ClassCastException.
            return new StatementsDetailsFragmentBinding((LinearLayout) rootView, tvStatementAmount,
                    tvStatementFee, tvStatementOperationDate, tvStatementOperationTime, tvStatementTitle);
        }
        // For example, if tv_statement_amount is found but tv_statement_fee is not, id equals
        // R.id.tv_statement_fee when the block exits, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
