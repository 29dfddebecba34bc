/*
 * Wraps an inflated fragment_add_request_references_detail layout, holding its FrameLayout root, a
 * RecyclerView and a title TextView in final fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks the two ids up in order, throws naming the first missing one,
 * and otherwise builds the binding through the private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentAddRequestReferencesDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and bind's cast requires the
   * layout's top view to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addRequestFragmentDetailRecycler;

  @NonNull
  public final TextView addRequestFragmentDetailTitle;

  private FragmentAddRequestReferencesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addRequestFragmentDetailRecycler,
      @NonNull TextView addRequestFragmentDetailTitle) {
    this.rootView = rootView;
    this.addRequestFragmentDetailRecycler = addRequestFragmentDetailRecycler;
    this.addRequestFragmentDetailTitle = addRequestFragmentDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRequestReferencesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRequestReferencesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_request_references_detail, parent, false);
    // A given parent supplies the root's layout params while attachToRoot stays false, so bind
    // receives the inflated root; attachToParent true with a null parent fails on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRequestReferencesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with the failing id still stored;
    // if the recycler is missing, the title is never searched.
    missingId: {
      id = R.id.add_request_fragment_detail_recycler;
      RecyclerView addRequestFragmentDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addRequestFragmentDetailRecycler == null) {
        break missingId;
      }

      id = R.id.add_request_fragment_detail_title;
      TextView addRequestFragmentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (addRequestFragmentDetailTitle == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentAddRequestReferencesDetailBinding((FrameLayout) rootView,
          addRequestFragmentDetailRecycler, addRequestFragmentDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with the missing view named, so no binding with an unset field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
