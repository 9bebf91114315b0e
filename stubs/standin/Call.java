/*
 * Part of the stand-in for the remote application server (the real one can't be had): one call of
 * a function module, with its parameters as the project's own simple and structure fields and its
 * tables as rows. Function modules read and write it by parameter name.
 */
package standin;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Call {

	public final String function;
	public final Logon logon;
	public final List<IImpExpParam> imports;
	public final List<IImpExpParam> exports;
	public final List<Rows> tables;

	/** The ABAP exception a function module raised, or null. */
	String exception = null;
	/** Counted down when a registered server program has answered the call. */
	final CountDownLatch done = new CountDownLatch(1);

	public Call(String function, Logon logon, List<IImpExpParam> imports, List<IImpExpParam> exports, List<Rows> tables) {
		this.function = function == null ? "" : function.trim().toUpperCase();
		this.logon = logon;
		this.imports = imports;
		this.exports = exports;
		this.tables = tables;
	}

	static IImpExpParam find(List<IImpExpParam> params, String name) {
		for (IImpExpParam p : params) {
			if (name.equalsIgnoreCase(p.getParameterName())) {
				return p;
			}
		}
		return null;
	}

	/** The value of a simple import parameter, or "" when the caller did not send it. */
	public String getString(String name) {
		IImpExpParam p = find(imports, name);
		return p == null ? "" : ((JSimple) p).getString();
	}

	public int getInt(String name) {
		IImpExpParam p = find(imports, name);
		return p == null ? 0 : ((JSimple) p).getInt();
	}

	public IStructure getStructure(String name) {
		return (IStructure) find(imports, name);
	}

	/** Sets a simple export parameter, if the caller asked for it. */
	public void setExport(String name, String value) {
		IImpExpParam p = find(exports, name);
		if (p != null) {
			((JSimple) p).setString(value);
		}
	}

	public void setExport(String name, int value) {
		IImpExpParam p = find(exports, name);
		if (p != null) {
			((JSimple) p).setInt(value);
		}
	}

	/** A structure export parameter, or null if the caller did not ask for it. */
	public IStructure getExportStructure(String name) {
		return (IStructure) find(exports, name);
	}

	/** A table parameter; one the caller did not pass is an empty table that nobody reads. */
	public Rows table(String name) {
		for (Rows t : tables) {
			if (name.equalsIgnoreCase(t.name)) {
				return t;
			}
		}
		return new Rows(name, null);
	}

	/** A table that the function fills: its rows from earlier calls are dropped. */
	public Rows result(String name) {
		Rows rows = table(name);
		rows.list.clear();
		return rows;
	}

	/** Export parameters start initial, as in a new call. */
	void clearExports() {
		for (IImpExpParam p : exports) {
			((com.sap.rfc.IField) p).clear();
		}
	}

	/** Sets the fields of a row or structure by name; fields it lacks are left out. */
	public static void set(IComplexField target, String field, String value) {
		if (target != null && target.getComplexInfo().getCount() > 0) {
			try {
				target.getSimpleField(field).setString(value);
			} catch (RuntimeException noSuchField) {
			}
		}
	}

	/** Copies the value of one parameter or row into another of the same name or fields. */
	static void copy(Object source, Object target) {
		if (source instanceof ISimpleField && target instanceof ISimpleField) {
			ISimpleField from = (ISimpleField) source;
			ISimpleField to = (ISimpleField) target;
			if (from.getFieldInfo().getLength() == to.getFieldInfo().getLength()) {
				to.setByteArray(from.getByteArray());
			} else {
				to.setString(from.getString());
			}
		} else if (source instanceof IComplexField && target instanceof IComplexField) {
			IComplexField from = (IComplexField) source;
			IComplexField to = (IComplexField) target;
			for (int i = 0; i < to.getFieldCount(); i++) {
				try {
					copy(from.getSimpleField(to.getSimpleField(i).getFieldName()), to.getSimpleField(i));
				} catch (RuntimeException noSuchField) {
				}
			}
		}
	}

	/** Copies the parameters of the same names from one list into another. */
	public static void copy(List<IImpExpParam> from, List<IImpExpParam> to) {
		for (IImpExpParam target : to) {
			IImpExpParam source = find(from, target.getParameterName());
			if (source != null) {
				copy(source, target);
			}
		}
	}

	/** A new, initial parameter of the same name and kind. */
	public static IImpExpParam newLike(IImpExpParam p) {
		if (p instanceof JSimple) {
			return new JSimple(((JSimple) p).getSimpleInfo(), p.getParameterName());
		}
		return new JStructure(((JStructure) p).getComplexInfo(), p.getParameterName());
	}

	/** New parameters of the same names and kinds, with the values as the wire hands them over. */
	public static List<IImpExpParam> transfer(List<IImpExpParam> params) {
		List<IImpExpParam> copies = new ArrayList<IImpExpParam>();
		for (IImpExpParam p : params) {
			copies.add(newLike(p));
		}
		unmarshal(marshal(params), copies);
		return copies;
	}

	/** Packs parameters back to back, each in exactly its declared length. */
	public static byte[] marshal(List<IImpExpParam> params) {
		List<byte[]> parts = new ArrayList<byte[]>();
		int total = 0;
		for (IImpExpParam p : params) {
			byte[] b = p instanceof JSimple ? ((JSimple) p).getByteArray() : ((JStructure) p).getBytes();
			parts.add(Arrays.copyOf(b, p.getFieldInfo().getLength()));
			total += p.getFieldInfo().getLength();
		}
		byte[] data = new byte[total];
		int pos = 0;
		for (byte[] b : parts) {
			System.arraycopy(b, 0, data, pos, b.length);
			pos += b.length;
		}
		return data;
	}

	/** Unpacks a buffer that marshal, or the client, packed for these parameters. */
	public static void unmarshal(byte[] data, List<IImpExpParam> params) {
		int pos = 0;
		for (IImpExpParam p : params) {
			int length = p.getFieldInfo().getLength();
			byte[] b = Arrays.copyOfRange(data, Math.min(pos, data.length), Math.min(pos + length, data.length));
			b = Arrays.copyOf(b, length);
			if (p instanceof JSimple) {
				((JSimple) p).setByteArray(b);
			} else {
				((JStructure) p).setBytes(b);
			}
			pos += length;
		}
	}
}
