/*
 * Binds Response's type parameter to LoanRepay and adds no members.
 */
package kz.landavo.starbanking.data.model.api.credit;

import kz.landavo.starbanking.repository.remote.Response;

public class LoanRepayResponse extends Response<LoanRepay>{
}
