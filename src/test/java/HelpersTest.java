/*
 * Checks the helpers on fixed inputs: ColorControl's channel, grey and HSV images on a seeded
 * random image, Compression's LZW pair, XORString against Conversions.xorstringToAscii, and the
 * binary, byte and hex conversions of Conversions and ByteString.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void colorControlGivesChannelsGreyAndHsvRoundTrip() {
		BufferedImage image = ImageControlTest.randomImage(64, 64, 6);
		image.setRGB(0, 0, 0x808080);
		image.setRGB(1, 0, 0x0a14c8);
		// Red 100, green 50, blue 200; the expected grey 0x52 is 82, which matches 0.299*100 +
		// 0.587*50 + 0.114*200 = 82.05.
		image.setRGB(2, 0, 0x6432c8);
		int p = image.getRGB(5, 5);
		assertEquals(p & 0xff0000, ColorControl.getChannelR(image, false).getRGB(5, 5) & 0xffffff);
		assertEquals(p & 0x00ff00, ColorControl.getChannelG(image, false).getRGB(5, 5) & 0xffffff);
		assertEquals(p & 0x0000ff, ColorControl.getChannelB(image, false).getRGB(5, 5) & 0xffffff);
		// The source has no alpha, and the alpha channel image is expected to be opaque black
		// there.
		assertEquals(0xff000000, ColorControl.getChannelA(image).getRGB(5, 5));
		assertEquals(0xff525252, ColorControl.getGreyScale(image).getRGB(2, 0));
		// For both flag values each colour byte of the returned image may differ from the original
		// by at most 1, allowing for rounding.
		for (boolean from256to100 : new boolean[] {false, true}) {
			BufferedImage hsv = ColorControl.getRGBtoHSV(image, from256to100);
			for (int y = 0; y < image.getHeight(); y++)
				for (int x = 0; x < image.getWidth(); x++)
					for (int shift = 0; shift <= 16; shift += 8)
						assertTrue(x + "," + y, Math.abs(((image.getRGB(x, y) >> shift) & 0xff)
								- ((hsv.getRGB(x, y) >> shift) & 0xff)) <= 1);
		}
	}

	@Test
	public void lzwGivesBase4DigitsAndUnLzwTheBitsBack() {
		// The bit pairs 00, 01, 10, 11 become the base-4 digits 0, 1, 2, 3.
		assertEquals("0123", new Compression().LZW("00011011"));
		assertEquals("00011011", new Compression().UnLZW("0123"));
	}

	@Test
	public void xorWithAGrowingSeedIsUndoneByXorstringToAscii() {
		String text = "xor me, please";
		String xored = new XORString(250, text.length() + 1, text).toString();
		// The seed grows by one per character: 250 for index 0, 252 for index 2.
		assertEquals((char)('x' ^ 250), xored.charAt(0));
		assertEquals((char)('r' ^ 252), xored.charAt(2));
		// At index 6 the seed has reached 256, whose low byte is zero, and the comma is expected
		// unchanged.
		assertEquals(',', xored.charAt(6));
		assertEquals(text, new Conversions().xorstringToAscii(250, text.length() + 1, xored));
	}

	@Test
	public void conversionsAndByteStringTurnBinaryBytesAndTextIntoEachOther() {
		Conversions convert = new Conversions();
		// 10110101 is 128 + 32 + 16 + 4 + 1 = 181, and intToBinary pads it to 32 digits.
		assertEquals(181, convert.binaryToInt("10110101"));
		assertEquals("00000000000000000000000010110101", convert.intToBinary(181));
		// 'A' is 65 (01000001) and 'z' is 122 (01111010), eight digits per character.
		assertEquals("0100000101111010", convert.asciiToBinary("Az"));
		assertEquals("Az", convert.binaryToAscii("0100000101111010"));
		byte[] bytes = {72, 105, 10, -1};
		assertArrayEquals(new byte[] {72, 105}, convert.asciiToBytes("Hi"));
		assertEquals("Hi\n", convert.bytesToAscii(new byte[] {72, 105, 10}));
		// -1 prints as 0xff, and every byte, the last one too, is followed by ", ".
		assertEquals("0x48, 0x69, 0x0a, 0xff, ", convert.bytesToHexAscii(bytes));
		assertEquals("0x48, 0x69, 0x0a, 0xff, ", new ByteString().toHexString(bytes));
		assertEquals("Hi\n", new ByteString().toString(new ByteString().toBytes("Hi\n")));
	}
}
