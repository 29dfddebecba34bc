/*
 * Constant keys for body texts; each string equals its own constant name.
 */
package kz.landavo.starbanking.repository.local;

public interface Translations {

	String WRITE_BODY = "WRITE_BODY";

	String INTERNET_BANK_BODY = "INTERNET_BANK_BODY";

	String AUTHORIZATION_CENTER_BODY = "AUTHORIZATION_CENTER_BODY";

	String CALL_CENTER_BODY = "CALL_CENTER_BODY";

	String SUPPORT_BODY = "SUPPORT_BODY";

}
