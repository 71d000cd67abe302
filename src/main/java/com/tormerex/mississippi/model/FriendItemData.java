package com.tormerex.mississippi.model;

/**
 * A friend who also plays: the id gifts are addressed to, and the name shown.
 */
public class FriendItemData {

	/**
	 * Gifts are addressed to this id as giftto; it is the same kind of id as the player's own
	 * login id.
	 */
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
