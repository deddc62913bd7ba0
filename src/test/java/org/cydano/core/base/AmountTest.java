/*
 * Pins the conversion between NAC and base units in both directions, where one NAC is 10^8 base
 * units, including a string and double round trip.
 */
package org.cydano.core.base;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

public class AmountTest {

    @Test
    public void nacToBaseUnits() {
        // 1.23456789 NAC times 10^8 is exactly 123456789 base units, and a whole 5 NAC becomes
        // 500000000.
        assertEquals(BigInteger.valueOf(123456789L), Amount.of(BigDecimal.valueOf(1.23456789), Unit.NAC).toBigInteger());
        assertEquals(BigInteger.valueOf(500000000L), Amount.of(5, Unit.NAC).toBigInteger());
    }

    @Test
    public void baseUnitsToPlainNac() {
        assertEquals("1.23456789", Amount.of("123456789").toDecimal(Unit.NAC).toString());
        // The scientific string 1.0E10 is read as 10000000000 base units, which is 100 NAC,
        // printed with no exponent or trailing zeros.
        assertEquals("100", Amount.of("1.0E10").toDecimal(Unit.NAC).toString());
        assertEquals("0", Amount.of("0").toDecimal(Unit.NAC).toString());
    }

    @Test
    public void roundTripIsLossless() {
        String nac = Amount.of("987654321012").toDecimal(Unit.NAC).toString();
        // 987654321012 base units print as 9876.54321012. That string survives double parsing and
        // BigDecimal.valueOf, so converting back gives the same integer.
        assertEquals(BigInteger.valueOf(987654321012L), Amount.of(BigDecimal.valueOf(Double.parseDouble(nac)), Unit.NAC).toBigInteger());
    }
}
