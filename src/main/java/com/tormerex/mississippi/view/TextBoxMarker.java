package com.tormerex.mississippi.view;

import android.content.Context;
import android.widget.TextView;

/**
 * Text label of the screens built in code.
 */
public class TextBoxMarker extends TextView {

	/**
	 * Only this constructor exists, so XML layouts cannot inflate this view.
	 */
	public TextBoxMarker(Context context) {
		super(context);
	}
}
