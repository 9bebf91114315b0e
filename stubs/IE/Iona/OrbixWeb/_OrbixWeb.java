/*
 * Stand-in for the ORB vendor's class of the same name (the vendor's ORB can't be had): only the
 * members that the generated helpers call. A sequence header is its element count as a ulong, as a
 * standard ORB writes it.
 */
package IE.Iona.OrbixWeb;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _OrbixWeb {

	public static Buffer MarshalBuffer(InputStream in) {
		return new Buffer(in, null);
	}

	public static Buffer MarshalBuffer(OutputStream out) {
		return new Buffer(null, out);
	}

	/** Reads or writes the header of an array on the stream it was made for. */
	public static class Buffer {
		private final InputStream _in;
		private final OutputStream _out;

		Buffer(InputStream in, OutputStream out) {
			_in = in;
			_out = out;
		}

		public void insert_array_header(TypeCode type, int length) {
			_out.write_ulong(length);
		}

		public int extract_array_header(TypeCode type) {
			return _in.read_ulong();
		}

		/** A standard ORB keeps no array state, so there is nothing to reset. */
		public void array_marshal(boolean on) {
		}
	}
}
