package com.sap.rfc.test;

//  CustomerGetTest class
//  
//  UltraITS testing for the ABAP RFC Function RFC_CUSTOMER_GET
//  

public class CustomerGetTest extends RFCTest
{

    public int runTest()
    {
        try
        {
            // The result is judged by comparing the logged output to the expected output file.
            callModule("RFC_CUSTOMER_GET");
            return compareResultsToOutputFile();
        }
        catch(Exception e)
        {
            echoAndLogLine(e.toString());
            return 1;
        }
    }
}
