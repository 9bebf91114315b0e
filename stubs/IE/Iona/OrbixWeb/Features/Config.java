/*
 * Stand-in for the ORB vendor's configuration class (the vendor's ORB can't be had): keeps the
 * properties that JRfcGlobalServer sets, so that BaseObject binds on the configured port.
 */
package IE.Iona.OrbixWeb.Features;

import java.util.Properties;

public class Config {

	private static Properties _configuration = new Properties();

	public static synchronized void setConfiguration(Properties props) {
		_configuration = new Properties();
		_configuration.putAll(props);
	}

	public static synchronized String getConfiguration(String name, String defaultValue) {
		return _configuration.getProperty(name, defaultValue);
	}
}
