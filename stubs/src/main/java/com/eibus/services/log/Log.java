// Stand-in for the bus framework's log: MASK selects what is logged, to standard error.
package com.eibus.services.log;

public class Log {

	public static int MASK = 0;

	public static void message(String message) {
		System.err.println(message);
	}

	public static void exception(Throwable exception) {
		exception.printStackTrace();
	}
}
