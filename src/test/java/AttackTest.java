/*
 * Checks two attacks on seeded random images: the enhanced-LSB view must turn each colour's lowest
 * bit into 0 or 255, and the chi-square attack must plot one point per hundredth of pixels, near
 * the top for random LSBs and near the bottom once every LSB is cleared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class AttackTest {

	@Test
	public void enhancedLsbShowsEachColourLsbAsZeroOr255() {
		BufferedImage image = ImageControlTest.randomImage(20, 20, 4);
		BufferedImage enhanced = new LsbAttack().EnhancedLSB(image);
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				for (int shift = 0; shift <= 16; shift += 8)
					assertEquals(((image.getRGB(x, y) >> shift) & 1) * 255,
							(enhanced.getRGB(x, y) >> shift) & 0xff);
	}

	@Test
	public void chiSquareFindsRandomLsbsAndNoneWhenAllEven() {
		BufferedImage image = ImageControlTest.randomImage(200, 200, 5);
		List<Point2D.Float> random = new ChiSquareAttack().ChiSquare(image);
		List<Point2D.Float> even = new ChiSquareAttack().ChiSquare(new Steganagraphy().clearMessage(image, 0));
		// 200x200 is 40000 pixels, so each hundredth is 400 pixels and exactly 100 points come
		// out.
		assertEquals(100, random.size());
		for (int i = 0; i < 100; i++) {
			assertEquals(i * 4, random.get(i).x, 0);
			// y below 20 needs 160 - 145p < 20, so a probability above about 0.966.
			assertTrue("random " + random.get(i), random.get(i).y < 20);
			// y above 155 needs a probability below about 0.034 (5/145).
			assertTrue("even " + even.get(i), even.get(i).y > 155);
		}
	}
}
