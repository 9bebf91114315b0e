/*
 * Exercises ComplexInfo's constructors, equality, field lookup, length, type and one-shot setters
 * as a chain of checks, logging each step through echoAndLog and printing OK when it passes.
 * getCodeCoverage returns 1 at the first check that fails, including an expected exception that is
 * not thrown, and returns 0 only after every check passes. runTest wraps it so that any exception
 * that escapes is logged and also reported as 1. Several fixtures, such as fieldSet1e and
 * simpleFields2, are reused by later sections, so changing one affects several checks.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcComplexDataNoSuchFieldException;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNullPointerException;

//  ComplexInfoTest class
//  
//  "UltraITS" testing for the RFC Library class ComplexInfo
//  

public class ComplexInfoTest extends RFCTest
{
    // returns 0 when passed, 1 when failed
    private int getCodeCoverage() throws Exception
    {
        ComplexInfo ci1, ci1Temp;

        // constructor #1 (empty)
        echoAndLog("Testing constructor 1");
        ComplexInfo ci01 = new ComplexInfo();
        printOK();
        // constructor #2 
        echoAndLog("Testing constructor 2");
        SimpleInfo fieldSet1[] = new SimpleInfo[3];
        fieldSet1[0] = new SimpleInfo();
        fieldSet1[1] = new SimpleInfo();
        fieldSet1[2] = new SimpleInfo();
        // Three default SimpleInfo elements under the name Foo; the same array is reused for the
        // clone and equals checks below.
        ComplexInfo ci02 = new ComplexInfo(fieldSet1, "Foo");
        printOK();
        // constructor #3 (length only)
        echoAndLog("Testing constructor 3");
        ComplexInfo ci03 = new ComplexInfo(10);
        printOK();
        // constructor #4 (construct with bad data)
        echoAndLog("Passing negative length argument to constructor");
        // Each try block in this method follows one pattern: the statement after the call returns
        // 1, so reaching it means the expected exception was not thrown.
        try
        {
            ComplexInfo ci04 = new ComplexInfo(-1);
            return 1;
        }
        catch (JRfcIllegalArgumentException e)
        {
            printOK();
        }

        // clone()      
        echoAndLog("Testing clone()");
        ci1 = new ComplexInfo(fieldSet1, "Foo"); // one source instance
        // The clone must compare equal to its source.
        ci1Temp = (ComplexInfo) ci1.clone(); // cloned copy
        if (!ci1Temp.equals(ci1))
            return 1;
        printOK();

        // equals() -- test all possible conditions
        echoAndLog("Testing equals()");
        // equals must reject null and an object of another type by returning false rather than
        // throwing.
        if (ci1.equals(null))
            return 1;
        String notAComplexInfo = new String(); // doesn't matter what
        if (ci1.equals(notAComplexInfo))
            return 1;
        // Compared in both directions below, so an equals that only looks at one side's field
        // count is caught.
        ComplexInfo anotherComplexInfo = new ComplexInfo();
        // different field count
        if (ci1.equals(anotherComplexInfo))
            return 1;
        if (anotherComplexInfo.equals(ci1))
            return 1;
        // same count, different field names        

        if (ci1.equals(new ComplexInfo(fieldSet1, "Bar")))
            return 1;
        //different field-count sets (difference should be caught)    
        SimpleInfo fieldSet1b[] = new SimpleInfo[2];
        fieldSet1b[0] = new SimpleInfo();
        fieldSet1b[1] = new SimpleInfo();
        // Two fields against three, again compared both ways.
        ComplexInfo aComplexInfo = new ComplexInfo(fieldSet1b, "Foo");
        // different field count
        if (ci1.equals(aComplexInfo))
            return 1;
        if (aComplexInfo.equals(ci1))
            return 1;

        // same field count, different data
        SimpleInfo fieldSet1c[] = new SimpleInfo[1];
        fieldSet1c[0] = new SimpleInfo("Thig", 0, 5, 0);
        ComplexInfo aComplexInfoD = new ComplexInfo(fieldSet1c, "Foo");
        SimpleInfo fieldSet1d[] = new SimpleInfo[1];
        fieldSet1d[0] = new SimpleInfo("Bleh", 0, 5, 0);
        ComplexInfo aComplexInfoDReversed =
            new ComplexInfo(fieldSet1d, "Foo");
        // Single fields that differ only in name must not be equal.
        if (aComplexInfoD.equals(aComplexInfoDReversed))
            return 1;

        // same field count, same field name, same field data        
        SimpleInfo fieldSet1e[] = new SimpleInfo[1];
        fieldSet1e[0] = new SimpleInfo("Thig", 0, 5, 0);
        ComplexInfo aComplexInfoDCopy = new ComplexInfo(fieldSet1e, "Foo");
        // A separate but identical field array must give equality, so equals has to compare
        // content rather than identity.
        if (!aComplexInfoD.equals(aComplexInfoDCopy))
            return 1;

        // empty vs empty
        ComplexInfo aComplexInfoE1 = new ComplexInfo(10);
        ComplexInfo aComplexInfoE2 = new ComplexInfo(9);
        // Two field-less instances of lengths 9 and 10 are expected to differ, so the length takes
        // part in equality.
        if (aComplexInfoE2.equals(aComplexInfoE1))
            return 1;

        printOK();

        // findField()
        echoAndLog("Testing findField()");
        ComplexInfo ci5x = new ComplexInfo(fieldSet1e, "Foo");
        // Looking up "tHiG" must return index 0 for the field named "Thig", so the lookup is
        // expected to ignore case.
        int indexOfField = ci5x.findField("tHiG");
        if (indexOfField != 0)
            return 1;

        printOK();

        // findField() no such field
        echoAndLog("Testing to find a non-existent field");
        try
        {
            // An unknown name must throw JRfcComplexDataNoSuchFieldException rather than return an
            // index.
            ci5x.findField("bleh");
            return 1;
        }
        catch (JRfcComplexDataNoSuchFieldException e)
        {
            printOK();
        }

        // getCount()
        echoAndLog("Testing getCount()");
        if (ci5x.getCount() != 1)
            return 1;

        ComplexInfo ci5xEmpty = new ComplexInfo();
        // A default instance counts zero fields.
        if (ci5xEmpty.getCount() != 0)
            return 1;

        printOK();

        // getFieldInfo()
        echoAndLog("Testing getFieldInfo()");
        ComplexInfo ci5y = new ComplexInfo(fieldSet1e, "Foo");
        SimpleInfo returnedFieldInfoI = (SimpleInfo) ci5y.getFieldInfo(0);
        SimpleInfo expectedSi1 = new SimpleInfo("Thig", 0, 5, 0);
        // The lookups by index 0 and by name must both return a field equal to the array element
        // the instance was built from.
        if (!fieldSet1e[0].equals(returnedFieldInfoI))
            return 1;
        SimpleInfo returnedFieldInfoS = (SimpleInfo) ci5y.getFieldInfo("Thig");
        if (!fieldSet1e[0].equals(returnedFieldInfoS))
            return 1;

        printOK();

        // getFieldInfo() #2 -- bad index
        echoAndLog("Testing to get a field out of range");
        try
        {
            // Only one field exists, so index 1 is out of range and must throw
            // JRfcIndexOutOfBoundsException.
            ci5y.getFieldInfo(1);
            // should throw exception...
            return 1;
        }
        catch (JRfcIndexOutOfBoundsException e)
        {
            printOK(); // success
        }

        // getFieldInfos()
        echoAndLog("Testing getFieldInfos()");
        SimpleInfo[] returnedFields = (SimpleInfo[]) ci5y.getFieldInfos();

        printOK();

        // getFieldName()
        echoAndLog("Testing getFieldName()");
        if (ci5y.getFieldName() != "Foo")
            return 1;

        printOK();

        // getLength()
        echoAndLog("Testing getLength()");
        int length1 = 10;
        ComplexInfo ci5z = new ComplexInfo(length1);
        if (ci5z.getLength() != length1)
            return 1;

        printOK();

        // getType()
        echoAndLog("Testing getType()");
        // A length-only instance must report type code 17.
        if (ci5z.getType() != 17)
            return 1;

        printOK();

        // isFilled()
        echoAndLog("Testing isFilled()");
        // Constructing with a length counts as filled, while the empty constructor leaves the
        // instance unfilled.
        if (!ci5z.isFilled())
            return 1;
        ComplexInfo ci5zEmpty = new ComplexInfo();
        if (ci5zEmpty.isFilled())
            return 1;

        printOK();

        // setComplexInfo() 1
        echoAndLog("Testing setComplexInfo()");
        SimpleInfo simpleFields1[] = new SimpleInfo[4];
        simpleFields1[0] = new SimpleInfo("Short", 9, 10, 0);
        simpleFields1[1] = new SimpleInfo("Long", 8, 10, 0);
        simpleFields1[2] = new SimpleInfo("Double", 7, 10, 0);
        simpleFields1[3] = new SimpleInfo("String", 0, 1, 0);
         
        ComplexInfo ci6x = new ComplexInfo();
        // set the length properly
        ci6x.setComplexInfo(simpleFields1, "Foo");
        // Field lengths 10, 10, 10 and 1 must yield a total length of 24.
        if (ci6x.getLength() != 24)
            return 1;
        //number field length should be 24
        SimpleInfo simpleFields2[] = new SimpleInfo[4];
        simpleFields2[0] = new SimpleInfo("String", 0, 7, 0);
        simpleFields2[1] = new SimpleInfo("Short", 9, 10, 0);
        simpleFields2[2] = new SimpleInfo("Long", 8, 10, 0);
        simpleFields2[3] = new SimpleInfo("Double", 7, 10, 0);
        // set the length properly
        ComplexInfo ci7x = new ComplexInfo();
        ci7x.setComplexInfo(simpleFields2, "Foo");
        // The same field kinds in another order, with the string field at length 7 instead of 1,
        // must also yield 24.
        if (ci7x.getLength() != 24)
            return 1;

        printOK();

        // setComplexInfo() -- bad data
        echoAndLog("Testing null parameters");

        try
        {
            ComplexInfo ci8x = new ComplexInfo();
            // A null array must be rejected with JRfcNullPointerException.
            SimpleInfo simpleFieldsJunk[] = null;
            // should throw exception...
            ci8x.setComplexInfo(simpleFieldsJunk, "Foo");
            return 1;
        }
        catch (JRfcNullPointerException e)
        {
            printOK();
        }

        echoAndLog("Testing null field parameter");

        try
        {
            ComplexInfo ci9x = new ComplexInfo();
            SimpleInfo simpleFieldsJunkI[] = new SimpleInfo[1];
            // A non-null array that holds a null element must be rejected the same way.
            simpleFieldsJunkI[0] = null;
            // should throw exception if bad input
            ci9x.setComplexInfo(simpleFieldsJunkI, "Foo");
            return 1;
        }
        catch (JRfcNullPointerException e)
        {
            printOK();
        }
        
        // setComplexInfo() -- re setting data
        echoAndLog("Testing re-setting data");

        try
        {
            ComplexInfo ci9x = new ComplexInfo();
            ci9x.setComplexInfo(simpleFields2, "Foo");
            // setComplexInfo may be applied only once per instance; the second call must throw
            // JRfcIllegalStateException.
            ci9x.setComplexInfo(simpleFields2, "Foo");
            // should throw exception if reset...
            return 1;
        }
        catch (JRfcIllegalStateException e)
        {
            printOK();
        }

        //setLength()
        echoAndLog("Testing setLength()");
        ComplexInfo aComplexInfoI = new ComplexInfo();        
        aComplexInfoI.setLength(10);
        if(aComplexInfoI.getLength() != 10)
            return 1;
        
        printOK();
        
        //setLength() which tests a bad set length (negative)
        echoAndLog("Testing negative length");
        try
        {
            ComplexInfo ci9x = new ComplexInfo();
            // Negative lengths are rejected with JRfcIllegalArgumentException, as in the length
            // constructor.
            ci9x.setLength(-1);
            // should throw exception if bad value...
            return 1;
        }
        catch (JRfcIllegalArgumentException e)
        {
            printOK();
        }
        // setLength() -- re setting length
        echoAndLog("Testing resetting length");

        try
        {
            ComplexInfo ci9x = new ComplexInfo();
            ci9x.setLength(10);    
            // setLength is one-shot as well: a second call with a different value must throw
            // JRfcIllegalStateException.
            ci9x.setLength(9);
            // should throw exception if reset...
            return 1;
        }
        catch (JRfcIllegalStateException e)
        {
            printOK();
        }

        // toString() test
        echoAndLogLine("Testing toString()");
        echoAndLogLine("ComplexInfo 1");
        // The toString text is only logged here, never compared against anything.
        echoAndLogLine( (new ComplexInfo(simpleFields2, "Foo")).toString());
        
        echoAndLogLine("ComplexInfo 2 (null)");
        try
        {

            SimpleInfo simpleFieldsJunkene[] = new SimpleInfo[1];
            simpleFieldsJunkene[0] = null;
            // The exception may come from the constructor or from toString; either way the check
            // passes, while printing the text fails the test.
            echoAndLogLine(new ComplexInfo(simpleFieldsJunkene, "Foo").toString());
            return 1;
        }
        catch (JRfcNullPointerException e)
        {
            // expected
        }
    
            
        // Reached only when every check above has passed.
        return 0;

    }
    public int runTest()
    {
        try
        {
            return getCodeCoverage();
        }
        catch (Exception e)
        {
            // Any exception no section catches, such as an unexpected runtime failure inside
            // ComplexInfo, is logged and counted as a failure.
            echoAndLogLine(e.toString());

            return 1;
        }
    }
}
