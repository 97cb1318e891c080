// Stand-in for the bus framework's version: the adapter version that this library is written for.
package com.eibus.version;

public class Version {

	public static String getB3BuildNumber() {
		return "2.0";
	}
}
