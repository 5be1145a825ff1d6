/*
 * Checks three things about XorCipher.xor: it undoes itself under the same key, it cycles a short
 * key along the text, and it throws on an empty key.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class XorCipherTest {

    @Test
    public void theSameKeyTurnsTextBack() {
        String hidden = XorCipher.xor("ΚΡΥΠΤΟΛΕΞΑ WORD", "59785550077");
        assertNotEquals("ΚΡΥΠΤΟΛΕΞΑ WORD", hidden);
        assertEquals("ΚΡΥΠΤΟΛΕΞΑ WORD", XorCipher.xor(hidden, "59785550077"));
    }

    @Test
    public void theKeyRepeatsAlongTheText() {
        // With key "12" on "ABC", index 2 wraps back to key index 0, so C pairs with '1'.
        assertEquals("" + (char) ('A' ^ '1') + (char) ('B' ^ '2') + (char) ('C' ^ '1'), XorCipher.xor("ABC", "12"));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void anEmptyKeyFailsOnText() {
        XorCipher.xor("A", "");
    }
}
