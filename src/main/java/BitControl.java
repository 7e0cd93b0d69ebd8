/**
 * Splits a packed 32-bit ARGB int into its four 8-bit channels, packs four channels back into one
 * int, and reads or replaces the lowest bit of an int.
 */
class BitControl
{
    public BitControl()
    {

    }
    public int getA(int rgb)
    {
        return ((rgb >> 24) & 0xff);
    }
    public int getR(int rgb)
    {
        return ((rgb >> 16) & 0xff);
    }
    public int getG(int rgb)
    {
        return ((rgb >> 8) & 0xff);
    }
    public int getB(int rgb)
    {
        return ((rgb >> 0) & 0xff);
    }

    public int getIntFromARGB(int a, int r, int g, int b)
    {
        return ((a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff) << 0);
    }

    public int getLeastBit(int b)
    {
      return b & 0x00000001;
    }
    public int setLeastBit(int b, int c)
    {
      // Clears bit 0 by shifting right then left, then ORs in c.
      return ((b >>> 1) << 1 | c);
    }


}
