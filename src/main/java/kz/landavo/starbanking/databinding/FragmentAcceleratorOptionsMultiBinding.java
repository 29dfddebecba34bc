/*
 * Binds the fragment_accelerator_options_multi layout, a ConstraintLayout root holding two
 * RoundedImageViews and three TextViews, to typed public fields. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated view to bind. Both
 * paths end in bind, which resolves all five children before constructing the holder. The first id
 * that cannot be found stops the process with a NullPointerException naming that id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

/**
 * The fields hold only view references; reading or changing the views' content is left to the code
 * that owns the instance.
 */
public final class FragmentAcceleratorOptionsMultiBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RoundedImageView fragmentAcceleratorMultiControlPercentMinus;

  @androidx.annotation.NonNull
  public final RoundedImageView fragmentAcceleratorMultiControlPercentPlus;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorMultiOptionsPercentHint;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorMultiOptionsPercentValue;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorMultiOptionsTitle;

  /**
   * Private, so an instance can only come from bind after all five lookups have succeeded, which
   * is what makes the NonNull annotations on the fields hold.
   */
  private FragmentAcceleratorOptionsMultiBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RoundedImageView fragmentAcceleratorMultiControlPercentMinus,
      @androidx.annotation.NonNull RoundedImageView fragmentAcceleratorMultiControlPercentPlus,
      @androidx.annotation.NonNull TextView fragmentAcceleratorMultiOptionsPercentHint,
      @androidx.annotation.NonNull TextView fragmentAcceleratorMultiOptionsPercentValue,
      @androidx.annotation.NonNull TextView fragmentAcceleratorMultiOptionsTitle) {
    this.rootView = rootView;
    this.fragmentAcceleratorMultiControlPercentMinus = fragmentAcceleratorMultiControlPercentMinus;
    this.fragmentAcceleratorMultiControlPercentPlus = fragmentAcceleratorMultiControlPercentPlus;
    this.fragmentAcceleratorMultiOptionsPercentHint = fragmentAcceleratorMultiOptionsPercentHint;
    this.fragmentAcceleratorMultiOptionsPercentValue = fragmentAcceleratorMultiOptionsPercentValue;
    this.fragmentAcceleratorMultiOptionsTitle = fragmentAcceleratorMultiOptionsTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent, so layout parameters from a container are not applied until
   * the caller adds getRoot somewhere.
   */
  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsMultiBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsMultiBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here even when attaching is requested. The root returned is
    // then the layout's own top view, not parent, and bind receives the right view to cast.
    View root = inflater.inflate(R.layout.fragment_accelerator_options_multi, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionsMultiBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of the block before the constructor call, leaving id set to the
    // view that was missing. For example, if the two percent buttons and the percent hint are
    // found but the percent value is not, the title lookup is skipped and the exception names
    // fragment_accelerator_multi_options_percent_value.
    missingId: {
      id = R.id.fragment_accelerator_multi_control_percent_minus;
      RoundedImageView fragmentAcceleratorMultiControlPercentMinus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorMultiControlPercentMinus == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_multi_control_percent_plus;
      RoundedImageView fragmentAcceleratorMultiControlPercentPlus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorMultiControlPercentPlus == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_multi_options_percent_hint;
      TextView fragmentAcceleratorMultiOptionsPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorMultiOptionsPercentHint == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_multi_options_percent_value;
      TextView fragmentAcceleratorMultiOptionsPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorMultiOptionsPercentValue == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_multi_options_title;
      TextView fragmentAcceleratorMultiOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorMultiOptionsTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragmentAcceleratorOptionsMultiBinding((ConstraintLayout) rootView,
          fragmentAcceleratorMultiControlPercentMinus, fragmentAcceleratorMultiControlPercentPlus,
          fragmentAcceleratorMultiOptionsPercentHint, fragmentAcceleratorMultiOptionsPercentValue,
          fragmentAcceleratorMultiOptionsTitle);
    }
    // getResourceName gives the full name of the missing id for the message, which is built with
    // concat and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
