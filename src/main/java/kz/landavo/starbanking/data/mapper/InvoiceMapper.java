/*
 * Converts invoices from the notify-services response into invoice entities, including each
 * invoice's parameter list. InvoiceMapper.map copies the invoice fields and passes the parameters
 * to the nested Parameter mapper, whose list overload calls its single-item overload per element.
 * Every level returns null for null input and keeps null elements as null entries, so lists keep
 * their size and order.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.data.model.entity.invoice.InvoiceEntity;

@SuppressWarnings("WeakerAccess")
public class InvoiceMapper {

    public static InvoiceEntity map(GetNotifyServicesResponse.Invoice remoteEntity) {
        InvoiceEntity entity = null;
        if (remoteEntity != null) {
            entity = new InvoiceEntity();
            entity.setId(remoteEntity.id);
            entity.setCode(remoteEntity.code);
            entity.setDescription(remoteEntity.description);
            // Amount and pay date are copied exactly as received, with no parsing or formatting.
            entity.setAmountToPay(remoteEntity.amountToPay);
            entity.setDateToPay(remoteEntity.dateToPay);
            entity.setPayStatus(remoteEntity.payStatus);
            entity.setNotifyInvoiceId(remoteEntity.notifyInvoiceId);
            entity.setTransactionId(remoteEntity.transactionId);
            entity.setCheckDetails(remoteEntity.checkDetails);
            entity.setParameterLine(remoteEntity.parameterLine);
            // Qualified with Parameter because an unqualified map here would only see this class's
            // overloads, and none of them accepts a parameter list.
            entity.setParameters(Parameter.map(remoteEntity.parameters));
        }
        return entity;
    }

    public static List<InvoiceEntity> map(List<GetNotifyServicesResponse.Invoice> remoteEntityList) {
        List<InvoiceEntity> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (GetNotifyServicesResponse.Invoice remoteEntity : remoteEntityList) {
                list.add(map(remoteEntity));
            }
        }
        return list;
    }

    /**
     * Kept as a separate class because map(List<Invoice.Parameter>) and map(List<Invoice>) erase
     * to the same signature and cannot both be declared in InvoiceMapper.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Parameter {

        /**
         * Copies code, description and value. A null parameter yields null.
         */
        public static InvoiceEntity.Parameter map(GetNotifyServicesResponse.Invoice.Parameter remoteEntity) {
            InvoiceEntity.Parameter entity = null;
            if (remoteEntity != null) {
                entity = new InvoiceEntity.Parameter();
                entity.setCode(remoteEntity.code);
                entity.setDescription(remoteEntity.description);
                entity.setValue(remoteEntity.value);
            }
            return entity;
        }

        public static List<InvoiceEntity.Parameter> map(List<GetNotifyServicesResponse.Invoice.Parameter> remoteEntityList) {
            List<InvoiceEntity.Parameter> list = null;
            if (remoteEntityList != null) {
                list = new ArrayList<>(remoteEntityList.size());
                for (GetNotifyServicesResponse.Invoice.Parameter remoteEntity : remoteEntityList) {
                    list.add(map(remoteEntity));
                }
            }
            return list;
        }

        private Parameter() {
            throw new IllegalAccessError("Utils class");
        }
    }

    private InvoiceMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
