/*
 * Forwards each ServerFunc method to a remote CORBA object as a dynamic invocation request. The
 * table, metadata and connection methods use the same request shape as the RfcModule proxy. The
 * extra operations send strings, ints or bytes, and most of them return an IDL long. Every call
 * blocks in invoke. Arguments go in declared order, and any user exceptions are registered before
 * invoke and mapped back to typed exceptions by TypeCode afterwards. Out and return values are
 * read only when no mapped exception was thrown, and the stub holds no state besides its object
 * reference.
 */
package com.sap.rfc.orbix.generated;

/**
 * Calls go through the delegate that ObjectImpl holds, so one must be attached before any method
 * is used.
 */
public class _ServerFuncStub extends org.omg.CORBA.portable.ObjectImpl
    implements ServerFunc {

    /**
     * Sends one Table in argument; a NoMemory reply is rethrown typed, and any other user
     * exception becomes MARSHAL.
     */
    public void AddTableParam(Table param) throws NoMemory {
        org.omg.CORBA.Request req = _request("AddTableParam");
        req.exceptions().add(NoMemoryHelper.type());
        TableHelper.insert(req.add_in_arg(), param);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * The reply's object reference is decoded with ServerFuncHelper's TypeCode and returned as a
     * ServerFunc.
     */
    public ServerFunc Clone() {
        org.omg.CORBA.Request req = _request("Clone");
        req.set_return_type(ServerFuncHelper.type());
        req.invoke();
        return ServerFuncHelper.extract(req.return_value());
    }

    /**
     * Sends no arguments and registers no result or exceptions, so the call returns once invoke
     * completes.
     */
    public void Destruct() {
        org.omg.CORBA.Request req = _request("Destruct");
        req.invoke();
    }

    public int GetTableCount() {
        org.omg.CORBA.Request req = _request("GetTableCount");
        // The singleton ORB supplies the 32-bit long TypeCode that extract_long reads back as an
        // int.
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        return req.return_value().extract_long();
    }

    /**
     * Any int index is sent unchanged as an IDL long; a GeneralErr raised remotely is rethrown,
     * and the Table TypeCode set before invoke decodes the result.
     */
    public Table GetTableParamByIndex(int index) throws GeneralErr {
        org.omg.CORBA.Request req = _request("GetTableParamByIndex");
        req.exceptions().add(GeneralErrHelper.type());
        req.add_in_arg().insert_long(index);
        req.set_return_type(TableHelper.type());
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        return TableHelper.extract(req.return_value());
    }

    /**
     * Name-based lookup with the same GeneralErr mapping and Table decoding as the index form.
     */
    public Table GetTableParamByName(String tabname) throws GeneralErr {
        org.omg.CORBA.Request req = _request("GetTableParamByName");
        req.exceptions().add(GeneralErrHelper.type());
        req.add_in_arg().insert_string(tabname);
        req.set_return_type(TableHelper.type());
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        return TableHelper.extract(req.return_value());
    }

    /**
     * moduleName and key go as two string in arguments in that order; no user exceptions are
     * registered, so the int result is read straight after invoke.
     */
    public int InstallFunction(String moduleName, String key) {
        org.omg.CORBA.Request req = _request("InstallFunction");
        req.add_in_arg().insert_string(moduleName);
        req.add_in_arg().insert_string(key);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        return req.return_value().extract_long();
    }

    /**
     * fname is the single in argument; an RfcErrEx from the remote side is rethrown typed,
     * otherwise the int result is returned.
     */
    public int Raise(String fname) throws RfcErrEx {
        org.omg.CORBA.Request req = _request("Raise");
        req.exceptions().add(RfcErrExHelper.type());
        req.add_in_arg().insert_string(fname);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(RfcErrExHelper.type()))
                    throw RfcErrExHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        return req.return_value().extract_long();
    }

    /**
     * Same argument, exception and result handling as Raise; only the operation name sent differs.
     */
    public int RaiseTables(String fname) throws RfcErrEx {
        org.omg.CORBA.Request req = _request("RaiseTables");
        req.exceptions().add(RfcErrExHelper.type());
        req.add_in_arg().insert_string(fname);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(RfcErrExHelper.type()))
                    throw RfcErrExHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        return req.return_value().extract_long();
    }

    /**
     * The holder's value is copied from the reply after invoke; its prior contents are not sent.
     */
    public int ReceiveData(ByteArrayHolder data) throws RfcErrEx {
        org.omg.CORBA.Request req = _request("ReceiveData");
        req.exceptions().add(RfcErrExHelper.type());
        // The out Any wraps the caller's holder, and the reply bytes are read back from it by
        // ByteArrayHelper after invoke.
        org.omg.CORBA.Any dataArg = req.add_out_arg();
        dataArg.insert_Streamable(data);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(RfcErrExHelper.type()))
                    throw RfcErrExHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        // Runs only when no RfcErrEx or MARSHAL was thrown, so on failure data.value is left as it
        // was; data must be non-null for this assignment.
        data.value = ByteArrayHelper.extract(dataArg);
        return req.return_value().extract_long();
    }

    /**
     * Sends the index as an IDL long and maps GeneralErr; nothing is returned.
     */
    public void RemoveTableParamByIndex(int index) throws GeneralErr {
        org.omg.CORBA.Request req = _request("RemoveTableParamByIndex");
        req.exceptions().add(GeneralErrHelper.type());
        req.add_in_arg().insert_long(index);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * Sends the table name as a string and maps GeneralErr; nothing is returned.
     */
    public void RemoveTableParamByName(String tabname) throws GeneralErr {
        org.omg.CORBA.Request req = _request("RemoveTableParamByName");
        req.exceptions().add(GeneralErrHelper.type());
        req.add_in_arg().insert_string(tabname);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * NoMemory is tested before GeneralErr, matching the order in which both were registered.
     */
    public void ReplaceTableParam(Table param) throws NoMemory, GeneralErr {
        org.omg.CORBA.Request req = _request("ReplaceTableParam");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(GeneralErrHelper.type());
        TableHelper.insert(req.add_in_arg(), param);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * Sends the bytes as one in argument and returns an int; NoMemory is checked before RfcErrEx,
     * and the result is read only on the normal path.
     */
    public int ReturnCall(byte[] data) throws NoMemory, RfcErrEx {
        org.omg.CORBA.Request req = _request("ReturnCall");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(RfcErrExHelper.type());
        ByteArrayHelper.insert(req.add_in_arg(), data);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(RfcErrExHelper.type()))
                    throw RfcErrExHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        return req.return_value().extract_long();
    }

    /**
     * param_info is inserted before simple_info, so the two sequences arrive in that argument
     * order.
     */
    public void SetParamMetaData(PARAM_INFO[] param_info, SIMPLE_INFO[] simple_info) throws NoMemory, GeneralErr {
        org.omg.CORBA.Request req = _request("SetParamMetaData");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(GeneralErrHelper.type());
        ParamInfoSeqHelper.insert(req.add_in_arg(), param_info);
        SimpleInfoSeqHelper.insert(req.add_in_arg(), simple_info);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(GeneralErrHelper.type()))
                    throw GeneralErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * The handle is sent as an IDL long; nothing is returned, and no exceptions are registered or
     * mapped.
     */
    public void SetRfcHandle(int rfcHandle) {
        org.omg.CORBA.Request req = _request("SetRfcHandle");
        req.add_in_arg().insert_long(rfcHandle);
        req.invoke();
    }

    /**
     * Reads the IDL attribute connection through its _get_connection operation, decoding the reply
     * with RfcConnectionHelper.
     */
    public RfcConnection connection() {
        org.omg.CORBA.Request req = _request("_get_connection");
        req.set_return_type(RfcConnectionHelper.type());
        req.invoke();
        return RfcConnectionHelper.extract(req.return_value());
    }

    /**
     * Writes the attribute through _set_connection, with the new value as the only in argument.
     */
    public void connection(RfcConnection value) {
        org.omg.CORBA.Request req = _request("_set_connection");
        RfcConnectionHelper.insert(req.add_in_arg(), value);
        req.invoke();
    }

    /**
     * Repository ids this stub reports through _ids, with ServerFunc first and Function second.
     */
    public static final String[] _interfaces = {"IDL:ServerFunc:1.0", "IDL:Function:1.0"};
    public String[] _ids() {
        return _interfaces;
    }

    public Object _deref() {
        return null;
    }

}
