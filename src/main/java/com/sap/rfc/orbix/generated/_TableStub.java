/*
 * Client-side proxy that sends each Table operation to a remote object through the CORBA Dynamic
 * Invocation Interface. Each method builds a Request named after the operation, registers any user
 * exceptions the operation may raise, adds in-arguments in signature order, sets a return TypeCode
 * when there is a result, and calls invoke. After the call, a user exception reported by the ORB
 * is matched against those TypeCodes and rethrown as GeneralErr or NoMemory, and one that matches
 * neither becomes MARSHAL. Results are unpacked from the returned Any with the matching helper.
 * The class keeps no state of its own beyond what ObjectImpl holds for the reference.
 */
package com.sap.rfc.orbix.generated;

public class _TableStub extends org.omg.CORBA.portable.ObjectImpl implements com.sap.rfc.orbix.generated.Table {

    /**
     * Sends one row's bytes as the only in-argument. The steps below are the same in every method
     * of this class that can throw a user exception.
     */
    public void AppendRow(byte[] rowData) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        // _request comes from ObjectImpl and builds an unsent Request on this reference; the
        // string must match the remote operation name exactly.
        org.omg.CORBA.Request r = _request("AppendRow");
        // Registering the exception TypeCodes before invoke tells the ORB which user exceptions
        // this operation may raise, so it can decode them into the Any carried by the reported
        // exception.
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        // add_in_arg appends a new Any to the argument list, so the order of these calls fixes the
        // order in which the server reads the parameters.
        com.sap.rfc.orbix.generated.ByteArrayHelper.insert(r.add_in_arg(), rowData);
        // invoke does not throw user exceptions; it leaves them in the Request's Environment,
        // which is read next.
        r.invoke();
        // A null Environment and a null exception both mean no exception was recorded for this
        // call, and the method returns normally.
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            // The ORB wraps a user exception in UnknownUserException, whose except Any holds the
            // actual exception value.
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                // TypeCode.equal compares the Any's type with the helper's TypeCode. On a match
                // the helper extracts the typed exception, which is thrown as one of the checked
                // exceptions the method declares.
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                // A user exception that matches none of the checks above becomes a MARSHAL system
                // exception carrying the original's text.
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Asks the server for a Table reference. set_return_type must be called before invoke so the
     * reply's result is decoded with the Table TypeCode.
     */
    public com.sap.rfc.orbix.generated.Table CloneTable() throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("CloneTable");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.set_return_type(com.sap.rfc.orbix.generated.TableHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
        // Reached only when the checks above threw nothing; TableHelper then unpacks the reference
        // from the returned Any.
        return com.sap.rfc.orbix.generated.TableHelper.extract(r.return_value());
    }

    /**
     * Passes another Table as an object reference via TableHelper, so the server receives the
     * remote object's reference rather than its rows.
     */
    public void CopyDataFrom(com.sap.rfc.orbix.generated.Table source) throws com.sap.rfc.orbix.generated.NoMemory, com.sap.rfc.orbix.generated.GeneralErr {
        org.omg.CORBA.Request r = _request("CopyDataFrom");
        // Here NoMemory is registered and tested before GeneralErr. The order only decides which
        // check runs first, because one exception can match only one TypeCode.
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        com.sap.rfc.orbix.generated.TableHelper.insert(r.add_in_arg(), source);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Takes no arguments and returns nothing. Only GeneralErr is registered and tested, so any
     * other user exception ends as MARSHAL.
     */
    public void DeleteAllRows() throws com.sap.rfc.orbix.generated.GeneralErr {
        org.omg.CORBA.Request r = _request("DeleteAllRows");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * insert_long sends the row index as a CORBA long, which covers the full signed Java int
     * range, so a negative index reaches the server unchanged.
     */
    public void DeleteRow(int row) throws com.sap.rfc.orbix.generated.GeneralErr {
        org.omg.CORBA.Request r = _request("DeleteRow");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.add_in_arg().insert_long(row);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Builds the same request as DeleteAllRows; only the operation name differs, so the server
     * decides what each call removes.
     */
    public void DeleteTable() throws com.sap.rfc.orbix.generated.GeneralErr {
        org.omg.CORBA.Request r = _request("DeleteTable");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * SimpleInfoSeqHelper decodes the returned Any into a SIMPLE_INFO array. The return TypeCode
     * set here must match that helper for the extraction to succeed.
     */
    public com.sap.rfc.orbix.generated.SIMPLE_INFO[] GetAllSimpleInfo() throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("GetAllSimpleInfo");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.set_return_type(com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
        return com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.extract(r.return_value());
    }

    /**
     * No user exceptions are registered and the Environment is not checked; the result is read
     * straight from the returned Any as a signed CORBA long.
     */
    public int GetLength() {
        org.omg.CORBA.Request r = _request("GetLength");
        // The no-argument ORB.init() gives the singleton ORB, used here only to build the
        // primitive TypeCode.
        r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        r.invoke();
        return r.return_value().extract_long();
    }

    /**
     * create_string_tc(0) builds the TypeCode for an unbounded string, because a bound of zero
     * means no length limit. The name is read with extract_string only after the error checks
     * pass.
     */
    public String GetParamName() throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("GetParamName");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.set_return_type(org.omg.CORBA.ORB.init().create_string_tc(0));
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
        return r.return_value().extract_string();
    }

    /**
     * Sends the index and expects one row back as a byte array. GeneralErr and NoMemory are tested
     * in the order they were registered.
     */
    public byte[] GetRow(int row) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("GetRow");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.add_in_arg().insert_long(row);
        r.set_return_type(com.sap.rfc.orbix.generated.ByteArrayHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
        return com.sap.rfc.orbix.generated.ByteArrayHelper.extract(r.return_value());
    }

    /**
     * Unlike GetLength, the count is typed as an unsigned CORBA long, which Java maps to int, so a
     * count above 2147483647 would read as negative. No Environment check is made before the
     * result is read.
     */
    public int GetRowCount() {
        org.omg.CORBA.Request r = _request("GetRowCount");
        r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong));
        r.invoke();
        return r.return_value().extract_ulong();
    }

    /**
     * Sends start and then maxNumber as two signed longs, in that order, and decodes the reply
     * with ByteArraySeqHelper into an array of rows. The server decides how many rows come back.
     */
    public byte[][] GetRows(int start, int maxNumber) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("GetRows");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.add_in_arg().insert_long(start);
        r.add_in_arg().insert_long(maxNumber);
        r.set_return_type(com.sap.rfc.orbix.generated.ByteArraySeqHelper.type());
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
        return com.sap.rfc.orbix.generated.ByteArraySeqHelper.extract(r.return_value());
    }

    /**
     * The index goes first and the data second. The two add_in_arg calls must stay in this order
     * to match the remote signature, which is the reverse of SetRow.
     */
    public void InsertRow(int row, byte[] rowData) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("InsertRow");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.add_in_arg().insert_long(row);
        com.sap.rfc.orbix.generated.ByteArrayHelper.insert(r.add_in_arg(), rowData);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Sends the same argument as CopyDataFrom, but only GeneralErr is registered and tested, so
     * any other user exception reaching the checks ends as MARSHAL.
     */
    public void MoveDataFrom(com.sap.rfc.orbix.generated.Table source) throws com.sap.rfc.orbix.generated.GeneralErr {
        org.omg.CORBA.Request r = _request("MoveDataFrom");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        com.sap.rfc.orbix.generated.TableHelper.insert(r.add_in_arg(), source);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Sends the new length as a signed long. Only NoMemory is registered for this operation, and
     * no result type is set because nothing is returned.
     */
    public void SetLength(int length) throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("SetLength");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.add_in_arg().insert_long(length);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * insert_string sends the name as an unbounded CORBA string. The result type is left unset
     * because the operation returns nothing.
     */
    public void SetParamName(String paramName) throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("SetParamName");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        r.add_in_arg().insert_string(paramName);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * The data goes first and the index second, matching the interface's parameter order. Swapping
     * the two add_in_arg calls would send each value to the wrong server parameter.
     */
    public void SetRow(byte[] rowData, int row) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("SetRow");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        com.sap.rfc.orbix.generated.ByteArrayHelper.insert(r.add_in_arg(), rowData);
        r.add_in_arg().insert_long(row);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * Sends a whole array of rows and one index, in that order. ByteArraySeqHelper writes the
     * rows, the same helper GetRows uses to decode its result, so both directions use one wire
     * type.
     */
    public void SetRows(byte[][] rowData, int row) throws com.sap.rfc.orbix.generated.GeneralErr, com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("SetRows");
        r.exceptions().add(com.sap.rfc.orbix.generated.GeneralErrHelper.type());
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        com.sap.rfc.orbix.generated.ByteArraySeqHelper.insert(r.add_in_arg(), rowData);
        r.add_in_arg().insert_long(row);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.GeneralErrHelper.type())) throw com.sap.rfc.orbix.generated.GeneralErrHelper.extract(uuex.except);
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    /**
     * SimpleInfoSeqHelper writes the SIMPLE_INFO array with the same sequence type that
     * GetAllSimpleInfo decodes.
     */
    public void SetSimpleInfoSeq(com.sap.rfc.orbix.generated.SIMPLE_INFO[] seq) throws com.sap.rfc.orbix.generated.NoMemory {
        org.omg.CORBA.Request r = _request("SetSimpleInfoSeq");
        r.exceptions().add(com.sap.rfc.orbix.generated.NoMemoryHelper.type());
        com.sap.rfc.orbix.generated.SimpleInfoSeqHelper.insert(r.add_in_arg(), seq);
        r.invoke();
        if (r.env() != null && r.env().exception() != null) {
            Throwable ex = r.env().exception();
            if (ex instanceof org.omg.CORBA.UnknownUserException) {
                org.omg.CORBA.UnknownUserException uuex = (org.omg.CORBA.UnknownUserException)ex;
                if (uuex.except.type().equal(com.sap.rfc.orbix.generated.NoMemoryHelper.type())) throw com.sap.rfc.orbix.generated.NoMemoryHelper.extract(uuex.except);
                throw new org.omg.CORBA.MARSHAL(ex.toString());
            }
        }
    }

    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = { "IDL:Table:1.0" };
    /**
     * Always returns null; nothing in this class calls it.
     */
    public Object _deref() { return null; }
    /**
     * Returns the shared static _interfaces array itself, which holds the one repository ID
     * "IDL:Table:1.0". A caller that changed the returned array would change it for every stub.
     */
    public String[] _ids() { return _interfaces; }
}
