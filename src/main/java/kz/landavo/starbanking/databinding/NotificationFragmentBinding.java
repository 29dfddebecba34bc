/*
 * Binds the notification_fragment layout, rooted in a CoordinatorLayout, to five typed child
 * fields: two IgnorableSwitch views, a LinearLayout, a CardView and a ProgressView. inflate builds
 * the hierarchy and hands it to bind, which can also be called directly on a view inflated
 * elsewhere. bind either returns a fully populated binding or throws, naming the first absent id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;
import kz.landavo.starbanking.ui.widgets.ProgressView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps these views
 * referenced for as long as the binding itself is held.
 */
public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IgnorableSwitch emailNotificationAboutLogin;

  @NonNull
  public final LinearLayout notificationMainContainer;

  @NonNull
  public final CardView notificationUpcomingPaymentContainer;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final IgnorableSwitch switchPushNotification;

  private NotificationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IgnorableSwitch emailNotificationAboutLogin,
      @NonNull LinearLayout notificationMainContainer,
      @NonNull CardView notificationUpcomingPaymentContainer, @NonNull ProgressView progress,
      @NonNull IgnorableSwitch switchPushNotification) {
    this.rootView = rootView;
    this.emailNotificationAboutLogin = emailNotificationAboutLogin;
    this.notificationMainContainer = notificationMainContainer;
    this.notificationUpcomingPaymentContainer = notificationUpcomingPaymentContainer;
    this.progress = progress;
    this.switchPushNotification = switchPushNotification;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means inflate returns the layout root
    // rather than the parent. bind needs that root to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.email_notification_about_login;
      IgnorableSwitch emailNotificationAboutLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationAboutLogin == null) {
        break missingId;
      }

      id = R.id.notification_main_container;
      LinearLayout notificationMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationMainContainer == null) {
        break missingId;
      }

      id = R.id.notification_upcoming_payment_container;
      CardView notificationUpcomingPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationUpcomingPaymentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_push_notification;
      IgnorableSwitch switchPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotification == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast, so bind accepts only a hierarchy
      // whose root has that type.
      return new NotificationFragmentBinding((CoordinatorLayout) rootView,
          emailNotificationAboutLogin, notificationMainContainer,
          notificationUpcomingPaymentContainer, progress, switchPushNotification);
    }
    // id still holds the last value assigned before the break, which is the missing one; for
    // example, it is R.id.progress when only the ProgressView is absent. The NullPointerException
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
