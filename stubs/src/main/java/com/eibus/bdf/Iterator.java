// Stand-in for the bus framework's iterator over business elements that a backend sends set by set.
package com.eibus.bdf;

import com.eibus.co.BusinessElement;
import com.eibus.exception.BusException;

public abstract class Iterator {

	public abstract boolean hasMoreElements() throws BusException;

	public abstract BusinessElement nextElement() throws BusException;
}
