/*
 * Inflates or attaches to the limits_fragment layout and keeps typed references to its
 * RecyclerView and TextView beside the RelativeLayout root. bind looks up both by id and throws
 * with the name of the first missing id. Otherwise it builds the binding through the private
 * constructor, and both inflate overloads end in bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class LimitsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLimits;

  @NonNull
  public final TextView tvInfo;

  private LimitsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvLimits,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.rvLimits = rvLimits;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only. Attaching happens in addView below, which
    // needs the parent when attachToParent is true.
    View root = inflater.inflate(R.layout.limits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // rv_limits is checked first, so with both views missing the message names rv_limits.
    missingId: {
      id = R.id.rv_limits;
      RecyclerView rvLimits = ViewBindings.findChildViewById(rootView, id);
      if (rvLimits == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LimitsFragmentBinding((RelativeLayout) rootView, rvLimits, tvInfo);
    }
    // id still holds the failed lookup here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
