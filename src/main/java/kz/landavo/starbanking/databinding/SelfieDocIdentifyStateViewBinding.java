/*
 * Binds a selfie_doc_identify_state_view layout whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. The only inflate overload requires
 * that parent, adds the layout's views to it, and calls bind with the parent, so the binding's
 * root is the parent itself. bind looks up the container, divider and two text views in order and
 * throws NullPointerException naming the first missing ID. Because the root is kept as a plain
 * View, bind does no cast on it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class SelfieDocIdentifyStateViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout identifyStateContainer;

  @NonNull
  public final DividerView identifyStateDivider;

  @NonNull
  public final AppCompatTextView identifyStateDocument;

  @NonNull
  public final AppCompatTextView identifyStatePhoto;

  /**
   * Private; every instance comes from bind with four checked, non-null children.
   */
  private SelfieDocIdentifyStateViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout identifyStateContainer,
      @NonNull DividerView identifyStateDivider,
      @NonNull AppCompatTextView identifyStateDocument,
      @NonNull AppCompatTextView identifyStatePhoto) {
    this.rootView = rootView;
    this.identifyStateContainer = identifyStateContainer;
    this.identifyStateDivider = identifyStateDivider;
    this.identifyStateDocument = identifyStateDocument;
    this.identifyStatePhoto = identifyStatePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieDocIdentifyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent when parent is non-null, so no
    // separate addView is needed here.
    inflater.inflate(R.layout.selfie_doc_identify_state_view, parent);
    // Binding runs on parent, so the lookups search the parent's children and getRoot later
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static SelfieDocIdentifyStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and reaches the throw with id holding the lookup that failed.
    missingId: {
      id = R.id.identify_state_container;
      RelativeLayout identifyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateContainer == null) {
        break missingId;
      }

      id = R.id.identify_state_divider;
      DividerView identifyStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateDivider == null) {
        break missingId;
      }

      id = R.id.identify_state_document;
      AppCompatTextView identifyStateDocument = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateDocument == null) {
        break missingId;
      }

      id = R.id.identify_state_photo;
      AppCompatTextView identifyStatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (identifyStatePhoto == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so bind accepts any view type as the
      // root.
      return new SelfieDocIdentifyStateViewBinding(rootView, identifyStateContainer,
          identifyStateDivider, identifyStateDocument, identifyStatePhoto);
    }
    // For example, if only identify_state_photo is missing, id is R.id.identify_state_photo after
    // three successful lookups, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
