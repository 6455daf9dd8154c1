package evlatra;

/**
 * Represent squares for DCanvas squares.
 *@see DCanvas
 */
class Square {
    private int Left;
    private int Top;
    private int size;
    /**
     * corners[n] is the label at screen position n, in the order DCanvas draws them.
     */
    private int [] corners = new int [4];
    private boolean draw;
    /**
     * Squares constructor. Sets up corners positions, size and draw status initially  
     * @param x--Left position
     * @param y--Top position
     */
    public Square(int x, int y) {
        Left=x;
        Top=y;
        size=150;
        // Labels start counterclockwise from top-left, so 1 sits at top-right.
        corners[0]=2;
        corners[1]=3;
        corners[2]=4;
        corners[3]=1;
        draw=false;
    }
    /**
     * Squares constructor. Sets up corners positions, size and draw status initially.
     * Left and Top are set up at (0,0)  
     */
    public Square() {
        Left=0;
        Top=0;
        size=150;
        corners[0]=2;
        corners[1]=3;
        corners[2]=4;
        corners[3]=1;
        draw=false;
    }
    /**
     * Returns left position
     * @return 
     */
    public int getLeft() {return Left;}
    /**
     * Returns top position
     * @return 
     */
    public int getTop() {return Top;}
    /**
     * Returns the size
     * @return 
     */
    public int getSize() {return size;}
    /**
     * Sets new position for Square
     */
    public void setPosition (int x, int y) {
        Left=x;
        Top=y;       
    }
    /**
     * Sets new size for Square
     */
    public void setSize (int ins) {size=ins;}
    /**
     * Setup draw status
     * @param ind 
     */
    public void setdraw(boolean ind) {
        draw=ind;
    }
    /**
     * Get draw status
     * @return 
     */
    public boolean draw(){return draw;}
    /**
     * Get the current corner
     * @param n=[0..3]
     * @return 
     */
    public int getCorners (int n) {return corners[n];}
    /**
     * Operates on square. 
     * @param oper=[0..7]
     */
    public void operate(int oper) {
        // The copy lets every case read the positions as they were before the move; assigning in
        // place would read labels already overwritten.
        int [] old=new int[4];
        //Get all current values of corners
        for (int index=0;index<4;index++) {
            old[index]=corners[index];
        }
        //And rearrange the corners:
        switch (oper) {
            // Cases 1-3 shift labels one, two and three positions forward: case 1 turns 2,3,4,1
            // into 1,2,3,4. Case 3 undoes case 1, and case 1 applied twice equals case 2.
            case 1: {
                corners[0]=old[3];
                corners[1]=old[0];
                corners[2]=old[1];
                corners[3]=old[2];
                break;}
            case 2: {
                corners[0]=old[2];
                corners[1]=old[3];
                corners[2]=old[0];
                corners[3]=old[1];
                break;}
            case 3: {
                corners[0]=old[1];
                corners[1]=old[2];
                corners[2]=old[3];
                corners[3]=old[0];
                break;}
            // Cases 4-7 are each their own inverse: 4 swaps 0↔1 and 2↔3, 5 swaps 0↔2, 6 swaps 0↔3
            // and 1↔2, 7 swaps 1↔3.
            case 4: {
                corners[0]=old[1];
                corners[1]=old[0];
                corners[2]=old[3];
                corners[3]=old[2];
                break;}
            case 5: {
                corners[0]=old[2];
                corners[1]=old[1];
                corners[2]=old[0];
                corners[3]=old[3];
                break;}
            case 6: {
                corners[0]=old[3];
                corners[1]=old[2];
                corners[2]=old[1];
                corners[3]=old[0];
                break;}
            case 7: {
                corners[0]=old[0];
                corners[1]=old[3];
                corners[2]=old[2];
                corners[3]=old[1];
                break;}
            // 0 and any value outside 1..7 leave the corners unchanged.
            default:
        }
    }
}
