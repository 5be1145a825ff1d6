/*
 * XORs each text character with the next key character, wrapping back to the key's start, so the
 * output is as long as the text and a second pass restores it.
 */
package com.pelreza.kryptoleksa;

public class XorCipher {
	
	

	static String xor(String text, String key) {
		return xorStrings(text, key);
	}

	static String xorStrings(String text, String key) {
		StringBuffer xorResult = new StringBuffer(text);

		
		int t = 0;
		int k = 0;
		int lenT = text.length();
		int lenK = key.length();

		while (t < lenT) {
			if (k >= lenK) {
				k = 0;
			}
			xorResult.setCharAt(t, (char) (text.charAt(t) ^ key.charAt(k)));
			++t;
			++k;
		}
		return xorResult.toString();
	}

}
