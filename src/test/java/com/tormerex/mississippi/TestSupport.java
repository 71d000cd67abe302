package com.tormerex.mississippi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;
import com.tormerex.mississippi.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServerStub;

/**
 * Runs the game server stand-in on a free port for each test and drives screens as a player would.
 */
public abstract class TestSupport {

	protected GameServerStub server;

	@Before
	public void startHost() throws Exception {
		// Port 0 lets the system choose a free port; getPort reads back the one actually bound.
		server = new GameServerStub(0);
		System.setProperty("mississippi.server", "http://127.0.0.1:" + server.getPort());
		// Every media source reports a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Robolectric.setupContentProvider(PicassoProvider.class);
	}

	@After
	public void stopHost() {
		server.stop();
	}

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/** A player as the first login leaves one, known to the server. */
	protected void loggedIn(String userid, String name, long balance, int level) {
		// commit writes at once, so the screen opened next already reads these values.
		prefs().edit().putString(Constants.GAMEID, "1").putString(Constants.USERID, userid).putString(Constants.USERNAME, name)
				.putLong(Constants.BALANCE, balance).putInt(Constants.CURRENLEVEL, level).commit();
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen the given one started last, or fails when it started none of that kind. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent is taken off the shadow's list, so each start is matched only once.
		if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
		}
		return open(screen, intent);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.getWindow().getDecorView().findViewById(id);
		view.performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Lets background tasks and the main looper run until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		// At most 500 rounds, each of 50 ms of looper time plus 10 ms of real sleep, so other
		// threads such as the server's can answer: about 5 s of sleeping before giving up.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Checked once more, so a condition met in the last round still passes.
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}

	protected static String text(Activity activity, int id) {
		// The id must name a TextView in the current layout.
		return ((android.widget.TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
	}
}
