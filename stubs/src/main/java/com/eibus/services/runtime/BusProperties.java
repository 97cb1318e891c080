// Stand-in for the bus framework's properties: Java system properties.
package com.eibus.services.runtime;

public class BusProperties {

	public static String getProperty(String name) {
		return System.getProperty(name);
	}
}
