/*
 * Part of the stand-in CORBA server (see RfcServer): the Table object of one table parameter.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.orbix.generated.ByteArrayHelper;
import com.sap.rfc.orbix.generated.ByteArraySeqHelper;
import com.sap.rfc.orbix.generated.GeneralErr;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHelper;
import com.sap.rfc.orbix.generated.TableHelper;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

class TableServant extends Servant {

	final Rows rows;

	TableServant(RfcServer server, Rows rows) {
		super(server, "IDL:Table:1.0");
		this.rows = rows;
	}

	static ComplexInfo complexInfo(SIMPLE_INFO[] fields, String name) {
		IFieldInfo[] infos = new IFieldInfo[fields.length];
		for (int i = 0; i < fields.length; i++) {
			infos[i] = new SimpleInfo(fields[i].strName, fields[i].nType, fields[i].nLength, fields[i].nDecimals);
		}
		return new ComplexInfo(infos, name);
	}

	static SIMPLE_INFO[] simpleInfos(ComplexInfo info) {
		SIMPLE_INFO[] fields = new SIMPLE_INFO[info == null ? 0 : info.getCount()];
		for (int i = 0; i < fields.length; i++) {
			SimpleInfo field = (SimpleInfo) info.getFieldInfo(i);
			fields[i] = new SIMPLE_INFO(field.getFieldName(), field.getType(), field.getLength(), field.getDecimals());
		}
		return fields;
	}

	private int index(int row, boolean end) throws GeneralErr {
		if (row < 0 || row > rows.list.size() || (row == rows.list.size() && !end)) {
			throw new GeneralErr("Row " + row + " is not in table " + rows.name + " of " + rows.list.size() + " rows");
		}
		return row;
	}

	OutputStream invoke(String operation, InputStream in, ResponseHandler handler) throws UserException {
		OutputStream out;
		int row;
		switch (operation) {
			case "AppendRow":
				rows.list.add(rows.fit(ByteArrayHelper.read(in)));
				return handler.createReply();
			case "InsertRow":
				row = index(in.read_long(), true);
				rows.list.add(row, rows.fit(ByteArrayHelper.read(in)));
				return handler.createReply();
			case "SetRow":
				byte[] data = ByteArrayHelper.read(in);
				rows.list.set(index(in.read_long(), false), rows.fit(data));
				return handler.createReply();
			case "SetRows":
				byte[][] list = ByteArraySeqHelper.read(in);
				row = index(in.read_long(), true);
				for (int i = 0; i < list.length; i++, row++) {
					if (row < rows.list.size()) {
						rows.list.set(row, rows.fit(list[i]));
					} else {
						rows.list.add(rows.fit(list[i]));
					}
				}
				return handler.createReply();
			case "GetRow":
				out = handler.createReply();
				ByteArrayHelper.write(out, rows.list.get(index(in.read_long(), false)));
				return out;
			case "GetRows":
				row = index(in.read_long(), true);
				int count = Math.max(0, Math.min(in.read_long(), rows.list.size() - row));
				out = handler.createReply();
				ByteArraySeqHelper.write(out, rows.list.subList(row, row + count).toArray(new byte[count][]));
				return out;
			case "GetRowCount":
				out = handler.createReply();
				out.write_ulong(rows.list.size());
				return out;
			case "DeleteRow":
				rows.list.remove(index(in.read_long(), false));
				return handler.createReply();
			case "DeleteAllRows":
				rows.list.clear();
				return handler.createReply();
			case "CopyDataFrom":
				rows.copyFrom(_server.servant(TableHelper.read(in), TableServant.class).rows);
				return handler.createReply();
			case "MoveDataFrom":
				Rows source = _server.servant(TableHelper.read(in), TableServant.class).rows;
				rows.copyFrom(source);
				source.list.clear();
				return handler.createReply();
			case "GetAllSimpleInfo":
				out = handler.createReply();
				SimpleInfoSeqHelper.write(out, simpleInfos(rows.info));
				return out;
			case "SetSimpleInfoSeq":
				rows.info = complexInfo(SimpleInfoSeqHelper.read(in), rows.name);
				rows.length = rows.info.getLength();
				return handler.createReply();
			case "GetLength":
				out = handler.createReply();
				out.write_long(rows.length);
				return out;
			case "SetLength":
				rows.length = in.read_long();
				return handler.createReply();
			case "GetParamName":
				out = handler.createReply();
				out.write_string(rows.name == null ? "" : rows.name);
				return out;
			case "SetParamName":
				rows.name = in.read_string();
				return handler.createReply();
			default:
				return null;
		}
	}
}
