/*
 * Drives a fresh D4Application through its menus, combo boxes and buttons, one test per job, and
 * checks the squares, counters and windows it leaves behind. Every step runs on the Swing event
 * thread through edt, which waits for each block to finish before the next starts. start builds
 * and initialises the application, and stop disposes every window so that no test sees another's
 * frames. apply chooses a group element and a square, then presses Apply. assertCorners compares a
 * square's corners with the values SquareTest expects for each element. choose drives a colour
 * dialog from the test thread, using until to wait for it to appear.
 */
package evlatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test for each job of the program, driving D4Application as EvlaTra.main joins it.
 */
public class D4ApplicationTest
{
	private D4Application app;
	/**
	 * The picture inside the main scroll pane, read once in start so tests can check its fonts and
	 * colours.
	 */
	private DCanvas canvas;

	@Before
	public void start () throws Throwable
	{
		edt (() -> {
			app = new D4Application ();
			app.init ();
			// The viewport's view is cast to DCanvas, so a different view class would make every
			// test fail here.
			canvas = (DCanvas) app.canvasScrollPane.getViewport ().getView ();
		});
	}

	@After
	public void stop () throws Throwable
	{
		edt (() -> {
			// This disposes every window the JVM knows, including message, help and colour
			// dialogs, not only aFrame.
			for (Window w : Window.getWindows ()) w.dispose ();
		});
	}

	@Test
	public void startShowsTwoUnturnedSquaresAndTheControls () throws Throwable
	{
		edt (() -> {
			assertEquals ("Effect of D4 on a square.", app.aFrame.getTitle ());
			assertTrue (app.aFrame.isVisible ());
			// Only the first square of each row (index 0 on top, 8 below) is drawn at start;
			// indices 1 to 7 and 9 to 15 are hidden.
			for (int i=0; i<16; i++) assertEquals (i == 0 || i == 8, app.s[i].draw ());
			// The corners 2, 3, 4, 1 are what SquareTest expects after e, so an unturned square
			// looks like e applied.
			assertCorners (app.s[0], 2, 3, 4, 1);
			assertCorners (app.s[8], 2, 3, 4, 1);
			String[] menus = {"File", "Size", "Colours", "Help"};
			for (int i=0; i<4; i++) assertEquals (menus[i], app.mBar.getMenu (i).getText ());
			String[] els = {"Group element", "e ", "r1 ", "r2 ", "r3 ", "s1 ", "s2 ", "s3 ", "s4 "};
			assertEquals (9, app.perms.getItemCount ());
			// Items carry more text after the element name, so only the prefix is compared,
			// trailing space included.
			for (int i=0; i<9; i++) assertTrue (((String) app.perms.getItemAt (i)).startsWith (els[i]));
			assertEquals ("Which square?", app.sqChosen.getItemAt (0));
			assertEquals ("Top", app.sqChosen.getItemAt (1));
			assertEquals ("Bottom", app.sqChosen.getItemAt (2));
			for (AbstractButton b : new AbstractButton[] {app.Apply, app.Undo, app.Reset}) assertTrue (b.isShowing ());
		});
	}

	@Test
	public void applyToTopComposesNewestFirst () throws Throwable
	{
		edt (() -> {
			apply (2, 1);		// r1 on Top
			apply (5, 1);		// s1 on Top
			// The counter only counts operations: two applies on Top give 2.
			assertEquals (2, app.state[0]);
			// op stores the combo index less one (r1 at index 2 is stored as 1, s1 at 5 as 4),
			// which matches Square.operate's numbering.
			assertEquals (1, app.op[0][0]);
			assertEquals (4, app.op[0][1]);
			assertCorners (app.s[1], 1, 2, 3, 4);
			// These corners equal SquareTest's result for s4 alone, the single element the two
			// applies amount to.
			assertCorners (app.s[2], 2, 1, 4, 3);
			assertTrue (app.s[2].draw ());
			// Only squares up to the row's counter are drawn, so square 3 stays hidden after two
			// operations.
			assertFalse (app.s[3].draw ());
		});
	}

	@Test
	public void applyToBottomLeavesTopRow () throws Throwable
	{
		edt (() -> {
			apply (3, 2);		// r2 on Bottom
			assertEquals (1, app.state[1]);
			assertEquals (0, app.state[0]);
			// The bottom row is s[8] to s[15], so its first operation lands on s[9].
			assertCorners (app.s[9], 4, 1, 2, 3);
			assertTrue (app.s[9].draw ());
			assertFalse (app.s[1].draw ());
			assertCorners (app.s[0], 2, 3, 4, 1);
		});
	}

	@Test
	public void applyWithNoElementShowsMessage () throws Throwable
	{
		edt (() -> {
			app.sqChosen.setSelectedIndex (1);
			app.Apply.doClick ();
			assertTrue (app.mFrame.isVisible ());
			assertTrue (text (app.mPane).contains ("You must choose which group element to apply first."));
			// A refused Apply must leave both the counter and the square untouched.
			assertEquals (0, app.state[0]);
			assertFalse (app.s[1].draw ());
			app.MClose.doClick ();
			assertFalse (app.mFrame.isVisible ());
		});
	}

	@Test
	public void eighthApplyOnARowChangesNothing () throws Throwable
	{
		edt (() -> {
			for (int side=1; side<=2; side++)
			{
				// Seven r1 applies fill the row, and the limit message is already showing after
				// the seventh.
				for (int i=0; i<7; i++) apply (2, side);
				assertTrue (text (app.mPane).contains ("This system only allows up to 7 operations on each square."));
				app.MClose.doClick ();
				apply (6, side);
				assertTrue (app.mFrame.isVisible ());
				assertTrue (text (app.mPane).contains ("This system only allows up to 7 operations on each square."));
				app.MClose.doClick ();
				assertEquals (7, app.state[side - 1]);
				// The eighth apply (s2, index 6) is refused: the seventh stored operation is still
				// r1, stored as 1.
				assertEquals (1, app.op[side - 1][6]);
				// 7 mod 4 = 3, so the last square of the row (7 on top, 15 below) shows r3.
				assertCorners (app.s[7 + 8*(side - 1)], 3, 4, 1, 2);		// r1 seven times is r3
			}
			assertCorners (app.s[8], 2, 3, 4, 1);
			assertTrue (app.s[8].draw ());
		});
	}

	@Test
	public void undoRemovesLastSquareAndNextApplyStartsUnturned () throws Throwable
	{
		edt (() -> {
			app.sqChosen.setSelectedIndex (1);
			// Undo on an empty row must do nothing: the counter stays 0 and the unturned square
			// remains drawn.
			app.Undo.doClick ();		// nothing to undo
			assertEquals (0, app.state[0]);
			assertTrue (app.s[0].draw ());
			apply (2, 1);
			apply (2, 1);
			app.Undo.doClick ();
			assertEquals (1, app.state[0]);
			assertFalse (app.s[2].draw ());
			apply (3, 1);		// r1 then r2
			// The corners equal SquareTest's r3, so r2 follows the one r1 left by the undo.
			assertCorners (app.s[2], 3, 4, 1, 2);
		});
	}

	@Test
	public void resetLeavesTheTwoUnturnedSquares () throws Throwable
	{
		edt (() -> {
			apply (2, 1);
			apply (6, 2);
			app.Reset.doClick ();
			assertEquals (0, app.state[0]);
			assertEquals (0, app.state[1]);
			for (int i=0; i<16; i++) assertEquals (i == 0 || i == 8, app.s[i].draw ());
			assertCorners (app.s[0], 2, 3, 4, 1);
			// Reset returns both combo boxes to their prompts as well as emptying both rows.
			assertEquals (0, app.perms.getSelectedIndex ());
			assertEquals (0, app.sqChosen.getSelectedIndex ());
		});
	}

	@Test
	public void helpShowsInstructions () throws Throwable
	{
		edt (() -> {
			app.helpItem.doClick ();
			assertTrue (app.hFrame.isVisible ());
			assertTrue (text (app.helpPane).contains ("investigate the group of symmetries of a square"));
			app.HClose.doClick ();
			assertFalse (app.hFrame.isVisible ());
		});
	}

	@Test
	public void showGroupElementsShowsPictureAndList () throws Throwable
	{
		edt (() -> {
			app.gHelpItem.doClick ();
			assertTrue (app.gFrame.isVisible ());
			// Asking for the group elements opens the help window too, which must be closed
			// separately below.
			assertTrue (app.hFrame.isVisible ());
			assertTrue (text (app.helpPane).contains ("s4 - reflection in the SE-NW diagonal."));
			gCanvas pic = find (app.gFrame, gCanvas.class, "");
			BufferedImage img = new BufferedImage (300, 200, BufferedImage.TYPE_INT_ARGB);
			pic.paintComponent (img.getGraphics ());
			// The picture is painted straight into an image so a pixel can be read without showing
			// it on screen.
			assertEquals (Color.black.getRGB (), img.getRGB (50, 75));		// left side of the square
			app.GClose.doClick ();
			assertFalse (app.gFrame.isVisible ());
			app.HClose.doClick ();
			assertFalse (app.hFrame.isVisible ());
		});
	}

	@Test
	public void sizeMenuSetsFonts () throws Throwable
	{
		edt (() -> {
			JMenuItem[] items = {app.normItem, app.bigItem, app.hugeItem};
			int[] sizes = {14, 18, 24};
			// Going from huge down to normal means each click changes the size set by the one
			// before.
			for (int i=2; i>=0; i--)
			{
				items[i].doClick ();
				for (Component c : new Component[] {app.Apply, app.perms, app.sqChosen, app.fileMenu, app.exitItem})
					assertEquals (sizes[i], c.getFont ().getSize ());
				assertEquals (sizes[i], canvas.font.getSize ());
				app.helpItem.doClick ();
				// The help HTML uses <big> only at the two larger sizes.
				assertEquals (i > 0, text (app.helpPane).contains ("<big>"));
				app.HClose.doClick ();
			}
		});
	}

	@Test
	public void coloursAreChosenAndRefused () throws Throwable
	{
		Color green = new Color (0, 200, 0);
		choose (app.backItem, green, "OK");
		// A colour equal to another role's colour is refused and the old one stays, so the
		// foreground remains black.
		choose (app.foreItem, green, "OK");						// equal to the background: refused
		choose (app.highItem, Color.red, "Cancel");
		choose (app.h2Item, Color.orange, "OK");
		choose (app.backItem, Color.orange, "OK");				// equal to the 2nd highlight: refused
		edt (() -> {
			assertEquals (green, canvas.back);
			assertEquals (Color.black, canvas.fore);
			assertEquals (Color.blue, canvas.high);
			assertEquals (Color.orange, app.high2);
			app.gHelpItem.doClick ();
			BufferedImage img = new BufferedImage (300, 200, BufferedImage.TYPE_INT_ARGB);
			find (app.gFrame, gCanvas.class, "").paintComponent (img.getGraphics ());
			// The corner pixel shows the new background colour reaches the group elements picture
			// as well as the canvas.
			assertEquals (green.getRGB (), img.getRGB (5, 5));		// behind the group elements picture
		});
		choose (app.foreItem, Color.magenta, "OK");
		choose (app.highItem, Color.cyan, "OK");
		edt (() -> {
			assertEquals (Color.magenta, canvas.fore);
			assertEquals (Color.cyan, canvas.high);
		});
	}

	@Test
	public void resizingRescalesTheSquares () throws Throwable
	{
		edt (() -> app.aFrame.setSize (1100, 760));
		// Layout follows the resize later, so the size is polled instead of read at once.
		until (() -> app.s[0].getSize () == 212);
		edt (() -> {
			assertEquals (212, app.s[8].getSize ());
			// The bottom row's top is expected at 20 + 50 + 212 = 282 for a square size of 212.
			assertEquals (20 + 50 + 212, app.s[8].getTop ());
		});
	}

	@Test
	public void promptActsOnSquareLastChosen () throws Throwable
	{
		edt (() -> {
			apply (2, 2);
			app.sqChosen.setSelectedIndex (0);
			// With the prompt chosen, Apply uses the square chosen last (Bottom) and the element
			// still selected.
			app.Apply.doClick ();
			assertEquals (2, app.state[1]);
			assertEquals (0, app.state[0]);
			assertTrue (app.s[10].draw ());
			// After acting, the square box goes back to the square it used.
			assertEquals (2, app.sqChosen.getSelectedIndex ());
			app.sqChosen.setSelectedIndex (0);
			app.Undo.doClick ();
			assertEquals (1, app.state[1]);
			assertFalse (app.s[10].draw ());
		});
	}

	@Test
	public void exitClosesEveryWindow () throws Throwable
	{
		edt (() -> {
			app.exitItem.doClick ();
			for (Window w : Window.getWindows ()) assertFalse (w.isDisplayable ());
		});
	}

	/**
	 * Indices follow the combo contents: element 1 is e, 2 to 4 are r1 to r3, 5 to 8 are s1 to s4;
	 * square 1 is Top, 2 is Bottom.
	 */
	private void apply (int element, int square)
	{
		app.perms.setSelectedIndex (element);
		app.sqChosen.setSelectedIndex (square);
		app.Apply.doClick ();
	}

	/** The pane's HTML with its line breaks folded, as a reader sees the words. */
	private static String text (JEditorPane pane)
	{
		return pane.getText ().replaceAll ("\\s+", " ");
	}

	/**
	 * The message names the failing corner index, 0 to 3.
	 */
	private static void assertCorners (Square sq, int... corners)
	{
		for (int n=0; n<4; n++) assertEquals ("corner " + n, corners[n], sq.getCorners (n));
	}

	/** Opens a colour chooser from item, picks colour and presses the button so named. */
	private void choose (JMenuItem item, Color colour, String button) throws Throwable
	{
		// The latch opens only once item.doClick returns; for a modal dialog that happens after
		// the dialog closes. This is why doClick is queued with invokeLater and not run through
		// edt, which would wait for it.
		CountDownLatch done = new CountDownLatch (1);
		SwingUtilities.invokeLater (() -> {
			item.doClick ();
			done.countDown ();
		});
		JDialog[] dialog = new JDialog[1];
		// The first showing dialog found is kept; the loop runs on the event thread, and until
		// fails the test if none appears.
		until (() -> {
			for (Window w : Window.getWindows ())
				if (w instanceof JDialog && w.isShowing ()) dialog[0] = (JDialog) w;
			return dialog[0] != null;
		});
		edt (() -> {
			find (dialog[0], JColorChooser.class, "").setColor (colour);
			find (dialog[0], AbstractButton.class, button).doClick ();
		});
		// This fails the test if the dialog is still blocking the click after ten seconds.
		assertTrue (done.await (10, TimeUnit.SECONDS));
	}

	/**
	 * The cast is checked by type.isInstance, so the unchecked warning cannot hide a wrong type.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Component> T find (Container c, Class<T> type, String text)
	{
		for (Component child : c.getComponents ())
		{
			// Buttons match only on exact text; other components ignore text, so callers pass an
			// empty string for them.
			if (type.isInstance (child) && (!(child instanceof AbstractButton) || text.equals (((AbstractButton) child).getText ())))
				return (T) child;
			if (child instanceof Container)
			{
				T found = find ((Container) child, type, text);
				if (found != null) return found;
			}
		}
		// null means a depth-first search of the whole tree found no match.
		return null;
	}

	private static void until (BooleanSupplier condition) throws Throwable
	{
		// One-element array, because the lambda cannot assign a local variable.
		boolean[] met = new boolean[1];
		// The condition gets at most 100 tries about 50 ms apart, roughly five seconds in all.
		for (int i=0; i<100 && !met[0]; i++)
		{
			edt (() -> met[0] = condition.getAsBoolean ());
			if (!met[0]) Thread.sleep (50);
		}
		assertTrue (met[0]);
	}

	private static void edt (Runnable r) throws Throwable
	{
		try
		{
			SwingUtilities.invokeAndWait (r);
		}
		catch (InvocationTargetException e)
		{
			// The cause is rethrown so that JUnit reports the assertion failure itself, not the
			// wrapper.
			throw e.getCause ();
		}
	}
}
