package kz.landavo.starbanking.repository.remote;

/**
 * The server ended the session. It is shown like a ServerError, and the screen that gets it
 * finishes the session.
 */
public class SessionError extends ServerError {

	public SessionError(String message) {
		super(message);
	}
}
