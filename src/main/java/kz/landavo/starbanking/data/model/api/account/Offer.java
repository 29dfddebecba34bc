/*
 * Gson model of one offer. Each field comes from the JSON key in its annotation and is exposed
 * through a getter, with no setters.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * One offer of the bank, with its text, picture and link.
 */
public class Offer {

	@SerializedName("id")
	private int mId;
	@SerializedName("date")
	private String mDate;
	/**
	 * The "title" key is stored as mHeader and read through getHeader.
	 */
	@SerializedName("title")
	private String mHeader;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("htmlcontent")
	private String mHtmlcontent;
	/**
	 * The "image" key is stored as mContent, so getContent returns the picture value and not the
	 * HTML.
	 */
	@SerializedName("image")
	private String mContent;
	/**
	 * The "link" key is stored as mUrl, and "url_type" goes to mUrlType.
	 */
	@SerializedName("link")
	private String mUrl;
	@SerializedName("view")
	private boolean mIsView;
	@SerializedName("url_type")
	private String mUrlType;

	public Offer() {
	}

	public int getId() {
		return mId;
	}

	public String getDate() {
		return mDate;
	}

	public String getHeader() {
		return mHeader;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getHtmlcontent() {
		return mHtmlcontent;
	}

	public String getContent() {
		return mContent;
	}

	public String getUrl() {
		return mUrl;
	}

	public boolean isView() {
		return mIsView;
	}

	public String getUrlType() {
		return mUrlType;
	}
}
