package com.sap.rfc.test;

/**
 * This interface ensures the run() and getResult() methods. The run() method
 * is only needed for the thread that wraps a test case. The inner class may
 * implement run() to invoke a test case.
 */
public interface Testable extends Runnable {
/** This method should be invoked to run the test. The method should
 * return the success if the result was in the expected range, and
 * failure if this was not the case. If an exception occurs while run()
 * is running then the program will interpret this as a serious problem
 * and mark it as a failure.
 */
public TestResult getResult();
}
