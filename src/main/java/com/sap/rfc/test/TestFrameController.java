package com.sap.rfc.test;

import com.sap.rfc.util.JTextAreaWriter;
import com.sap.rfc.util.TraceManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Controller for the test harness window: it owns the test list model the view displays, turns
 * user actions into list changes and file operations, and runs the tests on a background thread.
 */
public class TestFrameController {
/** This is the name of the current directory. */
private static final String CURRENT_DIRECTORY = ".";

/** This is the description of the Java class file type. */
private static final String CLASS_FILE_DESCRIPTION = "Java class files";

/** This is the extension for files holding Java class files. */
private static final String CLASS_FILE_EXTENSION = "class";

/** This is the dot before the extension. */
private static final String EXTENSION_SEPARATOR = ".";

/** This is the description of the test list file type. */
private static final String TEST_LIST_FILE_DESCRIPTION = "Test list files";

/** This is the extension for files holding test lists. */
private static final String TEST_LIST_FILE_EXTENSION = "dat";

/** This is the list of the hardcoded test classes. */
private static final String[] TEST_CLASSES = {
	// These are the internal tests.
	"com.sap.rfc.test.ComplexInfoTest",
	"com.sap.rfc.test.ConnectionListenerTest",
	"com.sap.rfc.test.CustomerGetTest",
	"com.sap.rfc.test.FloatConversionTest",
	"com.sap.rfc.test.IComplexFieldTest",
	"com.sap.rfc.test.IFactoriesTest",
	"com.sap.rfc.test.IRfcConnectionTest",
	"com.sap.rfc.test.IRfcModuleTest",
	"com.sap.rfc.test.ITableTest",
	"com.sap.rfc.test.SessionManagerTest",
	
	// These are the simple field tests
	"com.sap.rfc.test.SFGetSetBigDecimalTest",
	"com.sap.rfc.test.SFGetSetBigIntegerTest",
	"com.sap.rfc.test.SFGetSetBooleanTest",
	"com.sap.rfc.test.SFGetSetByteArrayTest",
	"com.sap.rfc.test.SFGetSetByteTest",
	"com.sap.rfc.test.SFGetSetCharTest",
	"com.sap.rfc.test.SFGetSetDateTest",
	"com.sap.rfc.test.SFGetSetDoubleTest",
	"com.sap.rfc.test.SFGetSetFloatTest",
	"com.sap.rfc.test.SFGetSetIntTest",
	"com.sap.rfc.test.SFGetSetLongTest",
	"com.sap.rfc.test.SFGetSetShortTest",
	"com.sap.rfc.test.SFGetSetStringTest",
	"com.sap.rfc.test.SFGetSetTimestampTest",
	"com.sap.rfc.test.SFGetSetTimeTest",
	"com.sap.rfc.test.SimpleInfoTest",
	
	// These are the ABAP tests.
	"com.sap.rfc.test.PingTest",
	"com.sap.rfc.test.RfcSystemInfoTest",
	"com.sap.rfc.test.ConnectionTest",
	"com.sap.rfc.test.ZzRfcClasslibTest"
};

/** The test frame itself. */
private TestFrame _testFrame = null;
/** The list of tests. */
private TestList _tests = null;

/**
 * This is the default constructor.
 */
public TestFrameController() {
    // Placeholder list so that _tests is never null; main replaces it with the list the view
    // displays, through setTestList.
    _tests = new TestList();
}

/**
 * This method creates and returns the file chooser that lists Java class
 * files and can select them.
 * @return A file chooser to fetch Java class files.
 */
private JFileChooser getClassFileChooser() {
    return getFileChooser(CLASS_FILE_EXTENSION, CLASS_FILE_DESCRIPTION);
}

/**
 * This method creates and returns a file chooser that allows the user
 * to choose a certain type of files.
 * @param extension This is the extension of the files that should be
 * selectable by the user.
 * @param description This is the description that is shown in the window.
 * @return A file chooser that can be used to select a certain file.
 */
private JFileChooser getFileChooser(String extension, String description) {
    JFileChooser chooser = new JFileChooser(CURRENT_DIRECTORY);
    
    ExtensionFileFilter filter = new ExtensionFileFilter();
    filter.addExtension(extension);
    filter.setDescription(description);
    chooser.addChoosableFileFilter(filter);
    // Registering the filter and also selecting it makes the dialog open already filtered to the
    // given extension.
    chooser.setFileFilter(filter);
    
    return chooser;
}

/**
 * This method returns the currently selected test, or <code>null</code>
 * if there is no test selected.
 * @return The currently selected test, or <code>null</code> if there
 * is no test selected.
 */
private Testable getSelectedTest() {
    // Null when nothing is selected; an element that is not a Testable throws ClassCastException
    // here.
    return (Testable) _testFrame.testList.getSelectedValue();
}

/**
 * This method creates and returns the file chooser that lists test list
 * files and can select them.
 * @return A file chooser to fetch test list files.
 */
private JFileChooser getTestListFileChooser() {
    return getFileChooser(TEST_LIST_FILE_EXTENSION, TEST_LIST_FILE_DESCRIPTION);
}

/**
 * This is the application's main method, which creates an instance of
 * the TestFrameController class, and starts the interaction with the
 * user of the application.
 * @param args The command line arguments.
 */
public static void main(String[] args) {
    // Create a new Java Test Frame window.
    TestFrame frame = new TestFrame("Java Test Harness");
    // Create the controller.
    TestFrameController controller = new TestFrameController();
    // Create a new test list.
    TestList list = new TestList();
    // The view needs this back reference to forward its user actions to the controller.
    frame._controller = controller;
    
    // Attach the test list to the view.
    frame.testList.setModel(list);
    
    // Set the view to visible.
    frame.setVisible(true);
    
    // The view is attached before the list, so until setTestList runs, actions that touch the test
    // list still reach the list made by the constructor.
    controller.setView(frame);
    
    // Associate the test list with the controller.
    controller.setTestList(list);
}

/**
 * This method is invoked when a test should be added to the list
 * of tests.
 * @param testable The test to add to the list of test.
 */
public void onAddTest(Testable testable) {
    _tests.addElement(testable);
}

/**
 * This method is invoked when the user wants to add a test to the list.
 */
public void onAddTestsRequested() {
    JFileChooser classFileChooser = getClassFileChooser();
    classFileChooser.setMultiSelectionEnabled(true);
    
    if(classFileChooser.showOpenDialog(_testFrame) == JFileChooser.APPROVE_OPTION) {
        File[] files = classFileChooser.getSelectedFiles();

        // Guards against an empty multi-selection by falling back to the single selected file.
        if(files.length <= 0) {
            files = new File[] { classFileChooser.getSelectedFile() };
        }
        
        // Store the length of the test list.
        int length = TEST_CLASSES.length;

        // Each class is loaded by name and created through its no-argument constructor; a class
        // that fails is reported and the loop moves on to the next one.
        for(int i = 0; i < length; i++) {
            String className = TEST_CLASSES[i];
            try {
	            // Fetch the class.
	            Class type = Class.forName(className);
	            
	            // Throws ClassCastException, reported like a loading error, when the class does
	            // not implement Testable.
	            onAddTest((Testable) type.newInstance());
            } catch(Exception e) {
                e.printStackTrace();
                setDetailsMessage(className + ", " + e);
                System.err.println(className + ", " + e);
            }
        }
        
        // Replaces any per-class error shown above, so only the last one also reaches System.err.
        setDetailsMessage("The tests have been hardcoded.");
    }
}

/**
 * This method is invoked when tests should be added to an existing
 * test list.
 * @param filename The test list file to use.
 */
public void onAppendTests(String filename) {
    int i = 0;
    
    try {
        // Open the serialized test list.
        ObjectInputStream tests = new ObjectInputStream(new FileInputStream(filename));
        // Load all serialized tests into the list.
        while(true) {
            // onSaveTests writes one object per test, so the list is read back object by object
            // until the stream ends.
            _tests.addElement(tests.readObject());
        }
    } catch(EOFException eofe) {
        // Ignore -- the end of the test list was reached.
    } catch(Exception e) {
        // Tell the user what happened.
        setDetailsMessage(String.valueOf(e));
    }
}

/**
 * This method is invoked when more tests should be added to an existing
 * test list.
 */
public void onAppendTestsRequested() {
    // Fetch a file chooser for Java test lists.
    JFileChooser testListFileChooser = getTestListFileChooser();
    // Ask the user for a file name to load the list from.
    if(testListFileChooser.showOpenDialog(_testFrame) == JFileChooser.APPROVE_OPTION) {
        // getCanonicalPath can throw IOException, which is shown in the details window.
        try {
            // Append the tests stored in the given file.
            onAppendTests(testListFileChooser.getSelectedFile().getCanonicalPath());
        } catch(Exception e) {
            // Tell the user what happened.
            setDetailsMessage(String.valueOf(e));
        }
    }
}

/**
 * This method is called when the user wants to change (add, reset to
 * a different value, or remove) the output file for a test in the list.
 */
public void onChangeTestOutputFileRequested() {
    // Fetch the selected test.
    try {
        // With no selection this is null and the field access below throws; with a selection that
        // is not a Test the cast throws; either case only goes to the trace.
        Test test = (Test) getSelectedTest();
        // Fetch a file chooser for Java output files.
        JFileChooser fileChooser = getFileChooser("log", "Output files");
        // Change the save file with the current directory and the name of the current save file,
        // if the test has one yet.
        if(test.outputFileName != null) {
            fileChooser.setCurrentDirectory(new File(test.getOutputFile().getParent()));
            fileChooser.setSelectedFile(new File(test.getOutputFile().getName()));
        }
        if(fileChooser.showOpenDialog(_testFrame) == JFileChooser.APPROVE_OPTION) {
            try {
                // Set the name of the output file.
                test.setOutputFile(fileChooser.getSelectedFile().getCanonicalPath());
            } catch(Exception e) {
                // Tell the user what happened.
                setDetailsMessage(String.valueOf(e));
            }
        }
    } catch(Exception e) {
        // Log this to the trace.
        TraceManager.getInstance().println("Could not change the output file for " + getSelectedTest() + " due to a " + e);
    }
}

/**
 * Run the tests & display result
 */
public void onGoTest() {
    // We will use this as short hand.
    TestFrame testFrame = _testFrame;
    // Locals are captured by the worker thread below.
    TestList tests = _tests;
    
    /* Dump trace messages to the JTextArea. */
    JTextAreaWriter textWriter = new JTextAreaWriter();
    textWriter.setTextArea(testFrame.messageWindow);
    PrintWriter detailsWindow = new PrintWriter(textWriter);
    // Trace output goes to the message window only while the run lasts; the worker thread removes
    // this writer when it finishes.
    TraceManager.getInstance().addPrintWriter(detailsWindow);
    // Clear the results and details windows.
    testFrame.resultsWindow.setText("");
    setDetailsMessage("");

    // Determine the length of the list.
    int length = tests.size();
    // Create the progress frame.
    final ProgressFrame progressFrame = new ProgressFrame(this, testFrame);
    // Set the range and make the progress frame visible.
    progressFrame.setRange(0, length);
    // Range 0..n with one increment per test, so with 3 tests the bar shows 3 of 3 once the third
    // test has started.
    progressFrame.setVisible(true);
    // Fetch the incrementer code.
    final Runnable incrementer = progressFrame.getIncrementer();

    // Change the mouse cursor to a "busy" icon.
    testFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    
    // Tests run off the event dispatch thread so the window keeps repainting while they run.
    Thread thread = new Thread() {
        public void run() {
            int succeeded = 0;
            try {
                // Loop over all tests in the test list.
                for(int i = 0; i < tests.size(); i++) {
                    TraceManager.getInstance().println(String.valueOf(tests.elementAt(i)) + "**");
                    // Fetch the test to run.
                    final Testable testable = (Testable) tests.elementAt(i);
                    progressFrame.setStatus("Running " + testable + " ...");
                    // Run the thread to update the progress bar without errors.
                    SwingUtilities.invokeAndWait(incrementer);
                    // An exception from one test is printed and the loop goes on with the next
                    // test.
                    try {
                        // Run the test.
                        final TestResult result = testable.getResult();
                        testFrame.resultsWindow.append(String.valueOf(testable) + " " + result + ".\n");
                        detailsWindow.println(testable + " " + result);
                    } catch(Exception e) {
                        e.printStackTrace();
                        System.err.println("Test " + i + " failed.");
                    }
                    
                    detailsWindow.flush();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            
            // Reached both after the loop and after an exception that ends it, so the writer is
            // removed, the progress frame hidden and the cursor reset in either case.
            TraceManager.getInstance().removePrintWriter(detailsWindow);
            progressFrame.setVisible(false);
            testFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    };
    thread.start();
}

/**
 * This method clears the list of tests, and loads a new set of test.
 * @param filename The test list file to load.
 */
public void onLoadTests(String filename) {
    // The list is cleared first, so a file that cannot be read leaves it empty, or holding only
    // the tests read before the error.
    _tests.removeAllElements();
    onAppendTests(filename);
}

/**
 * This method is invoked when the user wants to clear the test list,
 * and create a test list from a file on disk.
 */
public void onLoadTestsRequested() {
    // Fetch a file chooser for Java test lists.
    JFileChooser testListFileChooser = getTestListFileChooser();
    // Ask the user for a file name to load the list from.
    if(testListFileChooser.showOpenDialog(_testFrame) == JFileChooser.APPROVE_OPTION) {
        try {
            // Load the test list stored in the given file.
            onLoadTests(testListFileChooser.getSelectedFile().getCanonicalPath());
        } catch(Exception e) {
            // Tell the user what happened.
            setDetailsMessage(String.valueOf(e));
        }
    }
}

/**
 * This method is called when the user wants to modify a test.
 */
public void onModifyTestRequested() {
    // Fetch the selected test.
    try {
        Testable test = getSelectedTest();
        if(test != null) {
            // Modal, so setVisible blocks until the dialog is closed.
            ParametersDialog parameterDialog = new ParametersDialog("ABAP Parameters for Test " + test);
            // Only RFCTest instances have parameters; other tests throw ClassCastException, which
            // is printed.
            parameterDialog.setTest((RFCTest) test);
            parameterDialog.setModal(true);
            parameterDialog.setVisible(true);
        }
    } catch(Exception e) {
        e.printStackTrace();
    }
}

/**
 * This method is invoked when a test should be removed from the list
 * of tests.
 */
public void onRemoveTestRequested() {
    Testable test = getSelectedTest();
    // Removes nothing when no test is selected.
    _tests.removeElement(test);
}

/**
 * This method is invoked when the tests should be run.
 */
public void onRunTestsRequested() {
    onGoTest();
}

/**
 * This method persists a test list.
 * @param filename The name of the file to use.
 */
public void onSaveTests(String filename) {
    // Get the list model.
    DefaultListModel model = _tests;
    // Index of the test being written.
    int i = 0;
    try {
        // Create a serialized test list.
        ObjectOutputStream tests = new ObjectOutputStream(new FileOutputStream(filename));
        // Write all tests to persistent storage.
        for(; i < model.size(); i++) {
            // One object per test, which is the format onAppendTests reads back.
            tests.writeObject(model.elementAt(i));
        }
        tests.close();
    } catch(Exception e) {
        setDetailsMessage(String.valueOf(e));
    }
}

/**
 * This method is called when a test list should be saved.
 */
public void onSaveTestsRequested() {
    // Fetch a file chooser for Java test lists.
    JFileChooser testListFileChooser = getTestListFileChooser();
    // Ask the user for a file name to save the list to.
    if(testListFileChooser.showSaveDialog(_testFrame) == JFileChooser.APPROVE_OPTION) {
        try {
            // Fetch the file to use.
            File file = testListFileChooser.getSelectedFile();
            // Fetch the internal name.
            String filename = file.getCanonicalPath();
            
            // Append the test list extension.
            filename += EXTENSION_SEPARATOR + TEST_LIST_FILE_EXTENSION;
            
            // Store the test list under the name given by the file.
            onSaveTests(filename);
        } catch(Exception e) {
            // Tell the user what happened.
            setDetailsMessage(String.valueOf(e));
        }
    }
}

/**
 * This method sets the message in the details window.
 * @param message The message to display.
 */
private void setDetailsMessage(String message) {
    // Replaces the whole text of the message window rather than appending to it.
    _testFrame.messageWindow.setText(message);
}

/**
 * This method associates a test list with this controller.
 * @param tests The test list to use with this controller.
 */
public void setTestList(TestList tests) {
    _tests = tests;
}

/**
 * This method associates a view with this controller.
 * @param view The view to use with this controller.
 */
public void setView(TestFrame view) {
    // Associate the view.
    _testFrame = view;
    // Each call adds another listener, so double-clicking a test opens its parameter dialog once
    // per call.
    view.testList.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            if(e.getClickCount() == 2) {
                onModifyTestRequested();
            }
        }
    });
}

/**
 * Small window showing the progress of a test run next to the test frame.
 */
static class ProgressFrame extends JFrame {

    private final TestFrameController outer;
    
    /** This is the offset of the frame with respect to the parent frame.
     */
    private final Point OFFSET = new Point(50, 50);
    
    /** This is the total size of the progress frame.
     */
    private final Dimension SIZE = new Dimension(320, 90);
    
    /** This is the size of the progress bar.
     */
    private final Dimension PROGRESS_BAR_SIZE = new Dimension(300, 20);
    
    /** This is the size of the status label.
     */
    private final Dimension STATUS_LABEL_SIZE = new Dimension(300, 20);
    
    /** This is the title of the progress frame.
     */
    private final String TITLE = "Progress Bar";
    
    /** This is the progress bar of the progress frame.
     */
    JProgressBar _progressBar = null;
    
    /** This is the status label of the progress frame.
     */
    JLabel _statusLabel = new JLabel();
    
    /**
     * This constructor creates the progress frame with a relative location to
     * the parent frame.
     * @param controller The controller that owns the progress frame.
     * @param parentFrame This is the parent frame.
     */
    public ProgressFrame(TestFrameController controller, Frame parentFrame) {
        outer = controller;
        
        // Determine the location of the progress frame.
        Point location = parentFrame.getLocation();
        // With the parent frame at (100, 200), the progress frame opens at (150, 250).
        location.translate(OFFSET.x, OFFSET.y);
        setLocation(location);
        // Set the size of the progress frame.
        setSize(SIZE);
        // Set the title of the progress frame.
        setTitle(TITLE);
    }
    
    /**
     * This method returns the Runnable that increments the progress.
     * @return A Runnable that increments the progress.
     */
    public Runnable getIncrementer() {
	    // The progress bar is created by setRange, so setRange must run before this Runnable does.
	    return new Runnable() {
	        public void run() {
	            int currentValue = _progressBar.getValue();
	            _progressBar.setValue(currentValue + 1);
	            _progressBar.repaint();
	            _statusLabel.repaint();
	        }
	    };
    }
    
    /**
     * This method is used to set the range of progress bar.
     * @param minimumValue The minimum value that can be reached in the progress.
     * @param maximumValue The maximum value that can be reached in the progress.
     */
    public void setRange(int minimumValue, int maximumValue) {
	    // Fetch the content pane for the progress frame.
	    Container contentPane = getContentPane();
	    // Each call builds the content pane anew and adds to it, so the range is meant to be set
	    // once per frame.
	    _progressBar = new JProgressBar(minimumValue, maximumValue);
	    _progressBar.setStringPainted(true);
	    _progressBar.setPreferredSize(PROGRESS_BAR_SIZE);
	    _progressBar.setValue(minimumValue);
	    
	    Container statusLabelArea = new JPanel();
	    _statusLabel.setText("Running tests ...");
	    // Set the size of the status label.
	    _statusLabel.setPreferredSize(STATUS_LABEL_SIZE);
	    
	    statusLabelArea.add(_statusLabel);
	    contentPane.setLayout(new BorderLayout());
	    contentPane.add(_progressBar, BorderLayout.CENTER);
	    contentPane.add(new JPanel(), BorderLayout.NORTH);
	    contentPane.add(statusLabelArea, BorderLayout.SOUTH);
	    contentPane.add(new JPanel(), BorderLayout.WEST);
	    contentPane.add(new JPanel(), BorderLayout.EAST);
    }
    
    /**
     * This method is used to set the status text in the progress frame.
     * @param status The status to be displayed in the progress frame.
     */
    public void setStatus(String status) {
	    _statusLabel.setText(status);
    }
}
}
