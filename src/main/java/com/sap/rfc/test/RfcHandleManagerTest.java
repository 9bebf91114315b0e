/*
 * Self-checks JRfcHandleManager against five ComplexInfo objects: four with one field each and one
 * built with the no-argument constructor. getResult calls the four checks in a fixed order and
 * reports PASSED only if none throws. The first exception stops the remaining checks, prints its
 * trace and yields FAILED. All checks share the same ComplexInfo array and manager singleton, so
 * the persistence pass queries the same objects that the uniqueness pass already mapped.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.jni.JRfcHandleManager;

import java.util.Hashtable;

/**
 * This class tests the public interface of the JRfcHandleManager
 * class.
 */
class RfcHandleManagerTest implements Testable {
    static {
        // Loads the native JRfcJni library when the class is initialised, before any instance
        // exists.
        System.loadLibrary("JRfcJni");    
    }
  
    private SimpleInfo _intType1;
    private SimpleInfo _int1Type1;
    private SimpleInfo _charType1;
    private SimpleInfo _charType2;
    private ComplexInfo []_complexInfos;
    {
        // types: 8 = int, 10 = int1, 0 = char
        _intType1 = new SimpleInfo("aSimpleInfo", 8, 1, 0);
        _int1Type1 = new SimpleInfo("aSimpleInfo", 10, 1, 0);
        _charType1 = new SimpleInfo("aSimpleInfo", 0, 1, 0);
        _charType2 = new SimpleInfo("aSimpleInfo", 0, 2, 0);

        // The four named entries differ from one another by type code or by the third SimpleInfo
        // argument.
        _complexInfos = new ComplexInfo[] {
                new ComplexInfo(new SimpleInfo[] { _intType1 }, "INT_1"),
                new ComplexInfo(new SimpleInfo[] { _int1Type1}, "INT1_1"),
                new ComplexInfo(new SimpleInfo[] { _charType1}, "CHAR_1"),
                new ComplexInfo(new SimpleInfo[] { _charType2 }, "CHAR_2"),
                new ComplexInfo()
        
        };
    }
    /**
     * Returns an array of ComplexInfo objects for use in
     * these tests.
     * @return an array of ComplexInfo objects for use in
     * these tests.
     */
    private ComplexInfo[] getComplexInfoArray() {
        return _complexInfos;
    }
    
    private JRfcHandleManager getHandleManager() {
        // Every check goes through getInstance, so all of them work on the one manager that
        // onVerifySingletonPattern compares.
        return JRfcHandleManager.getInstance();
    }
    
    public TestResult getResult() {
        TestResult result = TestResult.FAILED;
        
        try {
            onVerifySingletonPattern();
            onVerifyHandleUniqueness();
            onVerifyHandlePersistence();
            onVerifyRejectionOfNullQueries();
            result = TestResult.PASSED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
    private void onVerifyHandlePersistence() {
        /* First record the handle returned for each ComplexInfo object.
         */
        ComplexInfo []complexInfos = getComplexInfoArray();
        JRfcHandleManager hmanager = getHandleManager();
        Hashtable<ComplexInfo, Integer> seenComplexInfos = new Hashtable<ComplexInfo, Integer>();
        
        for (int i = 0; i < complexInfos.length; i++) {
            seenComplexInfos.put(complexInfos[i], new Integer(hmanager.getHandle(complexInfos[i])));
        }
        
        /* Now go through the table again and make sure that the handles are
         * correct.
         */
        for (int i = 0; i < complexInfos.length; i++) {
            // The first pass stored each object's handle; this pass asks again and throws at the
            // first index whose handle changed, for example 3 recorded and then 4 returned for
            // entry 1.
            Object correctHandle = seenComplexInfos.get(complexInfos[i]);
            Integer curHandle = new Integer(hmanager.getHandle(complexInfos[i]));
            
            System.out.println("Examining handle for ComplexInfo " + i);
            
            if (!correctHandle.equals(curHandle)) {
                throw new RuntimeException("Handle mismatch for ComplexInfo " + 
                i + ": saw handle" + curHandle + " when expecting " + correctHandle);
            } else {
                System.out.println("\tCorrectly saw handle " + correctHandle);
            }
        }
    }
    
    private void onVerifyHandleUniqueness() {
        /* Make sure the handle manager is returning a unique handle for each distinct
         * object.
         */
        ComplexInfo []complexInfos = getComplexInfoArray();
        JRfcHandleManager hmanager = getHandleManager();
        Hashtable<ComplexInfo, Integer> seenHandles = new Hashtable<ComplexInfo, Integer>();
        
        for (int i = 0; i < complexInfos.length; i++) {
            Integer curHandle = new Integer(hmanager.getHandle(complexInfos[i]));
            System.out.println("Mapped complex info " + i + " to handle " + curHandle);
            
            // Hashtable.contains searches the values, so this asks whether the handle was already
            // given to an earlier object; a repeated handle fails the test.
            if (seenHandles.contains(curHandle)) {
                throw new RuntimeException("Handle manager returned the same handle for different ComplexInfo objects");
            } else {
                seenHandles.put(complexInfos[i], curHandle);
            }
        }
    }
    
    private void onVerifyRejectionOfNullQueries() {
        /* Verifies that a Null Pointer Exception is thrown if a 
         * a query using a null object is made.
         */
        final JRfcHandleManager hmanager = getHandleManager();

        // The catcher is given the expected exception class name and a runnable that passes null
        // to getHandle.
        ExceptionCatcher catcher = new ExceptionCatcher("java.lang.NullPointerException");
        catcher.setThrower(new Runnable() {
            public void run() {
                hmanager.getHandle(null);
            }
        });
    }
    private void onVerifySingletonPattern() {
        JRfcHandleManager h1 = JRfcHandleManager.getInstance();
        JRfcHandleManager h2 = JRfcHandleManager.getInstance();
        Hashtable<Integer, ComplexInfo> seenHandles = new Hashtable<Integer, ComplexInfo>();
        
        // Compares references, so two distinct managers fail the check even if they behave alike.
        if (h1 != h2) {
            throw new RuntimeException("JRfcHandleManager.getInstance() is not returning the same singleton across multiple calls.");
        }
    }
    public void run() {
        TestResult result = getResult();
        // PASSED is compared with equals, so any other result prints the failure line.
        if (TestResult.PASSED.equals(result)) {
            System.out.println("RfcHandleManagerTest succeeded.");
        } else {
            System.out.println("RfcHandleManagerTest failed.");
        }
    }
}
