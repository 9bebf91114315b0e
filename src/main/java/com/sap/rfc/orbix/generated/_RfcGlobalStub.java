/*
 * Client-side CORBA stub that turns each RfcGlobal operation into a Dynamic Invocation Interface
 * request. Each method names the operation, appends in and out arguments as Anys through the
 * generated helpers, sets the return TypeCode and invokes the request synchronously. Declared user
 * exceptions are registered on the request before invoke, so a matching UnknownUserException in
 * the request environment can be rethrown as the typed exception, and an unmatched one becomes
 * MARSHAL. Out values arrive in the request's Anys and are copied into the caller's holders after
 * the exception checks.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.TCKind;

public class _RfcGlobalStub extends org.omg.CORBA.portable.ObjectImpl
    implements com.sap.rfc.orbix.generated.RfcGlobal {

  /**
   * Repository IDs that _ids returns; ObjectImpl uses them to answer type checks. The array itself
   * is returned, not a copy, so any write into it changes the answer for every instance of the
   * stub.
   */
  public static final String[] _interfaces = {
    "IDL:RfcGlobal:1.0"
  };
  public String[] _ids() {
    return _interfaces;
  }
  public Object _deref () {
    return null;
  }

  /**
   * Sends the whole string array as one in argument through StringArrayHelper and reads back an
   * IDL long, which maps to a 32-bit Java int. No user exception is registered here, so this
   * method has no typed exception to rethrow. The no-argument ORB.init() returns the singleton
   * ORB, used here only to build the primitive TypeCode.
   */
  public int Accept(String[] bloclList)   {
    Request _r = _request ("Accept");
    com.sap.rfc.orbix.generated.StringArrayHelper.insert (_r.add_in_arg (), bloclList);
    _r.set_return_type(ORB.init().get_primitive_tc(TCKind.tk_long));
    _r.invoke ();
    return _r.return_value().extract_long();
  }

  /**
   * Arguments are appended in IDL parameter order: connection and funcName as in arguments, then
   * paramInfo and simpleInfo as out arguments. Reordering the add_in_arg and add_out_arg calls
   * would misalign the reply with the server's signature.
   */
  public com.sap.rfc.orbix.generated.RfcModule AutoCreateFunction(com.sap.rfc.orbix.generated.RfcConnection connection, String funcName, com.sap.rfc.orbix.generated.ParamInfoSeqHolder paramInfo, com.sap.rfc.orbix.generated.SimpleInfoSeqHolder simpleInfo) throws com.sap.rfc.orbix.generated.NoMemory, com.sap.rfc.orbix.generated.AutoCreateErr   {
    Request _r = _request ("AutoCreateFunction");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.exceptions ().add (com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ());
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(funcName);
    // The holders give the out arguments their types. The ORB reads the reply into the arguments'
    // Anys, not into the holders, so paramInfo and simpleInfo are copied from them after invoke.
    org.omg.CORBA.Any paramInfoArg = _r.add_out_arg();
    paramInfoArg.insert_Streamable(paramInfo);
    org.omg.CORBA.Any simpleInfoArg = _r.add_out_arg();
    simpleInfoArg.insert_Streamable(simpleInfo);
    // Without a return TypeCode the ORB could not decode the returned object reference;
    // RfcModuleHelper.extract then reads it from return_value.
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcModuleHelper.type());
    _r.invoke ();
    // The environment may be null when nothing was recorded, so it is checked before exception()
    // is read.
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        // TypeCodes are compared with equal, not ==, because the reply's TypeCode is a different
        // object from the one the helper builds.
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else if (uuex.except.type().equal(com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ())) {
          throw com.sap.rfc.orbix.generated.AutoCreateErrHelper.extract (uuex.except);
        } else {
          // A user exception whose type matches neither registered TypeCode is reported as
          // MARSHAL, carrying the original exception's text.
          throw new MARSHAL (ex.toString());
        }
    }
}
    // These copies run only when no typed exception or MARSHAL was thrown above, so on those
    // failures the holders keep whatever values they held before the call.
    paramInfo.value = com.sap.rfc.orbix.generated.ParamInfoSeqHelper.extract(paramInfoArg);
    simpleInfo.value = com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.extract(simpleInfoArg);
    return com.sap.rfc.orbix.generated.RfcModuleHelper.extract(_r.return_value());
  }
  /**
   * Unlike AutoCreateFunction, the type name comes first and the connection second, followed by
   * nameSpace; the reply is a SIMPLE_INFO sequence decoded into a Java array.
   */
  public com.sap.rfc.orbix.generated.SIMPLE_INFO[] AutoCreateStructMetadata(String typeName, com.sap.rfc.orbix.generated.RfcConnection connection, String nameSpace) throws com.sap.rfc.orbix.generated.NoMemory, com.sap.rfc.orbix.generated.AutoCreateErr   {
    Request _r = _request ("AutoCreateStructMetadata");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.exceptions ().add (com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ());
    _r.add_in_arg().insert_string(typeName);
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(nameSpace);
    _r.set_return_type(com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else if (uuex.except.type().equal(com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ())) {
          throw com.sap.rfc.orbix.generated.AutoCreateErrHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.extract(_r.return_value());
  }
  /**
   * Takes the same three in arguments in the same order as AutoCreateStructMetadata but asks for a
   * Table object reference as the result.
   */
  public com.sap.rfc.orbix.generated.Table AutoCreateTableParam(String typeName, com.sap.rfc.orbix.generated.RfcConnection connection, String nameSpace) throws com.sap.rfc.orbix.generated.NoMemory, com.sap.rfc.orbix.generated.AutoCreateErr   {
    Request _r = _request ("AutoCreateTableParam");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.exceptions ().add (com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ());
    _r.add_in_arg().insert_string(typeName);
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(nameSpace);
    _r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else if (uuex.except.type().equal(com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ())) {
          throw com.sap.rfc.orbix.generated.AutoCreateErrHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.TableHelper.extract(_r.return_value());
  }
  /**
   * The module number is sent as an IDL unsigned long, so Java's signed int is reinterpreted on
   * the wire: for example -1 arrives as 4294967295. No return type and no exceptions are set, and
   * invoke still blocks until the reply comes back.
   */
  public void Close(int module)   {
    Request _r = _request ("Close");
    _r.add_in_arg().insert_ulong(module);
    _r.invoke ();
  }
  /**
   * Follows the same path as AutoCreateFunction, with two in arguments and two holder-backed out
   * arguments, but decodes the result as a ServerFunc reference.
   */
  public com.sap.rfc.orbix.generated.ServerFunc CreateCompleteServerFunction(com.sap.rfc.orbix.generated.RfcConnection connection, String funcName, com.sap.rfc.orbix.generated.ParamInfoSeqHolder paramInfo, com.sap.rfc.orbix.generated.SimpleInfoSeqHolder simpleInfo) throws com.sap.rfc.orbix.generated.NoMemory, com.sap.rfc.orbix.generated.AutoCreateErr   {
    Request _r = _request ("CreateCompleteServerFunction");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.exceptions ().add (com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ());
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(funcName);
    org.omg.CORBA.Any paramInfoArg = _r.add_out_arg();
    paramInfoArg.insert_Streamable(paramInfo);
    org.omg.CORBA.Any simpleInfoArg = _r.add_out_arg();
    simpleInfoArg.insert_Streamable(simpleInfo);
    _r.set_return_type(com.sap.rfc.orbix.generated.ServerFuncHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else if (uuex.except.type().equal(com.sap.rfc.orbix.generated.AutoCreateErrHelper.type ())) {
          throw com.sap.rfc.orbix.generated.AutoCreateErrHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    paramInfo.value = com.sap.rfc.orbix.generated.ParamInfoSeqHelper.extract(paramInfoArg);
    simpleInfo.value = com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.extract(simpleInfoArg);
    return com.sap.rfc.orbix.generated.ServerFuncHelper.extract(_r.return_value());
  }
  /**
   * Only NoMemory is registered, so any other user exception from the server ends in the MARSHAL
   * branch. userInfo and connectionInfo are marshalled by value through their helpers before the
   * call.
   */
  public com.sap.rfc.orbix.generated.RfcConnection CreateConnection(com.sap.rfc.orbix.generated.USER_INFO userInfo, com.sap.rfc.orbix.generated.CONNECT_INFO connectionInfo) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateConnection");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    com.sap.rfc.orbix.generated.USER_INFOHelper.insert (_r.add_in_arg (), userInfo);
    com.sap.rfc.orbix.generated.CONNECT_INFOHelper.insert (_r.add_in_arg (), connectionInfo);
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcConnectionHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.RfcConnectionHelper.extract(_r.return_value());
  }
  /**
   * Sends the handle as an unsigned long and decodes an RfcConnection reference. No exception type
   * is registered and the environment is not examined.
   */
  public com.sap.rfc.orbix.generated.RfcConnection CreateConnectionFromHandle(int handle)   {
    Request _r = _request ("CreateConnectionFromHandle");
    _r.add_in_arg().insert_ulong(handle);
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcConnectionHelper.type());
    _r.invoke ();
    return com.sap.rfc.orbix.generated.RfcConnectionHelper.extract(_r.return_value());
  }
  /**
   * Takes no arguments; the only user exception mapped to its own type is NoMemory.
   */
  public com.sap.rfc.orbix.generated.RfcConnection CreateEmptyConnection() throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateEmptyConnection");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcConnectionHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.RfcConnectionHelper.extract(_r.return_value());
  }
  /**
   * Same shape as CreateEmptyConnection, but the result is decoded as an RfcModule reference.
   */
  public com.sap.rfc.orbix.generated.RfcModule CreateEmptyFunction() throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateEmptyFunction");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcModuleHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.RfcModuleHelper.extract(_r.return_value());
  }
  /**
   * Same shape as CreateEmptyConnection, but the result is decoded as a ServerFunc reference.
   */
  public com.sap.rfc.orbix.generated.ServerFunc CreateEmptyServerFunction() throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateEmptyServerFunction");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.set_return_type(com.sap.rfc.orbix.generated.ServerFuncHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.ServerFuncHelper.extract(_r.return_value());
  }
  /**
   * Same shape as CreateEmptyConnection, but the result is decoded as a Table reference.
   */
  public com.sap.rfc.orbix.generated.Table CreateEmptyTableParam() throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateEmptyTableParam");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.TableHelper.extract(_r.return_value());
  }
  /**
   * Sends the connection reference followed by the function name, with no out arguments, unlike
   * AutoCreateFunction.
   */
  public com.sap.rfc.orbix.generated.RfcModule CreateFunction(com.sap.rfc.orbix.generated.RfcConnection connection, String funcName) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateFunction");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(funcName);
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcModuleHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.RfcModuleHelper.extract(_r.return_value());
  }
  /**
   * Passes all three description sequences as in arguments after the connection and name, in this
   * order: parameter info, simple info, table references. The arrays are marshalled into the
   * request when inserted, so changes made to them after insert are not sent.
   */
  public com.sap.rfc.orbix.generated.RfcModule CreateFunctionWithParams(com.sap.rfc.orbix.generated.RfcConnection connection, String name, com.sap.rfc.orbix.generated.PARAM_INFO[] paramInfo, com.sap.rfc.orbix.generated.SIMPLE_INFO[] simpleInfo, com.sap.rfc.orbix.generated.Table[] tableInfo) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateFunctionWithParams");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    com.sap.rfc.orbix.generated.RfcConnectionHelper.insert (_r.add_in_arg (), connection);
    _r.add_in_arg().insert_string(name);
    com.sap.rfc.orbix.generated.ParamInfoSeqHelper.insert (_r.add_in_arg (), paramInfo);
    com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.insert (_r.add_in_arg (), simpleInfo);
    com.sap.rfc.orbix.generated.TableSeqHelper.insert (_r.add_in_arg (), tableInfo);
    _r.set_return_type(com.sap.rfc.orbix.generated.RfcModuleHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.RfcModuleHelper.extract(_r.return_value());
  }
  /**
   * The field descriptions are the only argument; the parameter keeps its own spelling because
   * callers bind by position, not by name.
   */
  public com.sap.rfc.orbix.generated.Table CreateTableParamWithFieldInfo(com.sap.rfc.orbix.generated.SIMPLE_INFO[] fiedInfo) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateTableParamWithFieldInfo");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.insert (_r.add_in_arg (), fiedInfo);
    _r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.TableHelper.extract(_r.return_value());
  }
  /**
   * Sends the same field sequence as CreateTableParamWithFieldInfo, plus a namespace string
   * appended after it.
   */
  public com.sap.rfc.orbix.generated.Table CreateTableParamWithFullInfo(com.sap.rfc.orbix.generated.SIMPLE_INFO[] fiedInfo, String nameSpace) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateTableParamWithFullInfo");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.insert (_r.add_in_arg (), fiedInfo);
    _r.add_in_arg().insert_string(nameSpace);
    _r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.TableHelper.extract(_r.return_value());
  }
  /**
   * maxRows goes out as a signed IDL long, while the handle arguments elsewhere use unsigned long,
   * so a negative value keeps its sign on the wire.
   */
  public com.sap.rfc.orbix.generated.Table CreateTableParamWithNameAndLength(String name, int maxRows) throws com.sap.rfc.orbix.generated.NoMemory   {
    Request _r = _request ("CreateTableParamWithNameAndLength");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.NoMemoryHelper.type ());
    _r.add_in_arg().insert_string(name);
    _r.add_in_arg().insert_long(maxRows);
    _r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type ())) {
          throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return com.sap.rfc.orbix.generated.TableHelper.extract(_r.return_value());
  }
  /**
   * create_string_tc(0) builds the TypeCode of an unbounded string, which the ORB needs in order
   * to decode the returned name.
   */
  public String GetFunctionName(int handle)   {
    Request _r = _request ("GetFunctionName");
    _r.add_in_arg().insert_ulong(handle);
    _r.set_return_type(ORB.init().create_string_tc(0));
    _r.invoke ();
    return _r.return_value().extract_string();
  }
  /**
   * Registers RfcErrEx as the only typed exception, and reads the IDL long result only after the
   * exception check has passed.
   */
  public int Listen(int handle) throws com.sap.rfc.orbix.generated.RfcErrEx   {
    Request _r = _request ("Listen");
    _r.exceptions ().add (com.sap.rfc.orbix.generated.RfcErrExHelper.type ());
    _r.add_in_arg().insert_ulong(handle);
    _r.set_return_type(ORB.init().get_primitive_tc(TCKind.tk_long));
    _r.invoke ();
    Exception ex = _r.env () != null ? _r.env ().exception () : null;
    if (ex != null) {
      if (ex instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException) ex;
        if (uuex.except.type().equal(com.sap.rfc.orbix.generated.RfcErrExHelper.type ())) {
          throw com.sap.rfc.orbix.generated.RfcErrExHelper.extract (uuex.except);
        } else {
          throw new MARSHAL (ex.toString());
        }
    }
}
    return _r.return_value().extract_long();
  }
  /**
   * Sends no arguments and expects no result; the call returns once the ORB has completed the
   * request.
   */
  public void RegisterForTransRFCCallback()   {
    Request _r = _request ("RegisterForTransRFCCallback");
    _r.invoke ();
  }
  /**
   * The result code is sent as a signed IDL long, with nothing returned.
   */
  public void ReturnCheckIDResult(int checkRes)   {
    Request _r = _request ("ReturnCheckIDResult");
    _r.add_in_arg().insert_long(checkRes);
    _r.invoke ();
  }
  /**
   * The holder supplies the out argument's type. Its value is replaced from the Any after invoke,
   * and since the environment is never examined here, the copy is not preceded by any exception
   * check.
   */
  public int WaitForTransRFCCallback(ByteArrayHolder transID)   {
    Request _r = _request ("WaitForTransRFCCallback");
    org.omg.CORBA.Any transIDArg = _r.add_out_arg();
    transIDArg.insert_Streamable(transID);
    _r.set_return_type(ORB.init().get_primitive_tc(TCKind.tk_long));
    _r.invoke ();
    transID.value = ByteArrayHelper.extract(transIDArg);
    return _r.return_value().extract_long();
  }

}
