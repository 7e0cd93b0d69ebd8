class ByteString
{
	public ByteString()
	{
		
	}
	public byte[] toBytes(String var)
	{
		return var.getBytes();
	}
	public String toString(byte[] var)
	{
		String retvar = "";
		int i = 0;
		try
		{
			while(true)
			{
				char c = (char)var[i];
				retvar = retvar + c;
				i++;
			}
		}
		catch(ArrayIndexOutOfBoundsException j)
		{
		}
		return retvar;
	}
	public String toHexString(byte[] var)
	{
		String retvar = "";
		int i = 0;
		try
		{
			while(true)
			{
				String hexvar = "0x" + Integer.toString(((var[i] & 0x000000ff) + 0x100), 16).substring(1) + ", ";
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
