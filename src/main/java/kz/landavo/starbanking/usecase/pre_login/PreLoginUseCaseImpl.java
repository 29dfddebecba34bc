/*
 * Fetches rates through the repository for use before login.
 */
package kz.landavo.starbanking.usecase.pre_login;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class PreLoginUseCaseImpl extends BaseUseCaseImpl implements PreLoginUseCase {

    @Inject
    public PreLoginUseCaseImpl(DataRepository mDataRepository) {
        super(mDataRepository);
    }

    @Override
    public Single<RateEoResponse> getRates() {
        // subscribeOn runs the repository call on the io scheduler. observeOn then delivers the
        // result on an io thread too, so a subscriber that updates UI must switch threads itself.
        return mDataRepository.getRates()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }


}
