/*
 * A Swing dialog where the user types a function module name, gets that module from the current
 * RFCTest and lists each of its import parameters as a TestParameter. Structure parameters are
 * split into one entry per field. setTest must be called before Generate Parameters is pressed,
 * because generation goes through _currTest. Other code reaches the dialog through the static
 * getInstance and reads the typed name and the selected entry through getModuleName and
 * getSelectedParameter. Double-clicking an entry opens a modal ChangeParamDialog and repaints the
 * list after it closes.
 */
package com.sap.rfc.test;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ParametersDialog extends JDialog 
{
  /**
   * Set once addNotify has enlarged the window by its insets, so a later addNotify call does not
   * grow it a second time.
   */
  boolean frameSizeAdjusted = false;
  JLabel JLabel1 = new javax.swing.JLabel();
  JTextField paramNameField = new javax.swing.JTextField();
  JButton generateButton = new javax.swing.JButton();
  JButton okButton = new javax.swing.JButton();
  JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  JList<TestParameter> parametersList = new javax.swing.JList<TestParameter>();

  private RFCTest _currTest;

  /**
   * The dialog most recently constructed; every constructor assigns it, and getInstance creates a
   * new dialog only while it is still null.
   */
  protected static ParametersDialog _instance = null;

public ParametersDialog() 
{
  this((java.awt.Frame)null);
}
public ParametersDialog(Frame parent) 
{
  super(parent);
  setResizable(false);
  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  getContentPane().setLayout(null);
  setSize(384,361);
  setVisible(false);
  JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
  JLabel1.setText("Function Name");
  getContentPane().add(JLabel1);
  JLabel1.setBounds(24,24,96,24);
  getContentPane().add(paramNameField);
  paramNameField.setBounds(132,24,240,24);
  generateButton.setText("Generate Parameters");
  generateButton.setActionCommand("jbutton");
  getContentPane().add(generateButton);
  generateButton.setBounds(24,60,348,24);
  okButton.setText("OK");
  okButton.setActionCommand("OK");
  getContentPane().add(okButton);
  okButton.setBounds(144,324,96,24);
  getContentPane().add(JScrollPane1);
  JScrollPane1.setBounds(36,96,324,216);
  JScrollPane1.getViewport().add(parametersList);
  parametersList.setBounds(0,0,321,213);
  
	SymAction lSymAction = new SymAction();
	okButton.addActionListener(lSymAction);
	generateButton.addActionListener(lSymAction);
	registerListDoubleClick();
	_instance = this;
}
public ParametersDialog(String title) {
	
		this();
		setTitle(title);
}
public void addNotify()
{
	// Record the size of the window prior to calling parents addNotify.
	java.awt.Dimension size = getSize();

	// The size is read before super.addNotify because insets are only reported once the native
	// peer exists; the saved size then becomes the content area and the insets are added around
	// it.
	super.addNotify();

	if (frameSizeAdjusted)
		return;
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets and menu bar
	java.awt.Insets insets = getInsets();

	int menuBarHeight = 0;
	javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
	if  ( menuBar != null )
		menuBarHeight = menuBar.getPreferredSize().height;

	// Example: a 384 by 361 window with insets of 4 left, 4 right, 30 top and 4 bottom and no menu
	// bar becomes 392 by 395.
	setSize(insets.left + insets.right + size.width, 
		    insets.top + insets.bottom + size.height + menuBarHeight);
}
/**
 * @param param com.sap.rfc.IImpExpParam
 * @param model javax.swing.DefaultListModel
 */
protected void addTestParameter(IImpExpParam param, DefaultListModel<TestParameter> model) 
{
	// type 17 is a structure parameter
	if ( param.getFieldInfo().getType() == 17 )
	{
		// Each field of a structure becomes its own entry, carrying the structure's parameter name
		// with the field name and its current string value; anything not of type 17 is cast to
		// ISimple and stored with a null structure name.
		IStructure structParam = (IStructure)param;
		int count = structParam.getFieldCount();
		for ( int i = 0; i < count; i++ )
		{
			ISimpleField simple = structParam.getSimpleField(i);
			model.addElement(new TestParameter(_currTest, structParam.getParameterName(), simple.getFieldName(),
				simple.getString()));
		}
	}
	else
	{
		ISimple simple = (ISimple)param;
		model.addElement(new TestParameter(_currTest, null, simple.getParameterName(), simple.getString() ));
	}
	
}
/**
 * @param e java.awt.event.ActionEvent
 */
void generateButton_actionPerformed(java.awt.event.ActionEvent e) 
{
	try
	{
		String rfcName = paramNameField.getText();
		// getModule builds the module on first use of a name; any failure, including an unset
		// _currTest, is only printed and leaves the list as it was.
		makeParameterList(_currTest.getModule(rfcName));
	}
	catch ( Exception ex )
	{
		ex.printStackTrace();
	}
}
public static ParametersDialog getInstance()
{
	if ( _instance == null )
	{
		_instance = new ParametersDialog();
	}
	return _instance;
}
/**
 * @return java.lang.String
 */
public static String getModuleName() 
{
	return getInstance().paramNameField.getText();
}
/**
 * @return com.sap.rfc.test.TestParameter
 */
public static TestParameter getSelectedParameter() 
{
	return getInstance().parametersList.getSelectedValue();
	
}
/**
 * @param args java.lang.String[]
 */
public static void main(String[] args) 
{
	getInstance().setVisible(true);
}
	/**
	 * @param func com.sap.rfc.IRfcModule
	 */
protected void makeParameterList(IRfcModule func) 
{
	// Only import parameters are listed; export and table parameters are ignored. A fresh model
	// replaces the old one, so each generation clears the previous entries.
	int count = func.getImportParamCount();
	DefaultListModel<TestParameter> model = new DefaultListModel<TestParameter>();
	for ( int i = 0; i < count; i++ )
	{
		addTestParameter(func.getImportParam(i), model); 
	}
	
	parametersList.setModel(model);
}

void okButton_actionPerformed(java.awt.event.ActionEvent event)
{
	// dispose releases the window, but _instance still refers to it, so getInstance and the static
	// getters keep returning this same dialog afterwards.
	dispose();
}
protected void registerListDoubleClick() 
{
	javax.swing.event.MouseInputAdapter mouseAdapter;
	mouseAdapter = new javax.swing.event.MouseInputAdapter() 
	{
		public void mouseClicked(MouseEvent e) 
		{
			if (e.getClickCount() == 2) 
			{
				parametersList.locationToIndex(e.getPoint());
				try 
				{
					ChangeParamDialog dlg = new ChangeParamDialog();
					// Modal, so setVisible blocks until ChangeParamDialog closes, and the repaint
					// below runs only after that.
					dlg.setModal(true);
					dlg.setVisible(true);
					// shows the value the dialog set
					parametersList.repaint();
				}
				catch ( Exception ex )
				{
					System.out.println(ex.toString());
				}
			}
		}
	};
	parametersList.addMouseListener(mouseAdapter);
}
/**
 * @param test com.sap.rfc.test.RFCTest
 */
public void setTest(RFCTest test)
{
	_currTest = test;
}
/**
 * @param b boolean
 */
public void setVisible(boolean b) 
{
	if ( b )
	{
		// Every time the dialog is shown it is moved back to screen position 50,50; hiding it
		// leaves the position alone.
		this.setLocation(50, 50);
	}
	super.setVisible(b);
}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Routes by comparing the event source with the two buttons by reference; events from
			// any other source are ignored.
			Object object = event.getSource();
			if (object == okButton)
				okButton_actionPerformed(event);
			else if (object == generateButton)
				generateButton_actionPerformed(event);
		}
	}
}
