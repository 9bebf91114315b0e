package com.sap.rfc.test;

import com.sap.rfc.util.TraceManager;

import java.text.MessageFormat;

/**
 * ExceptionCatcher class, for helping ME unit tests catch throws correctly
 */

public class ExceptionCatcher {
    String _exceptionName = null;
    
    private static final String ERROR_MISSING_EXCEPTION 
        = "The action failed to throw a {0}.";
        
    private static final String ERROR_UNEXPECTED_EXCEPTION 
        = "The action unexpectedly threw a {0}.";
    
    Class _exceptionClass = null;    

    /**
     * A convenience class for throwing, validating and catching
     * exceptions - note that this takes the exception name as a String argument
     * so that classes (settings) that aren't in the path won't fail -- only the
     * test, when run, will need to have the setting class and exception class
     * in its classpath 
     */
    public ExceptionCatcher(String thrownExceptionClassName) {
        // look up the expected exception class by its name
        
        try {
            _exceptionName = thrownExceptionClassName;
            // Loading by name means only running the test needs the exception class on the
            // classpath.
            _exceptionClass = Class.forName(_exceptionName);    
            
        } catch(ClassNotFoundException e) {
            // this is an internal error, 
            e.printStackTrace();
            // fall back to accepting any exception
            _exceptionClass = (new Exception()).getClass();       
        }
    }
    
    
    /**
     * Sets the method's thrower, sets its error case, and checks for whether 
     * it throws
     */
    public void setThrower(Runnable thrower) {
        // The thrower passes only when it throws a subclass of the expected class; a normal return
        // or another exception is turned into a RuntimeException.
        try {
            // attempt to throw safely, then throw exceptions for failures     
            thrower.run();
        } catch(Exception e) {
            // if methods throws where it shouldn't, just throw the error
            if(!_exceptionClass.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(MessageFormat.format(ERROR_UNEXPECTED_EXCEPTION,
                                                                new String[] { e + "" } ));                
            // otherwise, everything here may be OK, so complete by echoing the 
            // exception message and returning
            } else {
                TraceManager.getInstance().println("Correct throw of a \n\""
                                                   +e+"");  
                // Returns early so the missing-throw error below is reached only when run()
                // completed without throwing.
                return;
            }
            
        } 

        // throw an exception for missing throw, using referenced exception
        // name
        throw new RuntimeException(MessageFormat.format(ERROR_MISSING_EXCEPTION,
                                                        new String[] { _exceptionName } ));
    }
}
