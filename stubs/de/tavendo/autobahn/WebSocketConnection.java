// Replacement for the Autobahn Android WebSocket client (not served): hands on to Java-WebSocket's
// client and calls the handler on the Android main thread.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.Protocol;

public class WebSocketConnection {
	private WebSocketClient client;

	public void connect(String wsUri, final WebSocketHandler handler, WebSocketOptions options) throws WebSocketException {
		URI uri;
		try {
			uri = new URI(wsUri);
		} catch (URISyntaxException | NullPointerException e) {
			throw new WebSocketException("invalid WebSocket URI: " + wsUri);
		}
		if (!"ws".equals(uri.getScheme()) && !"wss".equals(uri.getScheme())) {
			throw new WebSocketException("unsupported scheme: " + wsUri);
		}
		final Handler main = new Handler(Looper.getMainLooper());
		Draft_6455 draft = new Draft_6455(Collections.emptyList(),
				Collections.singletonList(new Protocol("")), options.getMaxFramePayloadSize());
		client = new WebSocketClient(uri, draft) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				main.post(handler::onOpen);
			}

			@Override
			public void onMessage(String message) {
				main.post(() -> handler.onTextMessage(message));
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				// The close code goes on as Java-WebSocket gives it, an RFC 6455 status such as
				// 1000, unlike Autobahn, whose onClose codes are its own constants such as
				// CLOSE_NORMAL.
				main.post(() -> handler.onClose(code, reason));
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
			}
		};
		client.connect();
	}

	public boolean isConnected() {
		return client != null && client.isOpen();
	}

	public void sendTextMessage(String payload) {
		client.send(payload);
	}

	public void disconnect() {
		client.close();
	}
}
