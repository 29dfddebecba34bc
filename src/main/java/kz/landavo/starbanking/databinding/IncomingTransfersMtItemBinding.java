/*
 * Gives typed, non-null access to the views of the incoming_transfers_mt_item layout: a
 * RelativeLayout root with a divider and eight text views. Either inflate builds the view tree and
 * passes its root to bind, or a caller passes an existing tree straight to bind. bind resolves
 * each child id in a fixed order and either builds the object or throws naming the first id it
 * could not find, so a returned instance never has a null field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;

/**
 * The constructor is private, so bind is the only way an instance is made, and every field has
 * passed its null check.
 */
public final class IncomingTransfersMtItemBinding implements ViewBinding {
  /**
   * The same view object that was given to bind, cast to RelativeLayout; getRoot returns it so the
   * caller can attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView incomingTransferMtDivider;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemAmount;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemComment;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemCommentHint;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemDate;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemName;

  @NonNull
  public final AppCompatTextView incomingTransferMtItemNameHint;

  @NonNull
  public final AppCompatTextView incomingTransferMtRejectBtn;

  @NonNull
  public final AppCompatTextView incomingTransferMtReviewBtn;

  private IncomingTransfersMtItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView incomingTransferMtDivider,
      @NonNull AppCompatTextView incomingTransferMtItemAmount,
      @NonNull AppCompatTextView incomingTransferMtItemComment,
      @NonNull AppCompatTextView incomingTransferMtItemCommentHint,
      @NonNull AppCompatTextView incomingTransferMtItemDate,
      @NonNull AppCompatTextView incomingTransferMtItemName,
      @NonNull AppCompatTextView incomingTransferMtItemNameHint,
      @NonNull AppCompatTextView incomingTransferMtRejectBtn,
      @NonNull AppCompatTextView incomingTransferMtReviewBtn) {
    this.rootView = rootView;
    this.incomingTransferMtDivider = incomingTransferMtDivider;
    this.incomingTransferMtItemAmount = incomingTransferMtItemAmount;
    this.incomingTransferMtItemComment = incomingTransferMtItemComment;
    this.incomingTransferMtItemCommentHint = incomingTransferMtItemCommentHint;
    this.incomingTransferMtItemDate = incomingTransferMtItemDate;
    this.incomingTransferMtItemName = incomingTransferMtItemName;
    this.incomingTransferMtItemNameHint = incomingTransferMtItemNameHint;
    this.incomingTransferMtRejectBtn = incomingTransferMtRejectBtn;
    this.incomingTransferMtReviewBtn = incomingTransferMtReviewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingTransfersMtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout_ attributes produce no LayoutParams and the
    // returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingTransfersMtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only lends LayoutParams. With attachToRoot
    // true, inflate would return parent instead of the new root, and bind would then search the
    // wrong view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.incoming_transfers_mt_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Searches only beneath rootView, never rootView itself. Each result is cast to its field's
   * class, so a view of the wrong class under a known id throws ClassCastException instead of
   * reaching the missing-id path.
   */
  @NonNull
  public static IncomingTransfersMtItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incoming_transfer_mt_divider;
      DividerView incomingTransferMtDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtDivider == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_item_amount;
      AppCompatTextView incomingTransferMtItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemAmount == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_item_comment;
      AppCompatTextView incomingTransferMtItemComment = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemComment == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_item_comment_hint;
      AppCompatTextView incomingTransferMtItemCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemCommentHint == null) {
        break missingId;
      }

      // Example of the fixed order: if both the date and the name views are absent, the block
      // breaks at the date check, so the message names only the date's id.
      id = R.id.incoming_transfer_mt_item_date;
      AppCompatTextView incomingTransferMtItemDate = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemDate == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_item_name;
      AppCompatTextView incomingTransferMtItemName = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemName == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_item_name_hint;
      AppCompatTextView incomingTransferMtItemNameHint = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtItemNameHint == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_reject_btn;
      AppCompatTextView incomingTransferMtRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtRejectBtn == null) {
        break missingId;
      }

      id = R.id.incoming_transfer_mt_review_btn;
      AppCompatTextView incomingTransferMtReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomingTransferMtReviewBtn == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root class throws ClassCastException
      // here, even after all nine children were found.
      return new IncomingTransfersMtItemBinding((RelativeLayout) rootView,
          incomingTransferMtDivider, incomingTransferMtItemAmount, incomingTransferMtItemComment,
          incomingTransferMtItemCommentHint, incomingTransferMtItemDate, incomingTransferMtItemName,
          incomingTransferMtItemNameHint, incomingTransferMtRejectBtn, incomingTransferMtReviewBtn);
    }
    // id still holds the last id tried, and getResourceName renders it as package:type/entry,
    // giving for example "Missing required view with ID:
    // <package>:id/incoming_transfer_mt_item_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
