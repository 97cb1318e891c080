// Stand-in for the bus framework's component: a named party on the bus. A component that answers
// requests, such as a backend, overrides process.
package com.eibus.services.directory;

public class BusComponent {

	private final Connection connection;

	public BusComponent(String name) {
		connection = new Connection(new URI("bus://" + name));
	}

	public Connection getPreferredConnection() {
		return connection;
	}

	/** Answers a request, both as XML text. */
	public String process(String request) {
		throw new UnsupportedOperationException(connection.getURI() + " answers no requests");
	}

	public static class Connection {
		private final URI uri;

		Connection(URI uri) {
			this.uri = uri;
		}

		public URI getURI() {
			return uri;
		}
	}
}
