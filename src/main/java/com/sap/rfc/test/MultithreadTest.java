package com.sap.rfc.test;

/**
 * Runs a number of ZzRfcClasslibTest instances in parallel threads.
 */

 class MultithreadTest implements Testable {

    private static final int DEFAULT_THREAD_COUNT = 100;

    private int _threadCount = DEFAULT_THREAD_COUNT;

    public MultithreadTest(){
        this(DEFAULT_THREAD_COUNT);
    }

    public MultithreadTest(int aThreadCount){
        _threadCount = aThreadCount;
    }

    /**
     *
     * Starts _threadCount threads and waits
     * for all of them to finish.
     *
     */

    public TestResult getResult() {

        // Every thread is started before any is waited on, so all instances run at once.
        Thread[] threads;

        threads = new Thread[_threadCount];

        try{
            for(int i = 0; i < _threadCount; i++){
                threads[i] = new Thread(new ZzRfcClasslibTest());
                threads[i].start();
            }

            // Polls once a second until each thread ends. A failure inside a thread does not reach
            // this method, so PASSED means only that all threads finished.
            for(int i = 0; i < _threadCount; i++)
                while(threads[i].isAlive()) Thread.sleep(1000);

        }catch(Exception e) {return TestResult.FAILED;}

        return TestResult.PASSED;
    }

    public void run(){ getResult(); }
       
}
