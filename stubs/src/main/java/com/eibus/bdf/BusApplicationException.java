// Stand-in for the bus framework's exception for errors that the backend application signals.
package com.eibus.bdf;

import com.eibus.exception.BusException;

public class BusApplicationException extends BusException {

	public BusApplicationException(String message) {
		super(message);
	}
}
