/*
 * Builds JStructure instances for the IStructureFactory interface. It can build them locally from
 * caller-supplied metadata, from a name and length, or from nothing, or it can ask the remote RFC
 * global server for a structure's field metadata. The remote path sends the structure name, the
 * function name and the connection's CORBA proxy to the global server, which comes from the
 * JRfcGlobalServer singleton at construction. It converts the returned SIMPLE_INFO array with the
 * inherited converter and wraps it in a JStructure. Remote errors are translated into the
 * library's own exception types.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IStructure;
import com.sap.rfc.IStructureFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.util.JStructure;

import org.omg.CORBA.SystemException;

/**
 * <code>JStructureFactory</code> creates
 * <code>JStructure</code> instances.
 * 
 */

public class JStructureFactory extends JComplexFactory
                               implements IStructureFactory {

  /**
   * Proxy to the remote RFC global server, set in the constructor and used in this class only by
   * the connection-taking autoCreateStructure.
   */
  private RfcGlobal globalServer = null;

  /**
   * Creates a new <code>JStructureFactory</code> instance.
   * The constructor obtains the global RFC server proxy.
   */
  public JStructureFactory() throws JRfcMiddlewareException{
    if (globalServer == null) {
      JRfcGlobalServer jglob = JRfcGlobalServer.getSingleInstance();
      globalServer = jglob.getRfcGlobal();            
    }
  }

  /**
   * Gets the field layout of structName as used by functionName from the server, then builds a
   * local JStructure from that metadata and the name; the returned object holds no remote
   * structure proxy.
   */
  public IStructure autoCreateStructure(String structName,
                                        IRfcConnection rfcConnection,
                                        String functionName)
    throws JRfcNullPointerException,
           JRfcMiddlewareException,
           JRfcRfcConnectionException,
           JRfcRemoteOutOfMemoryError,
           JRfcRemoteAutoCreateException {
        
    // All three arguments are required and are checked before any remote call is made.
    if (structName == null || rfcConnection == null || functionName == null) {
      throw new JRfcNullPointerException
        (getClass().getName() + 
         " createStructure(String, IRfcConnection, String)");
    }


    SIMPLE_INFO[] metadata;

    try {
      // The connection must be a JRfcConnection so that its proxy can be sent; any other
      // IRfcConnection implementation makes this cast throw ClassCastException, which none of the
      // handlers below catch.
      metadata = globalServer.AutoCreateStructMetadata(structName,
          ((JRfcConnection) rfcConnection).getProxy(),
          functionName);           
    } catch (AutoCreateErr e) {
      // Server exceptions keep their strMsg text, while any CORBA SystemException becomes a
      // JRfcMiddlewareException carrying its toString text.
      throw new JRfcRemoteAutoCreateException(e.strMsg);
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    return  new JStructure(IDLSimpleInfoArrayToComplexInfo(metadata),
                           structName);    
  }

  public IStructure autoCreateStructure(String structName,
                                        String functionName)
    throws JRfcNullPointerException,
           JRfcMiddlewareException,
           JRfcRfcConnectionException,
           JRfcRemoteOutOfMemoryError,
           JRfcRemoteAutoCreateException {
    // Uses the session's default connection; if that is null, the three-argument overload rejects
    // it with JRfcNullPointerException before contacting the server.
    return autoCreateStructure(
        structName, 
        SessionManager.getInstance().getDefaultConnection(), 
        functionName);
  }

  /**
   * This and the following createStructure overloads build the JStructure locally and never
   * contact the global server.
   */
  public IStructure createStructure() {
    return new JStructure();
  }

  public IStructure createStructure(ComplexInfo structInfo) 
    throws JRfcNullPointerException{
    return new JStructure(structInfo);
  }
  
  public IStructure createStructure(ComplexInfo structInfo,
                                    String parentName) 
    throws JRfcNullPointerException{  
    return new JStructure(structInfo, parentName);
  } 

  /**
   * Use this to create a structure with a name (rfcName) and a specified
   * length
   * @param rfcName the name of the structure
   * @param length the length of the structure
   */
  public IStructure createStructure(String rfcName, int length) 
    throws JRfcNullPointerException{
    return new JStructure(rfcName, length);
  }
}
