/*
 * Runtime exception for server-side failures that can carry a success flag and an error code
 * besides a message and cause, and shows itself as an information popup through handleOnUI.
 */
package kz.landavo.starbanking.repository.remote;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.base.StrongActivity;
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup;
import kz.landavo.starbanking.usecases.exceptions.UIExceptionHandler;
import kz.landavo.starbanking.utils.localizer.Localizer;

public class ServerError extends RuntimeException implements UIExceptionHandler {

	/**
	 * These defaults hold whenever a constructor does not set the fields, so getErrorCode returns
	 * an empty string rather than null unless null is passed explicitly.
	 */
	private boolean isSuccess = false;
	private String errorCode = "";

	public ServerError() {
	}

	public ServerError(String message) {
		super(message);
	}

	public ServerError(String message, Throwable cause) {
		super(message, cause);
	}

	public ServerError(String message, boolean isSuccess) {
		super(message);
		this.isSuccess = isSuccess;
	}

	public ServerError(String message, boolean isSuccess, String errorCode) {
		super(message);
		this.isSuccess = isSuccess;
		this.errorCode = errorCode;
	}

	public ServerError(Throwable cause) {
		super(cause);
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public void handleOnUI(StrongActivity activity) {
		DefaultPopup.Companion.showInformationPopup(activity, isSuccess ? "" : Localizer.INSTANCE.getString(R.string.shared_error), getMessage(), 0);
	}
}
