/*
 * Client proxy for a remote Function object that turns each Java call into a Dynamic Invocation
 * Interface request. Every method creates a request named after the operation, registers the
 * typecodes of the user exceptions it declares, marshals arguments through helper classes or Any
 * insert methods, sets a return typecode when a result is expected, and invokes synchronously. A
 * user exception reported in the request's environment is then matched by typecode and rethrown as
 * the declared Java exception, and only after that is the return value decoded.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.MARSHAL;

public class _FunctionStub extends org.omg.CORBA.portable.ObjectImpl
	implements Function
{

	public void AddTableParam(Table param)
	throws NoMemory
	{
		// Registering NoMemory's typecode before invoke lets the ORB recognise that exception in
		// the reply; the Table is then marshalled into a fresh in-argument Any by
		// TableHelper.insert.
		org.omg.CORBA.Request _req = _request("AddTableParam");
		_req.exceptions().add(NoMemoryHelper.type());
		TableHelper.insert(_req.add_in_arg(), param);
		_req.invoke();
		// User exceptions arrive wrapped in UnknownUserException, whose except Any is compared
		// against each registered typecode in turn.
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(NoMemoryHelper.type()))
				{
					throw NoMemoryHelper.extract(_userex.except);
				}
				else
				{
					// A user exception whose typecode matches none of the declared ones is
					// rethrown as a MARSHAL system exception carrying its text.
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public int GetTableCount()
	{
		org.omg.CORBA.Request _req = _request("GetTableCount");
		// The return typecode must be set before invoke so the reply can be decoded; tk_long is
		// CORBA's 32-bit integer, matching Java int.
		_req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
		_req.invoke();
		return _req.return_value().extract_long();
	}

	public void SetParamMetaData(PARAM_INFO[] paramInfoArray, SIMPLE_INFO[] defTabValuesArray)
	throws NoMemory, GeneralErr
	{
		org.omg.CORBA.Request _req = _request("SetParamMetaData");
		_req.exceptions().add(NoMemoryHelper.type());
		_req.exceptions().add(GeneralErrHelper.type());
		// In-arguments are marshalled positionally, so paramInfoArray must be added before
		// defTabValuesArray to match the operation's parameter order.
		ParamInfoSeqHelper.insert(_req.add_in_arg(), paramInfoArray);
		SimpleInfoSeqHelper.insert(_req.add_in_arg(), defTabValuesArray);
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(NoMemoryHelper.type()))
				{
					// NoMemory is tested before GeneralErr; whichever typecode matches, its
					// extracted exception is thrown and the method ends there.
					throw NoMemoryHelper.extract(_userex.except);
				}
				else if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public Table GetTableParamByIndex(int index)
	throws GeneralErr
	{
		org.omg.CORBA.Request _req = _request("GetTableParamByIndex");
		_req.exceptions().add(GeneralErrHelper.type());
		// The index travels as a CORBA long; the stub applies no range check before sending it.
		_req.add_in_arg().insert_long(index);
		_req.set_return_type(TableHelper.type());
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
		// Reached only when no declared user exception was thrown; the Table is decoded from the
		// Any holding the reply's return value.
		return TableHelper.extract(_req.return_value());
	}

	public Table GetTableParamByName(String param)
	throws GeneralErr
	{
		org.omg.CORBA.Request _req = _request("GetTableParamByName");
		_req.exceptions().add(GeneralErrHelper.type());
		_req.add_in_arg().insert_string(param);
		_req.set_return_type(TableHelper.type());
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
		return TableHelper.extract(_req.return_value());
	}

	public void RemoveTableParamByIndex(int index)
	throws GeneralErr
	{
		org.omg.CORBA.Request _req = _request("RemoveTableParamByIndex");
		_req.exceptions().add(GeneralErrHelper.type());
		_req.add_in_arg().insert_long(index);
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public void RemoveTableParamByName(String param)
	throws GeneralErr
	{
		org.omg.CORBA.Request _req = _request("RemoveTableParamByName");
		_req.exceptions().add(GeneralErrHelper.type());
		_req.add_in_arg().insert_string(param);
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public void ReplaceTableParam(Table param)
	throws NoMemory, GeneralErr
	{
		org.omg.CORBA.Request _req = _request("ReplaceTableParam");
		_req.exceptions().add(NoMemoryHelper.type());
		_req.exceptions().add(GeneralErrHelper.type());
		TableHelper.insert(_req.add_in_arg(), param);
		_req.invoke();
		if (_req.env() != null)
		 if (_req.env().exception() != null)
		{
			java.lang.Throwable _ex = _req.env().exception();
			if (_ex instanceof org.omg.CORBA.UnknownUserException)
			{
				org.omg.CORBA.UnknownUserException _userex = (org.omg.CORBA.UnknownUserException)_ex;
				if (_userex.except.type().equal(NoMemoryHelper.type()))
				{
					throw NoMemoryHelper.extract(_userex.except);
				}
				else if (_userex.except.type().equal(GeneralErrHelper.type()))
				{
					throw GeneralErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public java.lang.Object _deref()
		{
		return null;
	}

	// Reads the remote 'connection' attribute
	public RfcConnection connection()
		{
		// Attribute access uses CORBA's _get_ and _set_ operation names; no user exceptions are
		// registered, so only the return typecode is set.
		org.omg.CORBA.Request _req = _request("_get_connection");
		_req.set_return_type(RfcConnectionHelper.type());
		_req.invoke();
		return RfcConnectionHelper.extract(_req.return_value());
	}
	// Sets the remote 'connection' attribute
	public void connection(RfcConnection val)
		{
		org.omg.CORBA.Request _req = _request("_set_connection");
		RfcConnectionHelper.insert(_req.add_in_arg(), val);
		_req.invoke();
	}

	/**
	 * Repository ids reported by _ids() for this proxy; the single entry names the Function
	 * interface.
	 */
	public static final java.lang.String _interfaces[] =
	{
		"IDL:Function:1.0",
	};

	public java.lang.String[] _ids()
	{
		return _interfaces;
	}

}
