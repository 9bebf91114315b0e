package com.sap.rfc.test;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * This class is a file filter for the file choosers of the test frame. It
 * accepts directories and the files whose extension was added.
 */
class ExtensionFileFilter extends FileFilter {
/** The extensions without the dot, in lower case. */
private Vector<String> _extensions = new Vector<String>();
/** The description that is shown in the file chooser. */
private String _description = null;

/**
 * This method adds an extension to the accepted extensions.
 * @param extension The extension without the dot, for example "class".
 */
public void addExtension(String extension) {
    // Kept in lower case because accept lowers the file's extension too, so "CLASS" and "class"
    // match. A null extension throws here.
    _extensions.addElement(extension.toLowerCase());
}

/**
 * This method tells whether the file chooser shows a file.
 * @param file The file to check.
 * @return <code>true</code> for a directory or a file with an added extension.
 */
public boolean accept(File file) {
    if(file.isDirectory()) {
        return true;
    }
    String name = file.getName();
    // Only the text after the last dot is checked, so "a.tar.gz" checks "gz" and a name without a
    // dot is refused.
    int dot = name.lastIndexOf('.');
    return dot >= 0 && _extensions.contains(name.substring(dot + 1).toLowerCase());
}

/**
 * This method returns the description of the accepted files.
 * @return The description.
 */
public String getDescription() {
    // Null until setDescription is called.
    return _description;
}

/**
 * This method sets the description of the accepted files.
 * @param description The description to show.
 */
public void setDescription(String description) {
    _description = description;
}
}
