/*
 * Converts between ints, binary digit strings, characters, bytes and hex text, and undoes a
 * rolling XOR over a string. Most methods build their output in a StringBuilder; the byte loops
 * stop when indexing past the array end throws.
 */
import javax.swing.JOptionPane;

class Conversions
{
	public Conversions()
	{
	}
	public int binaryToInt(String binary)
	{
		int retnumber = 0;
		try
		{
			retnumber = Integer.parseInt(binary, 2);
		}
		catch(Exception e)
		{
			// A parse failure shows an error dialog and returns 0, so a real 0 and a failure look
			// the same to callers.
			JOptionPane.showMessageDialog(null, "Couldn't convert binary to int.", "Error", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
		return retnumber;
		
	}
	public String intToBinary(int number)
	{
		String binaryString = Integer.toBinaryString(number);
		// Pads to 32 digits; negative numbers already have 32, so no padding is added.
		int leadingZeros = 32 - binaryString.length();
		StringBuilder padding = new StringBuilder(leadingZeros);
		if(leadingZeros > 0)
		{
			for(int i = 0; i < leadingZeros; i++)
			{
				padding.append("0");
			}
			padding.append(binaryString);
			return padding.toString();
		}
		return binaryString;
	}
	public String asciiToBinary(String stringtoparse)
	{
		int stringLength = stringtoparse.length();
		String binary = "";
		StringBuilder ret = new StringBuilder(stringLength * 8);
		for(int i = 0; i < stringLength; i++)
		{
			binary = Integer.toBinaryString(stringtoparse.charAt(i));
			// Each char becomes at least 8 digits: 'A' (65) gives 01000001.
			int leadingZeros = 8 - binary.length();
			if(leadingZeros > 0)
			{
				StringBuilder padding = new StringBuilder(leadingZeros);
				for(int j = 0; j < leadingZeros; j++)
				{
					padding.append("0");
				}
				padding.append(binary);
				ret.append(padding);
			}
			else
			{
				ret.append(binary);
			}
		}
		return ret.toString();
	}

	public byte[] asciiToBytes(String stringtoparse)
	{
		return stringtoparse.getBytes( );
	}
	public String binaryToAscii(String stringtoparse)
	{
		int stringLength = stringtoparse.length();
		StringBuilder output = new StringBuilder(stringLength / 8);
		String bintobyte = "";
		// Reads whole 8-digit chunks; a leftover of fewer than 8 digits is ignored.
		for(int i = 8; i <= stringLength; i = i + 8)
		{
			bintobyte = stringtoparse.substring(i-8, i);
			char character = (char) (Integer.parseInt(bintobyte, 2));
			output.append(character);
		}
		return output.toString();
	}
	public String bytesToAscii(byte[] bytes)
	{
		int i = 0;
		StringBuilder output = new StringBuilder();
		try
		{
			while(true)
			{
				// Bytes are signed, so negative bytes sign-extend to chars near 0xFFFF.
				output.append((char)(bytes[i]));
				i++;
			}
		}
		catch(ArrayIndexOutOfBoundsException j)
		{

		}
		return output.toString();
	}
	public String xorstringToAscii(int xorint, int textlength, String cipherData)
	{
		StringBuilder output = new StringBuilder(textlength-1);
		// Handles textlength-1 characters; the key rises by one per character and wraps at 256, so
		// key 255 XORs the first char with 255 and the next with 0.
		for(int i = 0; i < (textlength-1); i++)
		{
			output.append((char)(cipherData.charAt(i) ^ xorint));
			xorint++;
			xorint = xorint % 256;
		}
		return output.toString();
	}
	public String bytesToHexAscii(byte[] bytes)
	{
		StringBuilder output = new StringBuilder();
		int i = 0;
		try
		{
			while(true)
			{
				String hexvar = "0x" + Integer.toString(((bytes[i] & 0x000000ff) + 0x100), 16).substring(1) + ", ";
				output.append(hexvar);
				i++;
			}
		}
		catch(ArrayIndexOutOfBoundsException j)
		{

		}
		return output.toString();
	}
}
