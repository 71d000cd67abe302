/*
 * Keeps a ColorStateList and, on every drawable state change, applies its colour as an SRC_ATOP
 * filter to the image and the background.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * ImageView whose tint follows its pressed and enabled state, over both its image and its
 * background.
 */
public class TintableImageView extends ImageView {

	private ColorStateList tint;

	public TintableImageView(Context context) {
		super(context);
	}

	public void setColorFilter(ColorStateList tint) {
		this.tint = tint;
		// Makes the new list apply at once rather than at the next state change.
		refreshDrawableState();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (tint != null) {
			// A state the list does not cover gives 0, a transparent colour.
			int color = tint.getColorForState(getDrawableState(), 0);
			setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			if (getBackground() != null) {
				// mutate keeps the filter off other views sharing this background drawable.
				getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			}
		}
	}
}
