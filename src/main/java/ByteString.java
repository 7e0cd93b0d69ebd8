/**
 * Converts between strings and byte arrays and renders bytes as comma-separated hex; both array
 * loops end only when indexing past the end throws.
 */
class ByteString
{
	public ByteString()
	{
		
	}
	public byte[] toBytes(String text)
	{
		return text.getBytes();
	}
	public String toString(byte[] bytes)
	{
		String retvar = "";
		int i = 0;
		try
		{
			while(true)
			{
				char c = (char)bytes[i];
				retvar = retvar + c;
				i++;
			}
		}
		catch(ArrayIndexOutOfBoundsException j)
		{
		}
		return retvar;
	}
	public String toHexString(byte[] bytes)
	{
		String retvar = "";
		int i = 0;
		try
		{
			while(true)
			{
				// Adding 0x100 forces three hex digits and dropping the first keeps two, so byte
				// 10 gives "0a".
				String hexvar = "0x" + Integer.toString(((bytes[i] & 0x000000ff) + 0x100), 16).substring(1) + ", ";
				retvar = retvar + hexvar;
				i++;
			}
		}
		catch(ArrayIndexOutOfBoundsException j)
		{
		}
		return retvar;
	}
}
