package com.sap.rfc.test;

import java.io.Serializable;

/**
 * Serializable so that results can be stored together with the tests in a saved test list.
 */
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
 * A result read back from a saved test list stands for the predefined result of its description,
 * so that the comparisons by identity still hold.
 * @return The predefined result, or this one if there is none.
 */
private Object readResolve() {
    // Descriptions are compared by value, so any deserialized "passed", "failed" or "unknown" maps
    // back to its constant.
    TestResult[] predefined = {PASSED, FAILED, UNKNOWN};
    for (int i = 0; i < predefined.length; i++) {
        if (predefined[i]._description.equals(_description)) {
            return predefined[i];
        }
    }
    // Other descriptions keep their own instance, which is identical to none of the constants.
    return this;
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
