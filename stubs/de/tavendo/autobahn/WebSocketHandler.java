// Replacement for the Autobahn Android WebSocket client (not served): the connection's events,
// called on the Android main thread.
package de.tavendo.autobahn;

public class WebSocketHandler {
	public void onOpen() {
	}

	public void onTextMessage(String payload) {
	}

	public void onClose(int code, String reason) {
	}
}
