/*
 * Declares one contacts call that returns a Single, which emits the whole contact list once or
 * fails.
 */
package kz.landavo.starbanking.usecase.contacts;

import io.reactivex.Single;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface ContactsUseCase extends BaseUseCase {
    Single<ArrayList<Contact>> getContacts();
}
