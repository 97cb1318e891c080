// Stand-in for the bus framework's address of a component.
package com.eibus.services.directory;

public class URI {

	private final String address;

	public URI(String address) {
		this.address = address;
	}

	public String toString() {
		return address;
	}
}
