/*
 * Declares identifier calls: one fetches the list as a GetIdentifiersResponse, and one deletes an
 * entry by type id using a free-form request body map.
 */
package kz.landavo.starbanking.usecase.identifier.list;

import io.reactivex.Single;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.settings.GetIdentifiersResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface IdentifierListUseCase extends BaseUseCase {
    Single<GetIdentifiersResponse> getIdentifiers();

    /**
     * Returns a raw Response with no type argument.
     */
    Single<Response> deleteIdentifier(String typeId, Map<String, Object> requestBody);
}
