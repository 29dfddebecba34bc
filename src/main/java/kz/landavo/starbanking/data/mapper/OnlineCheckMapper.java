/*
 * Builds one display message from an online check response by combining its reason text and its
 * info lines. mapInfo joins the info texts with newlines. mapResponse puts the reason first, then
 * the info lines, and returns null when both are empty.
 */
package kz.landavo.starbanking.data.mapper;

import android.text.TextUtils;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse;

public class OnlineCheckMapper {

	public static String mapResponse(CheckOnlineResponse res) {
		String infoText = mapInfo(res.info);
		String reasonText = null;
		Object reasonObject = res.getReason();
		// The reason is typed as Object, and only a String reason is used.
		if (reasonObject instanceof String) {
			reasonText = (String) reasonObject;
		}
		// For example, reason "Declined" with info lines "A" and "B" gives "Declined\nA\nB". With
		// no reason, the result is "A\nB".
		if (!TextUtils.isEmpty(infoText) && !TextUtils.isEmpty(reasonText)) {
			return reasonText + "\n" + infoText;
		} else if (!TextUtils.isEmpty(infoText)) {
			return infoText;
		} else if (!TextUtils.isEmpty(reasonText)) { // reason
			return reasonText;
		}
		return null;
	}

	/**
	 * Returns an empty string, not null, for a null or empty list.
	 */
	public static String mapInfo(ArrayList<CheckOnlineResponse.Info> infoArray) {
		ArrayList<CharSequence> arr = new ArrayList<>();
		if (infoArray != null && infoArray.size() > 0) {
			for (CheckOnlineResponse.Info item : infoArray) {
				arr.add(item.text);
			}
		}
		return TextUtils.join("\n", arr);
	}

	private OnlineCheckMapper() {
		throw new IllegalAccessError("Utils class");
	}
}
