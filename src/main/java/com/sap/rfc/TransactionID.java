package com.sap.rfc;

import com.sap.rfc.exception.JRfcBaseRuntimeException;

/**
 * <p>Wrapper class for transaction ID value.</p>
 */
public class TransactionID
{
  /**
   * Length of the transaction ID value.
   */
  public static final int TRANS_ID_LENGTH = 25;

  /**
   * Transaction ID value.
   */
  protected byte[] _value = null;

/*----------------------
 * public methods
 *--------------------*/

  /**
   * Creates a TransactionID object.
   * @param value Value of the transaction ID.
   */
  public TransactionID( byte[] value )
  {
    // Exactly 25 bytes are required; a null array causes a NullPointerException instead.
    if ( value.length != TRANS_ID_LENGTH )
    {
      throw( new JRfcBaseRuntimeException( 
          new String("TransactionID constructor: the byte array in the argument is not of correct length." +
                      "\nThe length should be "+TRANS_ID_LENGTH+" bytes") ) );   
    }
    // The array is stored without copying, and getTransactionID returns that same array, so
    // changes to it affect this ID.
    _value = value;
  }

  /**
   * Provides the value of the transaction ID.
   * @return The value of the transaction ID.
   */
  public byte[] getTransactionID()
  {
    return _value;
  }

}
