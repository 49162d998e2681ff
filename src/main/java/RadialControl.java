import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;

import javax.swing.JPanel;

public class RadialControl extends JPanel implements MouseListener, MouseMotionListener {
  /**
   * value is measured clockwise from the positive x axis because screen y grows downward; painting
   * adds 90, so a point straight above the centre (270) shows as 0°.
   */
  int value = 180;
  private Point lastClick = new Point(0, 0);

  int top = 0;
  int left = 0;
  int width = 141;
  int height = 141;
  /**
   * Placed for the default 141 square at left and top 0; the constructor shifts it to the real
   * placement.
   */
  private Arc2D.Double knob = new Arc2D.Double(left+ 120 -5, top + 70, 10, 10, 360, 360, Arc2D.OPEN);                 // the cursor knob
  BasicStroke basicStroke = new BasicStroke(2);

  public RadialControl(int left, int top, int width, int height) {
    this.top = top;      // specify location of top left corner and extent
    this.left = left;
    this.width = width;
    this.height = height;
    knob.x += left + width - 141;      // the knob's first position follows the placement and extent
    knob.y += top + (height - 141)/2;
    // lastClick is still (0,0) here, so value starts at 0.
    value = calculateValue();          // calculate the initial value
    addMouseListener (this);
    addMouseMotionListener (this);
  }

  /** calculate angle based on lastClick.x and lastClick.y */
  private int calculateValue() {
    int x = lastClick.x;
    int y = lastClick.y;
    double r = Math.sqrt(x*x + y*y);
    double theta = 0;
    // The origin is checked first because r is 0 there and y/r would be NaN.
    if (x==0 && y==0) theta = 0.0;
    else if (x >= 0) theta = Math.toDegrees(Math.asin(y/r));
    else if (x<0) theta = Math.toDegrees(Math.PI - Math.asin(y/r));
    // asin alone covers only -90..90, so for x<0 the angle is mirrored, e.g. (-10,0) gives 180;
    // results can be negative, e.g. (0,-10) gives -90, which callers normalise to 270.
    return (int) theta;
  }

  /** repaint the radial control */
  public void paint (Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    g2d.clearRect (left, top, width, height);    // ensure starting from a clean slate
    // draw two concentric circles to highlight the control
    g2d.setPaint (Color.LIGHT_GRAY);
    g2d.setStroke(basicStroke);
    g2d.draw (new Arc2D.Double (left+22,top+20,width-40,height-40,360,360,Arc2D.OPEN));
    g2d.setPaint (Color.DARK_GRAY);
    g2d.setStroke(basicStroke);
    g2d.draw (new Arc2D.Double (left+20,top+20,width-40,height-40,360,360,Arc2D.OPEN));
    g2d.setPaint (Color.RED);
    g2d.fill (knob);
    //render the text in the mid point
    g2d.drawString(""+ (normaliseDegrees(value+90))+ "\u00B0", left+(width+1)/2-10, top+(height+1)/2+5);
  }

  /** make sure the degree is between 0-360*/
  public static int normaliseDegrees(int degree){
    while(degree<0) degree = degree + 360;
    while (degree>=360) degree = degree - 360;
    return degree;
  }

  /** position the knob,
   * calculate the new heading angle based on lastClick.x and lastClick.y.
   */
  private void updateControl(Point e) {
    if (e.getX()<left || e.getX()>=left+width
            || e.getY()<top || e.getY()>=top+height)
      return;      // bail out if outside the control
    // With width 141 the centre is left+71.
    int ox = left + (width +1)/ 2;    // take origin of dial arcs to be centre
    int oy = top + (height +1)/ 2;
    lastClick.x = (int)e.getX() - ox;           // user's clicked point relative to origin
    lastClick.y = (int)e.getY() - oy;

    //interpret these x y coordinates as a heading angle
    value = normaliseDegrees(calculateValue());
    //change the knob position
    knob.x=(width -40)/2*Math.cos(Math.toRadians(value))+ox -5;
    // The knob orbits the inner circle, radius (141-40)/2 = 50 by integer division; subtracting 5
    // centres the 10-pixel knob on it.
    knob.y=(height -40)/2*Math.sin(Math.toRadians(value))+oy -5;
    repaint();
  }

  // below are all the necessary methods to fulfill the Mouse Listener and Mouse motion listener interfaces.
  public void mouseClicked (MouseEvent e)  { updateControl(new Point(e.getX(),e.getY()));
  }

  public void mousePressed (MouseEvent e)  { }
  public void mouseReleased(MouseEvent e)  { }
  public void mouseEntered (MouseEvent e)  { }
  public void mouseExited  (MouseEvent e)  { }
  public void mouseDragged (MouseEvent e) {  updateControl(new Point(e.getX(),e.getY())); }
  public void mouseMoved   (MouseEvent e)  { }
}
