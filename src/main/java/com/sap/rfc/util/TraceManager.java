/*
 * Single shared fan-out point for trace text. Registered PrintWriters are kept in a Vector. print
 * and println first drop messages below the threshold priority. They then wrap the action in an
 * Invoker that the Dispatcher applies to each writer in the order it was registered. flush goes
 * the same way, applying flush to every writer.
 */
package com.sap.rfc.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class to handle trace messages in the application.
 * All messages are backed through all PrintWriters that were registered to the
 * TraceManager class.
 *
 */

    public class TraceManager {
//----------------------------------------
// Static Instance Variables

    private static TraceManager _instance = null;

//----------------------------------------
// Instance Variables

    private Dispatcher _dispatcher = new Dispatcher();

    /**
     * The one-argument print and println use LOW, so with this default their messages are dropped
     * until the threshold is lowered to LOW.
     */
    private Priority _thresholdPriority = Priority.MEDIUM;

    private Vector _printWriters = new Vector();

//----------------------------------------
// Constructors

    private TraceManager() {
        super();
    }

    /**
     * Duplicates are allowed: a writer added twice receives each message twice and needs two
     * removals.
     */
    synchronized public void addPrintWriter(PrintWriter newPrintWriter) {
        _printWriters.addElement(newPrintWriter);
    }

//----------------------------------------

    public void flush() throws IOException {
        _dispatcher.setInvoker(new Invoker() {
            public void setPrintWriter(PrintWriter pw) {
                pw.flush();
            }
        });
    }

//----------------------------------------

    synchronized public static TraceManager getInstance() {
        // The static synchronized method makes concurrent first calls share one instance.
        if (_instance == null) {
            _instance = new TraceManager();
        }
        return _instance;
    }

//----------------------------------------

    public Enumeration getPrintWriters() {
        return _printWriters.elements();
    }

//----------------------------------------

    public Priority getThresholdPriority() {
        return _thresholdPriority;
    }

//----------------------------------------

    public void print(String message) {
        print(message, Priority.LOW);
    }

    public void print(final String message, Priority priority) {
        // A message passes when its priority equals the threshold or is higher; with threshold
        // HIGH, a MEDIUM message returns here.
        if (priority.isLessThan(_thresholdPriority)) {
            return;
        }
        // The message is declared final so that the anonymous Invoker can capture it.
        _dispatcher.setInvoker(new Invoker() {
            public void setPrintWriter(PrintWriter pw) {
                pw.print(message);
            }
        });
    }

//----------------------------------------

    public void println(String message) {
        println(message, Priority.LOW);
    }

    public void println(final String message, Priority priority) {
        if (priority.isLessThan(_thresholdPriority)) {
            return;
        }
        _dispatcher.setInvoker(new Invoker() {
            public void setPrintWriter(PrintWriter pw) {
                pw.println(message);
            }
        });
    }

//----------------------------------------

    synchronized public PrintWriter removePrintWriter(PrintWriter pwToBeRemoved) {
        // Only the first matching entry is removed; null is returned when the writer was not
        // registered.
        if (_printWriters.removeElement(pwToBeRemoved)) {
            return pwToBeRemoved;
        } else {
            return null;
        }
    }

//----------------------------------------

    public void setThresholdPriority(Priority newThresholdPriority) {
        _thresholdPriority = newThresholdPriority;
    }

//----------------------------------------
// Internal Classes.

    // Applies an invoker to every registered PrintWriter.
    private class Dispatcher {
        Dispatcher() {
            super();
        }

        /**
         * Being synchronized, calls through the dispatcher run one at a time, so each message
         * reaches every writer before the next one starts.
         */
        private synchronized void setInvoker(Invoker anInvoker) {
            Enumeration printWriters = _printWriters.elements();

            while (printWriters.hasMoreElements()) {
                anInvoker.setPrintWriter((PrintWriter) printWriters.nextElement());
            } // end while
        }
    }

//----------------------------------------

    interface Invoker {
        /**
         * Callback run once for each registered writer.
         */
        void setPrintWriter(PrintWriter aPrintWriter);
    }

//----------------------------------------
}
