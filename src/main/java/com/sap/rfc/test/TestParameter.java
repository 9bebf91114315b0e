package com.sap.rfc.test;

import com.sap.rfc.IRfcModule;

/**
 * Store the information about a given field
 */
public class TestParameter {
    private String    _name         = null; // Name of the field
    private String    _info         = null; // Current information of the field
    private String    _structure    = null; // Name of the structure in RFCTest where the field is located. null means simple parameter
    private int       _length       = 0;    // Length of the field
    private RFCTest   _test         = null; // The test linked to this parameter
	private IRfcModule _module      = null; // The module in which the field is found.
	public  TestParameter() {};
    /**
     * Constructor
	 *
	 * @param test The RFCTest that own this parameter
	 * @param structure Name of the structure holding the field, or null for a simple parameter
	 * @param name Name of the field on the ABAP side
	 * @param info Value of the field
     */
    public TestParameter(RFCTest test, String structure, String name, String info) {
		// _test and _module must be set before setInfoAndUpdateTable, which passes both together
		// with _structure and _name.
		this();
		try {
			_test = test;
			_module = _test.getModule(ParametersDialog.getModuleName());
			_structure = structure;
			_name = name;
			this.setInfoAndUpdateTable(info);
			// A null structure means a simple import parameter; otherwise the field is looked up
			// inside the named structure parameter.
			if (_structure==null)
				_length = _module.getSimpleImportParam(_name).getFieldInfo().getLength();
			else
				_length = _module.getStructImportParam(_structure).getSimpleField(_name).getFieldInfo().getLength();
		} catch (Exception e) {
			// Any failure is only printed; fields not reached yet keep their defaults, so _length
			// stays 0.
			System.out.println("Exception while creating parameter!");
			System.out.println(e.toString());
		}
    }

    /**
     * Get the value of the field
     */
    public String getInfo() {
        return _info;
    }

    /**
     * Get the length of the field
     */
    public int getLength() {
        return _length;
    }

    /**
     * Get the name of the field
     */
    public String getName() {
        return _name;
    }

	/**
     * Get the name of the structure if any
     */
    public String getStructure() {
        return _structure;
    }
    /**
     * Set the value of the field; update table
     */
    public void setInfoAndUpdateTable(String info) {
		this._info = info;
		// Needs a test; after the no-argument constructor _test is null and this throws
		// NullPointerException.
		_test.changeParam(_module, _structure, _name, _info);
    }

	public String toString() {
        // A field "F" with value "v" shows as "F - v", and as "S.F - v" inside structure "S".
        if (_structure == null)
		  return _name + " - " + _info;
        else
          return _structure + "." + _name + " - " + _info;
    }
}
