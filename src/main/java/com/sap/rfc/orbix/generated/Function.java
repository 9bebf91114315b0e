package com.sap.rfc.orbix.generated;

///
/// Generated from IDL interface "Function".
 ///
 ///Represents an RFC Function object.
 public interface Function
     extends org.omg.CORBA.Object
 {
     ///
     /// Sets the PARAM_INFO structs related to the 'current' function. Sets the
     /// table parameters supported as part of metadata. 
     ///@param pi MetaData for the 'current' function.
     ///@param tb Table Parameters as part of metadata
     void SetParamMetaData(PARAM_INFO[] pi,SIMPLE_INFO[] tb) throws NoMemory, GeneralErr;
     
     ///
     /// Adds a Table Parameter to the Function object.
     ///@param in a new table
     void AddTableParam(Table in) throws NoMemory;
     
     ///
     /// Replaces the Table object in the existing collection.
     ///@param in replaces existing table if there is a match in collection
     void ReplaceTableParam(Table in) throws NoMemory, GeneralErr;
     
     ///
     /// Removes a Table object from the list of Table objects.
     ///Removes a Table object from the collection from its position within the collection. 
     /// The first position in the collection has an index of 0;
     ///@param pos position in the collection
     void RemoveTableParamByIndex(int pos) throws GeneralErr;
     
     ///
     /// Removes a Table object from the list of Table objects.
     ///Removes a Table object from the collection from its name. 
     ///@param in name of the table
     void RemoveTableParamByName(String in) throws GeneralErr;
     
     ///
     /// Returns a Table object from the list of Table objects.
     ///Finds a Table object within the collection from its position. 
     /// The first position in the collection has an index of 0;
     ///@param idx position in the collection
     Table GetTableParamByIndex(int idx) throws GeneralErr;
     
     ///
     /// Returns a Table object from the list of Table objects.
     ///Finds a Table object within the collection from its name. 
     ///@param in name of the table
     Table GetTableParamByName(String in) throws GeneralErr;
     
     ///
     /// Returns the number of Tables within the collection
     int GetTableCount();
     
     ///
     /// Connection object attribute.
     ///@param s Connection
     void connection(RfcConnection s);
     ///
     /// Connection object attribute.
     RfcConnection connection();
     /**
      * Part of the interface contract; the shown files give no further rule for it.
      */
     Object _deref();
 }
