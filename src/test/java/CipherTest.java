/*
 * Checks that Decrypt with the Encrypt password restores a multi-line, punctuated text, that
 * another password does not, and that an empty password still round-trips.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CipherTest {
	private static final String TEXT = "Meet me at noon, by the old mill!\nBring ~ 2 maps.";

	@Test
	public void decryptWithTheSamePasswordGivesTheTextBack() {
		String encrypted = new Cipher().Encrypt(TEXT, "s3cret pass");
		assertNotEquals(TEXT, encrypted);
		assertEquals(TEXT, new Cipher().Decrypt(encrypted, "s3cret pass"));
		assertNotEquals(TEXT, new Cipher().Decrypt(encrypted, "other pass"));
		assertEquals(TEXT, new Cipher().Decrypt(new Cipher().Encrypt(TEXT, ""), ""));
	}
}
