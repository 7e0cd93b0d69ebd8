/*
 * Shows an image in its own window, shrinking it by a whole-number factor when it is at least 1000
 * pixels wide. The window is sized to the drawn image plus fixed padding.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewImage extends JFrame {
	private int ratio;
	public ViewImage(final BufferedImage image, String title, int x, int y) {
		setTitle(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Integer division: width 1600 gives ratio 3, so the image is drawn 533 wide, while width
		// 999 gives 1 and full size.
		ratio = image.getWidth() / 500;

		JPanel panel = new JPanel() {
			@Override
			public void paintComponent(Graphics g) {
				if (ratio > 1)
					g.drawImage(image, 0, 0, image.getWidth() / ratio, image.getHeight() / ratio, null);
				else
					g.drawImage(image, 0, 0, image.getWidth(), image.getHeight(), null);
			}
		};
		
		// Adds 6 and 32 pixels to the window beyond the drawn image size.
		if (ratio > 1)
			this.setSize(image.getWidth() / ratio + 6, image.getHeight() / ratio + 32);
		else
			this.setSize(image.getWidth() + 6, image.getHeight() + 32);
		this.setLocation(x, y);
		this.setResizable(true);
		panel.setVisible(true);
		setContentPane(panel);
		this.setVisible(true);
	}
}
