/*
 * Converts favorite pay service records from the API model into entity objects, either one at a
 * time or as a list. The list overload hands each element to the single-item overload. A null
 * input gives null at both levels instead of throwing.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayService;
import kz.landavo.starbanking.data.model.entity.AccountFavoritePayServiceEntity;

@SuppressWarnings("WeakerAccess")
public class AccountFavoritePayServiceMapper {

	/**
	 * Copies code, description, the directOnline flag and the logo image field for field. A null
	 * source returns null.
	 */
	public static AccountFavoritePayServiceEntity map(AccountFavoritePayService remoteEntity) {
		AccountFavoritePayServiceEntity entity = null;
		if (remoteEntity != null) {
			entity = new AccountFavoritePayServiceEntity();
			entity.setCode(remoteEntity.code);
			entity.setDescription(remoteEntity.description);
            entity.setDirectOnline(remoteEntity.directOnline);
			entity.setLogoImage(remoteEntity.logoImage);
		}
		return entity;
	}

	public static List<AccountFavoritePayServiceEntity> map(List<AccountFavoritePayService> remoteEntityList) {
		List<AccountFavoritePayServiceEntity> list = null;
		if (remoteEntityList != null) {
			list = new ArrayList<>(remoteEntityList.size());
			for (AccountFavoritePayService remoteEntity : remoteEntityList) {
				list.add(map(remoteEntity));
			}
		}
		return list;
	}

    private AccountFavoritePayServiceMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
