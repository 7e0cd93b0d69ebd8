/*
 * Builds new images from an image's pixels: single-channel copies, a weighted greyscale, and an
 * RGB to HSV to RGB round trip. Every method reads each pixel with getRGB and splits it through
 * the shared BitControl instance. It then writes the rebuilt ARGB int into a fresh image of the
 * same size and type, leaving the source untouched.
 */
import java.awt.image.BufferedImage;

public class ColorControl
{
	/**
	 * One stateless helper, shared by all the static methods, for splitting and packing channels.
	 */
	private static BitControl bitCtrl = new BitControl();
  public static BufferedImage getChannelA(BufferedImage img)
  {
    BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        int a = ColorControl.bitCtrl.getA(rgb);
        // Only alpha survives; the colour channels are zeroed, so the image keeps its transparency
        // mask in black.
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, 0, 0, 0));
      }
    }
    return ret;
  }

  public static BufferedImage getChannelR(BufferedImage img, boolean withAlphaChannel)
  {
    // Stays 0 when withAlphaChannel is false, so alpha 0 is written for every pixel.
    int a = 0;
    BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        if(withAlphaChannel)
        {
          a = ColorControl.bitCtrl.getA(rgb);
        }
        int r = ColorControl.bitCtrl.getR(rgb);
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, r, 0, 0));
      }
    }
    return ret;
  }

  public static BufferedImage getChannelG(BufferedImage img, boolean withAlphaChannel)
  {
    int a = 0;
    BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        if(withAlphaChannel)
        {
          a = ColorControl.bitCtrl.getA(rgb);
        }
        int g = ColorControl.bitCtrl.getG(rgb);
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, 0, g, 0));
      }
    }
    return ret;
  }

  public static BufferedImage getChannelB(BufferedImage img, boolean withAlphaChannel)
  {
    int a = 0;
    BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        if(withAlphaChannel)
        {
          a = ColorControl.bitCtrl.getA(rgb);
        }
        int b = ColorControl.bitCtrl.getB(rgb);
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, 0, 0, b));
      }
    }
    return ret;
  }

  public static BufferedImage getGreyScale(BufferedImage img)
  {
    BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        int a = ColorControl.bitCtrl.getA(rgb);
        // Luma weights: r=200, g=100, b=50 gives 59.78+58.70+5.70 = 124.18, truncated to 124.
        int grey = (int)( (ColorControl.bitCtrl.getR(rgb) * 0.2989) +
        				  (ColorControl.bitCtrl.getG(rgb) * 0.5870) +
        				  (ColorControl.bitCtrl.getB(rgb) * 0.1140));
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, grey, grey, grey));
      }
    }
    return ret;
  }

  /**
   * Converts each pixel to hue, saturation and value, then straight back to RGB, so the output
   * approximates the input; alpha is copied through.
   */
  public static BufferedImage getRGBtoHSV(BufferedImage img, boolean from256to100)
  {

      BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());

    for(int y = 0; y < img.getHeight(); y++)
    {
      for(int x = 0; x < img.getWidth(); x++)
      {
        int rgb = img.getRGB(x, y);
        int a = ColorControl.bitCtrl.getA(rgb);
        int r = ColorControl.bitCtrl.getR(rgb);
        int g = ColorControl.bitCtrl.getG(rgb);
        int b = ColorControl.bitCtrl.getB(rgb);

		double min = 0; //min filed with min value of rgb
		double max = 0; //max filed with max value of rgb
		double delta = 0; //Difference between min and max
		double h = 0; //hue value
		double s = 0; //saturation value, calculated from black to max, max can be less than 255

		// Picks the branch by the largest channel: blue only if strictly larger than both others,
		// else green if above red, else red, which also takes ties such as grey pixels.
		if( b > g && b > r)
		{
			max = b;
			if(max==0)
			{
				s = 0;
				h = 0;
			}
			else
			{
				if(r>g)
				{
					min = g;
				}
				else
				{
					min = r;
				}
				delta = max - min;
				if ( delta != 0 )
				{
					s = delta / max;
					// Hue is measured from the dominant channel's base angle: blue sectors start
					// at 4×60 = 240 degrees, green at 120, red at 0.
					h = ( 4 + ( r - g ) / delta ) * 60;
				}
				else
				{
					s = 0;
					h = ( 4 + ( r - g ) ) * 60;
				}
				if( h < 0 )
				{
					h += 360;
				}

				// Without the flag, max is scaled to 0..1 here; with it, s is taken to 0..100 and
				// both are rescaled after the branches, so every path reaches the conversion with
				// max and s in 0..1.
				if (from256to100 == false)
				{
					max = max / 255;
				}
					else
				{
					s = s * 100;
				}
			}
		}
		else if(g > r)
		{
			max = g;
			if(max==0)
			{
				s = 0;
				h = 0;
			}
			else
			{
				if(r>b)
				{
					min = b;
				}
				else
				{
					min = r;
				}
				delta = max - min;
				if ( delta != 0 )
				{
					s = delta / max;
					h = ( 2 + ( b - r ) / delta ) * 60;
				}
				else
				{
					s = 0;
					h = ( 2 + ( b - r ) ) * 60;
				}
				if( h < 0 )
				{
					h += 360;
				}

				if (from256to100 == false)
				{
					max = max / 255;
				}
				else
				{
					s = s * 100;
				}
			}
		}
		else
		{
			max = r;
			if(max==0)
			{
				s = 0;
				h = 0;
			}
			else
			{
				if(g>b)
				{
					min = b;
				}
				else
				{
					min = g;
				}
				delta = max - min;
				if ( delta != 0 )
				{
					s = delta / max;
					h = ( ( g - b ) / delta ) * 60;
				}
				else
				{
					s = 0;
					h = ( g - b ) * 60;
				}
				if( h < 0 )
				{
					h += 360;
				}

				if (from256to100 == false)
				{
					max = max / 255;
				}
				else
				{
					s = s * 100;
				}
			}
		}
		if (from256to100)
		{
			max = max / 255;
			s = s / 100;
		}
		int pr = r; //red value in RGB format
		int pg = g; //green value in RGB format
		int pb = b; //blue value in RGB format
		// A max of 0 is black; an s of 0 means no hue, so all three channels take the value.
		if( max == 0 )
		{
			pr = 0;
			pg = 0;
			pb = 0;
		}
		else if( s == 0 )
		{
			pr = pg = pb = (int)( max * 255.0 );
		}
		else
		{
			h = h / 60;
			// Sector index from the hue; f is the position inside the sector, and p, q, t are the
			// channel levels at its fixed, falling and rising edges.
			int i = (int)Math.floor( h );
			double f = h - i;
			double p = max * ( 1 - s );
			double q = max * ( 1 - s * f );
			double t = max * ( 1 - s * ( 1 - f ) );
			switch (i)
			{
				case 0:
				{
					// Pure red 255,0,0: max 1, s 1, h 0, so i 0, f 0, p and t 0, giving 255,0,0
					// back.
					pr = (int)( max * 255.0 );
					pg = (int)( t * 255.0 );
					pb = (int)( p * 255.0 );

					break;
				}
				case 1:
				{
					pr = (int)( q * 255.0 );
					pg = (int)( max * 255.0 );
					pb = (int)( p * 255.0 );

					break;
				}
				case 2:
				{
					pr = (int)( p * 255.0 );
					pg = (int)( max * 255.0 );
					pb = (int)( t * 255.0 );

					break;
				}
				case 5:
				{
					pr = (int)( max * 255.0 );
					pg = (int)( p * 255.0 );
					pb = (int)( q * 255.0 );

					break;
				}
				case 6:
				{
					pr = (int)( max * 255.0 );
					pg = (int)( t * 255.0 );
					pb = (int)( p * 255.0 );

					break;
				}
				case -1:
				{
					pr = (int)( max * 255.0 );
					pg = (int)( p * 255.0 );
					pb = (int)( q * 255.0 );

					break;
				}
			}

		}

        // Packs the original alpha with the rebuilt channels.
        ret.setRGB(x, y, ColorControl.bitCtrl.getIntFromARGB(a, pr, pg, pb));
      }
    }
    return ret;
  }
  
  
}
