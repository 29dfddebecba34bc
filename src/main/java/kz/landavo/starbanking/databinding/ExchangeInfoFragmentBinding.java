/*
 * Binds the exchange info screen layout, rooted in a RelativeLayout that holds a list with its
 * hint and icon plus empty-state, retry and progress views. inflate produces a detached root,
 * attaches it only when asked, and then bind finds the six children by ID. All six must be
 * present, or bind throws naming the first one missing. The binding only stores references, and
 * showing or hiding these views is left to callers.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class ExchangeInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateView exchangeInfoEmptyState;

  @NonNull
  public final AppCompatTextView exchangeInfoHint;

  @NonNull
  public final RecyclerView exchangeInfoList;

  @NonNull
  public final AppCompatImageView exchangeInfoMoreIcon;

  @NonNull
  public final RetryView exchangeInfoRetry;

  /**
   * Found by the plain ID progress instead of an exchange-info-specific one, still searched only
   * below this screen's root.
   */
  @NonNull
  public final ProgressView progress;

  /**
   * Only bind calls this, so every field it sets has passed a null check.
   */
  private ExchangeInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateView exchangeInfoEmptyState, @NonNull AppCompatTextView exchangeInfoHint,
      @NonNull RecyclerView exchangeInfoList, @NonNull AppCompatImageView exchangeInfoMoreIcon,
      @NonNull RetryView exchangeInfoRetry, @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.exchangeInfoEmptyState = exchangeInfoEmptyState;
    this.exchangeInfoHint = exchangeInfoHint;
    this.exchangeInfoList = exchangeInfoList;
    this.exchangeInfoMoreIcon = exchangeInfoMoreIcon;
    this.exchangeInfoRetry = exchangeInfoRetry;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the RelativeLayout root that bind
    // casts, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.exchange_info_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so the throw below
    // reports the exact view.
    missingId: {
      id = R.id.exchange_info_empty_state;
      EmptyStateView exchangeInfoEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfoEmptyState == null) {
        break missingId;
      }

      id = R.id.exchange_info_hint;
      AppCompatTextView exchangeInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfoHint == null) {
        break missingId;
      }

      id = R.id.exchange_info_list;
      RecyclerView exchangeInfoList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfoList == null) {
        break missingId;
      }

      id = R.id.exchange_info_more_icon;
      AppCompatImageView exchangeInfoMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfoMoreIcon == null) {
        break missingId;
      }

      id = R.id.exchange_info_retry;
      RetryView exchangeInfoRetry = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfoRetry == null) {
        break missingId;
      }

      // Checked last, so a missing progress view is reported only when the five views before it
      // were all found.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new ExchangeInfoFragmentBinding((RelativeLayout) rootView, exchangeInfoEmptyState,
          exchangeInfoHint, exchangeInfoList, exchangeInfoMoreIcon, exchangeInfoRetry, progress);
    }
    // For example, if the retry view is absent, id equals exchange_info_retry and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
