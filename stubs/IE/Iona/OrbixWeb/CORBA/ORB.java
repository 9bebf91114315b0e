/*
 * Stand-in for the ORB vendor's ORB class, the one named as org.omg.CORBA.ORBClass: a standard
 * glassfish ORB that remembers the last one made, for BaseObject to bind with.
 */
package IE.Iona.OrbixWeb.CORBA;

import java.applet.Applet;
import java.util.Properties;

import com.sun.corba.ee.impl.orb.ORBImpl;

public class ORB extends ORBImpl {

	private static ORB _current = null;

	protected void set_parameters(String[] args, Properties props) {
		super.set_parameters(args, props);
		setCurrent(this);
	}

	protected void set_parameters(Applet app, Properties props) {
		super.set_parameters(app, props);
		setCurrent(this);
	}

	private static synchronized void setCurrent(ORB orb) {
		_current = orb;
	}

	/** The last ORB of this class made, or a new one when there is none yet. */
	static synchronized ORB current() {
		if (_current == null) {
			Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass", ORB.class.getName());
			org.omg.CORBA.ORB.init((String[]) null, props);
		}
		return _current;
	}
}
