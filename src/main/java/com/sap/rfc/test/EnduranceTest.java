/*
 * Repeats the ping, system-info and classlib tests for a configurable number of iterations, one
 * million by default, and logs each completed iteration. The individual test results are ignored,
 * and only an exception escaping an iteration makes the test FAILED.
 */
package com.sap.rfc.test;

import com.sap.rfc.util.Priority;
import com.sap.rfc.util.TraceManager;

class EnduranceTest implements Testable
{

    private static final int DEFAULT_ITERATION_COUNT = 1000000;
    private int _iterationCount = DEFAULT_ITERATION_COUNT;


 public EnduranceTest()
    {
        this(DEFAULT_ITERATION_COUNT);
    }

 public EnduranceTest(int iterationCount)
    {
        _iterationCount = iterationCount;
    }

 public TestResult getResult()
    {
        TraceManager jrfctracer = TraceManager.getInstance();

        // backup settings
        int iterationCount = _iterationCount;
        Priority tempThresholdPriority = jrfctracer.getThresholdPriority();

        // force printing
        jrfctracer.setThresholdPriority(Priority.HIGH);
        // With the threshold raised to HIGH the progress lines print; the threshold saved above is
        // set back only after the loop completes.
        jrfctracer.println("Running endurance test", Priority.HIGH);

        try
        {
            jrfctracer.flush();
            for (int i = 0; i < iterationCount; i++)
            {
                (new PingTest()).getResult();
                (new RfcSystemInfoTest()).getResult();
                (new ZzRfcClasslibTest()).getResult();
                jrfctracer.println("Iteration " + i + " done.", Priority.HIGH);
                // Flushing after each iteration keeps progress visible while a long run continues.
                jrfctracer.flush();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return TestResult.FAILED;
        }

        jrfctracer.setThresholdPriority(tempThresholdPriority);
        return TestResult.PASSED;
    }

     /**
      * 
      * @see com.sap.rfc.test.Testable#run()
      */
     public void run()
     {
         getResult();
     }
}
