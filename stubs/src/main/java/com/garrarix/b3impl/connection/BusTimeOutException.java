// Stand-in for the business object layer's exception for an answer that did not come in time.
package com.garrarix.b3impl.connection;

import com.eibus.exception.BusException;

public class BusTimeOutException extends BusException {

	public BusTimeOutException(String message) {
		super(message);
	}
}
