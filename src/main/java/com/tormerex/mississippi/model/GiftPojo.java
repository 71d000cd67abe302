/*
 * Holds one gift's fields with plain getters and setters; giftto can be set but not read back.
 */
package com.tormerex.mississippi.model;

/**
 * A gift or chip request from the game server; gifttype 1 is chips, 3 a request and -1 the local
 * mystery gift.
 */
public class GiftPojo {

	private String appid;
	private String giftfrom;
	private String giftid;
	private String giftname;
	private String giftto;
	/**
	 * A gifttype never set stays 0, which is none of the three kinds listed above.
	 */
	private int gifttype;
	/**
	 * Set separately from the sender id giftfrom.
	 */
	private String friendsname;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getGiftfrom() {
		return giftfrom;
	}

	public void setGiftfrom(String giftfrom) {
		this.giftfrom = giftfrom;
	}

	public String getGiftid() {
		return giftid;
	}

	public void setGiftid(String giftid) {
		this.giftid = giftid;
	}

	public String getGiftname() {
		return giftname;
	}

	public void setGiftname(String giftname) {
		this.giftname = giftname;
	}

	public void setGiftto(String giftto) {
		this.giftto = giftto;
	}

	public int getGifttype() {
		return gifttype;
	}

	public void setGifttype(int gifttype) {
		this.gifttype = gifttype;
	}

	public String getFriendsname() {
		return friendsname;
	}

	public void setFriendsname(String friendsname) {
		this.friendsname = friendsname;
	}
}
