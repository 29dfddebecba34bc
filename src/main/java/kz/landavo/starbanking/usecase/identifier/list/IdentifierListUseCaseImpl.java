/*
 * Implements the identifier use case by forwarding both calls to the injected DataRepository
 * without scheduler changes.
 */
package kz.landavo.starbanking.usecase.identifier.list;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.settings.GetIdentifiersResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class IdentifierListUseCaseImpl extends BaseUseCaseImpl implements IdentifierListUseCase {

    @Inject
    public IdentifierListUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetIdentifiersResponse> getIdentifiers() {
        return mDataRepository.getIdentifiers();
    }

    @Override
    public Single<Response> deleteIdentifier(String typeId, Map<String, Object> requestBody) {
        // typeId and requestBody reach the repository exactly as given. Nothing is validated here,
        // so null or empty values are passed through unchecked.
        return mDataRepository.deleteIdentifier(typeId, requestBody);
    }
}
