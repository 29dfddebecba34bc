/*
 * Stand-in, on the Robolectric host, for the Play Store behind Play Core's managers
 * (AppUpdateManagerFactory.create, ReviewManagerFactory.create): a run here has no Play Store, so the
 * real managers' tasks never complete. The app's own providers get Play Core's testing fakes instead,
 * one of each per application (so per test): no update is available until a test says so through
 * updates(), and every review flow the app launches is listed in reviewsLaunched().
 * Registered for every Robolectric run in robolectric.properties.
 */
package kz.landavo.starbanking.start.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowPlayCore {
    private static Application app;
    private static FakeAppUpdateManager updates;
    private static final List<String> reviews = new ArrayList<>();
    private static ReviewManager reviewManager;

    private ShadowPlayCore() {
    }

    /** The store's update state for this test's application (none available unless set). */
    public static synchronized FakeAppUpdateManager updates() {
        forThisApp();
        if (updates == null) updates = new FakeAppUpdateManager(app);
        return updates;
    }

    /** The activities a review flow was launched over in this test, oldest first. */
    public static synchronized List<String> reviewsLaunched() {
        forThisApp();
        return new ArrayList<>(reviews);
    }

    private static synchronized ReviewManager reviews() {
        forThisApp();
        if (reviewManager == null) {
            FakeReviewManager fake = new FakeReviewManager(app);
            reviewManager = new ReviewManager() {
                @Override
                public Task<ReviewInfo> requestReviewFlow() {
                    return fake.requestReviewFlow();
                }

                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    synchronized (ShadowPlayCore.class) {
                        reviews.add(activity.getClass().getSimpleName());
                    }
                    return fake.launchReviewFlow(activity, info);
                }
            };
        }
        return reviewManager;
    }

    /** A new application (the next test) starts with a store of its own. */
    private static void forThisApp() {
        Application now = RuntimeEnvironment.getApplication();
        if (now != app) {
            app = now;
            updates = null;
            reviewManager = null;
            reviews.clear();
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return updates();
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        @Implementation
        protected static ReviewManager create(Context context) {
            return reviews();
        }
    }
}
