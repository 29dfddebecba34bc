/*
 * Holds typed references to the views of the fragment_accelerator_option_single layout, which has
 * a RelativeLayout root, one RadioButton and two TextViews. The inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind finds each child by id and either
 * returns a holder or throws, naming the first id it could not find. Callers keep the returned
 * instance, read its public fields and place getRoot on screen.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentAcceleratorOptionSingleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RadioButton fragmentAcceleratorOptionSingleCheck;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionSingleSubtitle;

  @androidx.annotation.NonNull
  public final TextView fragmentAcceleratorOptionSingleTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * been found before it is built.
   */
  private FragmentAcceleratorOptionSingleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RadioButton fragmentAcceleratorOptionSingleCheck,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionSingleSubtitle,
      @androidx.annotation.NonNull TextView fragmentAcceleratorOptionSingleTitle) {
    this.rootView = rootView;
    this.fragmentAcceleratorOptionSingleCheck = fragmentAcceleratorOptionSingleCheck;
    this.fragmentAcceleratorOptionSingleSubtitle = fragmentAcceleratorOptionSingleSubtitle;
    this.fragmentAcceleratorOptionSingleTitle = fragmentAcceleratorOptionSingleTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionSingleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionSingleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters; attaching happens through addView below. Passing attachToParent true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accelerator_option_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAcceleratorOptionSingleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the missing view's id. For example, if the check and subtitle are found but the title is
    // not, the message names the title id.
    missingId: {
      id = R.id.fragment_accelerator_option_single_check;
      RadioButton fragmentAcceleratorOptionSingleCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionSingleCheck == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_option_single_subtitle;
      TextView fragmentAcceleratorOptionSingleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionSingleSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_accelerator_option_single_title;
      TextView fragmentAcceleratorOptionSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcceleratorOptionSingleTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // all three children exist.
      return new FragmentAcceleratorOptionSingleBinding((RelativeLayout) rootView,
          fragmentAcceleratorOptionSingleCheck, fragmentAcceleratorOptionSingleSubtitle,
          fragmentAcceleratorOptionSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
