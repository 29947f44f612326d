/*
 * Robolectric tests of sending and receiving pictures in the chat. Each test starts a ChatServer
 * and opens two chat screens through ChatHarness: Bruno as user "2" and Ana as user "1". Ana
 * always sends and Bruno receives. The tests click Ana's picture button, pick an item in the
 * latest dialog, and hand results back to her activity through Robolectric shadows. They then poll
 * with idleUntil until Bruno's list shows the picture. Pictures are drawn half blue and half red,
 * so a scaled or recompressed copy can be checked by sampling one pixel in each half. One test
 * instead points a ChatArrayAdapterMulti at a local socket that cuts off a download.
 */
package com.belrotra.chat;

import static com.belrotra.chat.ChatHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.belrotra.aps.R;
import com.belrotra.chat.adapter.ChatArrayAdapterMulti;
import com.belrotra.chat.bean.ComentarioChatMulti;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import chatserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 6: sending and receiving pictures. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	private ChatServer server;
	private ChatHarness bruno, ana;

	@Before
	public void open() throws Exception {
		// The server is started first because options passes it to ChatHarness.options to build
		// each screen's settings.
		server = ChatHarness.startServer();
		bruno = ChatHarness.open(options("2", "Bruno"));
		ana = ChatHarness.open(options("1", "Ana"));
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	private Map<String, Object> options(String idUsuario, String nombre) {
		return ChatHarness.options(server, idUsuario, nombre, "1", "10");
	}

	/** A picture with a blue left half and a red right half, written as JPEG. */
	private static void writePicture(File file, int width, int height) throws Exception {
		// The drawn halves split at width / 2f. For 1600 wide, blue covers x 0 to 800 and red
		// covers 800 to 1600.
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		canvas.drawRect(0, 0, width / 2f, height, paint);
		paint.setColor(Color.RED);
		canvas.drawRect(width / 2f, 0, width, height, paint);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG at quality 95 is lossy, so assertBlueAndRed checks colour thresholds rather
			// than exact pixel values.
			picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
	}

	/**
	 * Clicks Ana's picture button, then the given item of the newest alert dialog. In these tests
	 * item 0 leads to the camera request and item 1 to the gallery request.
	 */
	private void choose(int item) {
		ana.activity.findViewById(R.id.imagen).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * Fails if the view is not visible. The cast assumes the view holds a BitmapDrawable; any
	 * other drawable type throws ClassCastException.
	 */
	private static Bitmap shown(View row, int imageId) {
		ImageView image = row.findViewById(imageId);
		assertEquals(View.VISIBLE, image.getVisibility());
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private static void assertBlueAndRed(Bitmap bitmap) {
		// Samples at a quarter and three quarters of the width, at mid height. For 960x720 that is
		// (240, 360) and (720, 360), both well away from the seam where JPEG blurs the two
		// colours.
		int left = bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2);
		int right = bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 2);
		// The hex pixel value is the failure message, so a wrong colour can be read straight from
		// the test output.
		assertTrue(Integer.toHexString(left), Color.blue(left) > 200 && Color.red(left) < 60);
		assertTrue(Integer.toHexString(right), Color.red(right) > 200 && Color.blue(right) < 60);
	}

	@Test
	public void withoutPermissionTheExplanationShowsAndNothingStarts() {
		// Without any granted permission, the first pick must show a dialog with the
		// read-permission title. A second pick must show one with the read-permission description.
		choose(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ana.activity.getString(R.string.error_permiso_read_title), shadowOf(dialog).getTitle().toString());
		choose(0);
		assertEquals(ana.activity.getString(R.string.error_permiso_read_descripcion), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No activity may have been started for a result.
		assertNull(shadowOf(ana.activity).getNextStartedActivityForResult());
		// The condition never holds, so this only lets up to 500 ms pass, giving any stray send
		// time to reach both lists before they are checked as empty.
		idleUntil(() -> false, 500);
		assertEquals(0, ana.rows().size());
		assertEquals(0, bruno.rows().size());
	}

	/** desconectar closes the socket once no pick is under way; entrar opens it again. */
	private void assertDisconnects() {
		// Ana must be disconnected right after desconectar. She is then reconnected, waiting up to
		// 5 s, so the next step starts from a connected chat.
		ana.proxy.desconectar(null);
		assertFalse(ana.started());
		ana.proxy.entrar(null);
		assertTrue(idleUntil(ana::started, 5000));
	}

	@Test
	public void aClosedChooserARefusedOrACancelledPickLetsTheChatDisconnect() {
		ana.activity.findViewById(R.id.imagen).performClick();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// Idling the main looper lets the cancel take effect before the disconnect is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertDisconnects();

		// This pick runs before the camera permission is granted, which is the refused case.
		choose(0);
		assertDisconnects();

		// With the camera permission, the pick does start a request, which is then answered with
		// RESULT_CANCELED.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		choose(0);
		Intent request = shadowOf(ana.activity).getNextStartedActivityForResult().intent;
		shadowOf(ana.activity).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertDisconnects();
	}

	@Test
	public void aBrokenDownloadKeepsNoFile() throws Exception {
		File parte = new File(ana.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "rota.jpg");
		// Port 0 lets the system choose a free port for the server that will cut off the download.
		try (ServerSocket cortado = new ServerSocket(0)) {
			// Sends one chunk of the picture, then drops the connection once the file is open.
			Thread envio = new Thread(() -> {
				try (Socket socket = cortado.accept()) {
					// Declares chunked encoding and a first chunk of hex 400 (1024 bytes), then
					// sends those 1024 zero bytes. No closing zero-size chunk ever follows, so the
					// body is never complete.
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
					socket.getOutputStream().write(new byte[1024]);
					socket.getOutputStream().flush();
					// The socket is closed only once the adapter has created the file, so the
					// break happens mid-write rather than before the file exists.
					while (!parte.exists()) {
						Thread.sleep(10);
					}
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			});
			envio.start();
			// The adapter is given the cut-off server's address, so its picture download goes to
			// that socket.
			ChatArrayAdapterMulti adapter = new ChatArrayAdapterMulti(ana.activity, 0, new HashMap<>(), new ArrayList<>(),
					ana.proxy, "http://127.0.0.1:" + cortado.getLocalPort());
			ComentarioChatMulti foto = new ComentarioChatMulti();
			// A row not marked as the user's own, with tipo "1" and image id "rota". The test
			// expects this image to be saved as rota.jpg in the pictures folder.
			foto.setEsMio(0);
			foto.setTipo("1");
			foto.setImagen("rota");
			adapter.add(foto);
			// Building the row's view is what starts the download.
			adapter.getView(0, null, ana.list());
			envio.join(5000);
		}
		// The partial rota.jpg must be gone within 3 s after the connection dropped.
		assertTrue(idleUntil(() -> !parte.exists(), 3000));
	}

	@Test
	public void galleryAndCameraPicturesAreCompressedShownUploadedAndDownloaded() throws Exception {
		// Both permissions are granted, so both the gallery pick and the camera pick start a
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		ResolveInfo gallery = new ResolveInfo();
		gallery.activityInfo = new ActivityInfo();
		gallery.activityInfo.packageName = "org.galeria";
		gallery.activityInfo.name = "org.galeria.Elegir";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);

		// Gallery: a 1600x1200 picture comes back as 960x720.
		File picked = new File(ana.activity.getCacheDir(), "piscina.jpg");
		// The expected sizes put the shorter side at 720. Here 1200 becomes 720, so 1600 becomes
		// 960 and the 4:3 ratio is kept. For the camera, 1000 becomes 720 and 1500 becomes 1080.
		writePicture(picked, 1600, 1200);
		choose(1);
		Intent request = shadowOf(ana.activity).getNextStartedActivityForResult().intent;
		// Plays the gallery app by returning the file's URI as the result data.
		shadowOf(ana.activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		View own = ana.list().getAdapter().getView(0, null, ana.list());
		Bitmap sent = shown(own, R.id.imagen_mio);
		assertEquals(960, sent.getWidth());
		assertEquals(720, sent.getHeight());
		assertBlueAndRed(sent);

		// The other screen gets the picture's id, downloads it and keeps it as <id>.jpg.
		assertTrue(idleUntil(() -> bruno.rows().size() == 1, 5000));
		View row = bruno.list().getAdapter().getView(0, null, bruno.list());
		// Bruno's image view only turns visible once the download ends. His loading panel must be
		// hidden by then.
		assertTrue(idleUntil(() -> row.findViewById(R.id.imagen_de_el).getVisibility() == View.VISIBLE, 5000));
		assertEquals(View.GONE, row.findViewById(R.id.loadingPanel_de_el).getVisibility());
		Bitmap received = shown(row, R.id.imagen_de_el);
		assertEquals(960, received.getWidth());
		assertBlueAndRed(received);
		// ChatServer image ids begin with "img". Both screens run in the same application, so
		// exactly one downloaded file is expected in that shared pictures folder.
		File[] kept = ana.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("img"));
		assertEquals(1, kept.length);
		// A second showing reads the kept file at once.
		assertEquals(960, shown(bruno.list().getAdapter().getView(0, null, bruno.list()), R.id.imagen_de_el).getWidth());

		// Camera: a 1000x1500 photo comes back as 720x1080.
		choose(0);
		// Exactly one started request is expected: the camera capture asked for by item 0.
		request = shadowOf(ana.activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test plays the camera by writing the photo to the EXTRA_OUTPUT path itself. That is
		// why the result below carries no data intent.
		writePicture(new File(output.getPath()), 1000, 1500);
		shadowOf(ana.activity).receiveResult(request, Activity.RESULT_OK, null);
		// The photo is Ana's second row, at position 1.
		Bitmap photo = shown(ana.list().getAdapter().getView(1, null, ana.list()), R.id.imagen_mio);
		assertEquals(720, photo.getWidth());
		assertEquals(1080, photo.getHeight());
		assertTrue(idleUntil(() -> bruno.rows().size() == 2, 5000));
		assertFalse(bruno.rows().get(1).startsWith("right"));
	}
}
