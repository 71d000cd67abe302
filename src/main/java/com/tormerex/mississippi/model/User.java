/*
 * Carries a player's server figures as strings with getters and setters; the counters such as
 * wincount, launchcount and yourbetvalue can be set but not read back. LoginScreen reads id to
 * tell an existing player from none, and parses balance, level and levelProgress as numbers before
 * storing them.
 */
package com.tormerex.mississippi.model;

/**
 * A player as the game server describes one; every figure arrives as a string.
 */
public class User {

	/**
	 * A null id is how LoginScreen tells that no player came back, both after the lookup and after
	 * creation.
	 */
	private String id;
	/**
	 * Parsed as an int when login stores it; a new player gets "1".
	 */
	private String level;
	private String username;
	/**
	 * Must hold a whole number within long range when login stores it, for example "50000" for a
	 * new player.
	 */
	private String balance;
	private String userId;
	private String gameplayedOffline;
	private String launchcount;
	private String wincount;
	private String losecount;
	private String foldcount;
	private String bonusplay;
	private String bonusfold;
	/**
	 * Parsed as an int at login; a new player gets "0".
	 */
	private String levelProgress;
	private String yourbetvalue;
	private String rank;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setGameplayedOffline(String gameplayedOffline) {
		this.gameplayedOffline = gameplayedOffline;
	}

	public void setLaunchcount(String launchcount) {
		this.launchcount = launchcount;
	}

	public void setWincount(String wincount) {
		this.wincount = wincount;
	}

	public void setLosecount(String losecount) {
		this.losecount = losecount;
	}

	public void setFoldcount(String foldcount) {
		this.foldcount = foldcount;
	}

	public void setBonusplay(String bonusplay) {
		this.bonusplay = bonusplay;
	}

	public void setBonusfold(String bonusfold) {
		this.bonusfold = bonusfold;
	}

	public String getLevelProgress() {
		return levelProgress;
	}

	public void setLevelProgress(String levelProgress) {
		this.levelProgress = levelProgress;
	}

	public void setYourbetvalue(String yourbetvalue) {
		this.yourbetvalue = yourbetvalue;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
}
