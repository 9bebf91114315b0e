/*
 * Factory that hands out new JSimple objects through the ISimpleFactory interface. Each overload
 * calls the matching JSimple constructor. The no-argument form leaves the type unset, so
 * setSimpleInfo or setFieldInfo must follow. The others set the type and, optionally, the name at
 * once.
 */
package com.sap.rfc.util;

import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * <p>This class is a implementor of ISimpleFactory that creates
 * <code>JSimple</code> instances.</p>
 * <br/><br/><br/><br/><br/>
 */

    public class JSimpleFactory implements ISimpleFactory {
//----------------------------------------
// Constructors.

    /**
     * Standard constructor.
     */
    public JSimpleFactory() {
        super();
    }

//----------------------------------------
// ISimpleFactory Interface

    public ISimple createSimple() {
        // The result has no SimpleInfo yet.
        return new JSimple();
    }

    public ISimple createSimple(SimpleInfo aSimpleInfo) throws JRfcNullPointerException {
        return new JSimple(aSimpleInfo);
    }

    public ISimple createSimple(SimpleInfo aSimpleInfo, String aFieldName) {
        return new JSimple(aSimpleInfo, aFieldName);
    }

//----------------------------------------
}
