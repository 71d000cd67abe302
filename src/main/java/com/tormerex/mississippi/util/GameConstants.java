/*
 * Holds level-based tables and lookups for the game: two ascending numeric tables, seven fixed
 * tables of int pairs chosen by index, and static methods that map a level or balance to a number,
 * a ten-value array or a text bucket. Each method is a pure function of its argument. It is built
 * from an if/else-if chain tested from the lowest bound upward, so the first matching range wins.
 * The only state shared between callers is the public static arrays.
 */
package com.tormerex.mississippi.util;

public class GameConstants {
	/**
	 * Values rise strictly from 1000 to 200000000000000. Entries above Integer.MAX_VALUE carry the
	 * l suffix, because without it the literal would not compile as an int.
	 */
	public static long MaxValue[] = {1000,5000,10000,50000,100000,200000,300000,400000,500000,600000,1000000,1500000,
			2000000,5000000,10000000,20000000,30000000,40000000,50000000,60000000,75000000,100000000,200000000,300000000,500000000,1000000000,
					5000000000l,10000000000l,50000000000l,100000000000l,250000000000l,500000000000l,1000000000000l,5000000000000l,10000000000000l,
					50000000000000l, 100000000000000l, 200000000000000l};
	
	/**
	 * Forty ascending int values from 1 to 2500.
	 */
	public static int lockVal[] = {1,3,5,8,12,16,25,30,35,50,60,70,80,90,100,125,150,175,200,225,250,275,300,350,400,450,500,
			550,600,650,700,800,900,1000,1250,1500,1750, 2000,2250,2500};
	/**
	 * Returns a newly allocated ten-element array for the range containing level, so a caller may
	 * change it without affecting later calls. Only upper bounds are tested and they are
	 * exclusive. For example, level 4 gets the first array, level 5 the second and level 16 the
	 * third. Zero and negative levels also fall into the first array, and 450 or more into the
	 * last.
	 */
	public static int[] getBonusValues(int level)
	{
			//level 1--5
			if(level<5)
			{
				return new int[] {1000,2000,3000,4000,5000,6000,7000,8000,9000,10000};
			}
			//5--16
			else if(level<16)
			{
				return new int[] {3000,15000,16000,17000,18000,10000,12000,14000,18000,25000};
			}
			//16--25
			else if(level<25)
			{
				return new int[] {5000,12000,14000,18000,20000,25000,30000,50000,75000,100000};
			}
			//25--50
			else if(level<50)
			{
				return new int[] {10000,25000,35000,50000,60000,75000,80000,90000,100000,200000};
			}
			else if(level<90)
			{
				return new int[] {50000,60000,80000,90000,110000,125000,140000,150000,175000,200000};
			}
			else if(level<150)
			{
				return new int[] {100000,150000,200000,400000,500000,600000,700000,750000,800000,850000};
			}
			else if(level<250)
			{
				return new int[] {1000000,1500000,200000,4000000,500000,600000,700000,750000,80000,850000};
			}
			else if(level<450)
			{
				return new int[] {2000000,3500000,40000,800000,90000,800000,900000,950000,18000000,1850000};
			}
			else
			{
				return new int[] {1000000,150000,200000,400000,500000,6000000,700000,175000,18000000,18500000}; 
			}
	}
	/**
	 * Each of the seven tables holds eleven pairs of ints; gethighlightBox picks one by a
	 * zero-based index.
	 */
	public static final int[][] HIGHLIGHTBOX1 = new int[][]{{6, 61}, {6, 81}, {6, 104}, {6, 127}, {6, 150}, {6, 173}, {6, 196}, {6, 219}, {6, 242}, {6, 265}, {6, 288}};

	public static final int[][] HIGHLIGHTBOX2 = new int[][]{{1, 54}, {1, 77}, {1, 100}, {1, 124}, {1, 148}, {1, 171}, {1, 194}, {1, 216}, {1, 241}, {1, 264}, {1, 286}};

	public static final int[][] HIGHLIGHTBOX3 = new int[][]{{10, 77}, {10, 94}, {10, 115}, {10, 134}, {10, 151}, {10, 174}, {10, 194}, {10, 211}, {10, 230}, {10, 251}, {10, 272}};

	public static final int[][] HIGHLIGHTBOX4 = new int[][]{{1, 49}, {1, 70}, {1, 91}, {1, 112}, {1, 136}, {1, 159}, {1, 182}, {1, 205}, {1, 227}, {1, 247}, {1, 272}};

	public static final int[][] HIGHLIGHTBOX5 = new int[][]{{5, 81}, {5, 104}, {10, 125}, {10, 146}, {10, 167}, {10, 188}, {10, 209}, {10, 230}, {10, 248}, {10, 270}, {10, 291}};

	public static final int[][] HIGHLIGHTBOX6 = new int[][]{{5, 44}, {5, 64}, {10, 87}, {10, 109}, {10, 129}, {10, 151}, {10, 174}, {10, 196}, {10, 218}, {10, 240}, {10, 262}};

	public static final int[][] HIGHLIGHTBOX7 = new int[][]{{5, 80}, {5, 100}, {10, 120}, {10, 140}, {10, 160}, {10, 180}, {10, 200}, {10, 222}, {10, 243}, {10, 264}, {10, 286}};
	

	/**
	 * Maps index 0 to 6 onto HIGHLIGHTBOX1 to HIGHLIGHTBOX7 and returns null for any other index,
	 * so callers must check for null. The shared array itself is returned, so a write into its
	 * elements changes it for every later caller.
	 */
	public static  int[][] gethighlightBox(int index)
	{
		switch (index) {
		case 0:
			return HIGHLIGHTBOX1;
		case 1:
			return HIGHLIGHTBOX2;
		case 2:
			return HIGHLIGHTBOX3;
		case 3:
			return HIGHLIGHTBOX4;
		case 4:
			return HIGHLIGHTBOX5;
		case 5:
			return HIGHLIGHTBOX6;
		case 6:
			return HIGHLIGHTBOX7;
		}

		return null;
	}
	
	
	/**
	 * Buckets a balance into text, with each upper bound inclusive: 10000 gives "below 10k", 10001
	 * gives "10k-50k" and 1000001 gives "above 1000k". A negative balance matches no branch and
	 * falls through to "not in range".
	 */
	public static String getBalanceRange(long balance)
	{
		
		if(balance>=0 && balance<=10000)
		{
			return "below 10k";
			
		}

		else if(balance>10000 && balance<=50000)
		{
			return "10k-50k";
			
		}
		else if(balance>50000 && balance<=100000)
		{
			return "50k-100k";
			
		}
		else if(balance>100000 && balance<=500000)
		{
			return "100k-500k";
			
		}
		else if(balance>500000 && balance<=1000000)
		{
			return "500k-1000k";
			
		}
		else if(balance>1000000)
		{
			return "above 1000k";
		}


		return "not in range";
	}

	/**
	 * Applies a linear formula chosen by range. For example, level 2 gives 2*20+300 = 340, level 3
	 * gives 3*70+400 = 610, level 20 gives 20*40+1000 = 1800 and level 100 gives 100*8+2000 =
	 * 2800. Levels of 500 and above use level*4+1500, so level 600 gives 3900.
	 */
	public static int getLevel(int level)
	{
		if(level<3)
		{
			return level*20+300;
		}
		else if(level<16)
		{
			return level*70+400;
		}
		else if(level<30)
		{
			return level*40+1000;
		}
		else if(level<500)
		{
			return level*8+2000;
		}
		else
		{
			return level*4+1500;
		}
	}
	
	/**
	 * Text bucket for a level: 5 and 10 both give "5-10", 11 through 25 give "11-25", and 26 gives
	 * "25-50". A negative level matches no branch and returns "not in range".
	 */
	public static String getLevelRange(int level)
	{
		if(level>=0 && level<5)
		{
			return "below 5";
			
		}

		else if(level>=5 && level<=10)
		{
			return "5-10";
			
		}
		else if(level>10 && level<=25)
		{
			return "11-25";
			
		}
		else if(level>25 && level<=50)
		{
			return "25-50";
			
		}
		else if(level>50 && level<=100)
		{
			return "50-100";
			
		}
		else if(level>100 && level<=150)
		{
			return "100-150";
			
		}
		else if(level>150)
		{
			return "above 150";
		}


		return "not in range";
	}
	
	/**
	 * Returns a fixed amount by level range, with exclusive upper bounds: level 4 gives 5000 and
	 * level 5 gives 10000. Three branches together give 500000 for levels 150 through 449, and any
	 * level of 450 or more gives 1000000.
	 */
	public static long getWatchValues(int level)
	{
			//level 1--5
			if(level<5)
			{
				return 5000;
			}
			//5--16
			else if(level<16)
			{
				return 10000;
			}
			//16--25
			else if(level<25)
			{
				return 20000;
			}
			//25--50
			else if(level<50)
			{
				return 50000;
			}
			else if(level<90)
			{
				return 100000;
			}
			else if(level<150)
			{
				return 200000;
			}
			else if(level<250)
			{
				return 500000;
			}
			else if(level<350)
			{
				return 500000;
			}
			else if(level<450)
			{
				return 500000;
			}
			else
			{
				return 1000000; 
			}
	}
}
