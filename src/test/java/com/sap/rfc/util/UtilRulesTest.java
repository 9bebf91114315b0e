/*
 * Three rules as tests. A table's result set is updatable only when asked for. A one-byte field of
 * type 10 takes only values from 0 to 255. A type-7 field with a fraction refuses integer reads
 * but gives a whole value as an int.
 */
package com.sap.rfc.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;
import com.sap.rfc.orbix.JRfcTableParam;

import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** Rules of util's fields and result sets that were seen to give wrong results. */
class UtilRulesTest {

    private static ISimple simple(int type) {
        // Every field here is one byte long with no decimals, whatever its type.
        return new JSimpleFactory().createSimple(new SimpleInfo("F", type, 1, 0), "F");
    }

    @Test
    void resultSetIsUpdatableExactlyWhenAskedFor() throws Exception {
        // The table is built with a null argument. Only its result set's concurrency is checked.
        ITable table = new JRfcTableParam(null);
        assertEquals(ResultSet.CONCUR_UPDATABLE, table.getResultSet(true).getConcurrency());
        assertEquals(ResultSet.CONCUR_READ_ONLY, table.getResultSet(false).getConcurrency());
    }

    @Test
    void int1FieldTakesOnlyByteValues() {
        ISimple int1 = simple(10);
        // 1000 and 256 are above 255, and -5 is below 0, so each setter must throw.
        assertThrows(JRfcSimpleDataAbapConversionException.class, () -> int1.setInt(1000));
        assertThrows(JRfcSimpleDataAbapConversionException.class, () -> int1.setLong(256));
        assertThrows(JRfcSimpleDataAbapConversionException.class, () -> int1.setShort((short) -5));
        int1.setInt(255);
        // 255, the top of the range, is stored as the single byte FF.
        assertArrayEquals(new byte[] {(byte) 0xff}, int1.getByteArray());
        int1.setShort((short) 7);
        assertEquals(7, int1.getLong());
    }

    @Test
    void floatFieldWithAFractionIsNoWholeNumber() {
        ISimple number = simple(7);
        number.setDouble(1.5);
        // With 1.5 stored, each integer getter must throw a cast exception rather than drop the
        // fraction.
        assertThrows(JRfcSimpleDataCastException.class, number::getInt);
        assertThrows(JRfcSimpleDataCastException.class, number::getLong);
        assertThrows(JRfcSimpleDataCastException.class, number::getShort);
        // 2.0 has no fraction, so getInt gives 2.
        number.setDouble(2.0);
        assertEquals(2, number.getInt());
    }
}
