/*
 * Embeds text into seeded 100x100 random images with writeStringToImageRGB and reads it back with
 * getStringFromImageRGB, for a short message, a 3712-character one and two-colour modes, and
 * checks that clearMessage zeroes every colour LSB so extraction then gives an empty string.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class SteganagraphyTest {

	private static String message(int length) {
		StringBuilder text = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			text.append((char)(' ' + i * 7 % 95));
		return text.toString();
	}

	private static String embedThenExtract(String text) {
		BufferedImage image = ImageControlTest.randomImage(100, 100, 2);
		new Steganagraphy().writeStringToImageRGB(image, text, true, 14);
		return new Steganagraphy().getStringFromImageRGB(image);
	}

	@Test
	public void extractGivesTheEmbeddedMessageBack() {
		assertEquals("Hello, LSB", embedThenExtract("Hello, LSB"));
	}

	@Test
	public void theLongestMessageBelowTheHeaderRowComesBackWhole() {
		String text = message(3712);
		assertEquals(text, embedThenExtract(text));
	}

	@Test
	public void modesWithTwoColoursGiveTheMessageBackToo() {
		Steganagraphy stegano = new Steganagraphy();
		for (int mode : new int[] {stegano.RED | stegano.GREEN, stegano.RED | stegano.BLUE}) {
			// Seeding with the mode value gives each mode its own image.
			BufferedImage image = ImageControlTest.randomImage(100, 100, mode);
			stegano.writeStringToImageRGB(image, "two colours", false, mode);
			assertEquals("mode " + mode, "two colours", stegano.getStringFromImageRGB(image));
		}
	}

	/**
	 * The test fails if clearing and extracting take longer than 10 seconds.
	 */
	@Test(timeout = 10000)
	public void clearSetsEveryColourLsbToZeroAndExtractFindsNothing() {
		BufferedImage image = ImageControlTest.randomImage(100, 100, 3);
		new Steganagraphy().writeStringToImageRGB(image, "gone soon", true, 14);
		image = new Steganagraphy().clearMessage(image, 0);
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				assertEquals(0, image.getRGB(x, y) & 0x010101);
		assertEquals("", new Steganagraphy().getStringFromImageRGB(image));
	}
}
