/*
 * Holds typed references to the views of the bank_branches_item layout so callers avoid repeated
 * lookups. A binding is made either by inflate, which creates the layout from resources and hands
 * the new tree to bind, or by calling bind directly on an already-inflated tree. bind looks up
 * each required child by id in a fixed order, then either builds the immutable binding or throws
 * naming the first absent id. getRoot returns the LinearLayout at the top of the tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * A view binding for the {@code bank_branches_item}.
 */
public final class BankBranchesItemBinding implements ViewBinding {
    /**
     * Top of the inflated tree; it is the same object as branchContainer, since bind casts the
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view corresponding to the {@code R.id.branch_address} ID.
     */
    @NonNull
    public final TextView branchAddress;

    /**
     * A view corresponding to the {@code R.id.branch_address_detail} ID.
     */
    @NonNull
    public final TextView branchAddressDetail;

    /**
     * A view corresponding to the {@code R.id.branch_container} ID.
     */
    @NonNull
    public final LinearLayout branchContainer;

    /**
     * A view corresponding to the {@code R.id.branch_distance} ID.
     */
    @NonNull
    public final TextView branchDistance;

    /**
     * A view corresponding to the {@code R.id.branch_working} ID.
     */
    @NonNull
    public final AppCompatImageView branchWorking;

    /**
     * A view corresponding to the {@code R.id.branch_working_time} ID.
     */
    @NonNull
    public final TextView branchWorkingTime;

    /**
     * A view corresponding to the {@code R.id.cash_in_container} ID.
     */
    @NonNull
    public final LinearLayout cashInContainer;

    /**
     * A view corresponding to the {@code R.id.cash_in_out_container} ID.
     */
    @NonNull
    public final LinearLayout cashInOutContainer;

    /**
     * A view corresponding to the {@code R.id.cash_out_container} ID.
     */
    @NonNull
    public final LinearLayout cashOutContainer;

    /**
     * Only bind calls this, and only after every view has been found, so no argument is null here.
     */
    private BankBranchesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView branchAddress,
            @NonNull TextView branchAddressDetail, @NonNull LinearLayout branchContainer,
            @NonNull TextView branchDistance, @NonNull AppCompatImageView branchWorking,
            @NonNull TextView branchWorkingTime, @NonNull LinearLayout cashInContainer,
            @NonNull LinearLayout cashInOutContainer, @NonNull LinearLayout cashOutContainer) {
        this.rootView = rootView;
        this.branchAddress = branchAddress;
        this.branchAddressDetail = branchAddressDetail;
        this.branchContainer = branchContainer;
        this.branchDistance = branchDistance;
        this.branchWorking = branchWorking;
        this.branchWorkingTime = branchWorkingTime;
        this.cashInContainer = cashInContainer;
        this.cashInOutContainer = cashInOutContainer;
        this.cashOutContainer = cashOutContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankBranchesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, delegating to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankBranchesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so LayoutInflater uses the parent only
        // to build the root's layout parameters; the view is added by hand only when asked, and
        // with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.bank_branches_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankBranchesItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is set just before each lookup, so a break leaves it holding the id that failed; with
        // branch_address present but branch_address_detail absent, the block stops at the second
        // check and the message names branch_address_detail.
        missingId: {
            id = R.id.branch_address;
            // findChildViewById returns null when no view under the root has the id, and that null
            // drives each break below.
            TextView branchAddress = ViewBindings.findChildViewById(rootView, id);
            if (branchAddress == null) {
                break missingId;
            }

            id = R.id.branch_address_detail;
            TextView branchAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (branchAddressDetail == null) {
                break missingId;
            }

            // branch_container is the root itself, so it is taken by casting rootView instead of
            // being looked up; a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout branchContainer = (LinearLayout) rootView;

            id = R.id.branch_distance;
            TextView branchDistance = ViewBindings.findChildViewById(rootView, id);
            if (branchDistance == null) {
                break missingId;
            }

            id = R.id.branch_working;
            AppCompatImageView branchWorking = ViewBindings.findChildViewById(rootView, id);
            if (branchWorking == null) {
                break missingId;
            }

            id = R.id.branch_working_time;
            TextView branchWorkingTime = ViewBindings.findChildViewById(rootView, id);
            if (branchWorkingTime == null) {
                break missingId;
            }

            id = R.id.cash_in_container;
            LinearLayout cashInContainer = ViewBindings.findChildViewById(rootView, id);
            if (cashInContainer == null) {
                break missingId;
            }

            id = R.id.cash_in_out_container;
            LinearLayout cashInOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (cashInOutContainer == null) {
                break missingId;
            }

            id = R.id.cash_out_container;
            LinearLayout cashOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (cashOutContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new BankBranchesItemBinding((LinearLayout) rootView, branchAddress,
                    branchAddressDetail, branchContainer, branchDistance, branchWorking,
                    branchWorkingTime, cashInContainer, cashInOutContainer, cashOutContainer);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the text reads
        // like Missing required view with ID: package:id/cash_out_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
