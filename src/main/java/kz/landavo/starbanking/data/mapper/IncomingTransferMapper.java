/*
 * Converts incoming transfer records from the API model into entities field for field, either one
 * at a time or as a list. The list overload hands each element to the single-item method. Account
 * id, amount, currency, both dates, message id, name, note, status, wait id and transfer type are
 * copied as they are, without conversion.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfer;
import kz.landavo.starbanking.data.model.entity.IncomingTransferEntity;

@SuppressWarnings("WeakerAccess")
public class IncomingTransferMapper {

    public static IncomingTransferEntity map(IncomingTransfer remoteEntity) {
        IncomingTransferEntity entity = null;
        if (remoteEntity != null) {
            entity = new IncomingTransferEntity();
            entity.setAccountDbId(remoteEntity.accountDbId);
            entity.setAmount(remoteEntity.amount);
            entity.setCurrency(remoteEntity.currency);
            entity.setDate(remoteEntity.date);
            entity.setEndDate(remoteEntity.endDate);
            entity.setMsgId(remoteEntity.msgId);
            entity.setName(remoteEntity.name);
            entity.setNote(remoteEntity.note);
            entity.setStatus(remoteEntity.status);
            entity.setTransactWaitId(remoteEntity.transactWaitId);
            entity.setTransferType(remoteEntity.transferType);
        }
        return entity;
    }

    /**
     * The output keeps the input order and size. Null elements become null entries, and a null
     * list returns null rather than an empty list.
     */
    public static List<IncomingTransferEntity> map(List<IncomingTransfer> remoteEntityList) {
        List<IncomingTransferEntity> list = null;
        if (remoteEntityList != null) {
            list = new ArrayList<>(remoteEntityList.size());
            for (IncomingTransfer remoteEntity : remoteEntityList) {
                list.add(map(remoteEntity));
            }
        }
        return list;
    }

    private IncomingTransferMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
