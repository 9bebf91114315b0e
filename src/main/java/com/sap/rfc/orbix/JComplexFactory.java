package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;

/**
 * This class provide some useful methods for converts between ComplexInfo and
 * an array of SimpleInfo.
 *
 */
public class JComplexFactory
{
    /**********************************************************************/
    /**
     * Constructs a ComplexInfo object with specified fields and fields
     * information.
     * @param idlSimpleInfoArray an array of fields and their information.
     * @return the ComplexInfo object converted.
    **********************************************************************/
    public ComplexInfo IDLSimpleInfoArrayToComplexInfo(SIMPLE_INFO[] idlSimpleInfoArray)
    {
        // A null array fails here with a plain NullPointerException, not a
        // JRfcNullPointerException. An empty array gives a ComplexInfo with no fields.
        int count = idlSimpleInfoArray.length;
        SimpleInfo[] simpleInfoArray = new SimpleInfo[count];
        // Field order is kept, so entry i of the IDL array becomes field i of the ComplexInfo.
        for (int i = 0; i < count; i++)
        {
            SIMPLE_INFO idlSimpleInfo = idlSimpleInfoArray[i];
            simpleInfoArray[i] = new SimpleInfo(idlSimpleInfo.strName, idlSimpleInfo.nType,
                                                idlSimpleInfo.nLength, idlSimpleInfo.nDecimals);
        }
        return new ComplexInfo(simpleInfoArray, null);
    }

    /**********************************************************************/
    /**
     * Converts a ComplexInfo object to an aray of fields and fields' information.
     * @param complexInfo The ComplexInfo object need to be converted.
     * @return the array of fields and fields' information converted.
     * @exception JRfcNullPointerException if <code>comlexInfo</code> is <code>null</code>
    **********************************************************************/
    public SIMPLE_INFO[] complexInfoToIDLSimpleInfoArray(ComplexInfo complexInfo) throws JRfcNullPointerException
    {
        if (complexInfo == null)
        {
            throw new JRfcNullPointerException(new StringBuffer().append(this.getClass().getName()).append(" complexInfoToIDLSimpleInfoArray").toString());
        }
        int size = complexInfo.getCount();
        SIMPLE_INFO[] idlSimpleInfoArray = new SIMPLE_INFO[size];
        for (int i = 0; i < size; i++)
        {
            // Every field of the ComplexInfo must be a SimpleInfo, or this cast throws
            // ClassCastException.
            SimpleInfo simpleInfo = (SimpleInfo)complexInfo.getFieldInfo(i);
            idlSimpleInfoArray[i] = new SIMPLE_INFO(simpleInfo.getFieldName(), simpleInfo.getType(),
                                                    simpleInfo.getLength(), simpleInfo.getDecimals());
        }
        // An empty ComplexInfo gives an empty array, never null.
        return idlSimpleInfoArray;
    }
}
