/*
 * Marshals an array of PARAM_INFO as an unbounded CORBA sequence: a length header written through
 * the ORB's marshal buffer, followed by each element in index order via PARAM_INFOHelper. The
 * sequence type code wraps PARAM_INFOHelper.type() and is cached after first use, and insert and
 * extract carry the array inside an Any through write and read.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class ParamInfoSeqHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static com.sap.rfc.orbix.generated.PARAM_INFO[] extract(org.omg.CORBA.Any a)
    {
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:ParamInfoSeq:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.PARAM_INFO[] s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.PARAM_INFO[] read(final org.omg.CORBA.portable.InputStream in)
    {
        // The element count comes from the header; a count of 0 gives an empty array and the loop
        // reads nothing.
        int _len0 = IE.Iona.OrbixWeb._OrbixWeb.MarshalBuffer(in).extract_array_header(type());
        com.sap.rfc.orbix.generated.PARAM_INFO[] s = new com.sap.rfc.orbix.generated.PARAM_INFO[_len0];
        for (int i=0; i < s.length; i++)
            s[i] = PARAM_INFOHelper.read( in );
        return s;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _st = PARAM_INFOHelper.type();
            // Bound 0 makes the sequence unbounded; the element type is PARAM_INFO's struct type
            // code.
            _type = ORB.init().create_sequence_tc(0, _st);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.PARAM_INFO[] s)
    {
        // s must be non-null because s.length feeds the header, and the header count must equal
        // the number of elements written after it.
        IE.Iona.OrbixWeb._OrbixWeb.MarshalBuffer(out).insert_array_header(type(),s.length);
        for (int i=0; i < s.length; i++)
            PARAM_INFOHelper.write(out, s[i]);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
