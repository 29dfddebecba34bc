/*
 * Gives the more screen typed access to twelve views under a NestedScrollView root: a content
 * layout, the app version and user name labels, a logout IconView, and several LinearLayout rows
 * and blocks. Both inflate overloads build the layout and hand the root to bind, and bind can also
 * be called directly on a view inflated elsewhere. bind checks the IDs one at a time in a fixed
 * order and fails on the first absent one. When several views are missing, only one name appears
 * in the error and the later IDs are never checked.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class MoreFragmentBinding implements ViewBinding {
  /**
   * Scrolling root, reached by callers only through getRoot; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView moreAppVersion;

  @NonNull
  public final LinearLayout moreBankNewsContainer;

  @NonNull
  public final LinearLayout moreButtonsBlock;

  @NonNull
  public final LinearLayout moreCashOrder;

  /**
   * Typed as the project's own IconView rather than a LinearLayout like the other rows, so the
   * layout must declare that class for this ID.
   */
  @NonNull
  public final IconView moreLogout;

  @NonNull
  public final LinearLayout moreMyRequestContainer;

  @NonNull
  public final LinearLayout moreNotificationContainer;

  @NonNull
  public final LinearLayout moreOffersContainer;

  @NonNull
  public final LinearLayout moreProfileContainer;

  @NonNull
  public final LinearLayout moreSecurityContainer;

  @NonNull
  public final TextView moreUserName;

  /**
   * Private, so every instance comes from bind with all twelve views already verified non-null.
   */
  private MoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content,
      @NonNull TextView moreAppVersion, @NonNull LinearLayout moreBankNewsContainer,
      @NonNull LinearLayout moreButtonsBlock, @NonNull LinearLayout moreCashOrder,
      @NonNull IconView moreLogout, @NonNull LinearLayout moreMyRequestContainer,
      @NonNull LinearLayout moreNotificationContainer, @NonNull LinearLayout moreOffersContainer,
      @NonNull LinearLayout moreProfileContainer, @NonNull LinearLayout moreSecurityContainer,
      @NonNull TextView moreUserName) {
    this.rootView = rootView;
    this.content = content;
    this.moreAppVersion = moreAppVersion;
    this.moreBankNewsContainer = moreBankNewsContainer;
    this.moreButtonsBlock = moreButtonsBlock;
    this.moreCashOrder = moreCashOrder;
    this.moreLogout = moreLogout;
    this.moreMyRequestContainer = moreMyRequestContainer;
    this.moreNotificationContainer = moreNotificationContainer;
    this.moreOffersContainer = moreOffersContainer;
    this.moreProfileContainer = moreProfileContainer;
    this.moreSecurityContainer = moreSecurityContainer;
    this.moreUserName = moreUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the scroll view itself, which bind needs as its
    // root; attaching, if requested, happens separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // content is checked first, so a layout lacking both content and more_user_name reports
      // content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more_app_version;
      TextView moreAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (moreAppVersion == null) {
        break missingId;
      }

      id = R.id.more_bank_news_container;
      LinearLayout moreBankNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreBankNewsContainer == null) {
        break missingId;
      }

      id = R.id.more_buttons_block;
      LinearLayout moreButtonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonsBlock == null) {
        break missingId;
      }

      id = R.id.more_cash_order;
      LinearLayout moreCashOrder = ViewBindings.findChildViewById(rootView, id);
      if (moreCashOrder == null) {
        break missingId;
      }

      id = R.id.more_logout;
      // findChildViewById's result is cast to the declared type at this assignment, so a view with
      // this ID of another class throws ClassCastException instead of the missing-view error.
      IconView moreLogout = ViewBindings.findChildViewById(rootView, id);
      if (moreLogout == null) {
        break missingId;
      }

      id = R.id.more_my_request_container;
      LinearLayout moreMyRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreMyRequestContainer == null) {
        break missingId;
      }

      id = R.id.more_notification_container;
      LinearLayout moreNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreNotificationContainer == null) {
        break missingId;
      }

      id = R.id.more_offers_container;
      LinearLayout moreOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOffersContainer == null) {
        break missingId;
      }

      id = R.id.more_profile_container;
      LinearLayout moreProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreProfileContainer == null) {
        break missingId;
      }

      id = R.id.more_security_container;
      LinearLayout moreSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreSecurityContainer == null) {
        break missingId;
      }

      // Last of the twelve lookups; the constructor only runs once every one has passed.
      id = R.id.more_user_name;
      TextView moreUserName = ViewBindings.findChildViewById(rootView, id);
      if (moreUserName == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a root of the wrong type with all children
      // present fails here with ClassCastException.
      return new MoreFragmentBinding((NestedScrollView) rootView, content, moreAppVersion,
          moreBankNewsContainer, moreButtonsBlock, moreCashOrder, moreLogout,
          moreMyRequestContainer, moreNotificationContainer, moreOffersContainer,
          moreProfileContainer, moreSecurityContainer, moreUserName);
    }
    // Resolves the ID left by the failed lookup, e.g. more_cash_order, to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
