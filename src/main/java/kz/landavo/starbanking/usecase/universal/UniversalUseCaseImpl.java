package kz.landavo.starbanking.usecase.universal;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class UniversalUseCaseImpl extends BaseUseCaseImpl implements UniversalUseCase {

    @Inject
    public UniversalUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * Every value is sent as its text; null values are left out of the form. The answer is delivered on the main
     * thread, as the callers work on the screen with it (toasts, navigation).
     */
    @Override
    public Single<Response> request(Map<String, ?> params) {
        HashMap<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    fields.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return mDataRepository.request(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
