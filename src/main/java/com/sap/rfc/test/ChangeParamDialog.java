/*
 * Builds a small dialog that lets the user type a new value for the parameter currently selected
 * in ParametersDialog. The label shows that parameter's structure and field name and its length in
 * bytes. The constructor places fixed-position components, pre-fills the entry field with the
 * parameter's current value and selects that text. Pressing OK hands the text to the parameter
 * through setInfoAndUpdateTable and disposes the dialog. addNotify and setVisible adjust the size
 * and the position when the dialog is realized and shown.
 */
package com.sap.rfc.test;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.SwingConstants;

//  ChangeParamDialog class
//  
//  Allows an user the entry of a new value for a specified parameter
//

public class ChangeParamDialog extends JDialog
{
    /**
     * Set once in the constructor from the static selection in ParametersDialog; the OK handler
     * writes back to this same object.
     */
    private TestParameter _currParameter;
    javax.swing.JTextField paramEntryField ;
    javax.swing.JButton okButton ;
    javax.swing.JLabel JLabel1 ;
    javax.swing.JLabel parameterLabel ;
    /**
     * Guards addNotify so the insets are added to the size only the first time a peer is created.
     */
    boolean frameSizeAdjusted = false;
    public ChangeParamDialog()
    {
        this((Frame)null);
    }
    public ChangeParamDialog(Frame ownerFrame)
    {
        super(ownerFrame);
        paramEntryField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        JLabel1 = new javax.swing.JLabel();
        parameterLabel = new javax.swing.JLabel();
        // With a null layout every component needs explicit bounds, which is why each add is
        // paired with a setBounds call.
        getContentPane().setLayout(null);
        setSize(452,224);
        setVisible(false);
        getContentPane().add(paramEntryField);
        paramEntryField.setBounds(144,108,168,24);
        okButton.setText("OK");
        okButton.setActionCommand("OK");
        getContentPane().add(okButton);
        okButton.setBounds(180,144,96,24);
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setText("Enter new value for parameter:");
        JLabel1.setOpaque(true);
        getContentPane().add(JLabel1);
        JLabel1.setBackground(new Color(204,204,204));
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel1.setBounds(12,48,432,24);
        parameterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        parameterLabel.setOpaque(true);
        getContentPane().add(parameterLabel);
        parameterLabel.setBackground(new Color(204,204,204));
        parameterLabel.setForeground(java.awt.Color.black);
        parameterLabel.setBounds(12,72,432,24);

        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);

        // The selection is read during construction and dereferenced at once, so a parameter must
        // already be selected before the dialog is created, or a NullPointerException follows.
        _currParameter = ParametersDialog.getSelectedParameter();

        // parameter without structure: field name only
        if(_currParameter.getStructure() == null)
            parameterLabel.setText(_currParameter.getName());
        else // structure and field names
            parameterLabel.setText(_currParameter.getStructure() + "." +
            _currParameter.getName());
        // For structure S, field F and length 10 the label ends up as "S.F (Length: 10 bytes)".
        parameterLabel.setText(parameterLabel.getText()+
            " (Length: " + _currParameter.getLength() + " bytes)");
        paramEntryField.setText(_currParameter.getInfo());
        paramEntryField.setSelectionStart(0); //select it
        // Selecting the whole pre-filled text lets the first keystroke replace the old value.
        paramEntryField.setSelectionEnd(paramEntryField.getText().length());
    }
    public ChangeParamDialog(String title)
    {
        this();
        setTitle(title);
    }
    /**
     * Enlarges the dialog by its insets once, when it gets its native peer
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        // The size is read before super.addNotify because insets are only meaningful once the
        // native peer exists; with insets of 4, 4, 23 and 4, the 452x224 size becomes 460x251.
        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }
    public static void main(String args[])
    {
        (new ChangeParamDialog()).setVisible(true);
    }
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            // Only the OK button is registered with this listener, but the source check keeps any
            // other source from triggering the update.
            if (object == okButton)
                okButton_actionPerformed(event);
        }
    }
    void okButton_actionPerformed(ActionEvent event)
    {
        //change the param and hide the dialog

        _currParameter.setInfoAndUpdateTable(paramEntryField.getText());

        // Runs after the write-back, so the parameter already holds the new text when the window
        // is released.
        this.dispose();
    }
    /**
     * Shows or hides the Dialog
     */
    public void setVisible(boolean b)
    {
        if (b)
        {
            // Each time the dialog is shown it is moved to 50,50, overriding any earlier position.
            setLocation(50, 50);
        }
        super.setVisible(b);
    }
}
