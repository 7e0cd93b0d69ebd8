/*
 * Opens a fixed 400 by 200 window that draws a blue plus sign at each point in the given list,
 * casting float coordinates to whole pixels.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Scatterplot extends JFrame {

	public Scatterplot(final List points, int x, int y) {
		setTitle("Scatterplot");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setContentPane(new JPanel() {
			public void paintComponent(Graphics g) {
				Iterator itr = points.iterator();
				while (itr.hasNext()) {
					// Every list element must be a Point2D.Float; any other type throws
					// ClassCastException while painting.
					Point2D.Float pt = (Point2D.Float) itr.next();
					g.setColor(Color.BLUE);
					g.drawString("+", (int) pt.x, (int) pt.y);
				}
			}
		});
		setBounds(x, y, 400, 200);
		setResizable(false);
		setVisible(true);
	}

}
