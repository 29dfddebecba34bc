/*
 * Runtime exception that carries an error type code and a success flag, and shows its own message
 * in an information popup when an activity handles it through UIExceptionHandler.
 */
package kz.landavo.starbanking.repository.remote;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.base.StrongActivity;
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup;
import kz.landavo.starbanking.usecases.exceptions.UIExceptionHandler;
import kz.landavo.starbanking.utils.localizer.Localizer;

public class BaseError extends RuntimeException implements UIExceptionHandler {

	protected int errorType;

	private boolean isSuccess;

	public BaseError(@ErrorType int errorType, String detailMessage, boolean isSuccess) {
		super(detailMessage);
		this.errorType = errorType;
		this.isSuccess = isSuccess;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	@Override
	public void handleOnUI(StrongActivity activity) {
		// A success flag blanks the popup title; otherwise the title is the localized shared_error
		// string, and the exception message is the body.
		DefaultPopup.Companion.showInformationPopup(activity, isSuccess ? "" : Localizer.INSTANCE.getString(R.string.shared_error), getMessage(), 0);
	}

	public @interface ErrorType {
		int SESSION_ERROR = 0;
		int SERVER_ERROR = 1;
		int P2P_SERVER_ERROR = 3;
	}
}
