package com.tormerex.mississippi.model;

/**
 * A friend who also plays: the id gifts are addressed to, and the name shown.
 */
public class FriendItemData {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
