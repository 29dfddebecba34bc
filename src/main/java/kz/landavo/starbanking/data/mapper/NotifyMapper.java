/*
 * Converts notification definitions from the API model into entities as a three-level tree: each
 * notify holds parameters, and each parameter holds its allowed values. The public map overloads
 * are the entry point. map calls mapParameters, which calls mapParameter per element, which calls
 * mapValues, which calls mapValue per element. Each level copies its own fields and returns null
 * for null input, keeping null elements as null entries, so sizes and order match the source at
 * every depth.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.settings.Notify;
import kz.landavo.starbanking.data.model.entity.NotifyEntity;

@SuppressWarnings("WeakerAccess")
public class NotifyMapper {

    public static NotifyEntity map(Notify remoteEntity) {
        NotifyEntity entity = null;
        if (remoteEntity != null) {
            entity = new NotifyEntity();
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
            entity.setParameters(mapParameters(remoteEntity.parameters));
        }
        return entity;
    }

    public static List<NotifyEntity> map(List<Notify> remoteEntityList) {
        List<NotifyEntity> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Notify remoteEntity : remoteEntityList) {
                list.add(map(remoteEntity));
            }
        }
        return list;
    }

    /**
     * Copies code, description and type, then converts the nested value list. A parameter whose
     * value list is null ends up with null values.
     */
    private static NotifyEntity.Parameter mapParameter(Notify.Parameter remoteEntity) {
        NotifyEntity.Parameter entity = null;
        if (remoteEntity != null) {
            entity = new NotifyEntity.Parameter();
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
            entity.setType(remoteEntity.type);
            entity.setValues(mapValues(remoteEntity.values));
        }
        return entity;
    }

    /**
     * The private helpers carry distinct names because more map(List<...>) overloads would share
     * the erasure of map(List<Notify>) and fail to compile.
     */
    private static List<NotifyEntity.Parameter> mapParameters(List<Notify.Parameter> remoteEntityList) {
        List<NotifyEntity.Parameter> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Notify.Parameter remoteEntity : remoteEntityList) {
                list.add(mapParameter(remoteEntity));
            }
        }
        return list;
    }

    /**
     * A value copies only code and description. A null value yields null.
     */
    private static NotifyEntity.Parameter.Value mapValue(Notify.Parameter.Value remoteEntity) {
        NotifyEntity.Parameter.Value entity = null;
        if (remoteEntity != null) {
            entity = new NotifyEntity.Parameter.Value();
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
        }
        return entity;
    }

    private static List<NotifyEntity.Parameter.Value> mapValues(List<Notify.Parameter.Value> remoteEntityList) {
        List<NotifyEntity.Parameter.Value> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Notify.Parameter.Value remoteEntity : remoteEntityList) {
                list.add(mapValue(remoteEntity));
            }
        }
        return list;
    }

    private NotifyMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
