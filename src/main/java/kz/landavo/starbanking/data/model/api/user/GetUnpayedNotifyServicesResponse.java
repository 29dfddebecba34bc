package kz.landavo.starbanking.data.model.api.user;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Declares no fields of its own; only what Response carries is decoded.
 */
public class GetUnpayedNotifyServicesResponse extends Response {

}
