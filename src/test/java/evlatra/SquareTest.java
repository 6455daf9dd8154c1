package evlatra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Square.operate for each of the eight group elements, from an unturned square.
 */
public class SquareTest
{
	@Test
	public void operateTurnsCornersAsEachElementSays ()
	{
		int[][] expected = {
			{2, 3, 4, 1},		// e
			{1, 2, 3, 4},		// r1: anti-clockwise by pi/2
			{4, 1, 2, 3},		// r2
			{3, 4, 1, 2},		// r3
			{3, 2, 1, 4},		// s1: horizontal axis
			{4, 3, 2, 1},		// s2: SW-NE diagonal
			{1, 4, 3, 2},		// s3: vertical axis
			{2, 1, 4, 3}};		// s4: SE-NW diagonal
		for (int oper=0; oper<8; oper++)
		{
			Square sq = new Square ();
			sq.operate (oper);
			for (int n=0; n<4; n++) assertEquals ("element " + oper + ", corner " + n, expected[oper][n], sq.getCorners (n));
		}
	}
}
