/*
 * Builds the remote function module through the session manager's factory and then, when a return
 * code is recorded, prints every field of its RFCSI_EXPORT structure. The factory hook
 * newFunctionModule supplies the module, and setReturnCode assumes getFunctionModule already holds
 * that module.
 */
package com.sap.rfc.test;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JRfcSystemInfo;

class RfcSystemInfoTest extends FunctionModuleTest {

    /**
     * Name of the remote function module that the factory is asked to create from its metadata.
     */
    private static final String DEFAULT_MODULE = "RFC_SYSTEM_INFO";

    /**
     * Fields are read and printed in this order, and each one must exist in RFCSI_EXPORT or
     * setReturnCode throws.
     */
    private static final String[] FIELD_NAMES_RFCSI_EXPORT = {
            "RFCPROTO",
            "RFCCHARTYP",
            "RFCINTTYP",
            "RFCFLOTYP",
            "RFCDEST",
            "RFCHOST",
            "RFCSYSID",
            "RFCDATABS",
            "RFCDBHOST",
            "RFCDBSYS",
            "RFCSAPRL",
            "RFCMACH",
            "RFCOPSYS",
            "RFCTZONE",
            "RFCDAYST",
            "RFCIPADDR",
            "RFCKERNRL",
            "RFCSI_RESV"
        };

    private IRfcModule newAutoCreateModule()  {
        IRfcModule result = null;
        try {
            SessionManager sm = SessionManager.getInstance();
            IRfcModuleFactory moduleFactory = sm.getRfcModuleFactory();
            // Holds the default connection's monitor during creation, so other code that
            // synchronizes on the same connection object cannot run at the same time.
            synchronized (sm.getDefaultConnection()) {
                result = moduleFactory.autoCreateRfcModule(DEFAULT_MODULE);
            }
        } catch (JRfcRemoteAutoCreateException e) {
            // A failure is only printed, so the method returns null instead of throwing and the
            // caller receives no module.
            e.printStackTrace();
        } catch (JRfcRfcConnectionException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The test always uses the auto-created module, not the locally described one.
     */
    protected IRfcModule newFunctionModule() {
        return newAutoCreateModule();
    }
    /**
     * Builds the module from the local JRfcSystemInfo description instead of asking the factory.
     */
    private IRfcModule newManualCreateModule()  {
        JModuleFactory mf = JModuleFactory.getInstance();
        return mf.createRfcModule(new JRfcSystemInfo());
    }
    protected void setReturnCode(int iRc) {
        super.setReturnCode(iRc);
        IComplexField field = getFunctionModule().getStructExportParam("RFCSI_EXPORT");
        try {
            for (int i=0; i<FIELD_NAMES_RFCSI_EXPORT.length; i++) {
                String rfcsi = FIELD_NAMES_RFCSI_EXPORT[i];
                ISimpleField simpleField = field.getSimpleField(rfcsi);
            	// Each output line has the form name, tab, "= ", value, for example "RFCHOST \t=
            	// somehost".
            	setOutputLine(rfcsi +" \t= "+simpleField.getString());
            }
        } catch (JRfcNoSuchParameterException e) {
            // Turns the checked exception into an unchecked one, so a missing field stops the dump
            // instead of being skipped.
            throw new RuntimeException(String.valueOf(e));
        }
    }
}
