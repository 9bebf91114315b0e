/*
 * Tests the client library's session, connection, module, table and structure calls against a
 * remote system that is started once before any test runs. Every test shares one static session
 * and builds its own modules and tables from that session's factories. Modules are run with
 * callReceive, and the tests then check export parameters, table rows or the exception thrown.
 * Only the first test closes a connection, and it reopens it before going on.
 */
package com.sap.rfc.orbix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.ConnectInfo;
import com.sap.rfc.ICursor;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.StandIn;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.module.JDecoGetInformation;
import com.sap.rfc.module.JModuleFactory;

import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client jobs over the CORBA middleware, against the stand-in remote system. */
class OrbixClientTest {

    private static SessionManager session;

    /**
     * Calls StandIn.start before SessionManager.getInstance, so the session is obtained after the
     * remote side is up.
     */
    @BeforeAll
    static void start() throws Exception {
        StandIn.start(1);
        session = SessionManager.getInstance();
    }

    /**
     * Builds the customer lookup from the remote interface description and sets the KUNNR and
     * NAME1 patterns, but does not call it. Callers run callReceive themselves, so the failure
     * test can catch the exception that call throws.
     */
    private static IRfcModule customerGet(String number, String name) throws Exception {
        IRfcModule module = session.getRfcModuleFactory().autoCreateRfcModule("RFC_CUSTOMER_GET");
        module.getSimpleImportParam("KUNNR").setString(number);
        module.getSimpleImportParam("NAME1").setString(name);
        return module;
    }

    @Test
    void connectionOpensClosesAndReportsTheSystem() throws Exception {
        // The default connection starts out valid. Closing it clears isValid and open sets it
        // again, so later tests still see an open connection.
        IRfcConnection connection = session.getDefaultConnection();
        assertTrue(connection.isValid());
        assertEquals("46C", connection.getR3Release());
        assertEquals("JRS", connection.getSystemInfo().getItem("RFCSYSID").getString());
        connection.close();
        assertFalse(connection.isValid());
        connection.open();
        assertTrue(connection.isValid());

        // Reads the saved connection properties from sap/<user.name>/r3_connection.props under the
        // user's home directory and checks the stored user and password entries.
        Properties saved = new Properties();
        File file = new File(System.getProperty("user.home"), "sap/" + System.getProperty("user.name") + "/r3_connection.props");
        try (FileInputStream in = new FileInputStream(file)) {
            saved.load(in);
        }
        assertEquals("TESTER", saved.getProperty("jrfc.user.name"));
        assertEquals("<omitted>", saved.getProperty("jrfc.user.password"));
    }

    @Test
    void modulesMadeByHandAndFromTheDictionaryAreCalled() throws Exception {
        // Built without an interface lookup, so every parameter is added by hand. The table's row
        // layout is borrowed from the BRFCKNA1 dictionary structure. The pattern A* must return
        // exactly four rows, each with a NAME1 starting with A.
        IRfcModule byHand = session.getRfcModuleFactory().createRfcModule("RFC_CUSTOMER_GET");
        ISimple name = session.getSimpleFactory().createSimple(new SimpleInfo(null, 0, 35, 0), "NAME1");
        name.setString("A*");
        byHand.addImportParam(name);
        ITable customers = session.getTableFactory().createTable(session.getStructureFactory()
            .autoCreateStructure("CUSTOMER_T", "BRFCKNA1").getComplexInfo(), "CUSTOMER_T");
        byHand.addTableParam(customers);
        assertEquals(0, byHand.callReceive());
        assertEquals(4, customers.getRowCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(customers.getRow(i).getSimpleField("NAME1").getString().startsWith("A"));
        }

        // Only COMPANYCODE is set. The other parameters come from the fetched interface, and
        // RETURN's TYPE is expected to be empty.
        IRfcModule auto = session.getRfcModuleFactory().autoCreateRfcModule("BAPI_GL_ACC_GETLIST");
        auto.getSimpleImportParam("COMPANYCODE").setString("3000");
        auto.callReceive();
        assertEquals(2, auto.getTableParam("ACCOUNT_LIST").getRowCount());
        assertEquals("", auto.getStructExportParam("RETURN").getSimpleField("TYPE").getString());

        // The module's interface comes from the JDecoGetInformation template instead of a lookup.
        // The release is trimmed before it is compared.
        IRfcModule template = JModuleFactory.getInstance().createRfcModule(session.getDefaultConnection(), new JDecoGetInformation());
        assertEquals(0, template.callReceive());
        assertEquals("46C", template.getSimpleExportParam("EV_REL").getString().trim());

        // Import and table lists are passed as null, with only the template's exports. The call
        // must still return 0.
        IRfcModule noTables = session.getRfcModuleFactory().createRfcModule("DECO_GET_INFORMATION", null, new JDecoGetInformation().getExportParameters(), null);
        assertEquals(0, noTables.callReceive());
    }

    @Test
    void tableRowsCursorAndResultSet() throws Exception {
        // Trace: appending gives K0, K1, K2 with N set to 0, 1, 2. Inserting K at index 0 gives K,
        // K0, K1, K2, and deleting index 3 removes K2.
        ComplexInfo info = new ComplexInfo(new IFieldInfo[] {new SimpleInfo("KEY", 0, 4, 0), new SimpleInfo("N", 8, 4, 0)}, "T");
        ITable table = session.getTableFactory().createTable(info, "T");
        for (int i = 0; i < 3; i++) {
            IRow row = table.createEmptyRow();
            row.getSimpleField("KEY").setString("K" + i);
            row.getSimpleField("N").setInt(i);
            table.appendRow(row);
        }
        IRow first = table.createEmptyRow();
        first.getSimpleField("KEY").setString("K");
        table.insertRow(0, first);
        table.deleteRow(3);
        table.acceptUpdates();

        // copyFrom leaves its source intact, while moveFrom empties its source, so copy ends up
        // empty and moved holds the three rows.
        ITable copy = session.getTableFactory().createTable(info, "T");
        copy.copyFrom(table);
        ITable moved = session.getTableFactory().createTable(info, "T");
        moved.moveFrom(copy);
        assertTrue(copy.isEmpty());

        ICursor cursor = moved.createCursor();
        StringBuilder keys = new StringBuilder();
        // The walk starts at getCurrentRow and ends when getNextRow returns null, which yields "K
        // K0 K1 ".
        for (IRow row = cursor.getCurrentRow(); row != null; row = cursor.getNextRow()) {
            keys.append(row.getSimpleField("KEY").getString()).append(' ');
        }
        assertEquals("K K0 K1 ", keys.toString());

        // JDBC column indexes start at 1, so getInt(2) reads N from the last row, K1, which is 1.
        ResultSet rows = moved.getResultSet(false);
        assertTrue(rows.last());
        assertEquals("K1", rows.getString("KEY"));
        assertEquals(1, rows.getInt(2));
    }

    @Test
    void cachedTableKeepsLocalRowsWhenTheRestIsFetched() throws Exception {
        // The A* lookup returns four rows, so getRow(4) is the appended row. Row 1 is replaced
        // locally, while row 0 keeps the fetched name.
        IRfcModule module = customerGet("*", "A*");
        module.callReceive();
        ITable found = module.getTableParam("CUSTOMER_T");
        IRow edited = found.createEmptyRow();
        edited.getSimpleField("NAME1").setString("Edited");
        found.updateRow(1, edited);
        IRow added = found.createEmptyRow();
        added.getSimpleField("NAME1").setString("Added");
        found.appendRow(added);
        assertTrue(found.getRow(0).getSimpleField("NAME1").getString().startsWith("A"));
        assertEquals("Edited", found.getRow(1).getSimpleField("NAME1").getString());
        assertEquals("Added", found.getRow(4).getSimpleField("NAME1").getString());
    }

    @Test
    void structureFromTheDictionaryHasItsLayout() throws Exception {
        // The layout comes from the BAPIRETURN dictionary entry: 9 fields, MESSAGE at index 2 with
        // length 220, and a total length of 451.
        IStructure structure = session.getStructureFactory().autoCreateStructure("RETURN", "BAPIRETURN");
        assertEquals(9, structure.getFieldCount());
        assertEquals("MESSAGE", structure.getSimpleField(2).getFieldName());
        assertEquals(220, structure.getSimpleField("MESSAGE").getFieldInfo().getLength());
        assertEquals(451, structure.getComplexInfo().getLength());
    }

    @Test
    void failuresReachTheCaller() throws Exception {
        // Only the client is set, with a default ConnectInfo. Opening must throw and leave the
        // connection invalid.
        UserInfo noUser = new UserInfo();
        noUser.setClient("800");
        IRfcConnection refused = session.getRfcConnectionFactory().createRfcConnection(new ConnectInfo(), noUser);
        assertThrows(JRfcRfcConnectionException.class, refused::open);
        assertFalse(refused.isValid());

        // No customer matches Q*, and the remote exception name is exposed through getAbapMessage.
        JRfcRfcAbapException none = assertThrows(JRfcRfcAbapException.class, () -> customerGet("*", "Q*").callReceive());
        assertEquals("NO_RECORD_FOUND", none.getAbapMessage());

        // Creating a module by hand does no lookup, so the unknown name fails only at call time.
        // autoCreateRfcModule fails immediately, with its own exception type.
        IRfcModule unknown = session.getRfcModuleFactory().createRfcModule("Z_NO_SUCH_FUNCTION");
        assertThrows(JRfcRfcConnectionException.class, unknown::callReceive);
        assertThrows(JRfcRemoteAutoCreateException.class,
            () -> session.getRfcModuleFactory().autoCreateRfcModule("Z_NO_SUCH_FUNCTION"));
    }
}
