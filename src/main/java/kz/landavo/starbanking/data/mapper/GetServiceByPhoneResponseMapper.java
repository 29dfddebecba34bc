/*
 * Converts the service-by-phone lookup response into its entity, copying the logo image, service,
 * service provider, phone parameter and notify fields one to one. A null response yields null.
 */
package kz.landavo.starbanking.data.mapper;

import kz.landavo.starbanking.data.model.api.payments.GetServiceByPhoneResponse;
import kz.landavo.starbanking.data.model.entity.GetServiceByPhoneResponseEntity;

@SuppressWarnings("WeakerAccess")
public class GetServiceByPhoneResponseMapper {

    /**
     * Only a single-item overload exists here, so a caller holding several responses must loop
     * itself.
     */
    public static GetServiceByPhoneResponseEntity map(GetServiceByPhoneResponse remoteEntity) {
        GetServiceByPhoneResponseEntity entity = null;
        if (remoteEntity != null) {
            entity = new GetServiceByPhoneResponseEntity();
            entity.setLogoImage(remoteEntity.logoImage);
            entity.setService(remoteEntity.service);
            entity.setServiceProvider(remoteEntity.serviceProvider);
            entity.setPhoneParameter(remoteEntity.phoneParameter);
            entity.setNotify(remoteEntity.notify);
        }
        return entity;
    }

    private GetServiceByPhoneResponseMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
