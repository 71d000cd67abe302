package com.tormerex.mississippi.view;

import android.content.Context;
import android.widget.TextView;

/**
 * Text label of the screens built in code.
 */
public class TextBoxHeading extends TextView {

	/**
	 * Only this constructor exists, so XML layouts cannot inflate this view.
	 */
	public TextBoxHeading(Context context) {
		super(context);
	}
}
