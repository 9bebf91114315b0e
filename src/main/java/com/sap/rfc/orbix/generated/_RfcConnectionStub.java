/*
 * Client proxy for a remote RfcConnection object built on Dynamic Invocation Interface requests.
 * Each method creates a request named after the operation, registers the typecodes of the user
 * exceptions it declares, marshals arguments through helpers or Any insert methods, and invokes
 * synchronously. For operations that declare exceptions, the reply's environment is checked and a
 * matching user exception is rethrown as NoMemory or RfcErr, any other as MARSHAL; only then are
 * results decoded. IsValid, Close, SetTraceLevel, GetTraceLevel, Abort and Clear declare none and
 * skip that check.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.MARSHAL;

public class _RfcConnectionStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements RfcConnection
{

	public void Open()
	throws NoMemory, RfcErr
	{
		// Open sends no arguments; both NoMemory and RfcErr are registered so either can be
		// recognised in the reply.
		org.omg.CORBA.Request _req = _request("Open");
		_req.exceptions().add(NoMemoryHelper.type());
		_req.exceptions().add(RfcErrHelper.type());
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
				else if (_userex.except.type().equal(RfcErrHelper.type()))
				{
					throw RfcErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public boolean IsValid()
	{
		org.omg.CORBA.Request _req = _request("IsValid");
		// The boolean return typecode is set before invoke so extract_boolean can read the reply.
		_req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
		_req.invoke();
		return _req.return_value().extract_boolean();
	}

	public void Close()
	{
		// Close declares no exceptions, so no typecodes are registered and the reply is not
		// inspected.
		org.omg.CORBA.Request _req = _request("Close");
		_req.invoke();
	}

	public void OpenWith(CONNECT_INFO conInfo, USER_INFO usrInfo)
	throws NoMemory, RfcErr
	{
		org.omg.CORBA.Request _req = _request("OpenWith");
		_req.exceptions().add(NoMemoryHelper.type());
		_req.exceptions().add(RfcErrHelper.type());
		// conInfo is marshalled before usrInfo to match OpenWith's parameter order, the reverse of
		// CreateConnection on the global interface.
		CONNECT_INFOHelper.insert(_req.add_in_arg(), conInfo);
		USER_INFOHelper.insert(_req.add_in_arg(), usrInfo);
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
				else if (_userex.except.type().equal(RfcErrHelper.type()))
				{
					throw RfcErrHelper.extract(_userex.except);
				}
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
	}

	public String GetR3Release()
	throws NoMemory
	{
		org.omg.CORBA.Request _req = _request("GetR3Release");
		_req.exceptions().add(NoMemoryHelper.type());
		// Bound 0 makes the returned string typecode unbounded.
		_req.set_return_type(org.omg.CORBA.ORB.init().create_string_tc(0));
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
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
		// Decoded only after the exception check, so a NoMemory reply never reaches
		// extract_string.
		return _req.return_value().extract_string();
	}

	public void SetTraceLevel(short traceLevel)
	{
		org.omg.CORBA.Request _req = _request("SetTraceLevel");
		// The trace level travels as a CORBA short; the stub applies no range check to it.
		_req.add_in_arg().insert_short(traceLevel);
		_req.invoke();
	}

	public short GetTraceLevel()
	{
		org.omg.CORBA.Request _req = _request("GetTraceLevel");
		_req.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short));
		_req.invoke();
		return _req.return_value().extract_short();
	}

	public void Abort(String reason)
	{
		org.omg.CORBA.Request _req = _request("Abort");
		// Abort, like SetTraceLevel and Clear, registers no exceptions and ignores the reply.
		_req.add_in_arg().insert_string(reason);
		_req.invoke();
	}

	public void Clear()
	{
		org.omg.CORBA.Request _req = _request("Clear");
		_req.invoke();
	}

	public void GetSystemInfo(SimpleInfoSeqHolder simpleInfo, ByteArrayHolder buffer)
	throws NoMemory
	{
		org.omg.CORBA.Request _req = _request("GetSystemInfo");
		_req.exceptions().add(NoMemoryHelper.type());
		// The holders give the out arguments their types; the reply is read into the arguments'
		// Anys, from which simpleInfo.value and buffer.value are copied after invoke.
		org.omg.CORBA.Any simpleInfoArg = _req.add_out_arg();
		simpleInfoArg.insert_Streamable(simpleInfo);
		org.omg.CORBA.Any bufferArg = _req.add_out_arg();
		bufferArg.insert_Streamable(buffer);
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
				else
				{
					throw new MARSHAL(_ex.toString());
				}
			}
		}
		// Copied only when no NoMemory exception was thrown, so on that failure this method does
		// not reassign the caller's holders.
		simpleInfo.value = SimpleInfoSeqHelper.extract(simpleInfoArg);
		buffer.value = ByteArrayHelper.extract(bufferArg);
	}

	public java.lang.Object _deref()
		{
		return null;
	}

	public static final java.lang.String _interfaces[] =
	{
		"IDL:RfcConnection:1.0",
	};

	public java.lang.String[] _ids()
		{
		return _interfaces;
	}

}
