/*
 * Implements the contacts use case by passing the request straight to the injected DataRepository
 * and setting which scheduler does the work.
 */
package kz.landavo.starbanking.usecase.contacts;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class ContactsUseCaseImpl extends BaseUseCaseImpl implements ContactsUseCase {

    @Inject
    public ContactsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<ArrayList<Contact>> getContacts() {
        // Both subscribeOn and observeOn use the io scheduler, so the result also arrives on an io
        // thread, and callers that need another thread must add their own observeOn.
        return mDataRepository.getContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
