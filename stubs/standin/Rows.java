/*
 * Part of the stand-in for the remote application server (the real one can't be had): the rows of
 * a table, each kept as the bytes of the row structure.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.util.JStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Rows {

	public String name;
	/** The fields of a row; a table made with a row length alone has none. */
	public ComplexInfo info;
	public int length;
	public final List<byte[]> list = new ArrayList<byte[]>();

	public Rows(String name, ComplexInfo info) {
		this.name = name;
		this.info = info;
		this.length = info == null ? 0 : info.getLength();
	}

	/** A row cut or padded with zeros to the row length. */
	public byte[] fit(byte[] row) {
		return Arrays.copyOf(row, length);
	}

	public JStructure get(int index) {
		JStructure row = newRow();
		row.setBytes(list.get(index));
		return row;
	}

	public JStructure newRow() {
		return new JStructure(info, name);
	}

	public void append(JStructure row) {
		list.add(fit(row.getBytes()));
	}

	/** Copies rows between the tables of the same names. */
	public static void copy(List<Rows> from, List<Rows> to) {
		for (Rows target : to) {
			for (Rows source : from) {
				if (String.valueOf(source.name).equalsIgnoreCase(target.name)) {
					target.copyFrom(source);
				}
			}
		}
	}

	/** Takes over the rows of another table, field by field where the two layouts differ. */
	public void copyFrom(Rows source) {
		list.clear();
		for (int i = 0; i < source.list.size(); i++) {
			if (info == null || source.info == null || info.equals(source.info)) {
				list.add(fit(source.list.get(i)));
			} else {
				JStructure row = newRow();
				Call.copy(source.get(i), row);
				append(row);
			}
		}
	}
}
