/*
 * Holds typed references to the fourteen views of the accounts app bar layout, so callers can
 * reach them without repeated lookups. inflate places the layout's content directly into a parent
 * that the caller supplies. That parent then serves as the binding's root, so bind searches the
 * container rather than a newly created view. bind resolves each view by id in a fixed order and
 * stops at the first one it cannot find, naming it in the exception. The constructor only stores
 * what bind found, so every instance has all fields set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class IncludeAccountsAppbarBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent container, not a view
   * created from the layout, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressView bannersProgress;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView includeAccountsAppbarReff;

  @NonNull
  public final AppCompatImageView includeAccountsAppbarReffChevron;

  @NonNull
  public final RoundedImageView includeAccountsAppbarReffIcon;

  @NonNull
  public final AppCompatTextView includeAccountsAppbarReffTitle;

  @NonNull
  public final LinearLayout mainMessages;

  @NonNull
  public final LinearLayout mainNotification;

  @NonNull
  public final LinearLayout openAccountBtn;

  @NonNull
  public final CardView pagerContainer;

  @NonNull
  public final InkPageIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewPagerOffers;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private IncludeAccountsAppbarBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
      @NonNull ProgressView bannersProgress, @NonNull AppCompatImageView btnSettings,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView includeAccountsAppbarReff,
      @NonNull AppCompatImageView includeAccountsAppbarReffChevron,
      @NonNull RoundedImageView includeAccountsAppbarReffIcon,
      @NonNull AppCompatTextView includeAccountsAppbarReffTitle, @NonNull LinearLayout mainMessages,
      @NonNull LinearLayout mainNotification, @NonNull LinearLayout openAccountBtn,
      @NonNull CardView pagerContainer, @NonNull InkPageIndicator pagerIndicator,
      @NonNull ViewPager viewPagerOffers) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannersProgress = bannersProgress;
    this.btnSettings = btnSettings;
    this.collapsingToolbar = collapsingToolbar;
    this.includeAccountsAppbarReff = includeAccountsAppbarReff;
    this.includeAccountsAppbarReffChevron = includeAccountsAppbarReffChevron;
    this.includeAccountsAppbarReffIcon = includeAccountsAppbarReffIcon;
    this.includeAccountsAppbarReffTitle = includeAccountsAppbarReffTitle;
    this.mainMessages = mainMessages;
    this.mainNotification = mainNotification;
    this.openAccountBtn = openAccountBtn;
    this.pagerContainer = pagerContainer;
    this.pagerIndicator = pagerIndicator;
    this.viewPagerOffers = viewPagerOffers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountsAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with a message naming the argument, rather than
    // failing later inside the inflater or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_accounts_appbar, parent);
    // Binding against parent instead of the inflater's return value keeps rootView pointing at the
    // container that received the views.
    return bind(parent);
  }

  @NonNull
  public static IncludeAccountsAppbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so leaving the block early reports exactly the first
    // absent view; for example, if appbar is found but banners_progress is not, the message names
    // banners_progress and no later ids are tried.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banners_progress;
      ProgressView bannersProgress = ViewBindings.findChildViewById(rootView, id);
      if (bannersProgress == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include_accounts_appbar_reff;
      CardView includeAccountsAppbarReff = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountsAppbarReff == null) {
        break missingId;
      }

      id = R.id.include_accounts_appbar_reff_chevron;
      AppCompatImageView includeAccountsAppbarReffChevron = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountsAppbarReffChevron == null) {
        break missingId;
      }

      id = R.id.include_accounts_appbar_reff_icon;
      RoundedImageView includeAccountsAppbarReffIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountsAppbarReffIcon == null) {
        break missingId;
      }

      id = R.id.include_accounts_appbar_reff_title;
      AppCompatTextView includeAccountsAppbarReffTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountsAppbarReffTitle == null) {
        break missingId;
      }

      id = R.id.main_messages;
      LinearLayout mainMessages = ViewBindings.findChildViewById(rootView, id);
      if (mainMessages == null) {
        break missingId;
      }

      id = R.id.main_notification;
      LinearLayout mainNotification = ViewBindings.findChildViewById(rootView, id);
      if (mainNotification == null) {
        break missingId;
      }

      id = R.id.open_account_btn;
      LinearLayout openAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAccountBtn == null) {
        break missingId;
      }

      id = R.id.pager_container;
      CardView pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      InkPageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_offers;
      ViewPager viewPagerOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOffers == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null, as the
      // field annotations require.
      return new IncludeAccountsAppbarBinding(rootView, appbar, bannersProgress, btnSettings,
          collapsingToolbar, includeAccountsAppbarReff, includeAccountsAppbarReffChevron,
          includeAccountsAppbarReffIcon, includeAccountsAppbarReffTitle, mainMessages,
          mainNotification, openAccountBtn, pagerContainer, pagerIndicator, viewPagerOffers);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is rolled back before this throw, so views that inflate already added to parent stay
    // there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
