// Replacement for the Autobahn Android WebSocket client (not served), handing on to Java-WebSocket.
package de.tavendo.autobahn;

public class WebSocketOptions {
	private int maxFramePayloadSize = 128 * 1024;

	public void setMaxFramePayloadSize(int size) {
		maxFramePayloadSize = size;
	}

	public int getMaxFramePayloadSize() {
		return maxFramePayloadSize;
	}
}
