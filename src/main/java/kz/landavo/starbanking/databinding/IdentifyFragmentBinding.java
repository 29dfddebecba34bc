/*
 * Holds typed references for the identify screen: a NestedScrollView root containing a next
 * button, an HTML hint text view, an open-card view, document and photo card containers, and a
 * FrameLayout for the state view. All inflate paths run through bind, which confirms the six
 * children before building the instance. The fields are final and public, while the root stays
 * private behind getRoot.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.auth.identify.card.IdentifyOpenCardView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class IdentifyFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton identifyNextButton;

  @NonNull
  public final HtmlTextView identifyNextHint;

  @NonNull
  public final IdentifyOpenCardView identifyOpenCardView;

  @NonNull
  public final CardView identifyOpenDocumentContainer;

  @NonNull
  public final CardView identifyOpenPhotoContainer;

  @NonNull
  public final FrameLayout identifyStateViewContainer;

  private IdentifyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton identifyNextButton, @NonNull HtmlTextView identifyNextHint,
      @NonNull IdentifyOpenCardView identifyOpenCardView,
      @NonNull CardView identifyOpenDocumentContainer,
      @NonNull CardView identifyOpenPhotoContainer,
      @NonNull FrameLayout identifyStateViewContainer) {
    this.rootView = rootView;
    this.identifyNextButton = identifyNextButton;
    this.identifyNextHint = identifyNextHint;
    this.identifyOpenCardView = identifyOpenCardView;
    this.identifyOpenDocumentContainer = identifyOpenDocumentContainer;
    this.identifyOpenPhotoContainer = identifyOpenPhotoContainer;
    this.identifyStateViewContainer = identifyStateViewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching. The following addView does the attaching only when attachToParent is true, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.identify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentifyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups follow field order, and each writes its ID to id first. The first null ends
    // the block: if the photo container is missing, the button, hint, card view and document
    // checks pass, id becomes R.id.identify_open_photo_container, and the state view container is
    // never searched.
    missingId: {
      id = R.id.identify_next_button;
      AppCompatButton identifyNextButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyNextButton == null) {
        break missingId;
      }

      id = R.id.identify_next_hint;
      HtmlTextView identifyNextHint = ViewBindings.findChildViewById(rootView, id);
      if (identifyNextHint == null) {
        break missingId;
      }

      id = R.id.identify_open_card_view;
      IdentifyOpenCardView identifyOpenCardView = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenCardView == null) {
        break missingId;
      }

      id = R.id.identify_open_document_container;
      CardView identifyOpenDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenDocumentContainer == null) {
        break missingId;
      }

      id = R.id.identify_open_photo_container;
      CardView identifyOpenPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyOpenPhotoContainer == null) {
        break missingId;
      }

      id = R.id.identify_state_view_container;
      FrameLayout identifyStateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyStateViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; otherwise ClassCastException
      // is thrown after all lookups have succeeded.
      return new IdentifyFragmentBinding((NestedScrollView) rootView, identifyNextButton,
          identifyNextHint, identifyOpenCardView, identifyOpenDocumentContainer,
          identifyOpenPhotoContainer, identifyStateViewContainer);
    }
    // The resource name, not the raw integer, goes into the exception, so the failure shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
