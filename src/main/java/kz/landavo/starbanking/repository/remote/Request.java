package kz.landavo.starbanking.repository.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base request body serialized by Gson. "ACTION" is the wire name of the action field.
 */
public class Request {

	@SerializedName("ACTION")
	@Expose
	protected String action;

	public Request() {
	}

	public Request(String action) {
		this.action = action;
	}

	/**
	 * == Applies stipulated rules of a naive use for two objects to be equal.
	 *
	 * @param obj object to be compared with
	 * @return if both objects have same values
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		// Requires an exact class match, so a subclass never equals a plain Request even with the
		// same action.
		if (obj == null || getClass() != obj.getClass())
			return false;

		Request that = (Request) obj;

		return (action != null ? action.equals(that.action) : (that.action == null));
	}

	/**
	 * :: Generates an integer following stipulated rules of a naive uniqueness.
	 *
	 * @return a relevant hashcode representing the state of the object
	 */
	@Override
	public int hashCode() {
		// Consistent with equals: a null action hashes to 0.
		return (action != null ? action.hashCode() : 0);
	}

	/**
	 * :: Generates a string with essential requested fields
	 *
	 * @return generated string
	 */
	@Override
	public String toString() {
		return "Request{"
			+ "action='" + action + '\''
			+ '}';
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
