/*
 * Holds four BankObject lists. Gson fills them from the keys one, five, more and all, or the
 * second constructor builds them from given lists.
 */
package kz.landavo.starbanking.data.model.api.gps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Branches or ATMs grouped by distance: within one km, within five, farther, and all of them.
 */
public class GetAllBankObjects {

	@SerializedName("one")
	private ArrayList<BankObject> mOne;
	@SerializedName("five")
	private ArrayList<BankObject> mFive;
	@SerializedName("more")
	private ArrayList<BankObject> mMore;
	@SerializedName("all")
	private ArrayList<BankObject> mAll;

	public GetAllBankObjects() {
	}

	/**
	 * Each argument is copied into a new ArrayList, so later changes to the caller's lists do not
	 * reach this object; a null argument throws NullPointerException.
	 */
	public GetAllBankObjects(List<BankObject> one, List<BankObject> five, List<BankObject> more, List<BankObject> all) {
		mOne = new ArrayList<>(one);
		mFive = new ArrayList<>(five);
		mMore = new ArrayList<>(more);
		mAll = new ArrayList<>(all);
	}

	/**
	 * The getters return the stored lists themselves, so callers can change them; after Gson
	 * parsing, a list whose key is missing is null.
	 */
	public ArrayList<BankObject> getOne() {
		return mOne;
	}

	public ArrayList<BankObject> getFive() {
		return mFive;
	}

	public ArrayList<BankObject> getMore() {
		return mMore;
	}

	public ArrayList<BankObject> getAll() {
		return mAll;
	}
}
