/*
 * Maps a level number to four ascending chip amounts and returns a new array on each call.
 */
package com.tormerex.mississippi.util;

public class ChipsValue {

	/**
	 * Levels 0 to 37 have their own sets; for example, level 3 gives 100, 500, 1000 and 2000. Any
	 * other value, whether negative or 38 and above, gets the default set. Across levels, neither
	 * the smallest nor the largest chip ever decreases.
	 */
	public static long[] getchipsValues(int lastLevel) {
		switch (lastLevel)
		{
			case 0:
				return new long[]{10,20,30,50};
			case 1:
				return new long[]{20,50,100,200};
			case 2:
				return new long[]{50,100,200,500};
			case 3:
				// Each product starts with a long literal such as 1L, so the multiplication is
				// done in long arithmetic rather than int.
				return new long[]{100,500,1L*1000,2L*1000};
			case 4:
				return new long[]{500,1L*1000,2L*1000,5L*1000};
			case 5:
				return new long[]{1L*1000,2L*1000,5L*1000,10L*1000};
			case 6:
				return new long[]{1L*1000,5L*1000,10L*1000,15L*1000};
			case 7:
				return new long[]{1L*1000,5L*1000,10L*1000,20L*1000};
			case 8:
				return new long[]{5L*1000,10L*1000,20L*1000,25L*1000};
			case 9:
				return new long[]{5L*1000,10L*1000,20L*1000,30L*1000};
			case 10:
				return new long[]{10L*1000,20L*1000,30L*1000,50L*1000};
			case 11:
				return new long[]{10L*1000,20L*1000,50L*1000,75L*1000};
			case 12:
				return new long[]{20L*1000,50L*1000,75L*1000,100L*1000};
			case 13:
				return new long[]{50L*1000,75L*1000,100L*1000,250L*1000};
			case 14:
				return new long[]{50L*1000,100L*1000,200L*1000,500L*1000};
			case 15:
				return new long[]{100L*1000,200L*1000,500L*1000,1L*1000*1000};
			case 16:
				return new long[]{200L*1000,500L*1000,750L*1000,1500L*1000};
			case 17:
				return new long[]{200L*1000,500L*1000,1L*1000*1000,2L*1000*1000};
			case 18:
				return new long[]{500L*1000,750L*1000,1L*1000*1000,2500L*1000};
			case 19:
				return new long[]{500L*1000,1L*1000*1000,2L*1000*1000,3L*1000*1000};
			case 20:
				return new long[]{500L*1000,1L*1000*1000,2L*1000*1000,4L*1000*1000};
			case 21:
				return new long[]{1L*1000*1000,2L*1000*1000,3L*1000*1000,5L*1000*1000};
			case 22:
				return new long[]{1L*1000*1000,2L*1000*1000,5L*1000*1000,10L*1000*1000};
			case 23:
				return new long[]{1L*1000*1000,5L*1000*1000,10L*1000*1000,20L*1000*1000};
			case 24:
				return new long[]{1L*1000*1000,5L*1000*1000,10L*1000*1000,25L*1000*1000};
			case 25:
				return new long[]{5L*1000*1000,10L*1000*1000,20L*1000*1000,50L*1000*1000};
			case 26:
				return new long[]{10L*1000*1000,50L*1000*1000,100L*1000*1000,250L*1000*1000};
			case 27:
				return new long[]{50L*1000*1000,100L*1000*1000,200L*1000*1000,500L*1000*1000};
			case 28:
				return new long[]{100L*1000*1000,500L*1000*1000,1000L*1000*1000,2500L*1000*1000};
			case 29:
				// From here the amounts pass the int limit of about 2.1 billion; 5000L*1000*1000
				// is 5,000,000,000, which only fits because the arithmetic is long.
				return new long[]{500L*1000*1000,1L*1000*1000*1000,2000L*1000*1000,5000L*1000*1000};
			case 30:
				return new long[]{500L*1000*1000,1L*1000*1000*1000,5000L*1000*1000,10000L*1000*1000};
			case 31:
				return new long[]{1L*1000*1000*1000,5000L*1000*1000,10000L*1000*1000,20000L*1000*1000};
			case 32:
				return new long[]{5000L*1000*1000,10L*1000*1000*1000,20L*1000*1000*1000,50L*1000*1000*1000};
			case 33:
				return new long[]{10L*1000*1000*1000,50L*1000*1000*1000,100L*1000*1000*1000,200L*1000*1000*1000};
			case 34:
				return new long[]{50L*1000*1000*1000,100L*1000*1000*1000,200L*1000*1000*1000,500L*1000*1000*1000};
			case 35:
				return new long[]{100L*1000*1000*1000,500L*1000*1000*1000,1L*1000*1000*1000*1000,2L*1000*1000*1000*1000};
			case 36:
				return new long[]{500L*1000*1000*1000,1000L*1000*1000*1000,2000L*1000*1000*1000,5000L*1000*1000*1000};
			case 37:
				return new long[]{1000L*1000*1000*1000,2000L*1000*1000*1000,5000L*1000*1000*1000,10L*1000*1000*1000*1000};
			// The default set's largest chip is 10L*1000*1000*1000*1000, or 10,000,000,000,000,
			// the same top value as level 37.
			default:
				return new long[]{1L*1000*1000*1000*1000,2L*1000*1000*1000*1000,5L*1000*1000*1000*1000,10L*1000*1000*1000*1000};

		}

	}

}
