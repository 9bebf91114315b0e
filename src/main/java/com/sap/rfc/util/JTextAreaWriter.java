/*
 * Writer that collects text in memory and shows it in a Swing JTextArea only when flushed or
 * closed. setTextArea must be called before flush or close, because both use the area directly.
 * Each flush appends the collected text to the area, starts an empty buffer and repaints.
 */
package com.sap.rfc.util;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JTextArea;

public class JTextAreaWriter extends Writer {
//----------------------------------------
// Instance Variables

    private JTextArea _textArea = null;

    // Collects written text until flush so that the text area is not
    // repainted for every character.
    private StringBuffer _textBuffer = new StringBuffer();

//----------------------------------------
// Constructor

    public JTextAreaWriter() {
        super();
    }

//----------------------------------------
// Writer inheritance.

    public void close() throws IOException {
        // Close only flushes; the buffer keeps taking writes afterwards.
        flush();
    }

//----

    public void flush() throws IOException {
        _textArea.append(_textBuffer.toString());
        // A fresh buffer keeps text that was already shown from being appended twice on the next
        // flush.
        _textBuffer = new StringBuffer();
        _textArea.repaint();
    }

//----------------------------------------

    public void setTextArea(JTextArea aTextArea) {
        _textArea = aTextArea;
    }

//----------------------------------------

    public void write(int aCharacter) throws IOException {
        // Only the low 16 bits of the int are kept by the char cast.
        _textBuffer.append((char) aCharacter);
    }

//----

    public void write(String aString) throws IOException {
        _textBuffer.append(aString);
    }

//----

    public void write(String aString, int anOffset, int aLength) throws IOException {
        // The end index is anOffset + aLength, so write("abcdef", 2, 3) collects "cde".
        _textBuffer.append(aString.substring(anOffset, anOffset + aLength));
    }

//----

    public void write(char[] someCharacters) throws IOException {
        _textBuffer.append(someCharacters);
    }

//----

    public void write(char[] someCharacters, int anOffset, int aLength) throws IOException {
        _textBuffer.append(someCharacters, anOffset, aLength);
    }

//----------------------------------------
}
