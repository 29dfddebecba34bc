/*
 * Singleton holding session flags, which publishes authorization changes through a BehaviorSubject
 * that starts at false and replays the latest value to new subscribers.
 */
package kz.landavo.starbanking.repository.remote;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager {

	private boolean mIsAuthorized;
	private boolean mIsFirstShowPayment;
	private BehaviorSubject<Boolean> authorized = BehaviorSubject.createDefault(false);

	@Inject
	public SessionManager() {
	}

	public boolean isAuthorized() {
		return mIsAuthorized;
	}

	public void setAuthorized(boolean authorized) {
		// The field and the subject change together, so isAuthorized and observers agree; each
		// call emits, even with an unchanged value.
		this.mIsAuthorized = authorized;
		this.authorized.onNext(authorized);
	}

	public boolean isFirstShowPayment() {
		return mIsFirstShowPayment;
	}

	public void setFirstShowPayment(boolean firstShowPayment) {
		mIsFirstShowPayment = firstShowPayment;
	}

	public Observable<Boolean> observeAuthorization() {
		return authorized;
	}
}
