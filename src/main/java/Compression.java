/**
 * Shortens a string of 0/1 characters by mapping each two-character pair to one base-4 digit, and
 * expands it back.
 */
class Compression
{
	
	
	public Compression()
	{
		
	}
	
	public String LZW(String bits)
	{
		String buffer = "";
		String output = "";
		for(int i = 2; i < bits.length()+2; i += 2)
		{
			buffer = bits.substring(i-2, i);
			// Pairs map in binary order, so "0111" gives "13"; pairs of other characters add
			// nothing.
			if(buffer.compareTo("00") == 0)
			{
				output = output + "0";
			}
			else if(buffer.compareTo("01") == 0)
			{
				output = output + "1";
			}
			else if(buffer.compareTo("10") == 0)
			{
				output = output + "2";
			}
			else if(buffer.compareTo("11") == 0)
			{
				output = output + "3";
			}
		}
		return output;
	}
	
	public String UnLZW(String buffer)
	{
		String output = "";
		for(int i = 0; i < buffer.length(); i++)
		{
			char charbuff = buffer.charAt(i);
			// Each digit 0-3 becomes its two bits; any other character is skipped.
			if(charbuff == '0')
			{
				output = output + "00";
			}
			else if(charbuff == '1')
			{
				output = output + "01";
			}
			else if(charbuff == '2')
			{
				output = output + "10";
			}
			else if(charbuff == '3')
			{
				output = output + "11";
			}
		}
		return output;
	}
}
