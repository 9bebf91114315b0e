/*
 * Each test builds single fields from a JSimpleFactory, given a type number, a length in bytes and
 * a count of decimals. It then sets a value in one form and checks it in another form or as the
 * field's wire bytes. Bad values must throw the conversion or date-format exception.
 */
package com.sap.rfc.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.rfc.ISimple;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataDateTimeFormatException;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Simple-field conversions as the harness's SFGetSet tests use them: a value set in one form is
 * read back in another and goes on the wire in the RFC form of the field's type.
 */
class SimpleFieldConversionTest {

    /**
     * JUnit makes a new instance for each test method, so each test has its own factory.
     */
    private final JSimpleFactory factory = new JSimpleFactory();

    private ISimple simple(int type, int length, int decimals) {
        return factory.createSimple(new SimpleInfo("F", type, length, decimals), "F");
    }

    @Test
    void valuesConvertBetweenFormsAndWireBytes() {
        ISimple integer = simple(8, 4, 0);
        integer.setString("1234");
        assertEquals(1234, integer.getInt());
        // 1234 is 0x04D2, so the four-byte field holds it big-endian as 00 00 04 D2.
        assertArrayEquals(new byte[] {0, 0, 4, (byte) 0xd2}, integer.getByteArray());

        ISimple packed = simple(2, 3, 2);
        packed.setBigDecimal(new BigDecimal("-12.30"));
        // Three packed bytes hold five digits and a sign nibble. -12.30 with 2 decimals is the
        // digits 01230 followed by sign D, giving 01 23 0D.
        assertArrayEquals(new byte[] {0x01, 0x23, 0x0d}, packed.getByteArray());
        packed.setByteArray(new byte[] {0x00, 0x00, 0x5c});
        // The digits 00005 with sign C and 2 decimals read back as 0.05.
        assertEquals("0.05", packed.getString());

        ISimple date = simple(1, 8, 0);
        date.setDate("19970525");
        assertEquals("19970525", new String(date.getByteArray()));

        ISimple chars = simple(0, 5, 0);
        chars.setString("ab");
        // On the wire the character field is padded with spaces to its length of 5, and getString
        // drops the padding again.
        assertEquals("ab   ", new String(chars.getByteArray()));
        assertEquals("ab", chars.getString());
    }

    @Test
    void wholeNumbersAreTakenByPackedAndFloatFields() {
        ISimple packed = simple(2, 2, 0);
        packed.setFloat(20f);
        // The whole float 20 in two packed bytes with no decimals is the digits 020 followed by
        // sign C, giving 02 0C.
        assertArrayEquals(new byte[] {0x02, 0x0c}, packed.getByteArray());

        ISimple number = simple(7, 8, 0);
        number.setString("2");
        assertEquals(2.0, number.getDouble());
    }

    @Test
    void badValuesAreRefused() {
        assertThrows(JRfcSimpleDataDateTimeFormatException.class, () -> simple(1, 8, 0).setDate("19971325"));
        // A two-byte field of type 9 refuses 40000, and the date field refuses an int.
        assertThrows(JRfcSimpleDataAbapConversionException.class, () -> simple(9, 2, 0).setInt(40000));
        assertThrows(JRfcSimpleDataAbapConversionException.class, () -> simple(1, 8, 0).setInt(5));
    }
}
