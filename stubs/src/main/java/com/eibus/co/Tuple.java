// Stand-in for the bus framework's tuple: a record with its original (old) and current (new) element.
package com.eibus.co;

public interface Tuple extends BusinessElement {

	BusinessElement getOriginal();

	BusinessElement getCurrent();

	Tuple getNextTuple();
}
