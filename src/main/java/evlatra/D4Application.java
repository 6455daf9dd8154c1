package evlatra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * This frame only acts as the controller and listener. The visible window is aFrame, with hFrame,
 * mFrame and gFrame as secondary windows.
 */
public class D4Application extends JFrame implements ActionListener, ItemListener, MouseListener, MouseMotionListener, KeyListener, ComponentListener
{
	Graphics g;
	Cursor hand, // cursors when the mouse is over different areas
		 def;
	Dimension dim, // for setting the size of the frame
		  olddim;

	JButton Apply, Reset, Undo, HClose, MClose, GClose;// for the buttons at the bottom
	JPanel control, 			
	       acontrol; 					// the main control pannel
	JEditorPane helpPane, mPane; 				// for the panes containing the help information and the alert messages.
	JScrollPane canvasScrollPane;				// to allow for smaller view
	
	JMenuBar mBar; 						// to add a menu to the top
	JMenu fileMenu, helpMenu, sizeMenu, colMenu; 	// to add the different menus to the menu bar
	JMenuItem exitItem, helpItem, gHelpItem,		// these allow mnemonics to be added
		  normItem, bigItem, hugeItem, 
		  backItem, foreItem, highItem, h2Item; // add the menu items within each submenu
	JFrame aFrame,                                         	// A frame to hold the main application
		   hFrame,						// a frame to hold the help dialog
               mFrame,						// a frame to hold information to be displayed.
               gFrame;						// a frame to show the available group elements
	Font f1, f2; 							// fonts to allow resizing
	int sizeChosen, opType, width, height, sqSize;
	Color back, fore, high, high2;				// back = background, fore = foreground, high = highlight
	String gpN, message, info, tCol;

	int[]   state = new int[2];					// to keep track of which stage we're at for each square
	int[][] op = new int[2][8];		
	int side;

	JComboBox perms, sqChosen;
	String gr[] = new String[8];
	Square[] s = new Square[16];				// 16 squares: two rows of 8.
	private DCanvas canvas;						// the component on which the squares are drawn and manipulated.
	private gCanvas picHelp; 					// a panel on which to show the group elements.
	
	
	public void init ()
	{

	  	back = Color.white;
		fore = Color.black;
		high = Color.blue;
		opType = 0;

		// The order of these steps matters. group must fill gr before initframe, which uses it for
		// the combo box labels and for gCanvas. canvas must exist before initframe wraps it in a
		// scroll pane. colours and fonts need the panes, menus and picHelp that initframe creates.
		initChoices (); 						// set the default choices

		group ();										// initialise the group elements and their labels
	
		dim = new Dimension (800, 400);
		olddim = new Dimension (800, 400);

		message = "Hello";
		aFrame = new JFrame ("Effect of " + gpN + " on a square.");
		hFrame = new JFrame ("Information");

		helpPane = new JEditorPane ();										// create the Help Pane
		helpPane.setEditable (false);
		helpPane.setContentType ("text/html");				// allow html code to be entered
		hFrame.getContentPane ().add (new JScrollPane (helpPane));		// add the helpPane to a dialog box, within a scroll pane
		hFrame.setSize (700, 500);									// set the size
		hFrame.setResizable (true);
		hFrame.setVisible (false);
		hFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);

		aFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout (new BorderLayout());
		getContentPane().setBackground (Color.white);

		state[0] = 0;
		state[1] = 0;
		side = 0; 								// to keep track of which square we're operating on next.  0 for top, 1 for bottom.
				
		for (int i=0; i<16; i++) s[i] = new Square ();
		
       	for (int i=0; i<8; i++) {op[0][i] = 0; op[1][i] = 0;}

		s[0].setdraw (true);  					// draw the two initial squares.
		s[8].setdraw (true);

		// The canvas holds the same state, s, op and gr arrays that this class changes.
		canvas = new DCanvas (1500, state, s, op, gr, opType);
		f1 = new Font ("SansSerif", Font.BOLD, 14); // initial font sizes
		f2 = new Font ("SansSerif", Font.PLAIN, 14);

		getContentPane().setLayout (new BorderLayout());
		getContentPane().setBackground (back);

		// create the the buttons that will go at the bottom of each frame
		HClose = new JButton ("Close");
		HClose.setMnemonic ('c');
		HClose.addActionListener (this);
		MClose = new JButton ("Close");
		MClose.setMnemonic ('c');
		MClose.addActionListener (this);
		GClose = new JButton ("Close");
		GClose.setMnemonic ('c');
		GClose.addActionListener (this);

		// initframe creates mFrame and gFrame, so the listeners and close buttons for them can
		// only be added after this call.
		initframe ();											// initialise the frames for operation.

		// setSquares reads aFrame's size, which initframe has just set to 600x500.
		setSquares ();										// set the squares in the correct positions
		
		colours ();
		setSize ();
		fonts ();					// set all the fonts correctly.
		getContentPane().addComponentListener (this);
		aFrame.addComponentListener (this);
		mFrame.addComponentListener (this);
		hFrame.addComponentListener (this);
		gFrame.addComponentListener (this);
		mFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE); 				

		gFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE); 				
		

	// add a close button to frames and panes
		hFrame.getContentPane().add ("South", HClose);
		mFrame.getContentPane().add ("South", MClose);
		gFrame.getContentPane().add ("South", GClose);
	}
	public void mouseClicked (MouseEvent e)
	{
		// componentResized picks up a size change at once; this and mouseMoved also compare with olddim.
		dim = aFrame.getSize ();

		if (!dim.equals(olddim))
		{
			update ();			// have to redraw all the squares and then paint
		}
	}
	public void mouseEntered (MouseEvent e){}
	public void mouseExited (MouseEvent e){}
	public void mousePressed (MouseEvent e)
	{
	}
	public void mouseReleased (MouseEvent e)
	{
	}
	public void mouseDragged (MouseEvent e)
	{
	}
	public void mouseMoved (MouseEvent e)
	{
		dim = aFrame.getSize ();

		if (!dim.equals(olddim))
		{
			update ();			// have to redraw all the squares and then paint
		}
	}
	/**
	 * With DISPOSE_ON_CLOSE a closing window is first hidden, which lands here. The main frame is
	 * hidden and shown again so that it repaints.
	 */
	public void componentHidden (ComponentEvent e)		// when a secondary frame is hidden, dispose of it and refresh the main frame
	{
		if (e.getSource() == mFrame)
		{
			mFrame.dispose();
			aFrame.setVisible(false);					// hide and show the main frame so that it is repainted
			update();
			aFrame.setVisible(true);
		}
		if (e.getSource() == hFrame)
		{
			hFrame.dispose();
			aFrame.setVisible(false);
			update();
			aFrame.setVisible(true);
		}
		if (e.getSource() == gFrame)
		{
			gFrame.dispose();
			aFrame.setVisible(false);
			update();
			aFrame.setVisible(true);
		}
	}
	public void componentMoved (ComponentEvent e)
	{
		update();
	}
	public void componentResized (ComponentEvent e)
	{
		update();
	}
	public void componentShown (ComponentEvent e){}
	public void keyTyped (KeyEvent event)
	{
	}
	public void keyReleased (KeyEvent event)
	{
	}
	public void keyPressed (KeyEvent event)
	{
	}
	public void actionPerformed (ActionEvent event)	// process the event 
	{
		if (event.getSource() == Apply)			// If the Apply button pressed...
		{
			if (perms.getSelectedIndex() == 0)
			{
				message = "You must choose which group element to apply first.";
				alert ();
			}
			else
			{
				//initially sets up square to be acted upon top and bottom, and keeps the correct state, depending on user input; up to 7 operations can be performed on each square
				
				sqChosen.setSelectedIndex (side + 1);
				// state[side] counts the operations applied to that side and also indexes the
				// square that shows their result: the top row is s[0..7] and the bottom row
				// s[8..15], with s[0] and s[8] the untouched originals.
				if (state[side] < 7)			// a full row takes no more operations
				{
					state[side] = state[side] + 1;	
				
					switch (side)
					{
						case 0:
							// Entry 0 of perms is the "Group element" prompt, so subtract 1 to get the
							// index into gr. For example, choosing "r1 - ..." (index 2) stores 1.
							op[0][state[0] - 1] = perms.getSelectedIndex() - 1;
							// The target square is fresh, so replaying every stored operation from
							// op[side][0] composes them all. After three applies on the top square,
							// s[3] has received op[0][0], op[0][1] and op[0][2] in that order.
							for (int i=0; i<state[0]; i++) 
							{
								s[state[0]].operate (op[side][i]);
								s[state[0]].setdraw(true);
							}
							break;
						case 1:
							op[1][state[1]-1] = perms.getSelectedIndex() - 1;
							for (int i=0; i<state[1]; i++) 
							{
								 s[state[1]+8].operate (op[side][i]);
								 s[state[1]+8].setdraw(true);
							}
							break;
					}
				}
			
				// Seven operations fill a row: s[1]..s[7] above s[0], or s[9]..s[15] above s[8].
				if (state[side] < 7) update();		// allow a maximum of 7 operations on the same square
				else
				{
					message = "This system only allows up to 7 operations on each square. Close this window and press Reset to start again.";		// need to reset to continue.
					update ();
					alert ();
				}
			}
		}
		if (event.getSource() == Undo)
		{
			if (state[side] > 0) // check to see that something can be undone.
			{
				switch (side)
				{
					case 0:
						s[state[0]].setdraw (false);
						// Replace the square rather than just hiding it, because operate acts on
						// the square's current orientation and the next Apply must start again
						// from an unturned square. The op entry stays, but the next Apply
						// overwrites it.
						s[state[0]] = new Square ();
						break;
					case 1:
						s[state[1]+8].setdraw (false);
						s[state[1]+8] = new Square ();
						break;
				}
			   state[side] = state[side] - 1;
			}
			setSquares ();
			update ();
		}
		if (event.getSource() == Reset)
		{
		   perms.setSelectedIndex(0);
		   sqChosen.setSelectedIndex(0);
		   side = 0;
		   state[0] = 0;
		   state[1] = 0;
           // Fresh squares clear the orientations built up by earlier applies. Only s[0] and s[8]
           // are drawn again.
           for (int i=0; i<16; i++) s[i] = new Square();
           for (int i=0; i<8; i++) {op[0][i] = 0; op[1][i] = 0;}
      	   s[0].setdraw (true); 
      	   s[8].setdraw (true);
           setSquares();
  		   // The canvas is given the square array again after its elements have been replaced.
  		   canvas.setSquares(s);
		   update();
		}
		if (event.getSource() == HClose)		// if user closes the help window
		{
			hFrame.setVisible(false);
			aFrame.setVisible(false);
			aFrame.setVisible(true);
			update();
		}
		if (event.getSource() == MClose)		// if user closes the information window
		{
			mFrame.dispose();
			aFrame.setVisible(false);
			update();
			message = "";
			aFrame.setVisible(true);
		}
		if (event.getSource() == GClose)		// if user closes the group elements window
		{
			gFrame.dispose();
			aFrame.setVisible(false);
			update();
			message = "";
			aFrame.setVisible(true);
		}
		if (event.getSource() == exitItem)
		{
			aFrame.dispose ();
			dispose ();					// to remove system listener and resources
		}
		if (event.getSource () == helpItem)						// if help menu item selected
		{
			addHelp ();
			hFrame.setVisible(true);
		} 
		if (event.getSource () == gHelpItem)						// if group help item selected
		{
			showGroupEls ();
			gFrame.setVisible(true);
			// The group element text is written into the help pane, so both the picture frame and
			// the help frame are shown.
			hFrame.setVisible(true);
		} 
		if (event.getSource() == normItem)			// if normal size chosen
		{
			sizeChosen = 1;
			setSize ();
			fonts ();
		} 
		if (event.getSource() == bigItem)						// if large size chosen
		{
			sizeChosen = 2;
			setSize ();
			fonts ();
		} 
		if (event.getSource() == hugeItem)						// if largest size chosen
		{
			sizeChosen = 3;
			setSize ();
			fonts ();
		} 
		if (event.getSource() == backItem)
		{
			colChoice (1);
		}
		if (event.getSource() == foreItem)
		{
			colChoice (2);
		}
		if (event.getSource () == highItem)
		{
			colChoice (3);
		}
		if (event.getSource () == h2Item)
		{
			colChoice (4);
		}
	}
	public void colChoice (int colCh)
	{
		Color oldHigh = high;
		Color oldBack = back;
		Color oldFore = fore;
		Color oldh2 = high2;
		
		switch (colCh)
		{
			case 1:
				back = JColorChooser.showDialog (this, "Background Colour", back); 			// to allow user to choose the colour
				// JColorChooser.showDialog returns null on Cancel, and the old colour is then
				// kept. The background must differ from the foreground and from both highlights.
				// Each of the others only has to differ from the background.
				if ((back == null) || (back.equals (high)) || (back.equals (fore)) || (back.equals (high2))) back = oldBack;
				break;
			case 2:
				fore = JColorChooser.showDialog (this, "Foreground Colour", fore); 			// to allow user to choose the colour
				if ((fore == null) || fore.equals (back)) fore = oldFore;
				break;
			case 3:
				high = JColorChooser.showDialog (this, "Highlight Colour", high); 			// to allow user to choose the colour
				if ((high == null) || high.equals (back)) high = oldHigh;
				break;
			case 4:
				high2 = JColorChooser.showDialog (this, "2nd Highlight Colour", high2); 			// to allow user to choose the colour
				if ((high2 == null) || high2.equals (back)) high2 = oldh2;
				break;
		}
		colours ();
		update ();
		aFrame.setVisible (true);
	}
	public void itemStateChanged( ItemEvent event )			// if a choice from a menu or combo box is selected
	{
		if ( event.getSource() == perms)
		{
		   update();											// update window
		}
		if ( event.getSource() == sqChosen)
		{
		  // Entry 0 is the "Which square?" prompt, so Top maps to side 0 and Bottom to side 1; the
		  // prompt leaves side at the square last chosen.
		  if (sqChosen.getSelectedIndex() > 0) side = (sqChosen.getSelectedIndex() - 1);
		  update();
		}
	}

	/**
	 * This no-argument method only picks the font sizes 14, 18 or 24 for sizeChosen 1 to 3; any
	 * other value leaves f1 and f2 unchanged. It overloads the inherited setSize methods and does
	 * not resize any frame.
	 */
	private void setSize () 
	{
		switch (sizeChosen)
		{
			case 1:
				f1 = new Font ("SansSerif", Font.BOLD, 14);
			 	f2 = new Font ("SansSerif", Font.PLAIN, 14);
				break;
			case 2:	
				f1 = new Font ("SansSerif", Font.BOLD, 18);
				f2 = new Font ("SansSerif", Font.PLAIN, 18);
				break;
			case 3:
				f1 = new Font ("SansSerif", Font.BOLD, 24);
				f2 = new Font ("SansSerif", Font.PLAIN, 24);
				break;
		}
	}
	private void initChoices ()
	{
		gpN = "D4";
		back = new Color (250, 250, 240);
        high = Color.blue;
		fore = Color.black;
		sizeChosen = 1;
		opType = 0;
	}
	
	private Color setColour (char c)		// maps a colour code character to a colour.
	{
		Color result;

		switch (c)
		{
			case '0':
				result = Color.black;	// allows black.
				break;
			case 'b':
				result = Color.blue;	// allows blue
				break;
			case 'c':
				result = Color.cyan;	// allows cyan
				break;
			case 'g':
				result = Color.green;	// allows green
				break;
			case 'm':
				result = Color.magenta;	// allows magenta
				break;
			case 'n':
				result = new Color (50, 0, 100);	// allows navy blue.
				break;
			case 'o':
				result = Color.orange;
				break;
			case 'p':
				result = Color.pink;
				break;
			case 'r':
				result = Color.red;
				break;
			case 'w':
				result = Color.white;	// allows white background
				break;
			case 'y':
				result = Color.yellow;	// allows yellow
				break;
			default: 
				result = Color.white;
				break;
		}
		return result;
	}
	private void setSquares ()							// to set the squares in the correct positions.
	{
		width = aFrame.getWidth() - 50;
	    height = aFrame.getHeight() - 50;
	    // The square size is the smaller of the height and width limits, but never below 100. With
	    // the initial 600x500 frame, width is 550 and height is 450, so min(450/2-100, 550/4-50) =
	    // min(125, 87) = 87, which is raised to 100.
	    sqSize = Math.max (Math.min (height/2 - 100, width/4 - 50), 100);
	    // definitions to make the squares scale.
	    
	    // size is dependent on (a) availability of space, (b) number of squares
	    // spacing is 20 px between squares, including end of frame.  Depends on width of square.
	    // width comes from size of frame.
	    
	    canvas.setXWidth (sqSize * 8);		// set the canvas drawing width, so it can scroll if necessary.
	    for (int i=0; i<16; i++) s[i].setSize(sqSize);
	    for (int i=0; i<2; i++)
	    {
			// With sqSize 100, the squares in a row start at x = 20, 140, 260, ... and the bottom
			// row starts at y = 20 + 150 = 170.
			for (int j=0; j<8; j++) s[j+8*i].setPosition (20*(j+1)+sqSize*j, 20+(50+sqSize)*i);	// distance between left b/squares and b/twn rows is 50px.
		}
	}
	public void update ()
	{
		dim = aFrame.getSize ();

		// The layout is redone only when the frame size has changed. olddim starts at 800x400
		// while aFrame is 600x500, so the first update always lays out again.
		if (!dim.equals(olddim))
		{
			olddim = dim;
			setSquares ();
 		    mFrame.setLocation (new Point (aFrame.getWidth()-300, 0)); 	// fix message frame location.
 		    gFrame.setLocation (new Point (aFrame.getWidth()-300, 0));
		}
		// The canvas was given the same state and op arrays when it was built. Apply and Undo
		// change those arrays in place, and these calls pass the current contents across before
		// the repaint.
		canvas.setState (state); // set the current state of the canvas
		canvas.setOp (op);
		aFrame.getContentPane().repaint();			// repaint the main frame
    }
	private void initmenu ()			// initialise the menu
	{
		fileMenu = new JMenu( "File" );					// create file menu
		fileMenu.setMnemonic ('f');								// allow keyboard shortcut to file menu
		fileMenu.setToolTipText ("help here");
		mBar.add(fileMenu);											// add file menu to the toolbar

		exitItem = new JMenuItem( "Exit" );
		exitItem.addActionListener (this);		// add the file menu exit item
		fileMenu.add (exitItem);									// add exit option to file menu
		exitItem.setMnemonic ('x');

		sizeMenu = new JMenu ("Size");
		sizeMenu.setMnemonic ('s');
		sizeMenu.setToolTipText ("Choose preferred size");
		mBar.add(sizeMenu);

		normItem = new JMenuItem ("Normal");
		normItem.addActionListener (this);
		sizeMenu.add (normItem);
		
		bigItem = new JMenuItem ("Large");
		bigItem.addActionListener (this);
		sizeMenu.add (bigItem);

		hugeItem = new JMenuItem ("Largest");
		hugeItem.addActionListener (this);
		sizeMenu.add (hugeItem);

		colMenu = new JMenu ("Colours");
		colMenu.setMnemonic ('c');
		colMenu.setToolTipText ("Choose preferred colours");
		mBar.add (colMenu);
		
		backItem = new JMenuItem ("Background");
		backItem.addActionListener (this);
		colMenu.add (backItem);

		foreItem = new JMenuItem ("Foreground");
		foreItem.addActionListener (this);
		colMenu.add (foreItem);

		highItem = new JMenuItem ("Highlight");
		highItem.addActionListener (this);
		colMenu.add (highItem);

		h2Item = new JMenuItem ("2nd highlight");
		h2Item.addActionListener (this);
		colMenu.add (h2Item);
		
		helpMenu = new JMenu ("Help");
		helpMenu.setMnemonic ('h');
		helpMenu.setToolTipText ("Instructions");
		mBar.add(helpMenu);									// add help menu

		helpItem = new JMenuItem ("Help");
		helpItem.addActionListener (this);
		helpItem.setMnemonic ('h');
		helpMenu.add(helpItem);

		gHelpItem = new JMenuItem ("Show group elements");
		gHelpItem.addActionListener (this);
		gHelpItem.setMnemonic ('g');
		helpMenu.add(gHelpItem);

	}
	private void initframe ()
	{
		mBar = new JMenuBar();  // create empty menu bar for the applet
		initmenu ();			// initialise the menu
		acontrol = new JPanel ();
		acontrol.setLayout (new BoxLayout (acontrol, BoxLayout.X_AXIS));
		aFrame.getContentPane ().setBackground (back);
		aFrame.setSize (600, 500);
		aFrame.setJMenuBar (mBar);
		aFrame.addMouseListener (this);	// add mouse listeners to the main frame
		aFrame.addMouseMotionListener (this);
		aFrame.addKeyListener (this);								// add keylistener to the main frame

		mFrame = new JFrame ("Message");								// create a frame for displaying text.
		mFrame.setSize (300, 300);
		mPane = new JEditorPane ();										// create empty editor pane for the message pane.
		mPane.setEditable (false);
		mPane.setContentType ("text/html");
		mFrame.getContentPane ().add (new JScrollPane (mPane));			// add pane to small frame
		// aFrame's width is already set to 600 here, so the message frame is placed at x = 300,
		// against the right edge. update moves it again when the main frame is resized.
		mFrame.setLocation (new Point (aFrame.getWidth()-300, 0)); 	// fix message frame location.
		mFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);
		mFrame.setVisible (false);

		gFrame = new JFrame ("Group elements");									// create frame for picture of group elements
		picHelp = new gCanvas (gr);	

		gFrame.getContentPane ().add (picHelp);
		gFrame.setSize (300, 300);
		gFrame.setLocation (new Point (aFrame.getWidth()-300, 0)); 	// fix group elements frame location.
		gFrame.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);
		gFrame.setVisible (false);
		
		canvasScrollPane = new JScrollPane (canvas);

		Apply = new JButton ("Apply");
		Apply.addActionListener (this);
		Apply.setMnemonic ('a');
		
		Undo = new JButton ("Undo");
		Undo.addActionListener (this);
		Undo.setMnemonic ('u');
		
		Reset = new JButton ("Reset");
 	    Reset.addActionListener (this);
		Reset.setMnemonic ('r');

		perms = new JComboBox();
		sqChosen = new JComboBox();

		// The prompt entry at index 0 shifts every group element one place down from its index in
		// gr. Apply relies on this offset.
		perms.addItem("Group element");
		perms.addItem (gr[0]+" - identity element");
		perms.addItem (gr[1]+" - anti-clockwise rotation by "+'\u03c0'+"/2");
		perms.addItem (gr[2]+" - anti-clockwise rotation by "+'\u03c0');
		perms.addItem (gr[3]+" - anti-clockwise rotation by 3"+'\u03c0'+"/2");
	    perms.addItem (gr[4]+" - reflection in horizontal axis");
	    perms.addItem (gr[5]+" - reflection in SW-NE diagonal.");
	    perms.addItem (gr[6]+" - reflection in vertical axis.");
	    perms.addItem (gr[7]+" - reflection in SE-NW diagonal.");
	    // Same offset here: the prompt at index 0 makes Top index 1 and Bottom index 2.
	    sqChosen.addItem("Which square?");
	    sqChosen.addItem("Top");
	    sqChosen.addItem("Bottom");
 
		acontrol.add (Apply); 		// add all the main components to the acontrol panel
		acontrol.add (perms);
		acontrol.add (sqChosen);
		acontrol.add (Undo);
		acontrol.add (Reset);

		perms.addItemListener (this);
		sqChosen.addItemListener (this);

		perms.setSelectedIndex(0);						// set the initial command buttons correctly.
		sqChosen.setSelectedIndex(0);

	    aFrame.getContentPane().add ("South", acontrol);		// add the control panel to the bottom of the main frame
	    aFrame.getContentPane().add ("Center", canvasScrollPane);
		aFrame.setVisible (true);
	}
  	public void alert ()
  	{
  	    // This wraps message in place, so the text must be set again before each call. Otherwise
  	    // the FONT tags nest. MClose and GClose clear message afterwards.
  	    message = "<FONT COLOR=" + tCol + ">" + message + "</FONT>";

	    // Any size above normal wraps the text in big, and the same rule is used in addHelp and
	    // showGroupEls.
	    if (sizeChosen == 1) mPane.setText ("<html>"+message+"</html>");	// to scale the message according to the size chooser.
	    else mPane.setText ("<html><big>"+message+"</big></html>");

	    mFrame.setVisible (true);
  	}
	private void colours ()
	{
		getContentPane ().setBackground (back);
		aFrame.getContentPane().setBackground (back);		// now add them to the HTML panes
		helpPane.setBackground (back);
		mPane.setBackground (back);
		hFrame.getContentPane().setBackground (back);
		gFrame.getContentPane().setBackground (back);
		getContentPane ().setForeground (fore);
		aFrame.getContentPane ().setForeground (fore);
		hFrame.getContentPane ().setForeground (fore);
		gFrame.getContentPane ().setForeground (high);
		canvasScrollPane.setBackground (back);
		mPane.setForeground (fore);
		helpPane.setForeground (fore);
		canvas.setFore (fore);
		canvas.setHigh (high);
		canvas.setBack (back);
		picHelp.setBack (back);
		picHelp.setFore (fore);
		
		// build the foreground colour as a hex string for the HTML panes
		int c = fore.getRed ();
		String sCol = Integer.toString (c, 16);
		if (sCol.length() == 1) sCol = "0"+sCol;
		tCol = sCol;
		c = fore.getGreen ();
		sCol = Integer.toString (c, 16);
		if (sCol.length() == 1) sCol = "0"+sCol;
		tCol = tCol+sCol;
		c = fore.getBlue ();
		sCol = Integer.toString (c, 16);
		if (sCol.length() == 1) sCol = "0"+sCol;
		tCol = tCol + sCol;
	}
	public void group ()
	{
		// The labels are in the order used by the perms combo box and by showGroupEls: the
		// identity, three rotations, then four reflections.
		gr[0] = "e";					// add the elements of the group.
		gr[1] = "r1";
		gr[2] = "r2";
		gr[3] = "r3";
		gr[4] = "s1";
		gr[5] = "s2";
		gr[6] = "s3";
		gr[7] = "s4";
}
	private void fonts ()
{
	// sets all the new fonts in required locations.
	   canvas.setFont(f1);					
	   picHelp.setFont (f1);
	   HClose.setFont (f1);
	   MClose.setFont (f1);
	   GClose.setFont (f1);
	   Apply.setFont(f1);
	   Reset.setFont(f1);
	   perms.setFont(f1);
	   sqChosen.setFont(f1);
	   Undo.setFont(f1);
	   fileMenu.setFont (f1);
	   exitItem.setFont (f1);			
	   helpMenu.setFont (f1);
	   helpItem.setFont (f1);
	   sizeMenu.setFont (f1);
	   colMenu.setFont (f1);
	   helpMenu.setFont (f1);
	   helpItem.setFont (f1);
	   gHelpItem.setFont (f1);
	   normItem.setFont (f1);
	   bigItem.setFont (f1);
	   hugeItem.setFont (f1);
	   backItem.setFont (f1);
	   foreItem.setFont (f1);
	   highItem.setFont (f1);
	   h2Item.setFont (f1);
	   aFrame.getContentPane ().setFont (f2);
	   helpPane.setFont (f1);
	   mPane.setFont (f1);

}
public void addHelp ()
{
  message = "<FONT COLOR=" + tCol + ">";
  message = message + "This applet allows you to investigate the group of symmetries of a square.";
  message = message + "<p>Choose an element of the group and a square to apply it to. Press Apply.";
  message = message + "You will be shown the effect of applying the element on the square.";
  message = message + "You can apply up to 7 group elements to each square and will be shown the overall effect of ";
  message = message + "the last two operations on each square.";
  message = message + "</FONT>";

  if (sizeChosen == 1) helpPane.setText ("<html>"+message+"</html>");	// to scale the message according to the size chooser.
  else helpPane.setText ("<html><big>"+message+"</big></html>");

}
public void showGroupEls ()
{
  message = "<FONT COLOR=" + tCol + ">";
  message = message + "The group elements have the following effect:" + "<ul>";
  message = message + "<li>" + gr[0] + " - the identity element.";
  message = message + "<li>" + gr[1] + " - anti-clockwise rotation through " + '\u03c0' + "/2.";
  message = message + "<li>" + gr[2] + " - anti-clockwise rotation through " + '\u03c0' + ".";
  message = message + "<li>" + gr[3] + " - anti-clockwise rotation through 3" + '\u03c0' + "/2.";
  message = message + "<li>" + gr[4] + " - reflection in the horizontal axis.";
  message = message + "<li>" + gr[5] + " - reflection in the SW-NE diagonal.";
  message = message + "<li>" + gr[6] + " - reflection in the vertical axis.";
  message = message + "<li>" + gr[7] + " - reflection in the SE-NW diagonal.";
  message = message + "</ul>";
  message = message + "</FONT>";

  if (sizeChosen == 1) helpPane.setText ("<html>"+message+"</html>");	// to scale the message according to the size chooser.
  else helpPane.setText ("<html><big>"+message+"</big></html>");

}
}
