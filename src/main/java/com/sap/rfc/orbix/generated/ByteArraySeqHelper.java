/*
 * Marshals an array of byte arrays as a CORBA sequence whose elements are ByteArray sequences. The
 * outer count is framed with an array header on the _OrbixWeb marshal buffer, and each inner array
 * then goes through ByteArrayHelper, which adds its own header and length. read() follows the same
 * order, row by row.
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb._OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of type "ByteArraySeq".
 *
 */

public class ByteArraySeqHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    public static byte[][] extract(final Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:ByteArraySeq:1.0";
    }
    
    public static void insert(final Any a, final byte[][] val)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static byte[][] read(final InputStream istream)
    {
        byte _result_v[][];
        
        int _len5 = _OrbixWeb.MarshalBuffer(istream).extract_array_header(type());
        // Only the outer dimension is allocated here; ByteArrayHelper.read creates each row with
        // its own length, so rows may differ, for example lengths 3 and 0.
        _result_v = new byte[_len5][];
        for (int __i6=0; __i6 < _len5; __i6++)
        {
            _result_v[__i6] = ByteArrayHelper.read(istream);
            
        }
        return _result_v;
    }
    
    private static TypeCode _type;
    
    public static TypeCode type()
    {
        if (_type == null)
        {
            // A sequence of octet sequences, one for each inner array.
            _type  = ORB.init().create_sequence_tc(0,ByteArrayHelper.type());
        }
        return _type;
    }
    
    public static void write(final OutputStream ostream, final byte[][] _result_v)
    {
        // A null outer array fails here, and a null row fails inside ByteArrayHelper.write, both
        // with NullPointerException.
        int _len5 = _result_v.length;
        
        _OrbixWeb.MarshalBuffer(ostream).insert_array_header(type(),_len5);
        for (int __i6=0; __i6 < _len5; __i6++)
        {
            ByteArrayHelper.write(ostream,_result_v[__i6]);
            
        }
        
    }
 }
