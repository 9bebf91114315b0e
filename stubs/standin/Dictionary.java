/*
 * Part of the stand-in for the remote application server (the real one can't be had): its data
 * dictionary of structures and function interfaces, read from dictionary.txt.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;
import com.sap.rfc.util.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dictionary {

	/** One line of a structure or function interface. */
	public static class Entry {
		/** I, E or T for a parameter, F for a structure field. */
		public char kind;
		public String name;
		/** The structure of a structure or table parameter, or the table of a simple one. */
		public String table = "";
		/** The field a simple parameter refers to, or "" for a structure or table. */
		public String field = "";
		public char exid = 'u';
		public int length;
		public int decimals;

		public boolean isStructure() {
			return field.length() == 0;
		}
	}

	private final Map<String, List<Entry>> _structures = new HashMap<String, List<Entry>>();
	private final Map<String, List<Entry>> _functions = new HashMap<String, List<Entry>>();

	Dictionary() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Dictionary.class.getResourceAsStream("dictionary.txt"), "ISO-8859-1"))) {
			List<Entry> current = null;
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] w = line.trim().split("\\s+");
				if (w[0].length() == 0 || w[0].startsWith("#")) {
					continue;
				}
				if (w[0].equals("STRUCTURE") || w[0].equals("FUNCTION")) {
					current = new ArrayList<Entry>();
					(w[0].equals("STRUCTURE") ? _structures : _functions).put(w[1], current);
					continue;
				}
				Entry e = new Entry();
				int next;
				if (w.length == 3 && !Character.isDigit(w[2].charAt(0))) {
					// a structure or table parameter
					e.kind = w[0].charAt(0);
					e.name = w[1];
					e.table = w[2];
					current.add(e);
					continue;
				} else if (w[0].length() == 1 && w[2].contains("-")) {
					e.kind = w[0].charAt(0);
					e.name = w[1];
					e.table = w[2].substring(0, w[2].indexOf('-'));
					e.field = w[2].substring(w[2].indexOf('-') + 1);
					next = 3;
				} else {
					e.kind = 'F';
					e.name = e.field = w[0];
					next = 1;
				}
				e.exid = w[next].charAt(0);
				e.length = Integer.parseInt(w[next + 1]);
				e.decimals = w.length > next + 2 ? Integer.parseInt(w[next + 2]) : 0;
				current.add(e);
			}
		} catch (IOException e) {
			throw new IllegalStateException("dictionary.txt unreadable", e);
		}
	}

	/** The parameters of a function, or null for a function the dictionary does not know. */
	public List<Entry> function(String name) {
		return _functions.get(name.trim().toUpperCase());
	}

	/** The fields of a structure, or null for a structure the dictionary does not know. */
	public List<Entry> fields(String name) {
		return _structures.get(name.trim().toUpperCase());
	}

	/** A new layout of a structure, or null for one the dictionary does not know. */
	public ComplexInfo structure(String name) {
		List<Entry> fields = fields(name);
		if (fields == null) {
			return null;
		}
		IFieldInfo[] infos = new IFieldInfo[fields.size()];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = simpleInfo(fields.get(i));
		}
		return new ComplexInfo(infos, name.trim().toUpperCase());
	}

	static SimpleInfo simpleInfo(Entry e) {
		return new SimpleInfo(e.field, Utilities.getParamConvert(e.exid), e.length, e.decimals);
	}

	/** A new import or export parameter as the interface describes it. */
	private IImpExpParam newParameter(Entry e) {
		if (e.isStructure()) {
			return new JStructure(structure(e.table), e.name);
		}
		return new JSimple(simpleInfo(e), e.name);
	}

	/** A new, empty call of a function the dictionary knows. */
	public Call newCall(String function, Logon logon) throws RfcException {
		List<Entry> entries = function(function);
		if (entries == null) {
			throw new RfcException(RfcException.RFC, "FU_NOT_FOUND", "Function module " + function + " does not exist");
		}
		List<IImpExpParam> imports = new ArrayList<IImpExpParam>();
		List<IImpExpParam> exports = new ArrayList<IImpExpParam>();
		List<Rows> tables = new ArrayList<Rows>();
		for (Entry e : entries) {
			if (e.kind == 'T') {
				tables.add(new Rows(e.name, structure(e.table)));
			} else {
				(e.kind == 'I' ? imports : exports).add(newParameter(e));
			}
		}
		return new Call(function, logon, imports, exports, tables);
	}
}
