package com.tormerex.mississippi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import gameserver.GameServerStub;

/**
 * The start: runs the app in its host, Robolectric, against the game server stand-in, opens the
 * launcher as Android would, saves the screen to target/start.png and prints the texts on it.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// A port of 0, the default when "server.port" is not set, lets the system pick a free one,
		// and getPort then reports the port actually bound.
		GameServerStub server = new GameServerStub(Integer.getInteger("server.port", 0));
		// Set before the launcher is built, because the app finds the server through this
		// property.
		System.setProperty("mississippi.server", "http://127.0.0.1:" + server.getPort());
		Robolectric.setupContentProvider(PicassoProvider.class);
		Activity launcher = Robolectric.buildActivity(LoginScreen.class).setup().get();
		// 20 rounds give 1 s of main-looper time (20 × 50 ms) and about 0.4 s of real time (20 ×
		// 20 ms), so background replies can land before the capture.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		View screen = launcher.getWindow().getDecorView();
		// Needs the decor view laid out, since createBitmap throws when the width or height is 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + launcher.getClass().getSimpleName() + ", saved to target/start.png");
		printTexts(screen);
		server.stop();
	}

	/**
	 * Walks the tree depth first, so each parent's text comes before its children's, and empty
	 * texts are skipped.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
