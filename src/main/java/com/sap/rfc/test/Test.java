package com.sap.rfc.test;

import com.sap.rfc.util.Priority;
import com.sap.rfc.util.TraceManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.MessageFormat;

public abstract class Test implements Testable, Serializable {

    protected static final int TEST_PASSED = 0;
    protected static final int TEST_FAILED = 1;

    private static final String DUMP_BANNER = "** Test {0} Results **";

    private static final String LOG_FILE_EXTENSION = ".log";

    private String _dumpFileName = null;
    private String _logFileName = "test.log";

    private TestResult _result = TestResult.UNKNOWN;
    private Timer _timer = new Timer();
    protected String outputFileName = null;

/**
 * Compares the dump file with the output file line by line, logs the outcome,
 * and returns TEST_FAILED if they do not match.
 * @return TEST_PASSED if the two files match exactly, or if no output file is set.
 */
protected int compareResultsToOutputFile() {
    BufferedReader readerA = null;
    BufferedReader readerB = null;

    // The banner names the test through toString(), which yields the fully qualified class name.
    Object[] bannerArgs  = new String[] {this + ""};
    String banner = MessageFormat.format(DUMP_BANNER, bannerArgs);
    StringBuffer resultFile = new StringBuffer();
    resultFile.append(banner + "\n");

    try {
        // With no expected output file set, the comparison is skipped and counts as a pass.
        if(outputFileName == null) {
            System.out.println("Output file is null for " + getClass());
            return TEST_PASSED;
        }
        int lineNum = 0;
        String fnameA = getDumpFileName();
        String fnameB = outputFileName;

        // The dump file is read back while the test still writes to it: flush what is buffered.
        getTraceManager().flush();
        readerA = new BufferedReader(new InputStreamReader(new FileInputStream(fnameA)));
        readerB = new BufferedReader(new InputStreamReader(new FileInputStream(fnameB)));

        String lineA = null;
        String lineB = null;
        // The comparison is line by line: both readers advance together and lineNum counts from 1,
        // so the first mismatch reports the line where the dump and expected output first differ.
        for(lineNum++, lineA = readerA.readLine(), lineB = readerB.readLine(); ; lineNum++) {
            // The dump ending first passes only if the expected file ends at the same line; a dump
            // that runs longer than the expected file fails at the mismatch check, since lineB is
            // null there.
            if(lineA == null) {
                if(lineB == null) {
                    return TEST_PASSED;
                } else {
                    resultFile.append("Results too short!\n");
                    return TEST_FAILED;
                }
            }
            if(! lineA.equals(lineB)) {
                resultFile.append("Mismatch at line " + lineNum + "\n");
                resultFile.append("\"" + lineA+ "\"\n");
                resultFile.append("should be:\n");
                resultFile.append("\"" + lineB+ "\"\n");
                return TEST_FAILED;
            }
            lineA = readerA.readLine();
            lineB = readerB.readLine();
        }
    } catch (IOException ex) {
        resultFile.append("Error occurred while comparing files!\n");
        resultFile.append(ex.toString() + "\n");
        return TEST_FAILED;
    } finally {
        try {
            if (readerA != null)
                readerA.close();
            if (readerB != null)
                readerB.close();
        } catch (IOException ex) {
            resultFile.append("Error occurred while closing files!");
            resultFile.append(ex.toString());
        }
        // Runs on every exit path, including the early returns, so the banner and any failure
        // detail are always logged once.
        echoAndLogLine(resultFile + "");
    }
}
/**
 * Prints the message to the trace manager with medium priority.
 * @param message java.lang.String
 */
public void echoAndLog(String message) {
	TraceManager tm = getTraceManager();
	tm.print(message, Priority.MEDIUM);
}
/**
 * Prints the message followed by a line break.
 * @param message java.lang.String
 */
public void echoAndLogLine(String message) {
	echoAndLog(message + "\n");
}
/**
 * Returns the String representing the dump file name.
 * @return java.lang.String
 */
public String getDumpFileName() {
	// The default dump file name is built lazily from the class name, for example a class
	// a.b.MyTest dumps to "a.b.MyTest.log".
	if(_dumpFileName == null) {
		_dumpFileName = getClass().getName() + LOG_FILE_EXTENSION;
	}
	return _dumpFileName;
}
/**
 * Gets the string representation of the text in the given file.
 * @param fileName java.lang.String
 * @return java.lang.String
 * @exception java.io.IOException
 */
private String getFileText(String fileName) throws IOException{


	StringBuffer text = new StringBuffer();

	BufferedReader reader = new BufferedReader(
				new InputStreamReader(
					new FileInputStream(fileName)));


	String line = reader.readLine();
	while(line != null) {
		text.append(line + "\n");

		line = reader.readLine();
		}


	return text.toString();
	
}
/**
 * Returns the String representing the log file name.
 * @return java.lang.String
 */
public String getLogFileName() {
	return _logFileName;
}
/**
 * Returns the expected output file.
 * @return java.io.File
 */
public File getOutputFile() {
	return new java.io.File(outputFileName);
}
/**
 * Returns the result of the test, running it first if it is still unknown.
 * @return TestResult
 */
public TestResult getResult() {
	// A test whose result is still UNKNOWN is run on first request, and later calls return the
	// cached result without rerunning it.
	if(TestResult.UNKNOWN == _result) {
        run();
    }    
    return _result;
}

/**
 * Gets the trace manager associated with this Test.
 * @return TraceManager
 */
protected TraceManager getTraceManager() {
	return TraceManager.getInstance();
	}
/**
 * Runs this test.
 */
public void run() {
    TraceManager tm = getTraceManager();
    PrintWriter fileWriter = null;
    PrintWriter logWriter = null;
    try {
        // The log file is opened in append mode so every test adds to it; the dump file is
        // overwritten, which keeps it limited to this run's output for the later comparison.
        fileWriter = new PrintWriter(new BufferedWriter(new FileWriter(getLogFileName(), true)));
        logWriter = new PrintWriter(new BufferedWriter(new FileWriter(getDumpFileName())));
        tm.addPrintWriter(fileWriter);
        tm.addPrintWriter(logWriter);
        _timer.start();
        // Any nonzero return from runTest() counts as a failure. If opening either file throws,
        // _result keeps its previous value.
        int result = runTest();
        _timer.stop();
        if(result == 0) {
            _result = TestResult.PASSED;
        } else {
            _result = TestResult.FAILED;
        }
    } catch(IOException ex) {
        ex.printStackTrace();
    }
    echoAndLogLine("Time: " + _timer.getSecs());
    echoAndLogLine("Test result = " + _result);
    // The writers are detached from the shared trace manager before closing, so later output is
    // never sent to a closed writer.
    if(fileWriter != null) {
        tm.removePrintWriter(fileWriter);
        fileWriter.flush();
        fileWriter.close();
    }
    if(logWriter != null) {
        tm.removePrintWriter(logWriter);
        logWriter.flush();
        logWriter.close();
    }
}
/**
 * Performs the actual test.
 * @return 0 if the test passed, any other value otherwise
 */
public abstract int runTest();
/**
 * Sets the dump file name.
 * @param aName java.lang.String
 */
public void setDumpFileName(String aName) {
	if(aName == null) {
		throw new IllegalArgumentException("Test#setDumpFileName() aName cannot be null");
	}
	_dumpFileName = aName;
}
/**
 * Sets the filename for the output file.
 * @param outputFile java.lang.String
 */
public void setOutputFile(String outputFile) {
    outputFileName = outputFile;
}

public String toString() {
    String fullClassName = getClass().toString();
    String classNamePrefix = "class ";
    // Strips the leading "class " from Class.toString(), leaving the fully qualified name.
    return fullClassName.substring(classNamePrefix.length());
}
}
