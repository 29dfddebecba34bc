package kz.landavo.starbanking.usecase.notify.list;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.settings.GetNotifiesResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

/**
 * Use case that exposes the list of push notifications received earlier, as one request.
 */
public interface NotifyListUseCase extends BaseUseCase {

    /**
     * Запрос на получение списка push уведомлений
     * Интерфейс для получения списка сообщений, которые пользователь получал ранее
     */

    Single<GetNotifiesResponse> getNotifies();

}
