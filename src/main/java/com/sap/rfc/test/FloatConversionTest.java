package com.sap.rfc.test;

/**
 * FloatConversionTest class, designed to ferret out strange conversions
 * from Java float to Double 
 */

public class FloatConversionTest extends RFCTest
{             
    public int runTest() {

        
        // 3.14f widened to double shows the float's binary error digits, whereas Float.toString
        // prints 3.14.
        float f =  3.14f;        
        echoAndLogLine("f: " + f);
        echoAndLogLine("(double)f:                  " + ((double)f));        
        echoAndLogLine("new Float(f).doubleValue(): " + new Float(f).doubleValue());

        // Always returns 0; the output is only logged for inspection.
        return 0;
    }
}
