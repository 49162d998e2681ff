/*
 * Drives RadialControl with synthetic mouse events and checks both its value and its painting.
 * Helpers turn the value into a compass heading (0 up, clockwise), paint into an off-screen image
 * and probe single pixels: red along the heading for the knob, dark gray for the ring. JUnit makes
 * a fresh instance per test, so each test starts from a new dial.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class RadialControlTest {
  RadialControl dial = new RadialControl(0, 0, 141, 141);

  /** send a mouse event through the listeners the constructor registers */
  void mouse(RadialControl c, int id, int x, int y) {
    // Time and modifiers are 0, with one click and button 1, so handlers see a plain left click at
    // (x, y).
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  int heading(RadialControl c) {
    // The value runs 90 degrees behind the heading, so adding 90 and wrapping gives the heading;
    // value 0 reads as heading 90, east.
    return RadialControl.normaliseDegrees(c.value + 90);
  }

  BufferedImage painted(RadialControl c) {
    BufferedImage image = new BufferedImage(220, 220, BufferedImage.TYPE_INT_RGB);
    c.paint(image.createGraphics());
    return image;
  }

  /** true if the pixel r px from (cx, cy) towards the heading is the red knob */
  boolean knobAt(BufferedImage image, int cx, int cy, int r, int heading) {
    double a = Math.toRadians(heading);
    // Screen y grows downward, hence minus cos; heading 90 at r 50 from (71, 71) probes (121, 71).
    return image.getRGB(cx + (int) Math.round(r * Math.sin(a)), cy - (int) Math.round(r * Math.cos(a))) == Color.RED.getRGB();
  }

  /** true if the dark ring passes west and south of (cx, cy) */
  boolean ringAbout(BufferedImage image, int cx, int cy) {
    return image.getRGB(cx - 51, cy) == Color.DARK_GRAY.getRGB() && image.getRGB(cx, cy + 50) == Color.DARK_GRAY.getRGB();
  }

  @Test
  public void paintsRingKnobAndHeadingOnStart() {
    BufferedImage image = painted(dial);
    assertTrue(ringAbout(image, 71, 71));
    assertTrue(knobAt(image, 71, 71, 50, 90));
    assertEquals(90, heading(dial));
  }

  @Test
  public void clickInsideSetsHeadingAndMovesKnob() {
    // Each row holds x, y and the expected heading, for points 41 px up, right, down and left of
    // the centre (71, 71).
    int[][] clicks = {{71, 30, 0}, {112, 71, 90}, {71, 112, 180}, {30, 71, 270}};
    for (int[] c : clicks) {
      mouse(dial, MouseEvent.MOUSE_CLICKED, c[0], c[1]);
      assertEquals(c[2], heading(dial));
      assertTrue(knobAt(painted(dial), 71, 71, 50, c[2]));
    }
  }

  @Test
  public void dragInsideSetsHeading() {
    mouse(dial, MouseEvent.MOUSE_DRAGGED, 30, 71);
    assertEquals(270, heading(dial));
    // a larger dial keeps the knob on its own ring, first and after a drag
    RadialControl large = new RadialControl(0, 0, 201, 201);
    assertTrue(knobAt(painted(large), 101, 101, 80, 90));
    mouse(large, MouseEvent.MOUSE_DRAGGED, 101, 30);
    assertTrue(knobAt(painted(large), 101, 101, 80, 0));
  }

  @Test
  public void clickOrDragOutsideIsIgnored() {
    // Only this first click lands inside and sets 180; the two later events must not move it.
    mouse(dial, MouseEvent.MOUSE_CLICKED, 71, 112);
    mouse(dial, MouseEvent.MOUSE_CLICKED, 141, 71);
    mouse(dial, MouseEvent.MOUSE_DRAGGED, -1, 5);
    assertEquals(180, heading(dial));
  }

  @Test
  public void normaliseDegreesWrapsIntoOneTurn() {
    assertEquals(270, RadialControl.normaliseDegrees(-90));
    assertEquals(0, RadialControl.normaliseDegrees(360));
    assertEquals(45, RadialControl.normaliseDegrees(3 * 360 + 45));
  }

  @Test
  public void placementMovesRingsKnobAndCentre() {
    RadialControl placed = new RadialControl(40, 30, 141, 141);
    // Placement shifts the centre by the offset: 71 plus 40 and 71 plus 30 give (111, 101).
    assertTrue(knobAt(painted(placed), 111, 101, 50, 90));
    mouse(placed, MouseEvent.MOUSE_CLICKED, 111, 45);
    BufferedImage image = painted(placed);
    assertTrue(ringAbout(image, 111, 101));
    assertEquals(0, heading(placed));
    assertTrue(knobAt(image, 111, 101, 50, 0));
  }
}
