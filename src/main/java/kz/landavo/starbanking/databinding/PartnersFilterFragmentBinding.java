/*
 * Holds typed references to the partner-filter screen's views. inflate turns the
 * partners_filter_fragment layout into a view tree and hands it to bind, which looks up each
 * required child by ID and passes them to the private constructor. The instance only stores those
 * references, and getRoot returns the outer FrameLayout so a fragment or dialog can display it. If
 * any required child is missing, bind throws, so a caller that gets an instance can use every
 * field without null checks.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

@SuppressWarnings("all")
public final class PartnersFilterFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is kept private and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatButton partnerFilterAcceptButton;

  @NonNull
  public final AppCompatImageView partnerFilterCollapseIcon;

  @NonNull
  public final RecyclerView partnerFilterList;

  @NonNull
  public final FullProgressView partnerFilterProgress;

  @NonNull
  public final TextView partnerReset;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the passed view
   * instead of searching for it.
   */
  @NonNull
  public final FrameLayout root;

  private PartnersFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatButton partnerFilterAcceptButton,
      @NonNull AppCompatImageView partnerFilterCollapseIcon, @NonNull RecyclerView partnerFilterList,
      @NonNull FullProgressView partnerFilterProgress, @NonNull TextView partnerReset,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.partnerFilterAcceptButton = partnerFilterAcceptButton;
    this.partnerFilterCollapseIcon = partnerFilterCollapseIcon;
    this.partnerFilterList = partnerFilterList;
    this.partnerFilterProgress = partnerFilterProgress;
    this.partnerReset = partnerReset;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so the parent only supplies layout
    // params and this method controls attachment itself. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.partners_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break out of this labelled block therefore leaves id
    // holding the first missing view's ID, in the order checked here.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.partner_filter_accept_button;
      AppCompatButton partnerFilterAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerFilterAcceptButton == null) {
        break missingId;
      }

      id = R.id.partner_filter_collapse_icon;
      AppCompatImageView partnerFilterCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerFilterCollapseIcon == null) {
        break missingId;
      }

      id = R.id.partner_filter_list;
      RecyclerView partnerFilterList = ViewBindings.findChildViewById(rootView, id);
      if (partnerFilterList == null) {
        break missingId;
      }

      id = R.id.partner_filter_progress;
      FullProgressView partnerFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (partnerFilterProgress == null) {
        break missingId;
      }

      id = R.id.partner_reset;
      TextView partnerReset = ViewBindings.findChildViewById(rootView, id);
      if (partnerReset == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException rather than the
      // missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      return new PartnersFilterFragmentBinding((FrameLayout) rootView, bottomContainer,
          partnerFilterAcceptButton, partnerFilterCollapseIcon, partnerFilterList,
          partnerFilterProgress, partnerReset, root);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message names the
    // missing view. For example, a layout without partner_reset reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
