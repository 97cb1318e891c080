// Stand-in for the bus framework's checked exception.
package com.eibus.exception;

public class BusException extends Exception {

	public BusException(String message) {
		super(message);
	}
}
