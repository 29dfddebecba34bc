package kz.landavo.starbanking.data.model.api.gps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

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

	public GetAllBankObjects(ArrayList<BankObject> one, ArrayList<BankObject> five, ArrayList<BankObject> more, ArrayList<BankObject> all) {
		mOne = one;
		mFive = five;
		mMore = more;
		mAll = all;
	}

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
