/*
 * Marshals a byte array as an unbounded CORBA sequence of octets, to and from streams and Any
 * values. type() builds the sequence TypeCode once and caches it in _type. read() and write()
 * frame the raw octets with header calls on the _OrbixWeb marshal buffer for the same stream, so
 * both sides must use this pair.
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb._OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

///
/// Generated from IDL definition of type "ByteArray".
 ///
 public class ByteArrayHelper
 {
     public static ORB _orb()
     {
         return ORB.init();
     }
     
     public static byte[] extract(Any a)
     {
         // A mismatched TypeCode is rejected before any bytes are read from the Any.
         if (!a.type().equal(type()))
             throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
         return read(a.create_input_stream());
     }
     
     public static String id()
     {
         return "IDL:ByteArray:1.0";
     }
     
     public static void insert(Any a, byte[] val)
     {
         a.type(type());
         OutputStream out = a.create_output_stream();
         write(out, val);
         // The Any is refilled from the bytes just written, tagged with this sequence's TypeCode.
         a.read_value(out.create_input_stream(), type());
     }
     
     public static byte[] read(InputStream istream)
     {
         byte _result_v[];
         
         // The header yields the element count, which sizes the result array; a count of 0 gives
         // an empty array.
         int _len3 = _OrbixWeb.MarshalBuffer(istream).extract_array_header(type());
         _result_v = new byte[_len3];
         istream.read_octet_array(_result_v,0,_len3);
         
         _OrbixWeb.MarshalBuffer(istream).array_marshal(false);
         return _result_v;
     }
     
     private static TypeCode _type;
     
     public static TypeCode type()
     {
         if (_type == null)
         {
             TypeCode _array_notn = ORB.init().get_primitive_tc(TCKind.tk_octet);
             // A bound of 0 makes the sequence unbounded.
             _type  = ORB.init().create_sequence_tc(0,_array_notn);
         }
         return _type;
     }
     
     public static void write(OutputStream ostream, byte[] _result_v)
     {
         // The length read here means a null array throws NullPointerException before anything is
         // written.
         int _len3 = _result_v.length;
         
         _OrbixWeb.MarshalBuffer(ostream).insert_array_header(type(),_len3);
         ostream.write_octet_array(_result_v,0,_len3);
         
         _OrbixWeb.MarshalBuffer(ostream).array_marshal(false);
     }
 }
