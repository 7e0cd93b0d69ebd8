import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

public class ImageControl {

	/**
	 * Gets a BufferedImage from an image located at the path.
	 * @param path Full path to the image.
	 * @return The BufferedImage of the picture.
	 */
	public BufferedImage openImage(String path) {
		try {
			BufferedImage image = ImageIO.read(new File(path));
			if (image == null)
				throw new IOException("No reader for " + path);
			return image;
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Couln't read image.", "Error", JOptionPane.ERROR_MESSAGE);
			return null;	
		}
	}

	/**
	 * Saves a BufferedImage to the given path.
	 * @param image The image to save.
	 * @param path The path to save the image.
	 */
	public void saveImage(BufferedImage image, String path) {
		try {
			boolean saved;
			if (path.endsWith(".png")) 
				saved = ImageIO.write(image, "png", new File(path));
			else if (path.endsWith(".bmp")) 
				saved = ImageIO.write(image, "bmp", new File(path));
			else 
				saved = ImageIO.write(image, "png", new File(path));
			if (!saved)
				throw new IOException("No writer for " + path);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Couldn't save image.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

}
