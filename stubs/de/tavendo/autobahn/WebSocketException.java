// Replacement for the Autobahn Android WebSocket client (not served), handing on to Java-WebSocket.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
	public WebSocketException(String message) {
		super(message);
	}
}
