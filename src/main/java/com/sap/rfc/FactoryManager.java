/*
 * Holds one shared set of six RFC factory implementations and picks them by middleware type.
 * Getting the single instance first merges a per-user properties file into the system properties.
 * Calling setMiddlewareInfo then maps the middleware type to six class names and creates each by
 * reflection into the fields that the getters return. The fixed name tables and the custom
 * property keys share one index layout, so entry i of each must implement the same interface.
 */
package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcMiddlewareException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class FactoryManager {

	private static final boolean DEBUG = false;
	private static final String API_RELEASE = "1.4";

	private final String DEFAULT_FACTORY_NAME = "Factory name not provided";
	private static final String ERROR_LOADING_FACTORIES =
		"Could not load implementations for factories.  Please verify MiddlewareInfo, CLASSPATH, and Properties file settings.";
	/**
	 * Length of every name table; the INDEX_ constants 0 to 5 pick the slot in each table and in
	 * the array built by getCustomFactoryNames.
	 */
	private static final int FACTORY_COUNT = 6;
	private static final int INDEX_CONNECTION_FACTORY = 0;
	private static final int INDEX_MODULE_FACTORY = 1;
	private static final int INDEX_SIMPLE_FACTORY = 2;
	private static final int INDEX_STRUCTURE_FACTORY = 3;
	private static final int INDEX_TABLE_FACTORY = 4;
	private static final int INDEX_SERVER_FACTORY = 5;
	private static final String PROP_NAME_FILE_SEPARATOR = "file.separator";
	private static final String PROP_NAME_USER_HOME = "user.home";
	private static final String PROP_NAME_USER_NAME = "user.name";
	private static final String PROPERTIES_FILE_NAME = "jrfc.props";
	private static final String SAP_FOLDER_NAME = "sap";
	/**
	 * System property keys read only for the custom middleware type: each key is an interface name
	 * and its value the implementing class.
	 */
	private static final String[] PROPS_NAME_FACTORY_CLASSES =
		{
			"com.sap.rfc.IRfcConnectionFactory",
			"com.sap.rfc.IRfcModuleFactory",
			"com.sap.rfc.ISimpleFactory",
			"com.sap.rfc.IStructureFactory",
			"com.sap.rfc.ITableFactory",
			"com.sap.rfc.IServerFunctionFactory" };

	private static final String[] DUMMY_FACTORY_NAMES = {
		"com.sap.rfc.dummy.JRfcConnectionFactory",
		"com.sap.rfc.dummy.JRfcModuleFactory",
		"com.sap.rfc.dummy.JSimpleFactory",
		"com.sap.rfc.dummy.JStructureFactory",
		"com.sap.rfc.dummy.JTableFactory",
		"com.sap.rfc.dummy.JServerFunctionFactory",
	};

	/**
	 * The last entry is the nested placeholder below, whose create methods both throw.
	 */
	private static final String[] IBM_JNI_FACTORY_NAMES = {
		"com.ibm.sap.bapi.jni.RfcConnectionFactory",
		"com.ibm.sap.bapi.jni.RfcModuleFactory",
		"com.ibm.sap.bapi.SimpleFactory",
		"com.ibm.sap.bapi.StructureFactory",
		"com.ibm.sap.bapi.jni.TableFactory",
		"com.sap.rfc.FactoryManager$DummyServerFunctionFactory"
	}; // no ServerFunctionFactory yet

	private static final String[] SAP_JNI_FACTORY_NAMES = {
		"com.sap.rfc.jni.JRfcConnectionFactory",
		"com.sap.rfc.jni.JRfcModuleFactory",
		"com.sap.rfc.util.JSimpleFactory",
		"com.sap.rfc.jni.JStructureFactory",
		"com.sap.rfc.jni.JTableFactory",
		"com.sap.rfc.jni.ServerFunctionFactory" };

	private static final String[] SAP_ORBIX_FACTORY_NAMES = {
		"com.sap.rfc.orbix.JRfcConnectionFactory",
		"com.sap.rfc.orbix.JRfcModuleFactory",
		"com.sap.rfc.util.JSimpleFactory",
		"com.sap.rfc.orbix.JStructureFactory",
		"com.sap.rfc.orbix.JTableFactory",
		"com.sap.rfc.orbix.ServerFunctionFactory" };

	private static FactoryManager _instance = null;

	private IRfcConnectionFactory _rfcConnectionFactory = null;

	private IRfcModuleFactory _rfcModuleFactory = null;

	private ISimpleFactory _simpleFactory = null;

	private IStructureFactory _structureFactory = null;

	private ITableFactory _tableFactory = null;

	private IServerFunctionFactory _serverFunctionFactory = null;

	private MiddlewareInfo _middlewareInfo = null;

	private File _propertiesFile = null;

 	/**
 	 * Loads the file on top of the current system properties and installs the result. Keys in the
 	 * file shadow earlier values, and other keys are still found through the defaults by
 	 * getProperty. A missing file is skipped silently.
 	 */
 	private FactoryManager() {
		Properties props = new Properties(System.getProperties());
		File propertiesFile = getFactoryPropertiesFile();
		try {
			props.load(new BufferedInputStream(new FileInputStream(propertiesFile)));
		} catch (FileNotFoundException e) {
			// ignore
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after any caught load failure too, so the installed properties wrap the previous
		// ones even when nothing was read.
		System.setProperties(props);
	}

	/**
	 * Resolves the class names, then loads each in index order and creates it with its no-argument
	 * constructor. Any failure, including a class that does not implement the expected interface,
	 * becomes a JRfcMiddlewareException, and fields set before the failing entry keep their new
	 * instances. A null middleware info is reported by getFactoryNames before the try block, so it
	 * surfaces as JRfcIllegalArgumentException and is not wrapped.
	 */
	private synchronized void createFactories() throws JRfcMiddlewareException {
		String[] factoryNames = getFactoryNames();
		
		try {
			Object factory = null;
			_rfcConnectionFactory = (IRfcConnectionFactory)
				Class.forName(factoryNames[INDEX_CONNECTION_FACTORY]).newInstance();

			_rfcModuleFactory = (IRfcModuleFactory)
				Class.forName(factoryNames[INDEX_MODULE_FACTORY]).newInstance();

			_simpleFactory = (ISimpleFactory)
				Class.forName(factoryNames[INDEX_SIMPLE_FACTORY]).newInstance();

			_structureFactory = (IStructureFactory)
				Class.forName(factoryNames[INDEX_STRUCTURE_FACTORY]).newInstance();

			_tableFactory = (ITableFactory)
				Class.forName(factoryNames[INDEX_TABLE_FACTORY]).newInstance();

			_serverFunctionFactory = (IServerFunctionFactory)
				Class.forName(factoryNames[INDEX_SERVER_FACTORY]).newInstance();		
		} catch (Exception e) {
			throw new JRfcMiddlewareException(ERROR_LOADING_FACTORIES, e);
		}
	}

	public String getAPIRelease() {
		return API_RELEASE;
	}
	/**
	 * The values may come from jrfc.props merged in by the constructor. A missing key yields
	 * DEFAULT_FACTORY_NAME, which is not a loadable class name, so createFactories then fails for
	 * that slot.
	 */
	private String[] getCustomFactoryNames() {
		String[] factoryNames = new String[FACTORY_COUNT];
		Properties sysProps = System.getProperties();
		factoryNames[INDEX_CONNECTION_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_CONNECTION_FACTORY],
				DEFAULT_FACTORY_NAME);
		factoryNames[INDEX_MODULE_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_MODULE_FACTORY],
				DEFAULT_FACTORY_NAME);
		factoryNames[INDEX_SIMPLE_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_SIMPLE_FACTORY],
				DEFAULT_FACTORY_NAME);
		factoryNames[INDEX_STRUCTURE_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_STRUCTURE_FACTORY],
				DEFAULT_FACTORY_NAME);
		factoryNames[INDEX_TABLE_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_TABLE_FACTORY],
				DEFAULT_FACTORY_NAME);
		factoryNames[INDEX_SERVER_FACTORY] =
			sysProps.getProperty(
				PROPS_NAME_FACTORY_CLASSES[INDEX_SERVER_FACTORY],
				DEFAULT_FACTORY_NAME);			
		return factoryNames;
	}

	private String[] getFactoryNames() {
    String[] factoryNames;
    if(_middlewareInfo == null){
      throw new JRfcIllegalArgumentException("One of the parameters was null");
    }
    // Type codes that match none of the four cases fall to the dummy implementations.
    switch(_middlewareInfo.getMiddlewareType()){
      case MiddlewareInfo.middlewareTypeJNI: { // IBM JNI
        factoryNames = IBM_JNI_FACTORY_NAMES;
        break;
      }
      case MiddlewareInfo.middlewareTypeOrbix: { // SAP Orbix
        factoryNames = SAP_ORBIX_FACTORY_NAMES;
        break;
      }
      case MiddlewareInfo.middlewareTypeSAP_JNI: { // SAP JNI
        factoryNames = SAP_JNI_FACTORY_NAMES;
        break;
      }
      case MiddlewareInfo.middlewareTypeCustom: { // custom factories from the properties
        factoryNames = getCustomFactoryNames();
        break;
      }
      default: {
        factoryNames = DUMMY_FACTORY_NAMES;
      }
    }
		return factoryNames;
	}

	private File getFactoryPropertiesFile() {
		if (_propertiesFile == null) {
			_propertiesFile = newFactoryPropertiesFile();
		}
		return _propertiesFile;
	}
	/**
	 * Creates a default MiddlewareInfo on first use. If that throws, the error is only printed,
	 * null is returned and the next call tries again; no factories are created here.
	 */
	public synchronized MiddlewareInfo getMiddlewareInfo() {
    if(_middlewareInfo == null){
      try{
        _middlewareInfo = new MiddlewareInfo();
      }catch (Throwable exception){
      System.err.println("Exception creating middlewareInfo property.");
      }
    }
    return _middlewareInfo;
  }
	/**
	 * This and the other factory getters return null until setMiddlewareInfo has succeeded.
	 */
	public IRfcConnectionFactory getRfcConnectionFactory() {
		return _rfcConnectionFactory;
	}
	public IRfcModuleFactory getRfcModuleFactory() {
		return _rfcModuleFactory;
	}
	public IServerFunctionFactory getServerFunctionFactory(){
		return _serverFunctionFactory;
	}
	public ISimpleFactory getSimpleFactory() {
		return _simpleFactory;
	}
	/**
	 * Creates the shared instance on first call; an Exception from construction is swallowed, null
	 * is returned and a later call retries.
	 */
	public static synchronized FactoryManager getSingleInstance() {
		try {
			if (_instance == null) {
				_instance = new FactoryManager();
			}
		} catch (Exception e) {
		}
		return _instance;
	}
	public IStructureFactory getStructureFactory() {
		return _structureFactory;
	}
	public ITableFactory getTableFactory() {
		return _tableFactory;
	}

	/**
	 * Joins user home, the sap folder, the user name and jrfc.props with the platform separator;
	 * home /h, name u and separator / give /h/sap/u/jrfc.props. A missing user.home becomes the
	 * text null through String.valueOf.
	 */
	private File newFactoryPropertiesFile() {
		Properties props = System.getProperties();
		String fileSeparator = props.getProperty(PROP_NAME_FILE_SEPARATOR);
		String userHome = props.getProperty(PROP_NAME_USER_HOME);
		String userName = props.getProperty(PROP_NAME_USER_NAME);
		StringBuffer pathBuf = new StringBuffer(String.valueOf(userHome));
		pathBuf.append(fileSeparator);
		pathBuf.append(SAP_FOLDER_NAME);
		pathBuf.append(fileSeparator);
		pathBuf.append(userName);
		pathBuf.append(fileSeparator);
		pathBuf.append(PROPERTIES_FILE_NAME);
		return new File(pathBuf.toString());
	}
	/**
	 * The new info is stored before createFactories runs, so it stays set even when loading
	 * throws, and the factory fields may then hold a mix of old and new instances.
	 */
	public synchronized void setMiddlewareInfo(MiddlewareInfo middlewareInfo) {
		_middlewareInfo = middlewareInfo;
		createFactories();
	}

  /**
   * Placeholder instance for the implementation of server functions if the 
   *  middleware does not provide support for server functions.
   */  
  private static class DummyServerFunctionFactory implements IServerFunctionFactory{
    /**
     * Created by reflection through its binary name in IBM_JNI_FACTORY_NAMES.
     */
    DummyServerFunctionFactory() {
    }

    /**
     * Both create methods throw, so this factory can be obtained but builds no server functions.
     */
    public IServerFunction   createCompleteServerFunction(IRfcConnection gwConnection, String funcName) {
      throw new MethodNotImplementedException(this);
    }
    
    public IServerFunction   createEmptyServerFunction(String funcName) {
      throw new MethodNotImplementedException(this);
    }
    
    /**
     * Exception (in lieu of UnsupportedOperationException)
     */
    public static class MethodNotImplementedException extends RuntimeException{
      /**
       * Records the placeholder factory that threw.
       */
      private final DummyServerFunctionFactory factory;  
      public MethodNotImplementedException( DummyServerFunctionFactory factory ) {
        super();
        this.factory = factory;
      }
    }
  }
}
