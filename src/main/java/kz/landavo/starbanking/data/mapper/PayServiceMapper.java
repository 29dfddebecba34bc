/*
 * Converts payment-service objects from the API model into their entity counterparts. Short maps
 * the brief listing form and Detail maps the full form. Detail.map passes its navigation and
 * parameter lists to the nested Parameter helpers. All methods are static and keep no state, and
 * each follows one null rule: a null object or null list gives back null, not an empty value,
 * while a null entry inside a list becomes a null entry at the same position.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail;
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort;
import kz.landavo.starbanking.data.model.entity.pay_service.PayServiceDetailEntity;
import kz.landavo.starbanking.data.model.entity.pay_service.PayServiceShortEntity;

public class PayServiceMapper {
    /**
     * Throwing here makes even a reflective attempt to create an instance fail, not just ordinary
     * calls from outside.
     */
    private PayServiceMapper() {
        throw new IllegalAccessError("Utils class");
    }

    /**
     * Short and Detail are separate nested classes so their map(List) overloads do not clash; both
     * parameter lists erase to the same List type and could not share one class.
     */
    public static class Short {
        private Short() {
            throw new IllegalAccessError("Utils class");
        }

        /**
         * Copies the four listing fields one to one with no conversion; null input returns null.
         */
        public static PayServiceShortEntity map(PayServiceShort remoteEntity) {
            PayServiceShortEntity entity = null;
            if (remoteEntity != null) {
                entity = new PayServiceShortEntity();
                entity.setCode(remoteEntity.code);
                entity.setDescription(remoteEntity.description);
                entity.setDirectOnline(remoteEntity.directOnline);
                entity.setLogoImage(remoteEntity.logoImage);
            }
            return entity;
        }

        /**
         * The result keeps the size and order of the input, so index i of the output always comes
         * from index i of the source; a source of three items with one null gives three entries,
         * one of them null.
         */
        public static List<PayServiceShortEntity> map(List<PayServiceShort> remoteEntityList) {
            List<PayServiceShortEntity> entityList = null;
            if (remoteEntityList != null) {
                entityList = new ArrayList<>(remoteEntityList.size());
                for (PayServiceShort remoteEntity : remoteEntityList) {
                    entityList.add(map(remoteEntity));
                }
            }
            return entityList;
        }
    }

    public static class Detail {
        private Detail() {
            throw new IllegalAccessError("Utils class");
        }

        /**
         * Scalar fields are copied directly, while navigation and parameters are converted item by
         * item through Parameter, so a null list on the source stays null on the entity.
         */
        public static PayServiceDetailEntity map(PayServiceDetail remoteEntity) {
            PayServiceDetailEntity entity = null;
            if (remoteEntity != null) {
                entity = new PayServiceDetailEntity();
                entity.setOperationType(remoteEntity.operationType);
                entity.setService(remoteEntity.service);
                entity.setNotify(remoteEntity.notify);
                entity.setServiceDesc(remoteEntity.serviceDesc);
                entity.setCheckType(remoteEntity.checkType);
                entity.setNavigation(Parameter.mapNavigation(remoteEntity.navigation));
                entity.setParameters(Parameter.mapParams(remoteEntity.parameters));
                entity.setServiceProvider(remoteEntity.serviceProvider);
                // The logo arrives as a bare name and is prefixed with a fixed base address to
                // form a full location; when it is null the setter is not called and the entity
                // keeps its default.
                if (remoteEntity.logo != null) {
                    entity.setLogo("https://m.payments.example/resources/services/" + remoteEntity.logo);
                }
            }
            return entity;
        }

        public static List<PayServiceDetailEntity> map(List<PayServiceDetail> remoteEntityList) {
            List<PayServiceDetailEntity> entityList = null;
            if (remoteEntityList != null) {
                entityList = new ArrayList<>(remoteEntityList.size());
                for (PayServiceDetail remoteEntity : remoteEntityList) {
                    entityList.add(map(remoteEntity));
                }
            }
            return entityList;
        }

        /**
         * The two list helpers have distinct names because overloads taking a List of Parameter
         * and a List of Navigation would have the same erasure and would not compile.
         */
        public static class Parameter {
            private Parameter() {
                throw new IllegalAccessError("Utils class");
            }

            /**
             * The ten fields, including size limits, mask and regexpClause, are copied as given;
             * nothing is validated or converted here.
             */
            public static PayServiceDetailEntity.Parameter map(PayServiceDetail.Parameter remoteEntity) {
                PayServiceDetailEntity.Parameter entity = null;
                if (remoteEntity != null) {
                    entity = new PayServiceDetailEntity.Parameter();
                    entity.setParameter(remoteEntity.parameter);
                    entity.setDescription(remoteEntity.description);
                    entity.setValue(remoteEntity.value);
                    entity.setMinSize(remoteEntity.minSize);
                    entity.setMaxSize(remoteEntity.maxSize);
                    entity.setMask(remoteEntity.mask);
                    entity.setNote(remoteEntity.note);
                    entity.setType(remoteEntity.type);
                    entity.setParameterType(remoteEntity.parameterType);
                    entity.setRegexpClause(remoteEntity.regexpClause);
                }
                return entity;
            }

            /**
             * Java picks between the two map overloads by argument type at compile time, so
             * mapNavigation reaches this one and mapParams reaches the Parameter one.
             */
            public static PayServiceDetailEntity.Navigation map(PayServiceDetail.Navigation remoteEntity) {
                PayServiceDetailEntity.Navigation entity = null;
                if (remoteEntity != null) {
                    entity = new PayServiceDetailEntity.Navigation();
                    entity.setCode(remoteEntity.code);
                    entity.setDescription(remoteEntity.description);
                }
                return entity;
            }

            /**
             * Same size, order and null rules as the other list mappers.
             */
            public static List<PayServiceDetailEntity.Parameter> mapParams(List<PayServiceDetail.Parameter> remoteEntityList) {
                List<PayServiceDetailEntity.Parameter> entityList = null;
                if (remoteEntityList != null) {
                    entityList = new ArrayList<>(remoteEntityList.size());
                    for (PayServiceDetail.Parameter remoteEntity : remoteEntityList) {
                        entityList.add(map(remoteEntity));
                    }
                }
                return entityList;
            }

            public static List<PayServiceDetailEntity.Navigation> mapNavigation(List<PayServiceDetail.Navigation> remoteEntityList) {
                List<PayServiceDetailEntity.Navigation> entityList = null;
                if (remoteEntityList != null) {
                    entityList = new ArrayList<>(remoteEntityList.size());
                    for (PayServiceDetail.Navigation remoteEntity : remoteEntityList) {
                        entityList.add(map(remoteEntity));
                    }
                }
                return entityList;
            }
        }
    }
}
