package com.sap.rfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.rfc.util.JStructure;

import org.junit.jupiter.api.Test;

/**
 * The byte layout of a structure: fields are aligned by type, the length is padded to the widest
 * alignment, and a structure's bytes go to and come back from that layout.
 */
class ComplexInfoLayoutTest {

    @Test
    void fieldsAreAlignedAndTheStructureRoundTrips() {
        SimpleInfo c = new SimpleInfo("C", 0, 1, 0);
        SimpleInfo i = new SimpleInfo("I", 8, 4, 0);
        SimpleInfo s = new SimpleInfo("S", 9, 2, 0);
        SimpleInfo f = new SimpleInfo("F", 7, 8, 0);
        ComplexInfo info = new ComplexInfo(new IFieldInfo[] {c, i, s, f}, "T");
        assertEquals(0, c.getOffset());
        assertEquals(4, i.getOffset());
        assertEquals(8, s.getOffset());
        assertEquals(16, f.getOffset());
        assertEquals(24, info.getLength());

        JStructure out = new JStructure(info, "T");
        out.getSimpleField("C").setString("x");
        out.getSimpleField("I").setInt(-7);
        out.getSimpleField("S").setShort((short) 300);
        out.getSimpleField("F").setDouble(1.25);
        JStructure in = new JStructure(info, "T");
        // Bytes from one structure read into another of the same info must give back every value.
        in.setBytes(out.getBytes());
        assertEquals("x", in.getSimpleField("C").getString());
        assertEquals(-7, in.getSimpleField("I").getInt());
        assertEquals(300, in.getSimpleField("S").getShort());
        assertEquals(1.25, in.getSimpleField("F").getDouble());
    }
}
