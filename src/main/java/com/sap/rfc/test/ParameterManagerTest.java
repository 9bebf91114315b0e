/*
 * Tests JParameterManager in two passes run by getResult. The first adds, looks up, removes and
 * replaces plain parameters. The second checks the typed getters for table, simple and structure
 * parameters. A direct mismatch throws a RuntimeException, which getResult turns into FAILED. Each
 * call that should fail is wrapped in a Runnable and handed to an ExceptionCatcher built with the
 * class name of the exception it is expected to throw.
 */
package com.sap.rfc.test;

import com.sap.rfc.IParameter;
import com.sap.rfc.util.JParameterManager;
import com.sap.rfc.util.JStructure;

/**
 * This class implements some basic tests for the JParameterManager.
 */

 class ParameterManagerTest implements Testable{

     public TestResult getResult(){
         {

             try{
                 // Any exception from either test prints its stack trace and yields FAILED. The
                 // subclass test runs only if the first test returns normally.
                 onTestParameterManagement();
                 onTestParameterSubclassManagement();

             }catch(Exception e) {e.printStackTrace(); return TestResult.FAILED;}

             return TestResult.PASSED;
         }
     }

     /**
      * Duplicate name test.
      *
      * Adds a second parameter with the name of an existing one and
      * checks that the count of the manager does not change.
      */
     private boolean isAvoidingDuplicateNames(){

         JParameterManager manager = new JParameterManager();

         JParameter param0 = new JParameter();
         JParameter param1 = new JParameter();

         manager.add(param0);
         int count0 = manager.getCount();

         // param1 takes param0's name, so the second add is a duplicate. If it were accepted, a
         // count of 1 would become 2 and the method would return false.
         param1.setParameterName(param0.getParameterName());
         manager.add(param1);

         return count0 == manager.getCount();
     }

     private boolean isEqual(IParameter aParamSeen, IParameter aParamExpected){

         // Compares by reference, so a typed getter passes only when it returns the very object
         // that was added, not an equal copy.
         if(aParamSeen != aParamExpected)
            throw new RuntimeException("Error: saw " + aParamSeen
                + " when expecting " + aParamExpected);

        System.out.println("Matched \"" + aParamSeen.getParameterName() +
        "\" to \"" + aParamExpected.getParameterName() + "\"");

         return true;
     }

     private void onTestParameterManagement(){
         final IParameter[] params = new IParameter[]{new JParameter(), new JParameter(),
                                                new JParameter(), new JParameter(), new JParameter()};


         ExceptionCatcher catcher0 = new ExceptionCatcher("com.sap.rfc.exception.JRfcNoSuchParameterException");
         ExceptionCatcher catcher1 = new ExceptionCatcher("com.sap.rfc.exception.JRfcNullPointerException");
         ExceptionCatcher catcher2 = new ExceptionCatcher("com.sap.rfc.exception.JRfcIndexOutOfBoundsException");

         final JParameterManager manager= new JParameterManager();

         // Add all params.
         for(int i = 0; i < params.length; i++){
             manager.add(params[i]);
         }
         
         System.out.println("Parameter manager count = " + manager.getCount());
         System.out.println("Parameter manager       = " + manager);

         for(int i = 0; i < params.length; i++){
             // Lookup by name with equals can only match every entry if the five
             // default-constructed parameters got distinct names; otherwise duplicate-name
             // rejection would leave fewer entries.
             IParameter val0 = manager.get(params[i].getParameterName());
             if(!val0.equals(params[i]))
                throw new RuntimeException("Parameter mismatch: saw " + val0 +
                    " when expecting " + params[i]);

            System.out.println("Matched parameter number " + i + " to " + params[i].getParameterName());
             }

         System.out.println("Attempting to add a null parameter.");

         catcher1.setThrower(new Runnable(){
             public void run(){
                manager.add(null);
             }});

         System.out.println("Attempting to find non-member parameters.");
         // One parameter is removed by object and one by name. If all five adds succeeded, three
         // remain, so index 3 in the next check lies one past the last valid index, 2.
         manager.remove(params[0]);
         manager.remove(params[1].getParameterName());

         catcher2.setThrower(new Runnable(){
             public void run(){
                manager.get(3);
            }});


         // params[0] was just removed, so looking up its name is expected to raise the
         // no-such-parameter exception; the same holds for the repeated removals below.
         catcher0.setThrower(new Runnable(){
             public void run(){
                manager.get(params[0].getParameterName());
             }});

         System.out.println("Attempting to remove non-member parameters.");
         catcher0.setThrower(new Runnable(){
             public void run(){
                manager.remove(params[0]);
             }});

         catcher0.setThrower(new Runnable(){
             public void run(){
                manager.remove(params[1].getParameterName());
             }});

         catcher1.setThrower(new Runnable(){
             public void run(){
                manager.remove((String)null);
             }});

         catcher1.setThrower(new Runnable(){
             public void run(){
                manager.remove((IParameter) null);
             }});

         final IParameter param = new JParameter();
         System.out.println("Attempting to replace non-matching parameters.");
         // param shares params[2]'s name but not its field info. replace is expected to reject it
         // until that field info is copied over.
         param.setParameterName(params[2].getParameterName());

         catcher1.setThrower(new Runnable(){
             public void run(){
                manager.replace(null);
             }});

         catcher0.setThrower(new Runnable(){
             public void run(){
                manager.replace(param);
             }});

         catcher0.setThrower(new Runnable(){
             public void run(){
                 // A new parameter whose name was never added, so replace has no entry to match.
                 manager.replace(new JParameter());
             }});

         param.setFieldInfo(params[2].getFieldInfo());
         // This replace is outside any catcher, so an exception here fails the whole test.
         manager.replace(param);

         if(!isAvoidingDuplicateNames()){
             throw new RuntimeException("The parameter manager is not preventing parameters" +
                " with the same name from coexsiting.");}
     }

     private void onTestParameterSubclassManagement(){
         ExceptionCatcher catcher0 = new ExceptionCatcher("com.sap.rfc.exception.JRfcClassCastException");
         final JTable table = new JTable();
         final JSimple simple = new JSimple();
         final JStructure structure = new JStructure("structure", 0);

         final JParameterManager manager = new JParameterManager();

         manager.add(table);
         manager.add(simple);
         manager.add(structure);

         // Each typed getter must hand back the same object that was added under that name.
         isEqual(manager.getTable(table.getParameterName()), table);
         isEqual(manager.getSimple(simple.getParameterName()), simple);
         isEqual(manager.getStructure(structure.getParameterName()), structure);

         // Each getter is asked for a name that belongs to a different kind of parameter, and a
         // class-cast exception is expected.
         catcher0.setThrower(new Runnable() {public void run(){
            manager.getTable(simple.getParameterName()); }});

         catcher0.setThrower(new Runnable() {public void run(){
            manager.getSimple(structure.getParameterName()); }});

         catcher0.setThrower(new Runnable() {public void run(){
             manager.getStructure(table.getParameterName()); }});
     }

     /**
      * The TestResult is discarded; only the printed output shows the outcome.
      */
     public void run(){getResult();}
}
