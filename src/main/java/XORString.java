class XORString {
	
	private String s = "";
	
	/**
	 * Creates an XOR encoded string from a seed, length and string.
	 * 
	 * XORs each character before index last - 1 with the seed,
	 * which is incremented (modulo 256) after each character.
	 * 
	 * @param seed The starting seed.
	 * @param last One past the last index that is xored, plus one.
	 * @param xorString The string to xor.
	 */
	public XORString(int seed, int last, String xorString) {
		for(int c = 0; c < last - 1; c++){
	    	s += (char)((xorString.charAt(c)) ^ ((char)(seed)));
	    	seed++;
	    	seed %= 256;
	    }
	}
	
	public String toString() {
		return s;
	}
}
