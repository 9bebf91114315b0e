package com.sap.rfc.test;

import javax.swing.DefaultListModel;

/**
 * This class is a list of tests.
 */
class TestList extends DefaultListModel {
}
