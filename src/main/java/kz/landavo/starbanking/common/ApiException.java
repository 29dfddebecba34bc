package kz.landavo.starbanking.common;

/**
 * A reply the server marked as failed: its error code (empty when only success was false) and its
 * reason text. A handler that deals with it itself sets skipBaseHandling so the general handler
 * leaves it alone.
 */
public class ApiException extends AppException {
	private final String code;
	private final String message;
	private boolean skipBaseHandling;

	public ApiException(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public boolean getSkipBaseHandling() {
		return skipBaseHandling;
	}

	public void setSkipBaseHandling(boolean skipBaseHandling) {
		this.skipBaseHandling = skipBaseHandling;
	}
}
