/*
 * Saves images into a temporary folder and opens them again with ImageControl, and supplies
 * randomImage, the seeded image source the other test classes share. PNG and BMP must give back
 * every pixel unchanged, while an ARGB image saved as BMP and a PNG-named text file must both
 * fail.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.HeadlessException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageControlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Makes a TYPE_INT_RGB image of random colours. */
	static BufferedImage randomImage(int width, int height, long seed) {
		// A fixed seed makes every call with the same arguments give the same image, so failures
		// can be reproduced.
		Random random = new Random(seed);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, random.nextInt(0x1000000));
		return image;
	}

	@Test
	public void saveThenOpenGivesTheSamePixels() throws Exception {
		BufferedImage image = randomImage(40, 30, 1);
		// Both formats are expected to keep the exact RGB of every pixel.
		for (String name : new String[] {"a.png", "a.bmp"}) {
			String path = new File(folder.getRoot(), name).getPath();
			new ImageControl().saveImage(image, path);
			BufferedImage read = new ImageControl().openImage(path);
			for (int y = 0; y < image.getHeight(); y++)
				for (int x = 0; x < image.getWidth(); x++)
					assertEquals(name, image.getRGB(x, y), read.getRGB(x, y));
		}
	}

	/** The "Couldn't save/read image." dialogs show as a HeadlessException here. */
	@Test
	public void anImageBmpCannotHoldOrAFileThatIsNoImageGivesTheErrorDialog() throws Exception {
		// TYPE_INT_ARGB carries alpha, which the test expects the BMP save to reject.
		BufferedImage alpha = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		String bmp = new File(folder.getRoot(), "alpha.bmp").getPath();
		assertThrows(HeadlessException.class, () -> new ImageControl().saveImage(alpha, bmp));
		// The name ends in .png but the contents are plain text, so no image can be read from it.
		File notes = folder.newFile("notes.png");
		Files.write(notes.toPath(), "hello".getBytes());
		assertThrows(HeadlessException.class, () -> new ImageControl().openImage(notes.getPath()));
	}
}
