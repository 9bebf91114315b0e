package com.sap.rfc.test;

import java.io.Serializable;

public class TestResult implements Serializable {
/** This is a predefined result for successful tests. */
public static TestResult PASSED = new TestResult("passed");

/** This is a predefined result for failed tests.*/
public static TestResult FAILED = new TestResult("failed");

/** This is a predefined result for tests whose results are unknown.*/
public static TestResult UNKNOWN = new TestResult("unknown");

/** This is the description of the test result.*/
private String _description = "<dummy>";

/**
 * This constructor creates a test result with the given description.
 * @param description The description of this test result.
 */
private TestResult(String description) {
    _description = description;
}

/**
 * This method returns the description of the test result, which
 * is "passed" for a success, and "failed" for a failure. For special
 * results this may be the description of the failure.
 * @return The description of the test result.
 */
public String toString() {
    return _description;
}
}
