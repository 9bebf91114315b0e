/*
 * Converts CONNECT_INFO values to and from CORBA streams and Any values, and describes them with a
 * struct TypeCode. read() and write() walk the eleven fields in the same fixed order that type()
 * lists as struct members. insert and extract go through those same methods, so all three must
 * change together when a field is added, removed or reordered. The TypeCode is built on first use
 * and cached in _type.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "CONNECT_INFO".
 */

public class CONNECT_INFOHelper
{
    public static ORB _orb() {
        return ORB.init();
    }
    
    public static CONNECT_INFO extract(final Any a) {
        // On a TypeCode mismatch this throws BAD_TYPECODE before it reads any field.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:CONNECT_INFO:1.0";
    }
    
    public static void insert(final Any a,final CONNECT_INFO val) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, val);
        // The Any is rebuilt from the bytes just written and tagged with this struct's TypeCode.
        a.read_value(out.create_input_stream(), type());
    }
    
    public static CONNECT_INFO read(final InputStream istream) {
        // Fields are filled in write's order: rfcMode as a long, four strings, nSystemNo as a
        // short, three strings, then two booleans.
        CONNECT_INFO _result = new CONNECT_INFO();
        
        _result.rfcMode = istream.read_long();
        
        _result.strDestination = istream.read_string();
        
        _result.strHostName = istream.read_string();
        
        _result.strGatewayHost = istream.read_string();
        
        _result.strGatewayService = istream.read_string();
        
        // A short sits between the gateway service and system name strings; reading it at any
        // other point would shift every later field.
        _result.nSystemNo = istream.read_short();
        
        _result.strSystemName = istream.read_string();
        
        _result.strMsgServer = istream.read_string();
        
        _result.strGroupName = istream.read_string();
        
        _result.bLoadBalancing = istream.read_boolean();
        
        _result.bCheckAuthorization = istream.read_boolean();
        
        return _result;
    }
    
    private static TypeCode _type;
    
    public static TypeCode type() {
        if(_type == null) {
            // There are eleven slots, indexed 0 to 10, one for each field in the order read and
            // write use.
            final StructMember [] _members = new StructMember[11];
            StructMember sm = null;
            
            // The third argument, the member's IDLType, is left null, so the TypeCode alone
            // describes each member.
            sm = new StructMember("rfcMode",ORB.init().get_primitive_tc(TCKind.tk_long),null);
            _members[0] = sm;
            
            // A bound of 0 declares an unbounded string; the same holds for every string member
            // below.
            sm = new StructMember("strDestination",ORB.init().create_string_tc(0),null);
            _members[1] = sm;
            
            sm = new StructMember("strHostName",ORB.init().create_string_tc(0),null);
            _members[2] = sm;
            
            sm = new StructMember("strGatewayHost",ORB.init().create_string_tc(0),null);
            _members[3] = sm;
            
            sm = new StructMember("strGatewayService",ORB.init().create_string_tc(0),null);
            _members[4] = sm;
            
            sm = new StructMember("nSystemNo",ORB.init().get_primitive_tc(TCKind.tk_short),null);
            _members[5] = sm;
            
            sm = new StructMember("strSystemName",ORB.init().create_string_tc(0),null);
            _members[6] = sm;
            
            sm = new StructMember("strMsgServer",ORB.init().create_string_tc(0),null);
            _members[7] = sm;
            
            sm = new StructMember("strGroupName",ORB.init().create_string_tc(0),null);
            _members[8] = sm;
            
            sm = new StructMember("bLoadBalancing",ORB.init().get_primitive_tc(TCKind.tk_boolean),null);
            _members[9] = sm;
            
            sm = new StructMember("bCheckAuthorization",ORB.init().get_primitive_tc(TCKind.tk_boolean),null);
            _members[10] = sm;
            
            // Tying the struct to id() is what lets extract match an Any's TypeCode against this
            // one.
            _type = ORB.init().create_struct_tc(CONNECT_INFOHelper.id(),"CONNECT_INFO", _members);
        }
        return _type;
    }
    
    public static void write(final OutputStream ostream,final CONNECT_INFO val) {
        // val must not be null, and null string fields are passed to write_string unchanged.
        ostream.write_long(val.rfcMode);
        ostream.write_string(val.strDestination);
        ostream.write_string(val.strHostName);
        ostream.write_string(val.strGatewayHost);
        ostream.write_string(val.strGatewayService);
        ostream.write_short(val.nSystemNo);
        ostream.write_string(val.strSystemName);
        ostream.write_string(val.strMsgServer);
        ostream.write_string(val.strGroupName);
        ostream.write_boolean(val.bLoadBalancing);
        ostream.write_boolean(val.bCheckAuthorization);
    }
}
