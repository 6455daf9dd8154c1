package evlatra;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Graphical image of a poster of the Square Symmetries.
 *
 */
@SuppressWarnings("serial")
public class gCanvas extends JPanel {
    Color fore;
    Color back;
    String [] gr;
    String [] ar=new String[3];
    Font f;
    /**
     * Construct the Canvas
     * @param ing -- Symbols for group elements
     */
    public gCanvas(String []ing){
        gr=ing;
        fore=Color.black;
        back=Color.white;
        f=new Font("Helvetica",Font.BOLD,20);
        // gr must hold at least 8 symbols: 1-3 pair with rotation arrows here, and 4-7 are drawn
        // at the axis ends.
        ar[0]="\u21B0"+gr[1];
        ar[1]="\u21B6"+gr[2];
        ar[2]="\u21BA"+gr[3];
    }
    /**
     *  Sets up the Color of the background
     * @param inb 
     */
    public void setBack(Color inb) {
        back=inb;
    }
    /**
     *  Sets up the Color of the foreground
     * @param inf 
     */
    public void setFore(Color inf) {
        fore=inf;
    }
    /**
     * Sets up the Font of the image
     * @param inf 
     */
    @Override
    public void setFont(Font inf) {
        f=inf;
    }
    /**
     *  Paints the Canvas
     * @param g  Graphics
     */
    @Override
    public void paintComponent(Graphics g) {
        int fsize=f.getSize();
        // super.paintComponent fills the panel with the background property set here.
        setBackground(back);
        super.paintComponent(g);
        g.setColor(fore);
        g.setFont(f);
        //Square:
        g.drawRect(50, 50, 100, 100);
        //Axes of symmetry:
        //Horizontal:
        g.drawLine(45, 100, 155, 100);
        //Diagonal from top right to bottom left:
        g.drawLine(155, 45, 45, 155);
        //Vertical:
        g.drawLine(100, 45,100,155);
        //Diagonal from top left to bottom right:
        g.drawLine(45, 45, 155, 155);
        //Write names of the reflections at the ends of their axes:
        g.drawString(gr[4],160,100);
        g.drawString(gr[5], 160, 50);
        // Centres the label on x=100, taking each character as fsize wide: one character at size
        // 20 starts at 90.
        g.drawString(gr[6], 100-(gr[6].length()*fsize)/2, 45);
        // Ends the label at x=45: two characters at size 20 start at 5.
        g.drawString(gr[7], 45-gr[7].length()*fsize, 45);
        //Rotations with arrows:
        g.drawString(ar[0],200,40);
        g.drawString(ar[1],200,80);
        g.drawString(ar[2],200,120);
    }
}
