/*
 * Converts division records from two API shapes into the single DivisionEntity type, singly or as
 * lists, and returns null for null input. The top-level methods take the info Division and copy
 * pdivision as id, plus description and coordinates. The nested V2 takes the settings response's
 * Division, which supplies only an id and a name.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.info.Division;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.entity.DivisionEntity;

@SuppressWarnings("WeakerAccess")
public class DivisionMapper {

    public static DivisionEntity map(Division remoteEntity) {
        DivisionEntity entity = null;
        if (remoteEntity != null) {
            entity = new DivisionEntity();
            entity.setId(remoteEntity.pdivision);
            entity.setDescription(remoteEntity.description);
            entity.setLat(remoteEntity.latitude);
            entity.setLng(remoteEntity.longitude);
        }
        return entity;
    }

    public static List<DivisionEntity> map(List<Division> remoteEntityList) {
        List<DivisionEntity> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Division remoteEntity : remoteEntityList) {
                list.add(map(remoteEntity));
            }
        }
        return list;
    }

    /**
     * This list overload cannot sit beside the outer one. map(List<Division>) and
     * map(List<GetDivisionsResponse.Division>) erase to the same signature, so Java rejects both
     * in one class.
     */
    @SuppressWarnings("WeakerAccess")
    public static class V2 {

        public static DivisionEntity map(GetDivisionsResponse.Division remoteEntity) {
            DivisionEntity entity = null;
            if (remoteEntity != null) {
                entity = new DivisionEntity();
                entity.setId(remoteEntity.id);
                // The name is stored as the description. Lat and lng are never set on this path,
                // so they keep the entity's defaults.
                entity.setDescription(remoteEntity.name);
            }
            return entity;
        }

        public static List<DivisionEntity> map(List<GetDivisionsResponse.Division> remoteEntityList) {
            List<DivisionEntity> list = null;
            if (remoteEntityList != null) {
                list = new ArrayList<>(remoteEntityList.size());
                for (GetDivisionsResponse.Division remoteEntity : remoteEntityList) {
                    list.add(map(remoteEntity));
                }
            }
            return list;
        }

        private V2() {
            throw new IllegalAccessError("Utils class");
        }
    }

    private DivisionMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
