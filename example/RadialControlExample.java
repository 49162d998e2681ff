/*
 * Opens a 200 by 200 window holding one RadialControl at (0, 0), sized 141 by 141, built on the
 * Swing event thread.
 */
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class RadialControlExample {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("RadialControl");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(new RadialControl(0, 0, 141, 141));
      frame.setSize(200, 200);
      frame.setVisible(true);
    });
  }
}
