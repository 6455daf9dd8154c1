package evlatra;

import javax.swing.JFrame;

/**
 * Main class of the Poster.
 *
 */
public class EvlaTra {
    
    /**
     * Main.
     * @param args 
     */
    public static void main(String[] args) {
       D4Application f=new D4Application();
       // Closing disposes the window rather than exiting; init runs afterwards.
       f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       f.init();
    }
}
