/*
 * Adds no fields, so a reply maps only to what Response itself declares.
 */
package kz.landavo.starbanking.data.model.api.settings;

import kz.landavo.starbanking.repository.remote.Response;

public class AccountsLevelResponse extends Response {
}
