/*
 * Shows the weekly leaderboard. After layout, the current week's date range is written, and a
 * background task fetches the board for the stored game id. The task treats the last parsed entry
 * as the player's own: it removes that entry and shows it in the bottom bar, while the rest fill
 * the RecyclerView through BoardAdapter. A non-empty rank also grants the first-leaderboard award
 * if it is not yet earned.
 */
package com.tormerex.mississippi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.mississippi.model.User;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.ParseEditData;
import com.tormerex.mississippi.util.SimpleDividerItemDecoration;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.LeaderBoardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Weekly leaderboard from the server, with the player's own rank in the bottom bar.
 */
public class LeaderBoardScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_DATE = 2, ID_LIST = 3, ID_RANK = 5, ID_PICTURE = 6, ID_NAME = 7, ID_LEVEL = 8, ID_BALANCE = 9, ID_BACK = 10;

	private LeaderBoardView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new LeaderBoardView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				RecyclerView list = mainLayout.findViewById(ID_LIST);
				list.setLayoutManager(new LinearLayoutManager(LeaderBoardScreen.this));
				list.addItemDecoration(new SimpleDividerItemDecoration(LeaderBoardScreen.this, getResources().getColor(R.color.dividerColor), 1));
				Calendar week = Calendar.getInstance();
				// Moves to the first day of the week for the device locale; the end date is six
				// days after it.
				week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
				// US month abbreviations are used whatever the device language.
				SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.US);
				String from = format.format(week.getTime());
				week.add(Calendar.DAY_OF_MONTH, 6);
				((TextView) mainLayout.findViewById(ID_DATE)).setText(from + " - " + format.format(week.getTime()));
				new FetchBoard().execute();
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		}
	}

	public class FetchBoard extends AsyncTask<Void, Void, ArrayList<User>> {
		@Override
		protected ArrayList<User> doInBackground(Void... params) {
			// Runs off the main thread; a missing game id is appended to the path as an empty
			// string.
			String result = new WebService().getRequest(WebService.LEADERBOARD + apppref.getString(Constants.GAMEID, ""));
			return ParseEditData.JsonParserUserList(result, apppref);
		}

		@Override
		protected void onPostExecute(ArrayList<User> users) {
			// With no entries, only a message is shown and the list and bottom bar are left unset.
			if (users.isEmpty()) {
				showToast("The leaderboard is not available now. Try again later.");
				return;
			}
			// Removing the last entry before building the adapter keeps the player's own row out
			// of the ranked list. Its balance arrives as a string and is parsed to long for the
			// comma format, so non-numeric text throws NumberFormatException.
			User own = users.remove(users.size() - 1);
			((RecyclerView) mainLayout.findViewById(ID_LIST)).setAdapter(new BoardAdapter(users));
			((TextView) mainLayout.findViewById(ID_RANK)).setText(own.getRank());
			((TextView) mainLayout.findViewById(ID_NAME)).setText(own.getUsername());
			((TextView) mainLayout.findViewById(ID_LEVEL)).setText(own.getLevel());
			((TextView) mainLayout.findViewById(ID_BALANCE)).setText("$ " + formatBalanceWithComma(Long.parseLong(own.getBalance())));
			ImageView picture = mainLayout.findViewById(ID_PICTURE);
			// The bar uses the stored picture, not one from the server entry.
			showPlayerPicture(picture);
			// An empty rank leaves the award unearned; index 40 is checked before the award is
			// shown under the HIGHSCORE key.
			if (own.getRank().length() > 0 && !AchievementsConstants.checkAchievement(40, apppref)) {
				showAchievement(" First Score on LeaderBoard", " 50000 Chips", AchievementsConstants.HIGHSCORE);
			}
		}
	}

	static class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.Row> {
		private final ArrayList<User> users;

		BoardAdapter(ArrayList<User> users) {
			this.users = users;
		}

		@Override
		public Row onCreateViewHolder(ViewGroup parent, int viewType) {
			return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.h_leaderboard, parent, false));
		}

		@Override
		public void onBindViewHolder(Row row, int position) {
			// The rank comes from the row position, not from the entry, so row 0 shows 1.
			row.rank.setText("" + (position + 1));
			row.name.setText(users.get(position).getUsername());
			row.level.setText(users.get(position).getLevel());
			// Same comma format as formatBalanceWithComma: 1500000 shows as "$ 1,500,000".
			row.balance.setText(String.format(Locale.US, "$ %,d", Long.parseLong(users.get(position).getBalance())));
		}

		@Override
		public int getItemCount() {
			return users.size();
		}

		static class Row extends RecyclerView.ViewHolder {
			final TextView rank, name, level, balance;

			/**
			 * Looks up the four text views once per holder, so binding does not search the row
			 * again.
			 */
			Row(View view) {
				super(view);
				rank = view.findViewById(R.id.rank);
				name = view.findViewById(R.id.name);
				level = view.findViewById(R.id.level);
				balance = view.findViewById(R.id.balance);
			}
		}
	}
}
