/*
 * Forwards each RfcModule method to a remote CORBA object as a dynamic invocation request. Each
 * method builds a Request named after the operation, registers any user exceptions it may raise,
 * and adds in or out arguments in declared order. It also sets a return TypeCode when a value
 * comes back, then calls invoke, which blocks until the reply arrives. After the call it maps a
 * reported UnknownUserException back to the matching typed exception by comparing TypeCodes, and
 * only then reads out arguments and the return value. The methods share no state beyond the object
 * reference kept by ObjectImpl.
 */
package com.sap.rfc.orbix.generated;

/**
 * ObjectImpl supplies _request and the delegate that carries each call, so a delegate must be
 * attached to this stub before any method here is used.
 */
public class _RfcModuleStub extends org.omg.CORBA.portable.ObjectImpl
    implements RfcModule {

    /**
     * Sends the table as one in argument marshalled by TableHelper; nothing is returned, so the
     * reply matters only for the exception it may carry.
     */
    public void AddTableParam(Table param) throws NoMemory {
        org.omg.CORBA.Request req = _request("AddTableParam");
        // Registering NoMemory's TypeCode before invoke lets the ORB recognise that exception in
        // the reply and hand its body over inside UnknownUserException.except.
        req.exceptions().add(NoMemoryHelper.type());
        TableHelper.insert(req.add_in_arg(), param);
        req.invoke();
        // The environment is null-checked before its exception is read; only an
        // UnknownUserException is mapped by the block below.
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                // For example, if the remote side raises NoMemory, the Any's TypeCode equals
                // NoMemoryHelper.type() and the typed NoMemory is extracted and thrown; a user
                // exception of any other type becomes MARSHAL carrying the original exception's
                // text.
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * Same request shape with two declared exceptions; the chain tests NoMemory first, then
     * RfcErr, and any other user exception ends in MARSHAL.
     */
    public void Call(byte[] param) throws NoMemory, RfcErr {
        org.omg.CORBA.Request req = _request("Call");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(RfcErrHelper.type());
        // ByteArrayHelper marshals the whole byte array into the single in argument's Any.
        ByteArrayHelper.insert(req.add_in_arg(), param);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(RfcErrHelper.type()))
                    throw RfcErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * Combines an in byte array, an out holder and an int return value; the holder must be
     * non-null because its value field is assigned after the call.
     */
    public int CallReceive(byte[] param, ByteArrayHolder timeout) throws NoMemory, RfcErr, ABAPErr {
        org.omg.CORBA.Request req = _request("CallReceive");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(RfcErrHelper.type());
        req.exceptions().add(ABAPErrHelper.type());
        ByteArrayHelper.insert(req.add_in_arg(), param);
        // The holder is passed as an out argument; the reply is read into the argument's Any, from
        // which its value field is copied after invoke. Whatever it held before is not sent.
        org.omg.CORBA.Any timeoutArg = req.add_out_arg();
        timeoutArg.insert_Streamable(timeout);
        // ORB.init() with no arguments returns the singleton ORB, used here only as a TypeCode
        // factory; tk_long is the 32-bit IDL long that extract_long returns as a Java int.
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        // Three user exceptions are tested in the order they were registered: NoMemory, then
        // RfcErr, then ABAPErr.
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(RfcErrHelper.type()))
                    throw RfcErrHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(ABAPErrHelper.type()))
                    throw ABAPErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        // Reached only when no typed exception was thrown, so on a failed call the caller's holder
        // keeps whatever value it had before.
        timeout.value = ByteArrayHelper.extract(timeoutArg);
        // The return value is read after the out argument, and only on the normal path.
        return req.return_value().extract_long();
    }

    /**
     * Sends no arguments and reads no result; a failure reported as RfcErr comes back as the typed
     * exception.
     */
    public void CreateTransID() throws RfcErr {
        org.omg.CORBA.Request req = _request("CreateTransID");
        req.exceptions().add(RfcErrHelper.type());
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(RfcErrHelper.type()))
                    throw RfcErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    public String GetFunctionName() throws NoMemory {
        org.omg.CORBA.Request req = _request("GetFunctionName");
        req.exceptions().add(NoMemoryHelper.type());
        // create_string_tc(0) builds an unbounded string TypeCode, because a bound of 0 means no
        // length limit.
        req.set_return_type(org.omg.CORBA.ORB.init().create_string_tc(0));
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
        // The string result is extracted only when no NoMemory or MARSHAL was thrown above.
        return req.return_value().extract_string();
    }

    /**
     * Registers no user exceptions and has no environment check, so the int result is read
     * straight after invoke.
     */
    public int GetTableCount() {
        org.omg.CORBA.Request req = _request("GetTableCount");
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        return req.return_value().extract_long();
    }

    /**
     * The index travels as an IDL long, so any Java int is passed unchanged; any range rule
     * belongs to the remote side, and a rejection that arrives as GeneralErr is rethrown.
     */
    public Table GetTableParamByIndex(int index) throws GeneralErr {
        org.omg.CORBA.Request req = _request("GetTableParamByIndex");
        req.exceptions().add(GeneralErrHelper.type());
        req.add_in_arg().insert_long(index);
        // The Table TypeCode must be set before invoke so the reply's return value can be decoded
        // for TableHelper.extract.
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
     * Looks the table up by a string argument instead of an index; error mapping and result
     * decoding match GetTableParamByIndex.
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
     * No user exceptions are registered; the unbounded string result is read directly after
     * invoke.
     */
    public String GetTransID() {
        org.omg.CORBA.Request req = _request("GetTransID");
        req.set_return_type(org.omg.CORBA.ORB.init().create_string_tc(0));
        req.invoke();
        return req.return_value().extract_string();
    }

    /**
     * Same arguments and exception mapping as Call; only the operation name sent to the remote
     * object differs.
     */
    public void IndirectCall(byte[] param) throws NoMemory, RfcErr {
        org.omg.CORBA.Request req = _request("IndirectCall");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(RfcErrHelper.type());
        ByteArrayHelper.insert(req.add_in_arg(), param);
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(RfcErrHelper.type()))
                    throw RfcErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
    }

    /**
     * Takes no arguments and returns the remote int result without any exception mapping.
     */
    public int Listen() {
        org.omg.CORBA.Request req = _request("Listen");
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        return req.return_value().extract_long();
    }

    /**
     * The holder is an out argument, copied from the reply. Three user exceptions are registered
     * and checked in the same order.
     */
    public int Receive(ByteArrayHolder result) throws NoMemory, RfcErr, ABAPErr {
        org.omg.CORBA.Request req = _request("Receive");
        req.exceptions().add(NoMemoryHelper.type());
        req.exceptions().add(RfcErrHelper.type());
        req.exceptions().add(ABAPErrHelper.type());
        // The out argument's Any wraps the caller's holder through insert_Streamable;
        // ByteArrayHelper.extract later reads the reply bytes from this Any.
        org.omg.CORBA.Any resultArg = req.add_out_arg();
        resultArg.insert_Streamable(result);
        req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        req.invoke();
        if (req.env() != null && req.env().exception() != null) {
            Throwable t = req.env().exception();
            if (t instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)t;
                if(uuex.except.type().equal(NoMemoryHelper.type()))
                    throw NoMemoryHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(RfcErrHelper.type()))
                    throw RfcErrHelper.extract(uuex.except);
                else
                if(uuex.except.type().equal(ABAPErrHelper.type()))
                    throw ABAPErrHelper.extract(uuex.except);
                else
                    throw new org.omg.CORBA.MARSHAL(t.toString());
            }
        }
        // result must be non-null, since its value field is assigned here, and this line runs only
        // on the normal path.
        result.value = ByteArrayHelper.extract(resultArg);
        return req.return_value().extract_long();
    }

    /**
     * Index-based removal sends one IDL long and maps GeneralErr; there is no result to read.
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
     * Name-based counterpart of RemoveTableParamByIndex, sending the table name as a string in
     * argument.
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
     * The new table goes as one in argument; NoMemory is tested before GeneralErr when mapping a
     * user exception.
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
     * Sends the name as one string in argument; NoMemory is the only exception mapped to a typed
     * one.
     */
    public void SetFunctionName(String funcName) throws NoMemory {
        org.omg.CORBA.Request req = _request("SetFunctionName");
        req.exceptions().add(NoMemoryHelper.type());
        req.add_in_arg().insert_string(funcName);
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
     * Two in arguments are added in order, param_info then simple_info, and swapping the two
     * insert lines would send each sequence in the other's position.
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
     * The identifier is sent as a string in argument; with no exceptions registered, the method
     * returns as soon as invoke completes.
     */
    public void SetTransID(String saptid) {
        org.omg.CORBA.Request req = _request("SetTransID");
        req.add_in_arg().insert_string(saptid);
        req.invoke();
    }

    /**
     * _get_connection is the CORBA operation name for reading the IDL attribute connection, whose
     * value comes back as the return value.
     */
    public RfcConnection connection() {
        org.omg.CORBA.Request req = _request("_get_connection");
        req.set_return_type(RfcConnectionHelper.type());
        req.invoke();
        return RfcConnectionHelper.extract(req.return_value());
    }

    /**
     * _set_connection writes the same attribute, with the new value as the only in argument and no
     * result.
     */
    public void connection(RfcConnection value) {
        org.omg.CORBA.Request req = _request("_set_connection");
        RfcConnectionHelper.insert(req.add_in_arg(), value);
        req.invoke();
    }

    /**
     * Repository ids this stub reports through _ids, with RfcModule first and Function second.
     */
    public static final String[] _interfaces = {"IDL:RfcModule:1.0", "IDL:Function:1.0"};
    public String[] _ids() {
        return _interfaces;
    }

    public Object _deref() {
        return null;
    }

}
