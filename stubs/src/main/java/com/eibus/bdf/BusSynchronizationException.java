// Stand-in for the bus framework's exception that carries the errors of a backend's answer.
package com.eibus.bdf;

import com.eibus.exception.BusException;

import java.util.Vector;

public class BusSynchronizationException extends BusException {

	private Vector errors;

	public BusSynchronizationException(String message) {
		super(message);
	}

	public void setErrors(Vector errors) {
		this.errors = errors;
	}
}
