/*
 * Builds a fixed-size Swing window for managing and running tests, with every component placed at
 * absolute pixel bounds. Button and menu clicks go through one shared SymAction listener, which
 * picks a handler by the event source; most handlers forward to _controller, while the two
 * middleware radio items set RFCTest's middleware directly. _controller starts as null, so it must
 * be assigned before the first button or File-menu event, or those handlers throw
 * NullPointerException. Closing the window exits the whole JVM through SymWindow.
 */
package com.sap.rfc.test;

import com.sap.rfc.MiddlewareInfo;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * The user interface for the test environment.
 */
public class TestFrame extends javax.swing.JFrame {

    /**
     * Set by the first addNotify so the insets and menu bar height are added to the frame size
     * only once.
     */
    boolean frameSizeAdjusted = false;
    JButton addButton = new JButton();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList testList = new JList();
    JButton removeButton = new JButton();
    JButton paramsButton = new JButton();
    JButton goButton = new JButton();
    JScrollPane JScrollPane2 = new JScrollPane();
    JTextArea messageWindow = new JTextArea();
    JScrollPane JScrollPane3 = new JScrollPane();
    JTextArea resultsWindow = new JTextArea();
    JMenuBar JMenuBar1 = new JMenuBar();
    JMenu JMenu1 = new JMenu();
    JMenuItem loadMItem = new JMenuItem();
    JMenuItem appendMItem = new JMenuItem();
    JMenuItem saveMItem = new JMenuItem();
    JMenu JMenu2 = new JMenu();
    JMenu JMenu3 = new JMenu();
    JRadioButtonMenuItem JRadioButtonMenuItem1 = new JRadioButtonMenuItem();
    JRadioButtonMenuItem JRadioButtonMenuItem2 = new JRadioButtonMenuItem();
    JButton outputFileButton = new JButton();
	/**
	 * Package-private and null at construction; every button and File-menu handler dereferences it
	 * without a null check.
	 */
	TestFrameController _controller = null;

public TestFrame() {
	super();
	setJMenuBar(JMenuBar1);
	setResizable(false);
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// With no layout manager, each setBounds call below fixes a component's position and size in
	// pixels, and nothing resizes them later.
	getContentPane().setLayout(null);
	// This is the content size; addNotify grows it by the insets and menu bar height once the
	// native window exists.
	setSize(705, 439);
	// Goes through the overridden setVisible, which with false only hides the frame.
	setVisible(false);
	addButton.setText("Add Test...");
	addButton.setActionCommand("Add Test...");
	getContentPane().add(addButton);
	addButton.setBounds(12, 12, 120, 24);
	JScrollPane1.setOpaque(true);
	getContentPane().add(JScrollPane1);
	JScrollPane1.setBounds(144, 12, 240, 168);
	JScrollPane1.getViewport().add(testList);
	testList.setBounds(0, 0, 237, 165);
	removeButton.setText("Remove Test...");
	removeButton.setActionCommand("Remove Test...");
	getContentPane().add(removeButton);
	removeButton.setBounds(12, 48, 120, 24);
	paramsButton.setText("Parameters...");
	paramsButton.setActionCommand("Parameters...");
	getContentPane().add(paramsButton);
	paramsButton.setBounds(12, 84, 120, 24);
	goButton.setText("Go!");
	goButton.setActionCommand("Go!");
	getContentPane().add(goButton);
	goButton.setBounds(12, 156, 120, 24);
	JScrollPane2.setOpaque(true);
	JMenu1.setText("File");
	JMenu1.setActionCommand("File");
	JMenuBar1.add(JMenu1);
	loadMItem.setText("Load Tests...");
	loadMItem.setActionCommand("Load Tests...");
	JMenu1.add(loadMItem);
	appendMItem.setText("Append Tests...");
	appendMItem.setActionCommand("Append Tests...");
	JMenu1.add(appendMItem);
	saveMItem.setText("Save Tests...");
	saveMItem.setActionCommand("Save Tests...");
	JMenu1.add(saveMItem);
	JMenu2.setText("Options");
	JMenu2.setActionCommand("Options");
	JMenuBar1.add(JMenu2);
	JMenu3.setText("Middleware");
	JMenu3.setActionCommand("Middleware");
	JMenu2.add(JMenu3);
	JRadioButtonMenuItem1.setText("ORBIX");
	JRadioButtonMenuItem1.setActionCommand("ORBIX");
	// The action listener is added further down, so this initial selection does not call
	// RFCTest.setMiddleware.
	JRadioButtonMenuItem1.setSelected(true);
	JMenu3.add(JRadioButtonMenuItem1);
	JRadioButtonMenuItem2.setText("JNI");
	JRadioButtonMenuItem2.setActionCommand("JNI");
	JMenu3.add(JRadioButtonMenuItem2);
	// Grouping the two items lets only one middleware be selected at a time.
	ButtonGroup middlewareGroup = new ButtonGroup();
	middlewareGroup.add(JRadioButtonMenuItem1);
	middlewareGroup.add(JRadioButtonMenuItem2);
	outputFileButton.setText("Output File...");
	getContentPane().add(outputFileButton);
	outputFileButton.setBounds(12, 120, 120, 24);
	getContentPane().add(JScrollPane2);
	JScrollPane2.setBounds(12, 192, 684, 232);
	messageWindow.setLineWrap(true);
	JScrollPane2.getViewport().add(messageWindow);
	messageWindow.setBounds(0,0,681,229);
	JScrollPane3.setOpaque(true);
	getContentPane().add(JScrollPane3);
	JScrollPane3.setBounds(396, 12, 300, 168);
	JScrollPane3.getViewport().add(resultsWindow);
	resultsWindow.setBounds(0,0,297,165);

	// Register listeners
	SymAction lSymAction = new SymAction();
	// One SymAction instance serves all ten sources; it tells them apart by event source.
	addButton.addActionListener(lSymAction);
	// Handles window closing separately from the action events.
	SymWindow aSymWindow = new SymWindow(this);
	this.addWindowListener(aSymWindow);
	removeButton.addActionListener(lSymAction);
	goButton.addActionListener(lSymAction);
	saveMItem.addActionListener(lSymAction);
	loadMItem.addActionListener(lSymAction);
	paramsButton.addActionListener(lSymAction);
	appendMItem.addActionListener(lSymAction);
	JRadioButtonMenuItem2.addActionListener(lSymAction);
	JRadioButtonMenuItem1.addActionListener(lSymAction);
	outputFileButton.addActionListener(lSymAction);

	// Only one test can be selected at a time.
	testList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
}

/**
 * Creates a TestFrame with the given title.
 * @param title java.lang.String
 */
public TestFrame(String title) {
    // Runs the no-argument constructor first, so the whole layout and all listeners exist before
    // the title is set.
    this();
    setTitle(title);
}
/**
 * Dispatches action events to the handler of their source component.
 */
class SymAction implements java.awt.event.ActionListener {
	/**
	 * Sources are compared by reference; an event from any other component is ignored.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object object = event.getSource();
		if (object == addButton)
			addButton_actionPerformed(event);
		else if (object == removeButton)
			removeButton_actionPerformed(event);
		else if (object == goButton)
			goButton_actionPerformed(event);
		else if (object == saveMItem)
			saveMItem_ActionPerformed(event);
		else if (object == loadMItem)
			loadMItem_ActionPerformed(event);
		else if (object == paramsButton)
			paramsButton_actionPerformed(event);
		else if (object == appendMItem)
			appendMItem_actionPerformed(event);
		else if (object == JRadioButtonMenuItem2)
			JRadioButtonMenuItem2_actionPerformed(event);
		else if (object == JRadioButtonMenuItem1)
			JRadioButtonMenuItem1_actionPerformed(event);
		else if (object == outputFileButton)
			outputFileButton_actionPerformed(event);
	}
}

void JRadioButtonMenuItem1_actionPerformed(java.awt.event.ActionEvent event) {
	RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeOrbix);
}

/**
 * JNI is this project's own JNI library, not the other vendor's classes of middlewareTypeJNI.
 */
void JRadioButtonMenuItem2_actionPerformed(java.awt.event.ActionEvent event) {
	RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeSAP_JNI);
}

void TestFrame_windowClosing(java.awt.event.WindowEvent event) {
	// Ends the JVM, even though the default close operation only disposes the frame.
	System.exit(0);
}

void addButton_actionPerformed(java.awt.event.ActionEvent event) {
_controller.onAddTestsRequested();
}

/**
 * The size is recorded before super.addNotify, because insets are only known once the native peer
 * exists.
 */
public void addNotify() {
	// Record the size of the window prior to calling parents addNotify.
	Dimension d = getSize();

	super.addNotify();

	// addNotify can run again if the frame is disposed and shown anew; without this guard the
	// frame would grow on each call.
	if ( frameSizeAdjusted )
		return;
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets
	Insets insets = getInsets();
	// Stays 0 when no menu bar is set, so only the insets are added.
	int menuBarHeight = 0;
	javax.swing.JComponent sc = getRootPane().getJMenuBar();
	if ( sc != null )
		menuBarHeight = sc.getPreferredSize().height;
	// Example: with insets left 4, right 4, top 30, bottom 4 and a 22-pixel menu bar, 705x439
	// becomes 713x495, keeping the content area at its designed size.
	setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuBarHeight);
}

void appendMItem_actionPerformed(java.awt.event.ActionEvent event) {
    _controller.onAppendTestsRequested();
}

void goButton_actionPerformed(java.awt.event.ActionEvent event) {
	_controller.onRunTestsRequested();
}

void loadMItem_ActionPerformed(java.awt.event.ActionEvent event) {
    _controller.onLoadTestsRequested();
}

void outputFileButton_actionPerformed(java.awt.event.ActionEvent event) {
	_controller.onChangeTestOutputFileRequested();
}

void paramsButton_actionPerformed(java.awt.event.ActionEvent event) {
	_controller.onModifyTestRequested();
}

void removeButton_actionPerformed(java.awt.event.ActionEvent event) {
	_controller.onRemoveTestRequested();
}

void saveMItem_ActionPerformed(java.awt.event.ActionEvent event) {
    _controller.onSaveTestsRequested();
}

public void setVisible(boolean b) {
    // Each time the frame is shown it is moved back to screen position 50,50, discarding any
    // earlier move.
    if(b)setLocation(50, 50);
    super.setVisible(b);
}
/**
 * Tells the parent frame to exit when this window is closed.
 */
static class SymWindow extends java.awt.event.WindowAdapter {

	/**
	 * The frame whose own closing events trigger the exit.
	 */
	private final TestFrame frame;

	SymWindow(TestFrame frame) {
		this.frame = frame;
	}

	public void windowClosing(java.awt.event.WindowEvent event) {
		// Closing events from any other window are ignored.
		if ( event.getSource() == frame )
			frame.TestFrame_windowClosing(event);
	}
}
}
