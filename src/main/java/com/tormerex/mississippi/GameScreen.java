/*
 * Plays one table of a five-card game with a three-card bonus side bet, run as a small state
 * machine. In BETTING, chips go on the ante and bonus spots. deal takes them from the balance and
 * shows two cards. Each of three raises costs 1x to 3x the ante and turns one community card, and
 * a fold or the third raise settles the hand in endHand and moves to RESULT. Every click ends in
 * showTable, which redraws amounts, markers and buttons from the fields; recordHand then updates
 * stored counters, awards and level progress.
 */
package com.tormerex.mississippi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tormerex.mississippi.adapter.AchievementAdapter;
import com.tormerex.mississippi.model.Cards;
import com.tormerex.mississippi.popup.LevelClearedActivity;
import com.tormerex.mississippi.rules.FindCard;
import com.tormerex.mississippi.rules.Rules;
import com.tormerex.mississippi.rules.Scoring;
import com.tormerex.mississippi.rules.Scoring3Card;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.BiasingValues;
import com.tormerex.mississippi.util.ChipsValue;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.GameConstants;
import com.tormerex.mississippi.util.ImageProvider;
import com.tormerex.mississippi.util.SoundHelper;
import com.tormerex.mississippi.view.AbstractRelativeLayout;
import com.tormerex.mississippi.view.RootViewFactory;

import java.util.ArrayList;

/**
 * The table: bets on the ante and the 3-card bonus, the deal, three streets of raises or a fold,
 * and the payout. The table view comes from RootViewFactory and its children are told apart by id.
 */
public class GameScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_FOLD = 1, ID_DEAL = 12, ID_UNDO = 14, ID_CLEAR = 2014, ID_REBET = 1602;
	public static final int ID_RAISE1 = 1010, ID_RAISE2 = 1011, ID_RAISE3 = 1012;
	public static final int ID_ANTE = 712, ID_BONUS = 1603, ID_ANTE_AMOUNT = 803, ID_BONUS_AMOUNT = 1604;
	public static final int ID_BALANCE = 11, ID_HAND_NAME = 1200, ID_BONUS_RESULT = 1611, ID_MESSAGE = 1600, ID_RESULT = 2012;
	public static final int ID_BACK = 2017, ID_HISTORY = 1601, ID_SETTINGS = 2013, ID_STORE = 1610;
	public static final int ID_LEVEL = 811, ID_PROGRESS = 810, ID_NAME = 2011, ID_PICTURE = 2010;
	/**
	 * CHIP_IDS[i] is the button for chipValues[i]; init and selectChip rely on this order.
	 */
	public static final int[] CHIP_IDS = {9, 8, 7, 6};
	public static final int[] CARD_IDS = {500, 501, 601, 602, 603};
	public static final int[] STREET_AMOUNT_IDS = {1151, 1152, 1153};
	/**
	 * Marker groups in the same order as the spots array in showTable: ante, third, fourth and
	 * fifth street, then bonus.
	 */
	public static final int[][] MARKER_IDS = {{701, 702, 703, 700}, {704, 705, 706, 707}, {1101, 1102, 1103, 1104},
			{1105, 1106, 1107, 1108}, {1606, 1607, 1608, 1609}};
	/** Experience a hand gives toward the points GameConstants.getLevel asks for a level. */
	public static final int HAND_POINTS = 100;

	private static final int BETTING = 0, PLAYING = 1, RESULT = 2;

	private AbstractRelativeLayout mainLayout;
	private int tableno;
	private long[] chipValues;
	private long selectedChip;
	private int state = BETTING;
	private long ante, bonus;
	/**
	 * Raise amounts for the three streets, with index 0 for third street. street is the index of
	 * the next street to play.
	 */
	private final long[] streets = new long[3];
	private int street;
	/** Pre-deal bets in the order they were placed, as {spot id, amount}, for undo. */
	private final ArrayList<long[]> betHistory = new ArrayList<>();
	private long lastAnte, lastBonus;
	private final ArrayList<Cards> cards = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tableno = apppref.getInt(Constants.TABLENO, 0);
		chipValues = ChipsValue.getchipsValues(tableno);
		selectedChip = chipValues[0];
		mainLayout = RootViewFactory.getRootView(tableno, this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
	}

	private void init() {
		for (int i = 0; i < CHIP_IDS.length; i++) {
			TextView chip = mainLayout.findViewById(CHIP_IDS[i]);
			chip.setText(formatChip(chipValues[i]));
			chip.setOnClickListener(this);
		}
		((TextView) mainLayout.findViewById(ID_NAME)).setText(apppref.getString(Constants.USERNAME, ""));
		ImageView picture = mainLayout.findViewById(ID_PICTURE);
		showPlayerPicture(picture);
		selectChip(0);
		clearTable();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume can run before the posted init has built the views, so the balance text is
		// checked for first.
		if (mainLayout.findViewById(ID_BALANCE) != null) {
			showBalance();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		for (int i = 0; i < CHIP_IDS.length; i++) {
			if (id == CHIP_IDS[i]) {
				SoundHelper.playChipClick(this, apppref);
				selectChip(i);
				return;
			}
		}
		switch (id) {
			case ID_ANTE:
			case ID_BONUS:
				// Tapping a bet spot after a result starts a new round: clearTable resets to
				// BETTING, and the same tap places the first chip.
				if (state == RESULT) {
					clearTable();
				}
				if (state == BETTING) {
					placeBet(id, selectedChip);
				}
				break;
			case ID_UNDO:
				// Undo pops the newest bet and subtracts its amount from its spot, so bets are
				// undone in reverse order of placing.
				if (state == BETTING && !betHistory.isEmpty()) {
					long[] bet = betHistory.remove(betHistory.size() - 1);
					addToSpot((int) bet[0], -bet[1]);
				}
				break;
			case ID_CLEAR:
				clearTable();
				break;
			case ID_REBET:
				// Rebet clears first and then places the last amounts through placeBet, so the
				// balance and table limit are checked again; a last bonus of zero is not placed.
				clearTable();
				placeBet(ID_ANTE, lastAnte);
				if (lastBonus > 0) {
					placeBet(ID_BONUS, lastBonus);
				}
				break;
			case ID_DEAL:
				deal();
				break;
			case ID_RAISE1:
			case ID_RAISE2:
			case ID_RAISE3:
				// Maps the three raise ids to multiples 1, 2 and 3, which requires ID_RAISE1 to
				// ID_RAISE3 to be consecutive.
				raise(id - ID_RAISE1 + 1);
				break;
			case ID_FOLD:
				if (state == PLAYING) {
					endHand(true);
				}
				break;
			case ID_BACK:
				onBackPressed();
				break;
			case ID_HISTORY:
				startActivity(new Intent(this, HistoryScreen.class));
				break;
			case ID_SETTINGS:
				startActivity(new Intent(this, SettingScreen.class));
				break;
			case ID_STORE:
				startActivity(new Intent(this, BuyScreen.class));
				break;
		}
	}

	/**
	 * The back key and the back icon leave the table alike: a hand in play is folded and settled.
	 */
	@Override
	public void onBackPressed() {
		if (state == PLAYING) {
			endHand(true);
		}
		finish();
	}

	private void selectChip(int index) {
		selectedChip = chipValues[index];
		for (int i = 0; i < CHIP_IDS.length; i++) {
			mainLayout.findViewById(CHIP_IDS[i]).setAlpha(i == index ? 1f : 0.5f);
		}
	}

	/**
	 * Puts chips on the ante or bonus spot while they stay within the balance and the table limit.
	 */
	private void placeBet(int spot, long amount) {
		// The balance check counts both spots, because no chips leave the balance until deal; the
		// limit check counts only the target spot. With a balance of 1,000, an ante of 600 and a
		// bonus of 300, adding 200 is refused because 1,100 > 1,000.
		long spotAmount = spot == ID_ANTE ? ante : bonus;
		if (ante + bonus + amount > apppref.getLong(Constants.BALANCE, 0)) {
			SoundHelper.playnocoin(this, apppref);
			showToast("Not enough balance. Visit the store for more chips.");
			return;
		}
		if (spotAmount + amount > GameConstants.MaxValue[tableno]) {
			SoundHelper.playnocoin(this, apppref);
			showToast("The table limit is $" + formatBalanceWithComma(GameConstants.MaxValue[tableno]));
			return;
		}
		SoundHelper.playChipClick(this, apppref);
		betHistory.add(new long[]{spot, amount});
		addToSpot(spot, amount);
	}

	private void addToSpot(int spot, long amount) {
		if (spot == ID_ANTE) {
			ante += amount;
		} else {
			bonus += amount;
		}
		showTable();
	}

	private void clearTable() {
		// Resets all bet and card state but keeps lastAnte and lastBonus for rebet. It also undoes
		// any dimming left by markCards.
		state = BETTING;
		ante = 0;
		bonus = 0;
		streets[0] = streets[1] = streets[2] = 0;
		betHistory.clear();
		cards.clear();
		for (int id : CARD_IDS) {
			ImageView card = mainLayout.findViewById(id);
			card.setImageDrawable(null);
			card.setAlpha(1f);
		}
		setText(ID_HAND_NAME, "");
		setText(ID_BONUS_RESULT, "");
		setText(ID_RESULT, "");
		showTable();
	}

	private void deal() {
		if (state != BETTING || ante == 0) {
			showToast("Place an ante bet first.");
			return;
		}
		SoundHelper.playCardClick(this, apppref);
		// Ante and bonus leave the stored balance only here; before this point, showBalance
		// subtracts them just for display.
		prefEditor.putLong(Constants.BALANCE, apppref.getLong(Constants.BALANCE, 0) - ante - bonus);
		prefEditor.commit();
		lastAnte = ante;
		lastBonus = bonus;
		cards.clear();
		// BiasingValues chooses the cards from stored state and the ante. Indexes 0 to 4 are read
		// later, so at least five cards must come back.
		cards.addAll(new BiasingValues().getBiasedValue(apppref, prefEditor, ante));
		((ImageView) mainLayout.findViewById(CARD_IDS[0])).setImageResource(cards.get(0).image);
		((ImageView) mainLayout.findViewById(CARD_IDS[1])).setImageResource(cards.get(1).image);
		for (int i = 2; i < 5; i++) {
			((ImageView) mainLayout.findViewById(CARD_IDS[i])).setImageResource(ImageProvider.cardBack);
		}
		street = 0;
		state = PLAYING;
		showTable();
	}

	/**
	 * Raises 1x, 2x or 3x the ante on the current street and turns its community card; after the
	 * third street the hand is scored.
	 */
	private void raise(int times) {
		long amount = ante * times;
		if (state != PLAYING || amount > apppref.getLong(Constants.BALANCE, 0)) {
			return;
		}
		SoundHelper.playChipClick(this, apppref);
		prefEditor.putLong(Constants.BALANCE, apppref.getLong(Constants.BALANCE, 0) - amount);
		prefEditor.commit();
		// Street 0 turns card index 2 and street 2 turns card index 4. After the third raise,
		// street becomes 3 and the hand is scored.
		streets[street] = amount;
		((ImageView) mainLayout.findViewById(CARD_IDS[2 + street])).setImageResource(cards.get(2 + street).image);
		street++;
		if (street == 3) {
			endHand(false);
		} else {
			showTable();
		}
	}

	/**
	 * Shows every card, settles the main bets (a fold loses them) and the 3-card bonus, and records
	 * the hand.
	 */
	private void endHand(boolean folded) {
		for (int i = 2; i < 5; i++) {
			((ImageView) mainLayout.findViewById(CARD_IDS[i])).setImageResource(cards.get(i).image);
		}
		// The main bet is the ante plus every raise made, so a fold after two raises loses the
		// ante and both raises.
		long mainBet = ante + streets[0] + streets[1] + streets[2];
		int score = Rules.CalculateScoreBankervsPlayer(new ArrayList<>(cards));
		long mainReturn = 0;
		if (folded) {
			setText(ID_HAND_NAME, "FOLD");
		} else {
			ArrayList<Cards> hand = new ArrayList<>(cards);
			setText(ID_HAND_NAME, Rules.MississppiScore(score, hand));
			// Scores multiply the whole main bet. With an ante of 100 and raises of 100, 200 and
			// 300, a score of 2 returns 1,400, which includes the stake; a score of zero or less
			// returns nothing.
			mainReturn = score > 0 ? mainBet * score : 0;
			markCards(FindCard.FindCardList(score, hand));
		}
		long bonusReturn = 0;
		int points = -1;
		if (bonus > 0) {
			// The bonus is scored on the first three cards only: the two shown at the deal and the
			// first community card.
			ArrayList<Cards> three = new ArrayList<>(cards.subList(0, 3));
			points = Scoring3Card.CalculatePoints(three);
			bonusReturn = points > 0 ? bonus * points : 0;
			setText(ID_BONUS_RESULT, Scoring3Card.CalculatePairNamePlus(points, three)
					+ (bonusReturn > 0 ? " WIN $" + formatBalanceWithComma(bonusReturn) : ""));
		}
		// Net subtracts both stakes because deal and raise already took them from the balance;
		// only the returns are credited here. A main bet of 700 returning 1,400 plus a lost bonus
		// of 100 gives a net of 600.
		long net = mainReturn + bonusReturn - mainBet - bonus;
		addBalance(mainReturn + bonusReturn);
		if (net > 0) {
			SoundHelper.playwin(this, apppref);
			setText(ID_RESULT, "WIN $" + formatBalanceWithComma(net));
		} else if (net == 0) {
			setText(ID_RESULT, "PUSH");
		} else {
			setText(ID_RESULT, "LOSE $" + formatBalanceWithComma(-net));
		}
		recordHand(folded, score, mainReturn, points, mainBet + bonus, net);
		state = RESULT;
		showTable();
	}

	private void markCards(ArrayList<Cards> winning) {
		for (int i = 0; i < CARD_IDS.length; i++) {
			// A null list leaves every card at full opacity; otherwise, cards outside the winning
			// list are dimmed.
			boolean marked = winning != null && winning.contains(cards.get(i));
			mainLayout.findViewById(CARD_IDS[i]).setAlpha(marked || winning == null ? 1f : 0.5f);
		}
	}

	private void recordHand(boolean folded, int score, long mainReturn, int bonusPoints, long totalBet, long net) {
		// increment writes to the editor without committing; the single commit below saves all
		// counters together.
		increment(Constants.HANDSPLAYED);
		increment(Constants.SESSIONHANDSPLAYED);
		prefEditor.putLong(Constants.TOTALBET, apppref.getLong(Constants.TOTALBET, 0) + totalBet);
		// A fold counts only as a fold. Otherwise, scores above SIXTOTEN count as wins, equal as a
		// push and below as losses.
		if (folded) {
			increment(Constants.TOTALFOLD);
			increment(Constants.SESSIONTOTALFOLD);
		} else if (score > Scoring.SIXTOTEN) {
			increment(Constants.WINCOUNT);
			increment(Constants.SESSIONWINCOUNT);
			prefEditor.putLong(Constants.PLAYERWINTOTAL, apppref.getLong(Constants.PLAYERWINTOTAL, 0) + mainReturn);
		} else if (score == Scoring.SIXTOTEN) {
			increment(Constants.SESSIONPUSHCOUNT);
		} else {
			increment(Constants.TOTALLOSE);
			increment(Constants.SESSIONTOTALLOSE);
		}
		// BiasingValues deals kinder hands after a run of losses.
		if (!folded && score > Scoring.SIXTOTEN) {
			// WIN counts consecutive losing or folded hands: a win resets it and a push leaves it
			// unchanged.
			prefEditor.putInt(Constants.WIN, 0);
		} else if (folded || score < Scoring.SIXTOTEN) {
			prefEditor.putInt(Constants.WIN, apppref.getInt(Constants.WIN, 0) + 1);
		}
		if (bonus > 0) {
			prefEditor.putInt(Constants.BONUSPLAYCOUNT, apppref.getInt(Constants.BONUSPLAYCOUNT, 0) + 1);
			prefEditor.putInt(Constants.SESSIONBONUSPLAYCOUNT, apppref.getInt(Constants.SESSIONBONUSPLAYCOUNT, 0) + 1);
			if (bonusPoints > 0) {
				prefEditor.putInt(Constants.BONUSWINCOUNT, apppref.getInt(Constants.BONUSWINCOUNT, 0) + 1);
				prefEditor.putInt(Constants.SESSIONBONUSWINCOUNT, apppref.getInt(Constants.SESSIONBONUSWINCOUNT, 0) + 1);
			}
		}
		prefEditor.commit();
		// Award indexes 0 to 6 follow the order of scores, so award(i) is the award for scores[i];
		// folded hands earn none of them.
		if (!folded) {
			int[] scores = {Scoring.ROYALFLUSH, Scoring.FOUROFAKIND, Scoring.FULLHOUSE, Scoring.FLUSH, Scoring.STRAIGHT,
					Scoring.THREEOFAKIND, Scoring.STRAIGHTFLUSH};
			for (int i = 0; i < scores.length; i++) {
				if (score == scores[i]) {
					award(i);
				}
			}
		}
		// Awards 26 and 27 go to a net win, or a total stake, of at least 1,000,000 in one hand.
		if (net >= 1000000) {
			award(26);
		}
		if (totalBet >= 1000000) {
			award(27);
		}
		addLevelProgress();
	}

	/**
	 * Adds a hand's points as a percentage of the current level; at 100 the level rises.
	 */
	private void addLevelProgress() {
		int level = apppref.getInt(Constants.CURRENLEVEL, 1);
		// One hand adds the share of the level's required points it gives, as an integer
		// percentage; if getLevel returns 400, a hand adds 100 × 100 / 400 = 25.
		int progress = apppref.getInt(Constants.LEVELPROGRESS, 0) + HAND_POINTS * 100 / GameConstants.getLevel(level);
		// At most one level is gained per hand, and any excess carries over: 90 + 25 = 115 becomes
		// the next level with progress 15.
		if (progress >= 100) {
			level++;
			progress -= 100;
			prefEditor.putInt(Constants.CURRENLEVEL, level);
			Intent intent = new Intent(this, LevelClearedActivity.class);
			intent.putExtra("title", "LEVEL " + level);
			intent.putExtra("description", "Congratulations! You reached level " + level + ".");
			startActivity(intent);
			award(7);
			// Awards 8 to 25 are named by the level that earns them, 28 to 39 by the table they unlock.
			for (int i = 8; i <= 25; i++) {
				// The level number is parsed from the text that follows the ACHIEVEMENTLEVELUP
				// prefix of each award key.
				if (level >= Integer.parseInt(AchievementsConstants.ACHIEVEMENTS[i].substring("ACHIEVEMENTLEVELUP".length()))) {
					award(i);
				}
			}
			for (int i = 28; i <= 39; i++) {
				// lockVal is read from index 3 to 14 for awards 28 to 39.
				if (level >= GameConstants.lockVal[i - 25]) {
					award(i);
				}
			}
		}
		prefEditor.putInt(Constants.LEVELPROGRESS, progress);
		prefEditor.commit();
	}

	private void award(int index) {
		// Skipped when checkAchievement reports the award as earned; otherwise showAchievement
		// stores its key as true and shows it.
		if (!AchievementsConstants.checkAchievement(index, apppref)) {
			showAchievement(AchievementAdapter.achievements[index], AchievementAdapter.achievements_value[index],
					AchievementsConstants.ACHIEVEMENTS[index]);
		}
	}

	private void increment(String key) {
		prefEditor.putLong(key, apppref.getLong(key, 0) + 1);
	}

	/**
	 * Shows the amounts, the chip markers of the spots that hold chips, the buttons that can be
	 * used now and what to do next.
	 */
	private void showTable() {
		long[] spots = {ante, streets[0], streets[1], streets[2], bonus};
		for (int i = 0; i < spots.length; i++) {
			for (int id : MARKER_IDS[i]) {
				mainLayout.findViewById(id).setVisibility(spots[i] > 0 ? View.VISIBLE : View.INVISIBLE);
			}
		}
		setText(ID_ANTE_AMOUNT, ante > 0 ? "$" + formatBalanceWithComma(ante) : "");
		setText(ID_BONUS_AMOUNT, bonus > 0 ? "$" + formatBalanceWithComma(bonus) : "");
		for (int i = 0; i < 3; i++) {
			setText(STREET_AMOUNT_IDS[i], streets[i] > 0 ? "$" + formatBalanceWithComma(streets[i]) : "");
		}
		long balance = apppref.getLong(Constants.BALANCE, 0);
		show(ID_DEAL, state == BETTING && ante > 0);
		show(ID_UNDO, state == BETTING && !betHistory.isEmpty());
		// Rebet shows after a result, or between rounds with an empty ante once a hand has been
		// dealt; && binds before ||.
		show(ID_REBET, state != PLAYING && ante == 0 && lastAnte > 0 || state == RESULT);
		show(ID_CLEAR, state == RESULT);
		show(ID_FOLD, state == PLAYING);
		for (int i = 0; i < 3; i++) {
			// Each raise button shows only if that multiple of the ante fits the stored balance;
			// an ante of 500 with a balance of 1,200 shows 1x and 2x.
			show(ID_RAISE1 + i, state == PLAYING && ante * (i + 1) <= balance);
		}
		String[] streetNames = {"3rd", "4th", "5th"};
		if (state == PLAYING) {
			// street is 0 to 2 here, since reaching 3 moves the state to RESULT first.
			setText(ID_MESSAGE, streetNames[street] + " Street: raise 1x, 2x or 3x, or fold");
		} else if (state == RESULT) {
			setText(ID_MESSAGE, "Rebet, or clear for a new hand");
		} else {
			setText(ID_MESSAGE, ante > 0 ? "Tap DEAL" : "Place your ante bet");
		}
		showBalance();
	}

	private void showBalance() {
		// While betting, the chips on the spots are still in the stored balance, so they are
		// subtracted for display; after the deal they have already been taken.
		long onTable = state == BETTING ? ante + bonus : 0;
		setText(ID_BALANCE, "$ " + formatBalanceWithComma(apppref.getLong(Constants.BALANCE, 0) - onTable));
		setText(ID_LEVEL, "Level " + apppref.getInt(Constants.CURRENLEVEL, 1));
		((CircularProgressBar) mainLayout.findViewById(ID_PROGRESS)).setProgress(apppref.getInt(Constants.LEVELPROGRESS, 0));
	}

	private void show(int id, boolean visible) {
		mainLayout.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void setText(int id, String text) {
		((TextView) mainLayout.findViewById(id)).setText(text);
	}

	private String formatChip(long value) {
		// Whole units are truncated by integer division, so 2,500,000 shows as 2M and 999 as 999.
		if (value >= 1000000000000L) {
			return value / 1000000000000L + "T";
		} else if (value >= 1000000000) {
			return value / 1000000000 + "B";
		} else if (value >= 1000000) {
			return value / 1000000 + "M";
		} else if (value >= 1000) {
			return value / 1000 + "K";
		}
		return "" + value;
	}
}
