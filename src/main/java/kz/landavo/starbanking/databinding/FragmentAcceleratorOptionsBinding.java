/*
 * Holds typed references to the nine child views of the fragment_accelerator_options layout under
 * a RelativeLayout root: three LinearLayouts, two RoundedImageViews and four TextViews. Both
 * inflate overloads end in bind. bind looks the views up one by one in a fixed order and builds
 * the holder only when all nine are present. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first missing id. Once built, the holder only hands out
 * the views it was given and never looks them up again.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

/**
 * Every field is final and is set once in the private constructor, so the same view objects are
 * returned for the life of the instance.
 */
public final class FragmentAcceleratorOptionsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout fragmentAcceleratorControl;

  @androidx.annotation.NonNull
  public final RoundedImageView fragmentAcceleratorControlMinus;

  @androidx.annotation.NonNull
  public final RoundedImageView fragmentAcceleratorControlPlus;

  @androidx.annotation.NonNull
  public final LinearLayout fragmentAcceleratorOptions;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionsHint;

  @androidx.annotation.NonNull
  public final LinearLayout fragmentAcceleratorOptionsHintC;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionsSelectedHint;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionsTitle;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionsValue;

  /**
   * The parameter order follows the order in which bind looks the views up, and the call at the
   * end of bind passes them in that same order.
   */
  private FragmentAcceleratorOptionsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout fragmentAcceleratorControl,
      @androidx.annotation.NonNull RoundedImageView fragmentAcceleratorControlMinus,
      @androidx.annotation.NonNull RoundedImageView fragmentAcceleratorControlPlus,
      @androidx.annotation.NonNull LinearLayout fragmentAcceleratorOptions,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionsHint,
      @androidx.annotation.NonNull LinearLayout fragmentAcceleratorOptionsHintC,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionsSelectedHint,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionsTitle,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionsValue) {
    this.rootView = rootView;
    this.fragmentAcceleratorControl = fragmentAcceleratorControl;
    this.fragmentAcceleratorControlMinus = fragmentAcceleratorControlMinus;
    this.fragmentAcceleratorControlPlus = fragmentAcceleratorControlPlus;
    this.fragmentAcceleratorOptions = fragmentAcceleratorOptions;
    this.fragmentAcceleratorOptionsHint = fragmentAcceleratorOptionsHint;
    this.fragmentAcceleratorOptionsHintC = fragmentAcceleratorOptionsHintC;
    this.fragmentAcceleratorOptionsSelectedHint = fragmentAcceleratorOptionsSelectedHint;
    this.fragmentAcceleratorOptionsTitle = fragmentAcceleratorOptionsTitle;
    this.fragmentAcceleratorOptionsValue = fragmentAcceleratorOptionsValue;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent layout parameters and is not attached to anything; the caller must
   * add getRoot to a container itself.
   */
  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root equal to the layout's own top view
    // rather than parent, which bind needs for its cast. Attaching is done separately below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accelerator_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // All nine lookups sit in this labeled block, and a null result breaks to the throw below. If
    // the sixth lookup (fragment_accelerator_options_hint_c) returns null, the last three are
    // never tried and the message names that id.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported. Fixing it can expose the next missing view on the following run.
      id = R.id.fragment_accelerator_control;
      LinearLayout fragmentAcceleratorControl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorControl == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_control_minus;
      RoundedImageView fragmentAcceleratorControlMinus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorControlMinus == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_control_plus;
      RoundedImageView fragmentAcceleratorControlPlus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorControlPlus == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options;
      LinearLayout fragmentAcceleratorOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptions == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options_hint;
      TextView fragmentAcceleratorOptionsHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionsHint == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options_hint_c;
      LinearLayout fragmentAcceleratorOptionsHintC = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionsHintC == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options_selected_hint;
      TextView fragmentAcceleratorOptionsSelectedHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionsSelectedHint == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options_title;
      TextView fragmentAcceleratorOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_options_value;
      TextView fragmentAcceleratorOptionsValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionsValue == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view has to be a RelativeLayout or a
      // ClassCastException replaces the normal result.
      return new FragmentAcceleratorOptionsBinding((RelativeLayout) rootView,
          fragmentAcceleratorControl, fragmentAcceleratorControlMinus,
          fragmentAcceleratorControlPlus, fragmentAcceleratorOptions,
          fragmentAcceleratorOptionsHint, fragmentAcceleratorOptionsHintC,
          fragmentAcceleratorOptionsSelectedHint, fragmentAcceleratorOptionsTitle,
          fragmentAcceleratorOptionsValue);
    }
    // The numeric id is turned into its full resource name so the message shows a readable
    // identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
