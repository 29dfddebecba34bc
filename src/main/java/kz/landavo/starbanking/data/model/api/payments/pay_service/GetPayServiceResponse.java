/*
 * Empty Response subtype that both the pay-service detail model and the service-list wrapper
 * extend.
 */
package kz.landavo.starbanking.data.model.api.payments.pay_service;

import kz.landavo.starbanking.repository.remote.Response;

public class GetPayServiceResponse extends Response {

}
