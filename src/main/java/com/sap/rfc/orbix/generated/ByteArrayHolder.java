/*
 * Holds a byte array for CORBA out and inout parameters, passing marshalling and the TypeCode to
 * ByteArrayHelper.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

///
/// Generated from IDL definition of type "ByteArray".
 ///
 public final class ByteArrayHolder
     implements Streamable
 {
     /**
      * Left null by the empty constructor; it must be set before _write, because the helper reads
      * its length.
      */
     public byte[] value;
     
     public ByteArrayHolder()
     {
     }
     
     public ByteArrayHolder(byte[] initial)
     {
         value = initial;
     }
     
     public void _read(InputStream istream)
     {
         value = ByteArrayHelper.read(istream);
     }
     
     public TypeCode _type()
     {
         return ByteArrayHelper.type();
     }
     
     public void _write(OutputStream ostream)
     {
         ByteArrayHelper.write(ostream,value);
     }
     
 }
