/*
 * Converts payment identifiers from the API model into entities, including their nested parameter
 * lists, singly or as lists. The public list overload calls map per element, map calls the private
 * mapParameters, and mapParameters calls mapParameter per parameter, so one call converts the
 * whole tree. Null passes through at each level: a null identifier, parameter or parameter list
 * becomes null in the output rather than being skipped. Output lists therefore keep the input size
 * and positions.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.settings.Identifier;
import kz.landavo.starbanking.data.model.entity.IdentifierEntity;

@SuppressWarnings("WeakerAccess")
public class IdentifierMapper {

    public static IdentifierEntity map(Identifier remoteEntity) {
        IdentifierEntity entity = null;
        if (remoteEntity != null) {
            entity = new IdentifierEntity();
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
            entity.setServiceCode(remoteEntity.serviceCode);
            entity.setService(remoteEntity.service);
            entity.setParameters(mapParameters(remoteEntity.parameters));
        }
        return entity;
    }

    public static List<IdentifierEntity> map(List<Identifier> remoteEntityList) {
        List<IdentifierEntity> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Identifier remoteEntity : remoteEntityList) {
                list.add(map(remoteEntity));
            }
        }
        return list;
    }

    /**
     * The parameter helpers use distinct names because another map(List<...>) overload would have
     * the same erasure as map(List<Identifier>) and would not compile.
     */
    private static IdentifierEntity.Parameter mapParameter(Identifier.Parameter remoteEntity) {
        IdentifierEntity.Parameter entity = null;
        if (remoteEntity != null) {
            entity = new IdentifierEntity.Parameter();
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
            entity.setValue(remoteEntity.value);
        }
        return entity;
    }

    private static List<IdentifierEntity.Parameter> mapParameters(List<Identifier.Parameter> remoteEntityList) {
        List<IdentifierEntity.Parameter> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (Identifier.Parameter remoteEntity : remoteEntityList) {
                list.add(mapParameter(remoteEntity));
            }
        }
        return list;
    }

    private IdentifierMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
