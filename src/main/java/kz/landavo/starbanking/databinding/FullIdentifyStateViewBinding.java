/*
 * Binds the identify state layout, which holds card, document and photo text views, a
 * RelativeLayout container and two dividers. Unlike the other bindings here, inflate adds the
 * layout's views straight into the caller's parent and then binds that parent, so the parent
 * itself is the root that getRoot returns. Because of this the root is typed as a plain View, and
 * bind does no cast. Callers must supply a parent, since no overload works without one.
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

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

public final class FullIdentifyStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView identifyStateCard;

  @NonNull
  public final RelativeLayout identifyStateContainer;

  @NonNull
  public final DividerView identifyStateDivider;

  @NonNull
  public final DividerView identifyStateDivider2;

  @NonNull
  public final AppCompatTextView identifyStateDocument;

  @NonNull
  public final AppCompatTextView identifyStatePhoto;

  private FullIdentifyStateViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView identifyStateCard,
      @NonNull RelativeLayout identifyStateContainer, @NonNull DividerView identifyStateDivider,
      @NonNull DividerView identifyStateDivider2,
      @NonNull AppCompatTextView identifyStateDocument,
      @NonNull AppCompatTextView identifyStatePhoto) {
    this.rootView = rootView;
    this.identifyStateCard = identifyStateCard;
    this.identifyStateContainer = identifyStateContainer;
    this.identifyStateDivider = identifyStateDivider;
    this.identifyStateDivider2 = identifyStateDivider2;
    this.identifyStateDocument = identifyStateDocument;
    this.identifyStatePhoto = identifyStatePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullIdentifyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the content is already
    // part of the parent's hierarchy when bind runs.
    inflater.inflate(R.layout.full_identify_state_view, parent);
    // The return value of inflate is ignored; the lookups run against parent, which now contains
    // the six required children.
    return bind(parent);
  }

  @NonNull
  public static FullIdentifyStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six checks run in field order. The first missing view, say identify_state_divider2,
    // stops the block with id holding that ID, and the document and photo lookups are skipped.
    missingId: {
      id = R.id.identify_state_card;
      AppCompatTextView identifyStateCard = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateCard == null) {
        break missingId;
      }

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

      id = R.id.identify_state_divider2;
      DividerView identifyStateDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateDivider2 == null) {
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

      return new FullIdentifyStateViewBinding(rootView, identifyStateCard, identifyStateContainer,
          identifyStateDivider, identifyStateDivider2, identifyStateDocument, identifyStatePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
