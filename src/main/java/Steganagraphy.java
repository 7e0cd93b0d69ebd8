import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;

class Steganagraphy {
	public final int RED   =  0x00000002;
	public final int GREEN =  0x00000004;
	public final int BLUE  =  0x00000008;
	public final int RGB   =  0x0000000E;
	private final int MAX_STEP = 15;
	
	public Steganagraphy() {
	}

    /**
     * This is the header information for a message.
     * The low bits hold the number of bits in the message, bits 24-27
     * hold the step between used pixels and bits 28-31 hold the mode
     * bitmask, whose lowest bit is set if the message is encrypted.
     * 
     * @param pixels The number of pixels in the image.
     * @param encrypted	True if the message is encrypted.
     * @param mode	A bitmask of which colours to use.
     * @param messageLength	The length (in bytes) of the message.
     * @return The header information as a 32-bit int, or 0 if the
     *         message is empty or too long.
     */
    public int theHeader(int pixels,
    		boolean encrypted, int mode, int messageLength) {

    	if(messageLength == 0)
    		return 0;
    	
    	int bitLength = messageLength * 8;
    	int bitsPerPixel = 0, flagBits = 0;

    	if (encrypted)
    		flagBits = 1;
    	if ((mode & RED) == RED)
    		bitsPerPixel++;
    	if ((mode & GREEN) == GREEN)
    		bitsPerPixel++;
    	if ((mode & BLUE) == BLUE)
    		bitsPerPixel++;

    	flagBits |= mode;
    	
    	int spare = (bitsPerPixel * pixels) - bitLength;
    	int step = 0;
    	if(spare < 0) {
    		JOptionPane.showMessageDialog(null, 
    				"Message is too long.\n" + 
    				"Fix: Try using a larger image or smaller message.",
    					"Error", JOptionPane.ERROR_MESSAGE);
    		return 0;
    	} else if(spare == 0) {
    		step = 0;
    	} else {
    		step = spare / (bitLength);
    		if(step > MAX_STEP)
    			step = MAX_STEP;
    	} 
    	
    	return bitLength | (((flagBits << 4) | step) << 24);
    }

    /**
     * Retrieves a message from an image.
     * @param theImage The image that contains the message.
     * @return The message as a String.
     */
    public String getStringFromImageRGB(BufferedImage theImage) {
    	int i = 0;
    	StringBuilder Header = new StringBuilder();
    	int mode = 0;
    	int step = 0;
    	int cryptType = 0, msgSize = 0, encrypted = 0;
    	
    	Conversions    Convert = new Conversions();
    	BitControl     bitCtrl = new BitControl();
    	
    	for(int c = 0; c < 11; c++) {
    		int p = theImage.getRGB(c, 0);
    		if(i > 32)
    			break;
    		
    		Header.append(bitCtrl.getLeastBit(bitCtrl.getR(p)));
    		
    		if(++i > 32)
    			break;
    		
    		Header.append(bitCtrl.getLeastBit(bitCtrl.getG(p)));
    		
    		if(++i > 32)
    			break;
    		
    		Header.append(bitCtrl.getLeastBit(bitCtrl.getB(p)));
    		
    		if(++i > 32)
    			break;
    	}
    	
    	cryptType = Convert.binaryToInt(Header.substring(0, 8));
    	msgSize   = Convert.binaryToInt(Header.substring(8, 32));
    	 
    	if(((cryptType & 0x80) >>> 7) == 1)
    		encrypted = 1;
    	else
    		encrypted = 0;
    	
    	mode = (cryptType & 0xE0) >>> 4;
    	step = (cryptType & 0x0F);
    	
    	int p = 0;
    	
    	StringBuilder setBits = new StringBuilder(msgSize);
    	
    	// Count message bits from zero, not from the header bits.
    	i = 0;
    	outerloop:
    		for(int r = 1; r < theImage.getHeight(); r++)
    			for(int c = 0; c < theImage.getWidth(); c += step + 1){
    				if(i > msgSize)
    					break outerloop;

    				p = theImage.getRGB(c, r);
    					if((mode & RED) == RED) {
    						setBits.append(bitCtrl.getLeastBit(bitCtrl.getR(p)));
    						if(i > msgSize)
    							break outerloop;

    						i++;
    					}
    					if((mode & GREEN) == GREEN) {
    						setBits.append(bitCtrl.getLeastBit(bitCtrl.getG(p)));
    						if(i > msgSize)
    							break outerloop;

    						i++;
    					}
    					if((mode & BLUE) == BLUE) {
    						setBits.append(bitCtrl.getLeastBit(bitCtrl.getB(p)));
    						if(i > msgSize)
    							break outerloop;

    						i++;
    					}
    			}
    	
    	return Convert.binaryToAscii(setBits.toString());
    }
    
    /**
     * Writes a message string into an image.
     * 
     * The image is divided into two parts, the header which contains
     * all the information about how the message is encoded and pixels
     * which contain the actual message text.  For more info, see the
     * function which generates the header bits theHeader().
     * 
     * @param theImage The image for the message to be stored.
     * @param message The message to be stored in the image.
     */
    public void writeStringToImageRGB(BufferedImage theImage, String message, 
    		boolean encrypted, int mode) {

    	int p = theImage.getWidth() * (theImage.getHeight() - 1);
    	
    	int header = theHeader(p, encrypted, mode, message.length());
    	if(header == 0)
    		return;

    	String BinaryHeader = new Conversions().intToBinary(header);
    	String BinaryMessage = new Conversions().asciiToBinary(message);
    	
    	int step = (header & 0x0F800000) >> 24;

    	int bitLimit = header & 0xFFFFFF;
    	
    	int i = 0, c = 0, r = 0;

    	BitControl bitCtrl = new BitControl();
    	
    	// The header always takes all three colours, where the reader looks for it.
    	headloop:
    		for(c = 0; i < 32; c++) {
    			p = theImage.getRGB(c, r);
    			int a = bitCtrl.getA(p), red = bitCtrl.getR(p), 
    				green = bitCtrl.getG(p), blue = bitCtrl.getB(p);

    			if((RGB & RED) == RED) {
    				if(i >= 32) {
    					theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    					break headloop;
    				}
    				
    				red = bitCtrl.setLeastBit(red, 
    						Integer.parseInt("" + BinaryHeader.charAt(i++)));
    			}
    			if((RGB & GREEN) == GREEN) {
    				if(i >= 32) {
    					theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    					break headloop;
    				}
    				
    				green = bitCtrl.setLeastBit(green, 
    						Integer.parseInt("" + BinaryHeader.charAt(i++)));
    			}
    			if((RGB & BLUE) == BLUE) {
    				if(i >= 32) {
    					theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    					break headloop;
    				}
    				
    				blue = bitCtrl.setLeastBit(blue, 
    						Integer.parseInt("" + BinaryHeader.charAt(i++)));
    			}
    			
    			theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    		}

    	i = 0;
    	bodyloop:
    		for(r = 1; r < theImage.getHeight(); r++)
    			for(c = 0; c < theImage.getWidth(); c += step + 1){
    				int a,red,green,blue;
    				
    				p = theImage.getRGB(c, r);
    				a = bitCtrl.getA(p);
    				red = bitCtrl.getR(p);
    				green = bitCtrl.getG(p);
    				blue = bitCtrl.getB(p);
    				
    				if(i >= bitLimit) {
    					theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    					break bodyloop;
    				}
    				
    					if((mode & RED) == RED) {
    						red = bitCtrl.setLeastBit(red, 
    								Integer.parseInt("" + BinaryMessage.charAt(i++)));
    						if(i >= bitLimit) {
    							theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    							break bodyloop;
    						}
    					}
    					if((mode & GREEN) == GREEN) {
    						green = bitCtrl.setLeastBit(green, 
    								Integer.parseInt("" + BinaryMessage.charAt(i++)));
    						if(i >= bitLimit) {
    							theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    							break bodyloop;
    						}
    					}
    					if((mode & BLUE) == BLUE) {
    						blue = bitCtrl.setLeastBit(blue, 
    								Integer.parseInt("" + BinaryMessage.charAt(i++)));
    						if(i >= bitLimit) {
    							theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    							break bodyloop;
    						}
    					}			
    					
    					theImage.setRGB(c, r, bitCtrl.getIntFromARGB(a,red,green,blue));
    			}

    }
    
    /**
     * Clears a set of least significant bits from an image.
     * @param theImage The image to clear.
     * @param bits The bits to clear.
     * @return The cleared image as a BufferedImage.
     */
    public BufferedImage clearMessage(BufferedImage theImage, int bits) {
    	BitControl bitCtrl = new BitControl();
    	int p = 0;
    	for (int r = 0; r < theImage.getHeight(); r++)
    		for (int c = 0; c < theImage.getWidth(); c++) {
    			p = theImage.getRGB(c, r);
    			theImage.setRGB(c, r, bitCtrl.getIntFromARGB(
    					bitCtrl.getA(p), 
    					bitCtrl.setLeastBit(bitCtrl.getR(p), bits), 
    					bitCtrl.setLeastBit(bitCtrl.getG(p), bits), 
    					bitCtrl.setLeastBit(bitCtrl.getB(p), bits)));
    		}
    	return theImage;
    }

}
