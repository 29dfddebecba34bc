/*
 * Converts account transaction summaries (cost, gain, month, period) from API models into
 * entities: as single items, as sorted lists, or as a map of sorted lists keyed by string. The map
 * overload calls the list overload for each value, and the list overload calls the single-item
 * overload for each element, so every list in the result comes out sorted.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.model.api.account.AccountTransactions;
import kz.landavo.starbanking.data.model.entity.AccountTransactionsEntity;

@SuppressWarnings("WeakerAccess")
public class AccountTransactionsMapper {

	public static AccountTransactionsEntity map(AccountTransactions remoteEntity) {
		AccountTransactionsEntity entity = null;
		if (remoteEntity != null) {
			entity = new AccountTransactionsEntity();
			entity.setCost(remoteEntity.cost);
			entity.setGain(remoteEntity.gain);
			entity.setMonth(remoteEntity.month);
			entity.setPeriod(remoteEntity.period);
		}
		return entity;
	}

	public static List<AccountTransactionsEntity> map(List<AccountTransactions> remoteEntityList) {
		List<AccountTransactionsEntity> list = null;
		if (remoteEntityList != null) {
			list = new ArrayList<>(remoteEntityList.size());
			for (AccountTransactions remoteEntity : remoteEntityList) {
				list.add(map(remoteEntity));
			}
			// Reorders the mapped entities by the entity's own compareTo, so the input order is
			// not kept.
			Collections.sort(list);
		}
		return list;
	}

	/**
	 * Keys are copied unchanged and each value list is sorted on its own. A null value list
	 * becomes a null entry, because the list overload returns null for null.
	 */
	public static Map<String, List<AccountTransactionsEntity>> map(HashMap<String, List<AccountTransactions>> remoteEntityMap) {
		Map<String, List<AccountTransactionsEntity>> map = null;
		if (remoteEntityMap != null) {
			map = new HashMap<>(remoteEntityMap.size());
			for (Map.Entry<String, List<AccountTransactions>> remoteEntityListEntry : remoteEntityMap.entrySet()) {
				map.put(remoteEntityListEntry.getKey(), map(remoteEntityListEntry.getValue()));
			}
		}
		return map;
	}

    private AccountTransactionsMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
