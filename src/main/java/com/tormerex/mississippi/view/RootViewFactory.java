/*
 * Chooses one of three table layouts from a number taken modulo 7.
 */
package com.tormerex.mississippi.view;

import android.content.Context;

public class RootViewFactory {

	public static AbstractRelativeLayout getRootView(int current, Context context){

		AbstractRelativeLayout rootView = null;
		// For example, 9 % 7 = 2 picks TabletypeTwo; a negative current leaves a negative
		// remainder that matches no case, so null is returned.
		switch (current % 7) {
		case 0:
		case 1:
			rootView = new TabletypeOne(context);
			break;
		case 2:
		case 3:
			rootView = new TabletypeTwo(context);
			break;
		case 4:
		case 5:
		case 6:
			rootView = new TabletypeThree(context);
			break;
		}
		return rootView;
	}
}
