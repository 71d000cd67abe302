package com.kankan.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Small working replacement for the wheel widget, which no registry serves: a horizontal wheel
 * that shows the values it is given, five at a time, and turns to the item picked.
 */
public class WheelView extends View {

	private String[] items = new String[0];
	private float position;
	private int currentItem;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
	}

	public void setItems(String[] items) {
		this.items = items;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Turns to the item; animated, the wheel first goes round twice.
	 */
	public void setCurrentItem(int index, boolean animated) {
		// The index is not checked; the kankan wheel ignores an index out of range unless it is
		// cyclic.
		currentItem = index;
		if (!animated || items.length == 0) {
			position = index;
			invalidate();
			return;
		}
		float start = position % items.length;
		ValueAnimator animator = ValueAnimator.ofFloat(start, 2 * items.length + index);
		animator.setDuration(2500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				position = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items.length == 0) {
			return;
		}
		float itemWidth = getWidth() / 5f, centre = getWidth() / 2f, height = getHeight();
		paint.setColor(Color.parseColor("#F5F0E1"));
		canvas.drawRect(0, 0, getWidth(), height, paint);
		paint.setColor(Color.parseColor("#E5B238"));
		canvas.drawRect(centre - itemWidth / 2, 0, centre + itemWidth / 2, height, paint);
		paint.setColor(Color.parseColor("#402B1E"));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(height / 4f);
		int first = (int) Math.floor(position) - 3;
		for (int i = first; i <= first + 7; i++) {
			float x = centre + (i - position) * itemWidth;
			String text = items[((i % items.length) + items.length) % items.length];
			canvas.drawText(text, x, height / 2f + paint.getTextSize() / 3f, paint);
		}
	}
}
