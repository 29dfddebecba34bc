/*
 * Binds the layout fragment_disput to six typed child references under a LinearLayoutCompat root.
 * Either inflate overload inflates the layout and passes its root to bind. bind checks the ids in
 * a fixed order and builds the instance only when all six exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentDisputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat fragmentDisoutReasonContainer;

  @NonNull
  public final AppCompatImageView fragmentDisputArrow;

  @NonNull
  public final AppCompatEditText fragmentDisputComment;

  @NonNull
  public final CardView fragmentDisputCommentCard;

  @NonNull
  public final TextView fragmentDisputCommentHint;

  @NonNull
  public final Button fragmentDisputSend;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private FragmentDisputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat fragmentDisoutReasonContainer,
      @NonNull AppCompatImageView fragmentDisputArrow,
      @NonNull AppCompatEditText fragmentDisputComment,
      @NonNull CardView fragmentDisputCommentCard, @NonNull TextView fragmentDisputCommentHint,
      @NonNull Button fragmentDisputSend) {
    this.rootView = rootView;
    this.fragmentDisoutReasonContainer = fragmentDisoutReasonContainer;
    this.fragmentDisputArrow = fragmentDisputArrow;
    this.fragmentDisputComment = fragmentDisputComment;
    this.fragmentDisputCommentCard = fragmentDisputCommentCard;
    this.fragmentDisputCommentHint = fragmentDisputCommentHint;
    this.fragmentDisputSend = fragmentDisputSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind. When attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisputBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // On any break, control skips the constructor and id keeps the value of the search that
    // failed.
    missingId: {
      // Searched first, so when this container and the send button are both absent, the error
      // names fragment_disout_reason_container.
      id = R.id.fragment_disout_reason_container;
      LinearLayoutCompat fragmentDisoutReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisoutReasonContainer == null) {
        break missingId;
      }

      id = R.id.fragment_disput_arrow;
      AppCompatImageView fragmentDisputArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisputArrow == null) {
        break missingId;
      }

      id = R.id.fragment_disput_comment;
      AppCompatEditText fragmentDisputComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisputComment == null) {
        break missingId;
      }

      id = R.id.fragment_disput_comment_card;
      // Typed as CardView through the assignment, so a different view class under this id throws
      // ClassCastException rather than reaching the null check.
      CardView fragmentDisputCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisputCommentCard == null) {
        break missingId;
      }

      id = R.id.fragment_disput_comment_hint;
      TextView fragmentDisputCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisputCommentHint == null) {
        break missingId;
      }

      id = R.id.fragment_disput_send;
      Button fragmentDisputSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDisputSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all six lookups pass; a root of
      // another class fails at this cast.
      return new FragmentDisputBinding((LinearLayoutCompat) rootView,
          fragmentDisoutReasonContainer, fragmentDisputArrow, fragmentDisputComment,
          fragmentDisputCommentCard, fragmentDisputCommentHint, fragmentDisputSend);
    }
    // Resolves the numeric id to its package:type/entry resource name, so a missing send button
    // yields a message ending in :id/fragment_disput_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
