import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

class LsbAttack {
	private BitControl bit;

	public LsbAttack() {
		bit = new BitControl();
	}

	/**
	 * Filters out a pixel into its most significant LSBs.
	 * @param pixel A pixel in ARGB form.
	 * @return An int representation of the ARGB pixel.
	 */
	private int getEnhancedLSB(int pixel) {
		int a = bit.getA(pixel);
		int r = bit.getLeastBit(bit.getR(pixel)) * 255;
		int g = bit.getLeastBit(bit.getG(pixel)) * 255;
		int b = bit.getLeastBit(bit.getB(pixel)) * 255;

		return bit.getIntFromARGB(a, r, g, b);
	}

	/**
	 * Filters out the LSBs of a BufferedImage.
	 * @param image The image to filter.
	 * @return The filtered image as a BufferedImage.
	 */
	public BufferedImage EnhancedLSB(BufferedImage image) {
		BufferedImage enhanced = new BufferedImage(
				image.getWidth(), 
				image.getHeight(),
				BufferedImage.TYPE_4BYTE_ABGR
				);

		Graphics2D g = image.createGraphics();
		g.drawRenderedImage(image, null);
		g.dispose();

		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				enhanced.setRGB(x, y, getEnhancedLSB(image.getRGB(x, y)));
		return enhanced;
	}

}
