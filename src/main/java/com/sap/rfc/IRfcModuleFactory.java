package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Allows to create RFC modules having IRfcModule facade.
 *
 */
public interface IRfcModuleFactory {

	/**
	 * Creates a RFC module object, which enables you to execute
	 * different remote function modules at runtime using a common interface.<br>
	 * The resulting RFC module has no connection set and
	 * no import or export parameters.<br>
	 * This is the generic way to create an instance of a RFC module.<br>
	 * <br>
	 *
	 * @return the created IRfcModule (IRfcFunction)
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 */
	public IRfcModule createRfcModule()
	throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
	 * Creates a RFC module object, which enables you to execute
	 * different remote function modules at runtime using a common interface<br>
	 * and initializes it with the connection specified by the ARfcConnection<br>
	 * and the RFC module name moduleName.<br>
	 * The resulting RFC module has no import and no export
	 * parameters.<br>
	 *
	 * @param aConnection The connectio to be associated with the module
	 * @param moduleName The name of the remote function module
	 * @return the created IRfcModule (IRfcFunction)
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 */
	public IRfcModule createRfcModule(IRfcConnection aConnection,
									  String moduleName)
	throws JRfcNullPointerException,
		   JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
	 * Creates a RFC module object already initialized with it's import parameters<br>
	 * and tables (in parameter), export parameters and tables (out parameter),<br>
	 * to execute different remote function modules at runtime using a common interface<br>
	 * and initializes it with the connection specified by the ARfcConnection
	 * and the RFC module name moduleName.<br>
	 * <br>
	 * A call of the function execute() on a RFC module
	 * created this way is much faster then using the
	 * methods of the IRfcModule interface to specify the
	 * formal interface of that module at runtime.<br>
	 * <p>
	 * imports[i], exports[i] and tables[i]
	 * have to define a formal import parameter with the name
	 * inParams[i].getName(), a formal export parameter with the name
	 * outParams[i].getName() and a formal table parameter with the name
	 * tables[i].getName() 
	 * <br>
	 * @param aConnection The connection to be associated with the RFC module
	 * @param moduleName The name of the of remote function module
	 * @param imports An IImpExpParam array representing the RFC modules
	 *                import parameters
	 * @param exports An IImpExpParam array representing the RFC modules
	 *		          export parameters
	 * @param tables An ITable array representing the RFC modules tables
	 * @return the created IRfcModule (IRfcFunction)
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 */
	public IRfcModule createRfcModule(IRfcConnection aConnection,
									  String moduleName,
									  IImpExpParam imports[],
									  IImpExpParam exports[],
									  ITable tables[])
	throws JRfcNullPointerException,
		   JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
	 * Creates a RFC module object, which enables you to execute
	 * different remote function modules at runtime using a common interface<br>
	 * and initializes it with the RFC module name moduleName.<br>
	 * The resulting RFC module has no connection set and
	 * no import or export parameters.<br>
	 * <p>
	 * The connection has to be set explicitely.<br>
	 * <br>
	 *
	 * @param moduleName The name of the of remote function module
	 * @return the created IRfcModule (IRfcFunction)
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 */
	public IRfcModule createRfcModule(String moduleName)
	throws JRfcNullPointerException,
		   JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
	 * Creates a RFC module object already initialized with it's import parameters<br>
	 * and tables (in parameter), export parameters and tables (out parameter),<br>
	 * to execute different remote function modules at runtime using a common interface<br>
	 * and initializes it with the RFC module name moduleName.<br>
	 * A call of the function execute() on a RFC module
	 * created this way is much faster then using the
	 * methods of the IRfcModule interface to specify the
	 * formal interface of that module at runtime.<br>
	 * <p>
	 * The connection has to be set explicitely.<br>
	 * <p>
	 * imports[i] or exports[i] and tables[i]
	 * have to define a formal import parameter with the name
	 * inParams[i].getName() and a formal export parameter with the name
	 * outParams[i].getName() and a formal table parameter with the name
	 * tables[i].getName()
	 * <br>
	 * @param moduleName The name of the of remote function module
	 * @param imports An IImpExpParam array representing the RFC modules
	 *                import parameters
	 * @param exports An IImpExpParam array representing the RFC modules
	 *		          export parameters
	 * @param tables An ITable array representing the RFC modules tables
	 * @return the created IRfcModule (IRfcFunction)
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 */
	public IRfcModule createRfcModule(String moduleName,
									  IImpExpParam imports[],
									  IImpExpParam exports[],
									  ITable tables[])
	throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;


	/**
	 * Create a RFC module object, which enables you to execute
	 * different remote function modules at runtime using a common interface<br>
	 * and initializes it with the connection specified by the ARfcConnection<br>
	 * and the RFC module name moduleName.<br>
	 * The resulting RFC module has no import and no export
	 * parameters.<br>
	 * <p>
	 * The RFC module will be created with parameter and tables according
	 * to the definition at the remote function module on the ABAP system.<br>
	 * <p>
	 * The RFC module object returned enables you to execute
	 * other remote function modules at runtime using a common interface.<br>
	 * <br>
	 * @param connection The connection to the ABAP system to be used.
	 * @param moduleName The name of the RFC module to be created.
	 * @return The IRfcModule  representing the requested ABAP
	 * the created IRfcModule (IRfcFunction)
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 * @throws JRfcRemoteAutoCreateException - if the module does not exist or any other problem during automatic creation occurs
	 * @throws JRfcRfcConnectionException if there is no open connection set for this object when required
	 */
	public IRfcModule autoCreateRfcModule(IRfcConnection connection,
									      String moduleName)
	throws JRfcNullPointerException,
		   JRfcMiddlewareException, 
		   JRfcRfcConnectionException,
		   JRfcRemoteOutOfMemoryError,
		   JRfcRemoteAutoCreateException;


	/**
	 * Create a RFC module object, which enables you to execute
	 * different remote function modules at runtime using a common interface<br>
	 * and initializes it with the RFC module name moduleName.<br>
	 * The resulting RFC module has no connection set and
	 * no import and no export parameters on the client site.<br>
	 * <p>
	 * The connection has to be set explicitely.<br>
	 * <p>
	 * The RFC module will be created with parameter and tables according
	 * to the definition at the remote function module on the ABAP system.<br>
	 * <p>
	 * The RFC module object returned enables you to execute
	 * other remote function modules at runtime using a common interface.<br>
	 * <br>
	 * @param moduleName The name of the RFC module to be created on the ABAP system
	 * @return The RFC module  representing the requested ABAP
	 * @throws JRfcNullPointerException - if either argument is null
	 * @throws JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @throws JRfcRemoteOutOfMemoryError - if the Java VM is out of memory
	 * @throws JRfcRemoteAutoCreateException - if the module does not exist or any other problem during automatic creation occurs
	 * @throws JRfcRfcConnectionException - if there is no open connection or no connection set for this object
	 */
	  public IRfcModule autoCreateRfcModule(String moduleName)
	throws JRfcNullPointerException,
		   JRfcMiddlewareException,
		   JRfcRfcConnectionException,
		   JRfcRemoteOutOfMemoryError,
		   JRfcRemoteAutoCreateException;


}
