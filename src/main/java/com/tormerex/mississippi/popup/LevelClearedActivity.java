package com.tormerex.mississippi.popup;

import com.tormerex.mississippi.popup.popupview.LevelClearView;
import com.tormerex.mississippi.view.AbstractRelativeLayout;

/**
 * Shows the level reached, as the award pop-up does; a tap closes it.
 */
public class LevelClearedActivity extends Achievementpopup {

	/**
	 * These hide the parent's constants; textIds returns them, so the level layout's own ids are
	 * used.
	 */
	public static final int ID_TITLE = 3, ID_DESCRIPTION = 2;

	@Override
	protected AbstractRelativeLayout createView() {
		return new LevelClearView(this);
	}

	@Override
	protected int[] textIds() {
		return new int[]{ID_TITLE, ID_DESCRIPTION};
	}
}
