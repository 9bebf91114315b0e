package com.sap.rfc.jni;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IParameter;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IServerProcess;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.exception.JRfcBaseRuntimeException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.util.IServerFunction;

/**
 * com.sap.rfc.jni.JServerFunc implementation of IServerFunction
 */
public class JServerFunc
	extends com.sap.rfc.util.JRfcModule
	implements IServerFunction
{
	/**
	 * Defines the behavior of the function (application implemented) here
	 */
	protected IServerProcess _serverProcess = null;

	/**
	 * true if the underlying native JNI call to RFC lib received all metadata for the function
	 *         call from the repository.
	 */
	protected boolean _nativeHasMetadata = false;

	/**
	 * Used to access the TableFactory used for the imported, exported and changeing (internal tables)
	 * parameters
	 */
	protected FactoryManager _facMan = null;

    /**
     * An ITableFactory
     */
    protected ITableFactory _tableFactory = null;

	/**
	 * An ABAP-like documentation for the server function.
	 */
	protected String _docu = new String("");

    /**
     * RFC handle passed to the native raise calls.
     */
    protected int _rfcHandle = 0;

    /**
     * utility to store information about Table internal types
     */
    protected int _serverFuncUtility = 0;

	/**
	 * Default constructor. The constructor is public so that an application programmer
	 * can implement a derived class with a default constructor.
	 */
	public JServerFunc()
	{
	}

	/**
	 * constructor
	 */
	public JServerFunc(IRfcConnection conn, String funcName)
	{
		setConnection(conn);
		setFunctionName(funcName);
	}

	/**
	 * constructor
	 */
	public JServerFunc(String funcName) {
		setFunctionName(funcName);
	}


	/**
	 * implements the interface method that clones
	 */
	public IServerFunction Clone()
		throws JRfcRemoteServerException
	{
		IServerFunction resultFunction = null;
		IParameter paramOld = null;

		// The copy gets only the function name. Connection, RFC handle, utility value and
		// documentation are not carried over.
		resultFunction = new JServerFunc(this.getFunctionName());

        // Checked before any parameters are copied, so a template without a server process never
        // yields a half-built clone.
        if (this._serverProcess == null)
        {
            throw new JRfcNullPointerException(new String("JServerFunc.Clone(): Valid IServerProcess object must be added to IServerFunction object before the IServerFunction object is added to com.sap.rfc.ServerApp."));
        }

        // Each clone gets its own copy of the server process, so per-call state in it is not
        // shared between concurrent calls.
        try
        {
            ((JServerFunc)resultFunction).setServerProcess((IServerProcess)_serverProcess.clone());
        }
        catch(CloneNotSupportedException cnse)
        {
    		throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): Application-implemented IServerProcess object did not implement appropriate 'clone()' method"), cnse);
        }

		// add the import parameters of the function module template to the new server function
		int impNum = this.getImportParamCount();
		// Import and export parameters are cloned one by one in index order, keeping the
		// template's parameter order.
		for(int impIdx=0; impIdx < impNum; impIdx++)
		{
			paramOld = this.getImportParam(impIdx);
			try
			{
				((JServerFunc)resultFunction).addImportParam((IImpExpParam)paramOld.clone());
			}
			catch(CloneNotSupportedException cnse)
			{
				throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): add import param, IImpExpParam did not implement 'clone()'method!!"), cnse);
			}
		}

		// add the export parameters of the function module template to the new server function
		int expNum = this.getExportParamCount();
		for(int expIdx=0; expIdx < expNum; expIdx++)
		{
			paramOld = this.getExportParam(expIdx);
			try
			{
				((JServerFunc)resultFunction).addExportParam((IImpExpParam)paramOld.clone());
			}
			catch(CloneNotSupportedException cnse)
			{
				throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): add export param, IImpExpParam did not implement 'clone()'method!!"), cnse);
			}
		}

        // add the internal table parameters of the function module template to the new server function
		ITable oldTable = null;
		int tabNum = this.getTableParamCount();

		String tableName = null;
		ITable newIntTable = null;

		// Tables are not cloned. Each clone gets a new empty table with a copy of the template's
		// ComplexInfo and the same parameter name, so rows in the template never reach a call.
		for(int tabIdx=0; tabIdx < tabNum; tabIdx++)
		{
			oldTable = this.getTableParam(tabIdx);

			// This is the way we get (and remember) the name of the remote abap-table
			tableName = oldTable.getParameterName();

			// Create a new local table of the same type (structure) as the old remote abap-table
			if (this._facMan == null)
			{
				// Factories are looked up once and cached on the template for all later clones.
				this._facMan = FactoryManager.getSingleInstance();
			}
			if (this._tableFactory == null)
			{
				this._tableFactory = this._facMan.getTableFactory();
			}
			newIntTable = this._tableFactory.createTable((ComplexInfo)oldTable.getComplexInfo().clone(), tableName);

			((JServerFunc)resultFunction).addTableParam(newIntTable);
		}

		((JServerFunc)resultFunction)._nativeHasMetadata = this._nativeHasMetadata;
		// The flag is set only on the clone, never on the template. So while the template lacks
		// metadata, every clone calls nConstructTemplates again.
		if (!((JServerFunc)resultFunction)._nativeHasMetadata)
		{
			//with the given function name construct a template of the function module interface
			nConstructTemplates(this.getFunctionName());
			((JServerFunc)resultFunction)._nativeHasMetadata = true;
		}

		return resultFunction;
	}

	/**
	 * indirectCall() does nothing in this implementation.
	 */
	public void indirectCall()
	{
	}

	/**
	 * callReceive() does nothing in this implementation and always returns 0.
	 */
	public int callReceive()
	{
		return 0;
	}

    /**
     * listen() does nothing in this implementation and always returns 0.
     */
	public int listen()
	{
        return 0;
	}

	/**
	 * call() does nothing in this implementation.
	 */
	public void call()
	{
	}

    /**
     * receive() does nothing in this implementation and always returns 0.
     */
	public int receive()
	{
        return 0;
	}

    /**
     * process() hands this function to the server process and returns 0.
     */
	public long process()
	{
		// Throws NullPointerException when no server process was set. The return value is always
		// 0, whatever process does.
		this._serverProcess.process(this);
        return 0;
	}

	/**
	 * cleanUp() releases the native resources for the given connection information.
	 */
	public void cleanUp(String connectInfo)
	{
		nCleanUp(connectInfo);
	}

	/**
	 * implements interface method
	 */
	public IServerProcess getServerProcess()
	{
		return _serverProcess;
	}

	/**
	 * implements interface methode
	 * this method currently returns an empty transaction ID
	 */
	public String newTransactionID()
	{
		// Always an empty string; callers cannot use it to tell transactions apart.
		return new String("");
	}

	/**
	 * Provides a way to set the text documentation in analogy to the ABAP
	 * method 'FunctionModuleDefinition->SetDocumentation'.
	 *
	 * The text documentation is sent to the RFC library when the function is
	 * installed with installFunctionWithRFCLibrary().
	 *
	 * The default value is not null but the empty string.
	 *
	 * @throws java.lang.NullPointerException if 'docu' is null
	 */
	public void setDescription(String docu)
		throws NullPointerException
	{
		// Rejecting null keeps _docu non-null for nInstallFunction.
		if(null == docu)
		{
			throw new NullPointerException();
		}
		this._docu = docu;
	}

    /**
     * declares an RFC Server function module to the RFC-runtime
     */
	public void installFunctionWithRFCLibrary()
	{
		// The documentation is read at install time. A later setDescription does not change what
		// was already passed to the RFC library.
		this.nInstallFunction(this.getFunctionName(), this._docu);
	}

	/**
	 * Sets the server process.
	 *
	 * @throws java.lang.NullPointerException if the given process is null
	 */
	public void setServerProcess(IServerProcess asp)
		throws NullPointerException
	{
		// Rejecting null here lets process() and Clone() dereference _serverProcess once it has
		// been set.
		if(null == asp)
		{
			throw new NullPointerException();
		}
		_serverProcess = asp;
	}

	/**
	 * implements the interface method that returns a description of this class.
	 */
	public String toString(){
		String wholeDescription = null;

		wholeDescription = new String("com.sap.rfc.jni.JServerFunc implementing ");
		wholeDescription += new String("RFC server function: ");
		wholeDescription += getFunctionName();

		return wholeDescription;
	}
    /**
     * method that sends 'abap exception' (exception string per definition in metadata
     * of function interface)
     */
    public int raise(String aExceptionString)
    {
    	// _rfcHandle stays 0 until setRfcHandle is called; the native side receives whatever value
    	// is current.
    	return nRaise(this._rfcHandle, aExceptionString);
    }

    /**
     * method that sends 'abap exception' (exception string per definition in metadata
     * of function interface) related to a table handle
     */
    public int raiseTables(String aExceptionString)
    {
    	// Both values come from their setters and default to 0 if never set.
    	return nRaiseTables(this._rfcHandle, this._serverFuncUtility, aExceptionString);
    }

    /**
     * Sets this._rfcHandle (integer)
     */
    public void setRfcHandle(int rfcHandle)
    {
    	this._rfcHandle = rfcHandle;
    }

    /**
     * Sets this._serverFuncUtility information
     */
    public void setServerFuncUtility(int serverFuncUtil)
    {
    	this._serverFuncUtility = serverFuncUtil;
    }

    /*********************************************************************
     * N A T I V E  M E T H O D S
     *********************************************************************/

	/**
	 * native counterpart: constructs a function module interface template to start from
	 */
	protected native void nConstructTemplates(String funcName);

	/**
	 * native counterpart: clean up
	 */
	protected native void nCleanUp(String connectInfo);

	/**
	 * native counterpart: declares the function with its text documentation to the RFC library.
	 */
	protected native void nInstallFunction(String funcName, String docu);

	/**
	 * native counterpart
	 */
	protected native int nRaise(int rfcHandle, String exceptionString);

	/**
	 * native counterpart
	 */
	protected native int nRaiseTables(int rfcHandle, int serverFuncUtility, String exceptionString);


}
