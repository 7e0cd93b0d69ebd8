import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;

class ChiSquareAttack {
	private BitControl bit;

	public ChiSquareAttack() {
		bit = new BitControl();
	}

	/**
	 * Gets the probability of embedding from how often each value has appeared.
	 * Compares the count of each even value with the mean of its pair of values
	 * (2k, 2k+1), which embedding in the LSBs makes equal.
	 * @param counts How often each value 0..255 has appeared.
	 * @return The probability of embedding, 0 if fewer than two pairs appeared.
	 */
	private double getProbability(int[] counts) {
		double chi = 0;
		int pairs = 0;
		for (int k = 0; k < 256; k += 2) {
			double expected = (counts[k] + counts[k + 1]) / 2.0;
			if (expected > 0) {
				chi += (counts[k] - expected) * (counts[k] - expected) / expected;
				pairs++;
			}
		}
		if (pairs < 2)
			return 0;
		return 1 - new ChiSquaredDistribution(pairs - 1).cumulativeProbability(chi);
	}

	/**
	 * Runs the chi-square attack on the colour values of an image, row by row,
	 * after each hundredth of its pixels.
	 * @param image The image to analyse.
	 * @return A List of Point2D.Float for Scatterplot, one for each hundredth,
	 *         near the top for a probability of embedding of 1, near the bottom for 0.
	 */
	public List<Point2D.Float> ChiSquare(BufferedImage image) {
		List<Point2D.Float> points = new ArrayList<Point2D.Float>();
		int[] counts = new int[256];
		long pixels = (long)image.getWidth() * image.getHeight();
		long done = 0;
		int hundredths = 0;

		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++) {
				int p = image.getRGB(x, y);
				counts[bit.getR(p)]++;
				counts[bit.getG(p)]++;
				counts[bit.getB(p)]++;
				done++;
				// y is 15 for a probability of 1 and 160 for 0, inside the plot's 400x200 frame.
				while (done * 100 >= (hundredths + 1) * pixels) {
					points.add(new Point2D.Float(hundredths * 4, (float)(160 - 145 * getProbability(counts))));
					hundredths++;
				}
			}
		return points;
	}

}
