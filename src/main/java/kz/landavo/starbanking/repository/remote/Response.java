package kz.landavo.starbanking.repository.remote;

import com.google.gson.annotations.SerializedName;

/**
 * Generic envelope for server replies. The typed payload is in reason, and success, reason and
 * timeout may each be absent.
 */
public class Response<T> {

	@SerializedName("success")
	private Boolean mSuccess;

	@SerializedName("reason")
	private T mReason;

	@SerializedName("timeout")
	private String mTimeout;

	public Response() {
	}

	/**
	 * Leaves timeout null. Success is boxed from a primitive, so it is never null here.
	 */
	public Response(boolean success, T reason) {
		mSuccess = success;
		mReason = reason;
	}

	/**
	 * == Applies stipulated rules of a naive use for two objects to be equal.
	 *
	 * @param obj object to be compared with
	 * @return if both objects have same values
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		Response that = (Response) obj;

		if (mSuccess != that.mSuccess) {
			return false;
		}

		if (mTimeout != null ? !mTimeout.equals(that.mTimeout) : that.mTimeout != null) {
			return false;
		}

		return (mReason != null ? mReason.equals(that.mReason) : (that.mReason == null));
	}

	/**
	 * :: Generates an integer following stipulated rules of a naive uniqueness.
	 *
	 * @return a relevant hashcode representing the state of the object
	 */
	@Override
	public int hashCode() {
		// Fields are folded in the order success, reason, timeout with multiplier 31. For example,
		// TRUE (1231) with the others null gives 1231 * 31 * 31 = 1182991.
		int result = (mSuccess != null ? mSuccess.hashCode() : 0);
		result = 31 * result + (mReason != null ? mReason.hashCode() : 0);
		result = 31 * result + (mTimeout != null ? mTimeout.hashCode() : 0);

		return result;
	}

	/**
	 * :: Generates a string with essential requested fields
	 *
	 * @return generated string
	 */
	@Override
	public String toString() {
		return "Response{"
			+ "mSuccess=" + mSuccess
			+ ", mReason=" + mReason
			+ ", mTimeout='" + mTimeout + '\''
			+ '}';
	}

	/**
	 * Returns the boxed value, so a reply without "success" yields null, and unboxing it directly
	 * throws NullPointerException.
	 */
	public Boolean isSuccess() {
		return mSuccess;
	}

	public void setSuccess(Boolean success) {
		mSuccess = success;
	}

	public T getReason() {
		return mReason;
	}

	public void setReason(T reason) {
		mReason = reason;
	}

	public String getTimeout() {
		return mTimeout;
	}

	public void setTimeout(String timeout) {
		mTimeout = timeout;
	}
}
