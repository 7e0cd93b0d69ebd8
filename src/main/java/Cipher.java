/**
 * Encrypts and decrypts text with a two-layer character shift: the fixed built-in password and
 * then the caller's on encryption, and the reverse order on decryption.
 */
public class Cipher
{
	private String default_pass;
	public Cipher()
	{
		byte[] bpass = {80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82};
		this.default_pass = new ByteString().toString(bpass);
	}
	public String Encrypt(String text, String password)
	{
		text = Encode_Once(text, this.default_pass);
		text = Encode_Once(text, password);
		return text;
	}
	public String Decrypt(String text, String password)
	{
		text = Decode_Once(text, password);
		text = Decode_Once(text, this.default_pass);
		return text;
	}
	
	public String Encode_Once(String text, String password)
	{
		StringBuilder retStr = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++)
		{
			// Control characters, or an empty password, copy the char unchanged, but i still
			// advances, so key positions stay aligned between encode and decode.
			if (Character.isISOControl(text.charAt(i)) || password.isEmpty())
			{
				retStr.append(text.charAt(i));
			}
			else
			{
				int shift = password.charAt(i % password.length()) - 31; //shift taken from the password character
				int c_from = text.charAt(i);
				c_from = c_from + shift;
				// The printable range wraps by 95: 'z' (122) with password char '$' (shift 5)
				// gives 127, which wraps to 32.
				if (c_from > 126)
				{
					c_from = c_from - 95;
				}
				

				retStr.append((char)c_from);
			}
		}
		return retStr.toString();
	}
	
	public String Decode_Once(String text, String password)
	{
		StringBuilder retStr = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++)
		{
			if (Character.isISOControl(text.charAt(i)) || password.isEmpty())
			{
				retStr.append(text.charAt(i));
			}
			else
			{
				int shift = password.charAt(i % password.length()) - 31; //shift taken from the password character
				int c_from = text.charAt(i);
				c_from = c_from - shift;
				// Undoes the encode wrap: 32 minus shift 5 gives 27, and adding 95 returns 122.
				if (c_from < 32)
				{
					c_from = c_from + 95;
				}
				

				retStr.append((char)c_from);
			}
		}
		return retStr.toString();
	}
}
