package evlatra;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * D4 Canvas.
 *
 */
@SuppressWarnings("serial")
public class DCanvas extends JPanel {
    private JLabel spacer;
    private int cWidth;   //Spacing for group name
    Color back;           //Background color
    Color fore;           //Foreground color
    Color high;           //Color for showing corners
    Font font;            
    int opType;  //0 -> from L to R; 1-> from R to L
    int[] state=new int[2];
    int[][] op=new int[2][8];
    Square[] s=new Square[6];
    String[] gr=new String[8];
    /**
     * Construct the Canvas
     * @param cw
     * @param inState
     * @param inS
     * @param inOp
     * @param inGr
     * @param opt 
     */
    public DCanvas(int cw, int []inState, Square []inS, int [][]inOp,String []inGr,int opt) {
        String str=" ";
        this.cWidth=cw;
        this.state=inState;
        this.s=inS;
        this.op=inOp;
        this.gr=inGr;
        this.opType=opt;
        this.font=new Font("Helvetica",Font.BOLD,20);
        this.back=Color.white;
        this.fore=Color.black;
        this.high=Color.yellow;
        // The label holds cWidth+1 spaces and shows nothing, but its text width reserves room in
        // the panel's layout; cw=3 gives four spaces.
        for (int i=0;i<(cWidth);i++)str=str+" ";
        this.spacer = new JLabel(str);
        this.add(spacer);
    }
    /**
     * Sets up spacing between words of Dihedral group
     * @param cw 
     */
    public void setXWidth(int cw) {
        this.cWidth=cw;
        String str=" ";
        // The same rule as the constructor, applied to the existing label so the layout picks up
        // the new width.
        for (int i=0;i<(cWidth);i++)str=str+" ";
        this.spacer.setText(str);
    }
    /**
     * Sets up the state of the Canvas
     * @param inState 
     */  
    public void setState(int inState[]) {
        this.state=inState;
    }
    /**
     * Sets up the current stack of operations
     * @param inOp 
     */
    public void setOp(int inOp[][]) {
        this.op=inOp;
    }
    /**
     *  Sets up the current squares of the poster
     * @param ins 
     */
    public void setSquares(Square []ins) {this.s=ins;}
    /**
     *  Sets up the Font
     * @param f 
     */
    @Override
    public void setFont(Font f) {this.font=f;}
    /**
     *  Sets up the Color of the background
     * @param inb 
     */
    public void setBack(Color inb) {this.back=inb;}
    /**
     *  Sets up the Color of the foreground
     * @param inf 
     */
    public void setFore(Color inf) {this.fore=inf;}
    /**
     *  Sets up the Color that shows corners. 
     * @param inh 
     */
    public void setHigh(Color inh) {this.high=inh;}
    /**
     *  Paints the Canvas
     * @param g  Graphics
     */
    @Override
    public void paintComponent(Graphics g) {
        // Nothing here calls super.paintComponent, so this fill is what erases the previous frame
        // before redrawing.
        setBackground(back);
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(font);
        g.setColor(Color.black);
        //Draw Squares
        for (int i=0;i<16;i++) {
            // Indices 0..15 are read, so s must hold at least 16 squares; only those whose draw
            // status is set get painted.
            if (s[i].draw()) {
                g.setColor(fore);
                g.drawRect(s[i].getLeft(),s[i].getTop(),s[i].getSize(),s[i].getSize());
                g.setColor(high);
                //Draw corners in order
                g.drawString(Integer.toString(s[i].getCorners(0)),s[i].getLeft()+10 , s[i].getTop()+font.getSize()+5);
                g.drawString(Integer.toString(s[i].getCorners(1)),s[i].getLeft()+10 , s[i].getTop()+s[i].getSize()-5);
                g.drawString(Integer.toString(s[i].getCorners(2)),s[i].getLeft()+(s[i].getSize()-font.getSize()-5), s[i].getTop()+s[i].getSize()-5);
                g.drawString(Integer.toString(s[i].getCorners(3)),s[i].getLeft()+(s[i].getSize()-font.getSize()-5), s[i].getTop()+font.getSize()+5);
            }
        }
        //Write the group elements
        for (int j=0; j<2;j++) {
        // Row j writes state[j]+1 words; i=0 gives the empty word. state[j] must stay at most 7 so
        // that s[i+j*8] stays within 16 squares.
        for (int i=0;i<=state[j];i++) {
            g.setColor(fore);
            String el="";
            if (opType==0) {
                //From L to R:
                for (int k=0;k<i;k++)el=gr[op[j][k]]+el;
            } else {
                //From R to L:
                for (int k=0;k<i;k++)el=el+gr[op[j][k]];
            }
            // x and size come from row 0's square i and y from row j's square, so both rows of
            // words share row 0's columns.
            g.drawString(el,s[i].getLeft()+15,s[i+j*8].getTop()+s[i].getSize()+font.getSize()+5);
        }
      }
    }
}
