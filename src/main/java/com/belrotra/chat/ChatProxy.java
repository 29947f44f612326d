/*
 * Provides a Titanium chat view. The view opens a WebSocket to a chat server, shows the messages
 * it receives in a list, lets the user type text with emoticons from a popup keyboard, and sends
 * photos from the camera or the gallery. ChatProxy collects its settings in handleCreationDict,
 * and createView passes them to the inner ChatView. The Kroll methods forward JavaScript calls to
 * that view, some of them on the UI thread. ChatView inflates its layout, loads the emoticon
 * bitmaps and the character map, builds the adapter and popup, and then connects; onOpen sends an
 * init message chosen by tipo. Incoming text frames go through onMessage into the adapter.
 * Outgoing text is turned from HTML back into map characters before it is sent, and photos are
 * compressed, shown locally and posted through JSONDownloader, while the subirFoto flag keeps
 * desconectar from closing the socket during a pick.
 */
package com.belrotra.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;

import com.belrotra.chat.adapter.ChatArrayAdapterMulti;
import com.belrotra.chat.bean.ComentarioChatMulti;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;
import de.tavendo.autobahn.WebSocketOptions;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiActivityResultHandler;
import org.appcelerator.titanium.util.TiActivitySupport;
import org.appcelerator.titanium.util.TiRHelper;
import org.appcelerator.titanium.util.TiRHelper.ResourceNotFoundException;
import org.appcelerator.titanium.view.TiUIView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kroll makes this proxy creatable from JavaScript through KitewalkchatandroidModule. Its settings
 * come only from the creation dictionary, and the native view it builds is kept in view.
 */
@Kroll.proxy(creatableInModule = KitewalkchatandroidModule.class)
public class ChatProxy extends TiViewProxy {
	// Standard Debugging variables
	private static final String LCAT = "ChatProxy";
	/**
	 * Holds the ChatView built by createView. salir sets it to null. After that, salir,
	 * desconectar and entrar swallow the resulting exception on the UI thread, while
	 * isVisibleTecladoEmojis and ocultarTecladoEmojis call the view directly.
	 */
	ChatView view;
	/**
	 * Static, so every ChatProxy shares one callback. Each handleCreationDict replaces it, and
	 * sets it to null when the options carry no volver key. ChatView.onBackPressed calls it only
	 * when it is not null.
	 */
	private static KrollFunction eventoVolver = null;

	/**
	 * These fields are filled by handleCreationDict and copied into ChatView by createView. A key
	 * that is missing from the options leaves its field null.
	 */
	private String idUsuario;
	private String miNombre;
	private String idGrupo;
	private String tipo;
	private String titulo;
	private String color;
	private String marcaBlanca;
	private String idioma;
	private String posLat;
	private String posLong;
	private String idUsuarioPrivado;
	/**
	 * connectWebSocket opens uriChat. urlPeticiones is the base URL handed to the adapter, the
	 * participants screen and the image upload.
	 */
	private String uriChat;
	private String urlPeticiones;

	/**
	 * Builds the ChatView from the fields that handleCreationDict set, so those must be filled
	 * first. The ChatView constructor calls methods on titulo and tipo and parses color with
	 * Color.parseColor, so these three must be given, and color must be a valid colour string.
	 */
	@Override
	public TiUIView createView(Activity activity) {
		Log.d(LCAT, "createView(Activity activity)");
		view = new ChatView(this, idUsuario, miNombre, idGrupo, tipo, titulo,
				color, marcaBlanca, idioma, posLat, posLong, idUsuarioPrivado,
				uriChat, urlPeticiones);
		// Both autofill flags make the Titanium layout stretch the chat view to fill its parent in
		// width and height.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}


	// Handle creation options
	@Override
	public void handleCreationDict(KrollDict options) {
		// Each known key is copied into its field only when present. Absent keys keep their
		// previous value, and message is only logged.
		super.handleCreationDict(options);
		if (options.containsKey("message")) {
			Log.d(LCAT,
					"example created with message: " + options.get("message"));
		}

		if (options.containsKey("idUsuario")) {
			Log.d(LCAT, "idUsuario: " + options.get("idUsuario"));
			idUsuario = options.getString("idUsuario");
		}

		if (options.containsKey("idUsuarioPrivado")) {
			Log.d(LCAT, "idUsuarioPrivado: " + options.get("idUsuarioPrivado"));
			idUsuarioPrivado = options.getString("idUsuarioPrivado");
		}
		if (options.containsKey("miNombre")) {
			Log.d(LCAT, "miNombre: " + options.get("miNombre"));
			miNombre = options.getString("miNombre");
		}
		if (options.containsKey("idGrupo")) {
			Log.d(LCAT, "idGrupo: " + options.get("idGrupo"));
			idGrupo = options.getString("idGrupo");
		}
		// idAmigo is stored in idGrupo, the same field that the idGrupo key fills. It is checked
		// afterwards, so when both keys are given idAmigo wins. ChatView later sends this value as
		// idGrupo or as idAmigo depending on tipo.
		if (options.containsKey("idAmigo")) {
			Log.d(LCAT, "idAmigo: " + options.get("idAmigo"));
			idGrupo = options.getString("idAmigo");
		}
		if (options.containsKey("tipo")) {
			Log.d(LCAT, "tipo: " + options.get("tipo"));
			tipo = options.getString("tipo");
		}
		if (options.containsKey("titulo")) {
			Log.d(LCAT, "titulo: " + options.get("titulo"));
			titulo = options.getString("titulo");
		}
		if (options.containsKey("color")) {
			Log.d(LCAT, "color: " + options.get("color"));
			color = options.getString("color");
		}
		if (options.containsKey("marcaBlanca")) {
			Log.d(LCAT, "marcaBlanca: " + options.get("marcaBlanca"));
			marcaBlanca = options.getString("marcaBlanca");
		}
		if (options.containsKey("idioma")) {
			Log.d(LCAT, "idioma: " + options.get("idioma"));
			idioma = options.getString("idioma");
		}
		if (options.containsKey("posLat")) {
			Log.d(LCAT, "posLat: " + options.get("posLat"));
			posLat = options.getString("posLat");
		}
		if (options.containsKey("posLong")) {
			Log.d(LCAT, "posLong: " + options.get("posLong"));
			posLong = options.getString("posLong");
		}
		if (options.containsKey("uriChat")) {
			Log.d(LCAT, "uriChat: " + options.get("uriChat"));
			uriChat = options.getString("uriChat");
		}
		if (options.containsKey("urlPeticiones")) {
			Log.d(LCAT, "urlPeticiones: " + options.get("urlPeticiones"));
			urlPeticiones = options.getString("urlPeticiones");
		}
		// Read without a containsKey check, so a missing volver key leaves eventoVolver null. A
		// value that is present but is not a function makes this cast throw ClassCastException.
		eventoVolver = (KrollFunction) options.get("volver");
	}

	@Kroll.method
	public void printMessage(String message) {
		// Only writes the text to the log; nothing is stored.
		Log.d(LCAT, "printing message: " + message);
	}

	/**
	 * Runs on the UI thread. It disconnects and then drops the view, so a later entrar has nothing
	 * to reconnect. Any exception, such as the null view left by an earlier salir, is caught and
	 * ignored.
	 */
	@Kroll.method
	public void salir(String message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					view.desconectar();
					view = null;
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Closes the socket but keeps the view, so entrar can reconnect later. ChatView.desconectar
	 * leaves the socket open while a photo is being picked.
	 */
	@Kroll.method
	public void desconectar(String message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					view.desconectar();
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Reconnects on the UI thread. connectWebSocket does nothing while the socket is still
	 * connected; otherwise it empties the message list before opening a new connection.
	 */
	@Kroll.method
	public void entrar(String message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					view.connectWebSocket();
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Returns fixed text, which setMessage does not change.
	 */
	@Kroll.getProperty
	public String getMessage() {
		return "Hello World from my module";
	}

	/**
	 * Only logs the value; no value is stored.
	 */
	@Kroll.setProperty
	public void setMessage(String message) {
		Log.d(LCAT, "Tried setting module message to: " + message);
	}

	/**
	 * Calls the view directly on the calling thread, so it needs view to be set, that is, before
	 * salir.
	 */
	@Kroll.method
	public boolean isVisibleTecladoEmojis() {
		return view.isVisibleTecladoEmojis();
	}

	/**
	 * ChatView posts the dismissal to the UI thread itself, so this method can be called from the
	 * JavaScript thread.
	 */
	@Kroll.method
	public void ocultarTecladoEmojis() {
		view.ocultarTecladoEmojis();
	}

	/**
	 * Sends a prepared JSON message over a given WebSocketConnection from a background thread,
	 * after showing the given progress dialog. It never dismisses that dialog itself.
	 */
	private class ImageUploader extends AsyncTask<JSONObject, String, Void> {

		ProgressDialog progress;
		WebSocketConnection conn;

		public ImageUploader(ProgressDialog prog,
				WebSocketConnection connectionReceived) {
			progress = prog;
			conn = connectionReceived;
		}

		/**
		 * Only the first parameter is used, and its toString form is the frame that is sent. The
		 * method returns null because the task has no result.
		 */
		@Override
		protected Void doInBackground(JSONObject... params) {
			Log.d("JSON", "ImageUploader JSON " + params[0].toString());
			conn.sendTextMessage(params[0].toString());

			return null;
		}

		/**
		 * AsyncTask runs this on the UI thread before doInBackground, which is why the dialog can
		 * be shown here.
		 */
		protected void onPreExecute() {
			Log.i("Async-Example", "ImageUploader onPreExecute Called");
			progress.show();

		}

		/**
		 * Only logs; the dialog shown in onPreExecute stays on screen.
		 */
		protected void onPostExecute(Void result) {
			Log.i("Async-Example", "ImageUploader onPostExecute Called");
		}

	}

	/**
	 * The native chat view. It owns the socket, the message adapter, the emoticon popup and the
	 * photo flow. It implements KeyClickListener so that taps in the emoticon grid insert images
	 * into the text box, and TiActivityResultHandler so that camera and gallery results come back
	 * to onResult.
	 */
	private class ChatView extends TiUIView implements
			EmoticonsGridAdapter.KeyClickListener, TiActivityResultHandler {

		/**
		 * The chat socket. It is null before the first connect and after desconectar, which lets
		 * connectWebSocket create a fresh one.
		 */
		private WebSocketConnection mConnection;
		/**
		 * Closed and cleared by the image button when it is connected.
		 */
		private WebSocketConnection mConnectionImagen;
		private EditText texto_chat;
		private ImageView enviar;
		private ListView lista_chat;
		private ChatArrayAdapterMulti adapter;
		/**
		 * Emoticon file names under assets/emoticons. The position of a name is also the index of
		 * its bitmap in emoticons, and keyClickedIndex depends on that pairing.
		 */
		private ArrayList<String> paths;
		/**
		 * Bitmaps decoded by readEmoticons, in the same order as paths.
		 */
		private Bitmap[] emoticons;
		TiViewProxy proxy;
		/**
		 * Set to true after onOpen sends the init message, and back to false by desconectar.
		 */
		private boolean iniciado = false;
		/**
		 * The emoticon keyboard, created in enablePopUpView. The listeners and
		 * isVisibleTecladoEmojis that read it need the constructor to have reached that call.
		 */
		private PopupWindow popupWindow;
		/**
		 * Placeholder footer sized to keyboardHeight. It is shown while the popup sits where no
		 * soft keyboard is, and hidden whenever the popup is dismissed.
		 */
		private LinearLayout emoticonsCover;
		/**
		 * Set to true when the image button is tapped. onResult, a cancelled choice dialog, a
		 * refused permission or an unknown choice sets it back to false. While it is true,
		 * desconectar keeps the socket open.
		 */
		private boolean subirFoto = false;
		/**
		 * Request codes passed to launchActivityForResult. onResult matches them to tell a gallery
		 * pick from a camera shot.
		 */
		final int GALLERY_CAPTURE = 1;
		final int CAMERA_CAPTURE = 2;
		/**
		 * Size of the emoticons array. readEmoticons writes one slot per entry of paths, so paths
		 * must not hold more names than this number.
		 */
		private static final int NO_OF_EMOTICONS = 844;
		private LinearLayout parentLayout;
		private View popUpView;
		/**
		 * A spinner built once in the constructor. onMessage dismisses it when a frame carries
		 * imagenSubida.
		 */
		private ProgressDialog progress;
		/**
		 * Temporary JPEG file created before the camera is launched. The camera writes into it
		 * through EXTRA_OUTPUT, and onResult reads it back.
		 */
		File imageCamera;
		private String idUsuario;
		private String idUsuarioPrivado;
		private String miNombre;
		private String idGrupo;
		private String tipo;
		private String titulo;
		private String color;
		private String marcaBlanca;
		private String idioma;
		private String posLat;
		private String posLong;
		private String uriChat;
		private String urlPeticiones;

		/**
		 * Copies the settings, inflates the chat layout and wires the buttons. It then loads the
		 * emoticons, builds the popup, the keyboard listener and the adapter, and finally
		 * connects. A missing resource is logged, and the setup after that point is skipped, which
		 * can leave popupWindow or adapter null.
		 */
		public ChatView(final TiViewProxy _proxy, String _idUsuario,
				String _miNombre, String _idGrupo, String _tipo,
				String _titulo, String _color, String _marcaBlanca,
				String _idioma, String _posLat, String _posLong,
				String _idUsuarioPrivado, String _uriChat,
				String _urlPeticiones) {
			super(_proxy);
			proxy = _proxy;

			try {
				idUsuario = _idUsuario;
				idUsuarioPrivado = _idUsuarioPrivado;
				miNombre = _miNombre;
				idGrupo = _idGrupo;
				tipo = _tipo;
				titulo = _titulo;
				color = _color;
				marcaBlanca = _marcaBlanca;
				idioma = _idioma;
				posLat = _posLat;
				posLong = _posLong;
				uriChat = _uriChat;
				urlPeticiones = _urlPeticiones;

				/*
				 * Se indica el layout ChatView, el cual contiene la lista_chat
				 * (ListView) donde se mostraran los mensajes y la vista con el
				 * cuadro de texto para enviar mensajes, un EditText, y el boton
				 * para enviar.
				 */

				Log.d(LCAT, "public ChatView(TiViewProxy proxy)");
				// Resources are looked up by name through TiRHelper. Any name that is not found
				// throws ResourceNotFoundException, which is caught at the end of the constructor.
				int resId_chatView = TiRHelper.getResource("layout.chat_activity_discuss");
				LayoutInflater inflater = LayoutInflater.from(proxy.getActivity());
				View chatView = inflater.inflate(resId_chatView, null);
				// setNativeView makes the inflated layout the native view that Titanium places for
				// this proxy.
				setNativeView(chatView);

				emoticonsCover = (LinearLayout) chatView.findViewById(TiRHelper.getResource("id.footer_for_emoticons"));

				// The popup content is inflated separately from the chat layout; enablePopUpView
				// later wraps it in popupWindow.
				popUpView = inflater.inflate( TiRHelper.getResource("layout.emoticons_popup"), null);

				parentLayout = (LinearLayout) chatView.findViewById(TiRHelper.getResource("id.list_parent"));
				// One spinner dialog reused for upload waits; its text comes from a string
				// resource.
				progress = new ProgressDialog(proxy.getActivity());
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setMessage(proxy.getActivity().getString(TiRHelper.getResource("string.cargando_")));

				Resources res = proxy.getActivity().getApplicationContext()
						.getResources();
				// Starting height for the emoticon popup. changeKeyboardHeight accepts it only if
				// it is above 100 pixels; otherwise keyboardHeight stays 0 until
				// checkKeyboardHeight measures a real keyboard.
				float popUpheight = res.getDimension( TiRHelper.getResource("dimen.keyboard_height"));
				changeKeyboardHeight((int) popUpheight);
				
				TextViewCustomFont texto_cabecera = (TextViewCustomFont) chatView.findViewById(TiRHelper.getResource("id.texto_cabecera"));
				texto_cabecera.setText(titulo);
				// Titles of 20 characters or more are cut to their first 20 characters plus three
				// dots. A 25-character title shows 20 characters and the dots. A title of exactly
				// 20 characters also gets the dots, although nothing is cut.
				if (titulo.length() >= 20) {
					texto_cabecera.setText(titulo.substring(0, 20) + "...");
				}

				ImageView btnParticipantes = (ImageView) chatView.findViewById(TiRHelper.getResource("id.participantes"));
				// Only tipo 1 shows the participants button. Other tipos hide it with GONE, so it
				// takes no space in the header.
				if (tipo.equals("1")) {
					btnParticipantes.setImageResource(TiRHelper.getResource("drawable.icon_asistentes"));
					btnParticipantes.setBackgroundColor(Color.parseColor(color));
					btnParticipantes.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							// The participants screen gets the chat id, the user, the colour, the
							// title and the URLs as extras. Because tipo is 1 here, idGrupo holds
							// the group id.
							Intent i = new Intent(ChatView.this.proxy.getActivity(), PantallaParticipantes.class);
							i.putExtra("idChat", idGrupo);
							i.putExtra("idUsuario", idUsuario);
							i.putExtra("color", color);
							i.putExtra("titulo", titulo);
							i.putExtra("marcaBlanca", marcaBlanca);
							i.putExtra("urlPeticiones", urlPeticiones);
							ChatView.this.proxy.getActivity().startActivity(i);
						}
					});
				} else {
					// GONE rather than INVISIBLE lets the rest of the header close up over the
					// button's space.
					btnParticipantes.setVisibility(View.GONE);
				}
				ImageView btnImagen = (ImageView) chatView.findViewById(TiRHelper.getResource("id.imagen"));
				btnImagen.setImageResource( TiRHelper.getResource("drawable.icon_image"));
				btnImagen.setBackgroundColor(Color.parseColor(color));
				// The image button opens a two-item dialog. Each item leads either to a permission
				// notice or to an activity launched for result, whose answer arrives in onResult.
				btnImagen.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							// Closes a still-open image connection before starting a new pick.
							if (mConnectionImagen != null
									&& mConnectionImagen.isConnected()) {
								mConnectionImagen.disconnect();
								mConnectionImagen = null;
							}

							// Set before any dialog opens, so that desconectar does not close the
							// chat socket if the screen is left while the dialog or the picker is
							// open.
							subirFoto = true;
							AlertDialog.Builder getImageFrom = new AlertDialog.Builder(
									ChatView.this.proxy.getActivity());
							// Item order matters: index 0 is the camera and index 1 the gallery,
							// matching the values of which in the click handler.
							final CharSequence[] opsChars = {
									ChatView.this.proxy.getActivity().getString(
											TiRHelper.getResource("string.hacer_foto")),
									ChatView.this.proxy.getActivity().getString(
											TiRHelper.getResource("string.seleccionar_existente")) };

							getImageFrom.setTitle(ChatView.this.proxy
									.getActivity().getString(
											TiRHelper.getResource("string.selecciona_una_imagen")));
							getImageFrom.setItems(opsChars,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {
											try {
												// The current activity must implement
												// TiActivitySupport. Because ChatView is passed as
												// the handler, launchActivityForResult routes the
												// result to onResult.
												TiActivitySupport tiActivity = (TiActivitySupport) ChatView.this.proxy
														.getActivity();
												// Item 0 is the camera and item 1 is the gallery.
												// Any other choice, and a refused permission,
												// clears subirFoto again.
												if (which == 0) {
													// Runtime permissions exist only from Android M on,
													// so older versions skip the check. A refusal shows
													// a notice and ends the pick.
													if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
														Activity activity = TiApplication
																.getInstance()
																.getCurrentActivity();
														int check = activity
																.checkSelfPermission(Manifest.permission.CAMERA);
														if (check != PackageManager.PERMISSION_GRANTED) {
															AlertDialog.Builder getErrorPermisos = new AlertDialog.Builder(
																	ChatView.this.proxy.getActivity());
															getErrorPermisos.setMessage(TiRHelper.getResource("string.error_permiso_read_descripcion"));
															getErrorPermisos.setTitle(TiRHelper.getResource("string.error_permiso_read_title"));

															getErrorPermisos
																	.setPositiveButton(TiRHelper.getResource("string.aceptar"),
																			new DialogInterface.OnClickListener() {
																				public void onClick(
																						DialogInterface dialog,
																						int id) {
																				}
																			});
															getErrorPermisos
																	.show();

															// Clearing the flag here lets a later desconectar
															// close the socket, since no activity will be
															// launched.
															subirFoto = false;
															return;
														}
													}

													try {
														Intent cameraIntent = new Intent(
																MediaStore.ACTION_IMAGE_CAPTURE);
														// The timestamp keeps file names apart, and
														// createTempFile also adds its own unique part
														// between the prefix and the suffix.
														String timeStamp = new SimpleDateFormat(
																"yyyyMMdd_HHmmss")
																.format(new Date());
														String imageFileName = "JPEG_"
																+ timeStamp + "_";
														File storageDir = ChatView.this.proxy
																.getActivity()
																.getExternalFilesDir(
																		Environment.DIRECTORY_PICTURES);
														// The file is created empty in the app-specific
														// Pictures directory of external storage, and the
														// camera fills it.
														imageCamera = File
																.createTempFile(
																		imageFileName,
																		".jpg",
																		storageDir);

														Uri photoURI = Uri
																.fromFile(imageCamera);

														Log.d(LCAT,
																"photoURI.getPath() "
																		+ photoURI
																				.getPath());
														// With EXTRA_OUTPUT the camera writes the full-size
														// image into imageCamera instead of returning a
														// small thumbnail in the result data.
														cameraIntent
																.putExtra(
																		MediaStore.EXTRA_OUTPUT,
																		photoURI);
														// CAMERA_CAPTURE makes onResult take the camera
														// branch and read imageCamera.
														tiActivity
																.launchActivityForResult(
																		cameraIntent,
																		CAMERA_CAPTURE,
																		ChatView.this);
													} catch (Exception e) {
														Log.e(LCAT,
																"Error adapter",
																e);
													}

												} else if (which == 1) {
													if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
														Activity activity = TiApplication
																.getInstance()
																.getCurrentActivity();
														int check = activity
																.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
														if (check != PackageManager.PERMISSION_GRANTED) {
															AlertDialog.Builder getErrorPermisos = new AlertDialog.Builder(
																	ChatView.this.proxy.getActivity());
															getErrorPermisos.setMessage(TiRHelper.getResource("string.error_permiso_read_descripcion"));
															getErrorPermisos.setTitle(TiRHelper.getResource("string.error_permiso_read_title"));

															getErrorPermisos
																	.setPositiveButton(TiRHelper.getResource("string.aceptar"),
																			new DialogInterface.OnClickListener() {
																				public void onClick(
																						DialogInterface dialog,
																						int id) {
																				}
																			});
															getErrorPermisos
																	.show();

															subirFoto = false;
															return;
														}
													}

													// Builds one explicit intent for each installed
													// activity that can return an image, so each of them
													// appears as its own entry in the chooser.
													List<Intent> gallIntents = new ArrayList<Intent>();

													Intent gallIntent = new Intent(
															Intent.ACTION_GET_CONTENT);
													gallIntent.setType("image/*");

													// With flags set to 0, every activity matching the
													// intent is returned, not only those in the default
													// category.
													List<ResolveInfo> listGall = ChatView.this.proxy
															.getActivity()
															.getPackageManager()
															.queryIntentActivities(
																	gallIntent,
																	0);

													for (ResolveInfo res : listGall) {
														final Intent finalIntent = new Intent(
																gallIntent);
														finalIntent
																.setComponent(new ComponentName(
																		res.activityInfo.packageName,
																		res.activityInfo.name));
														gallIntents
																.add(finalIntent);
													}

													// The first app becomes the chooser's target and is
													// removed from the list, so this step needs at least
													// one resolved activity.
													Intent mainIntent = Intent
															.createChooser(
																	gallIntents.remove(0),
																	"");
													// The remaining apps are added to the same chooser
													// as extra entries.
													mainIntent
															.putExtra(
																	Intent.EXTRA_INITIAL_INTENTS,
																	gallIntents
																			.toArray(new Parcelable[] {}));

													// The chooser is wrapped in a second chooser that
													// carries the title. GALLERY_CAPTURE marks the
													// result for onResult.
													tiActivity
															.launchActivityForResult(
																	Intent.createChooser(
																			mainIntent,
																			ChatView.this.proxy
																					.getActivity()
																					.getString(
																							TiRHelper.getResource("string.selecciona_una_imagen"))),
																	GALLERY_CAPTURE,
																	ChatView.this);
												} else {
													// Any index other than 0 or 1 ends the pick without
													// launching anything.
													subirFoto = false;
												}
											} catch (
													ResourceNotFoundException e) {
												Log.e(LCAT,
														"XML resources could not be found!!!",
														e);
											}
											// Not reached when a permission was refused, because
											// those branches return first.
											dialog.dismiss();
										}
									});
							// Backing out of the choice dialog without picking clears the flag, so
							// a later desconectar closes the socket again.
							getImageFrom.setOnCancelListener(new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
									subirFoto = false;
								}
							});

							getImageFrom.show();

						} catch (ActivityNotFoundException anfe) {
						} catch (ResourceNotFoundException e) {
							Log.e(LCAT, "XML resources could not be found!!!", e);
						}
					}
				});
				ImageView btnVolver = (ImageView) chatView.findViewById(TiRHelper.getResource("id.volver"));
				btnVolver.setImageResource(TiRHelper.getResource("drawable.icon_back"));
				btnVolver.setBackgroundColor(Color.parseColor(color));
				// The back button does the same as onBackPressed: it fires the JavaScript callback
				// and then disconnects.
				btnVolver.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onBackPressed();

					}
				});

				Log.d(LCAT, "texto 1");

				texto_chat = (EditText) chatView.findViewById(TiRHelper.getResource("id.texto_chat"));
				// Returning true for Enter consumes the key event, so the EditText does not handle
				// that Enter itself.
				texto_chat.setOnKeyListener(new OnKeyListener() {
					// Listener para comprobar si se ha pulsado alguna tecla.
					public boolean onKey(View v, int keyCode, KeyEvent event) {

						// Enter on key down sends and clears the text. Blank text is not sent,
						// as with the send button below.
						if ((event.getAction() == KeyEvent.ACTION_DOWN)
								&& (keyCode == KeyEvent.KEYCODE_ENTER)) { // Si se
																			// pulso
																			// la
																			// tecla
																			// Enter:
							if (texto_chat.getText().toString().trim().length() > 0)
								pulsadoBotonEnviarMsj(); // 1 - Enviar el texto.
							texto_chat.setText(""); // 2 - Borrar el texto.
							return true; // 3 - Consumir el evento.
						}
						return false; // 2.2.- Se devuelve false en caso
										// contrario
					}
				});

				Log.d(LCAT, "texto 2");

				// enableFooterView sets a click listener on the same box later in the constructor,
				// and setOnClickListener replaces this one.
				texto_chat.setOnClickListener(new OnClickListener() {
					// Cuando se pulse que oculte los emojis si los esta
					// mostrando
					@Override
					public void onClick(View v) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				});

				Log.d(LCAT, "enviar");

				enviar = (ImageView) chatView.findViewById(TiRHelper.getResource("id.enviar"));
				enviar.setImageResource(TiRHelper.getResource("drawable.icon_chat_enviar"));
				enviar.setBackgroundColor(Color.parseColor(color));
				// Sends only non-blank text and then clears the box. The caller clears the text,
				// not pulsadoBotonEnviarMsj.
				enviar.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (texto_chat.getText().toString() != null
								&& texto_chat.getText().toString().trim()
										.length() > 0) {
							pulsadoBotonEnviarMsj();
							texto_chat.setText("");
						}
					}
				});

				/* 3.4 Creacion de la lista para el chat. */
				lista_chat = (ListView) chatView.findViewById(TiRHelper.getResource("id.lista_chat"));

				ImageView emoticonsButton = (ImageView) chatView.findViewById(TiRHelper.getResource("id.emoticons_button"));
				emoticonsButton.setImageResource(TiRHelper.getResource("drawable.ic_insert_emoticon_white_48dp"));
				emoticonsButton.setBackgroundColor(Color.parseColor(color));

				// Toggles the emoticon popup. When showing it, the popup takes the last measured
				// keyboard height so that it covers the same area as the soft keyboard.
				emoticonsButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Log.e("", "BOTON EMOTICONOS popupWindow.isShowing() "
								+ popupWindow.isShowing() + " isKeyBoardVisible " + isKeyBoardVisible);

						if (!popupWindow.isShowing()) {
							// The height is set on each show because checkKeyboardHeight may have
							// measured a new keyboard height since the popup was built.
							popupWindow.setHeight(keyboardHeight);

							// With the soft keyboard up, the keyboard is hidden and
							// mostrarTecladoEmoji is set. The layout listener in
							// checkKeyboardHeight then sees the keyboard drop, dismisses the popup
							// and shows it again with the cover visible.
							if (isKeyBoardVisible) {
								View vista = proxy.getActivity().getWindow().getCurrentFocus();
								if (vista != null) {
									Log.e("", "Vista no es nulo");
									InputMethodManager imm = (InputMethodManager) proxy
											.getActivity()
											.getApplicationContext()
											.getSystemService(
													Activity.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(
											vista.getWindowToken(), 0);
								}
								mostrarTecladoEmoji = true;
								emoticonsCover.setVisibility(View.GONE);
							} else {
								// Without a soft keyboard, the cover is shown at once, which the
								// layout listener would otherwise do after the keyboard closes.
								emoticonsCover.setVisibility(View.VISIBLE);
							}

							// Anchored at the bottom of parentLayout with no offset.
							popupWindow.showAtLocation(parentLayout,
									Gravity.BOTTOM, 0, 0);

						} else {
							popupWindow.dismiss();
						}
					}
				});

				// Order matters. readEmoticons fills paths, emoticons and sSoftbanksMap, which
				// enablePopUpView and the adapter need. enablePopUpView creates popupWindow before
				// checkKeyboardHeight's listener can dismiss it. The adapter must exist before
				// connectWebSocket clears it.
				readEmoticons();
				enablePopUpView();
				checkKeyboardHeight(parentLayout);
				enableFooterView();

				// The adapter receives the character map, paths, the proxy and the base URL.
				// connectWebSocket replaces it with a fresh adapter on each new connection.
				adapter = new ChatArrayAdapterMulti(proxy.getActivity().getApplicationContext(), TiRHelper.getResource("layout.chat_listitem_discuss"), sSoftbanksMap, paths, proxy, urlPeticiones);
				lista_chat.setAdapter(adapter);

				/* 4 - Se conecta con el WebSocket. */
				connectWebSocket();
				
				// The header and the popup tab backgrounds use the same colour string as the
				// buttons.
				RelativeLayout cabecera = (RelativeLayout) chatView
						.findViewById(TiRHelper.getResource("id.cabecera"));
				cabecera.setBackgroundColor(Color.parseColor(color));

				// The five tab icons and the backspace key of the popup are tinted here, after
				// enablePopUpView has wired them.
				ImageView people = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.people"));
				people.setBackgroundColor(Color.parseColor(color));

				ImageView nature = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.nature"));
				nature.setBackgroundColor(Color.parseColor(color));

				ImageView objects = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.objects"));
				objects.setBackgroundColor(Color.parseColor(color));

				ImageView places = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.places"));
				places.setBackgroundColor(Color.parseColor(color));

				ImageView symbols = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.symbols"));
				symbols.setBackgroundColor(Color.parseColor(color));

				ImageView back = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.back"));
				back.setBackgroundColor(Color.parseColor(color));

				Log.d(LCAT, "FIN public ChatView(TiViewProxy proxy)");
				
			} catch (ResourceNotFoundException e) {
				Log.e(LCAT, "XML resources could not be found!!!", e);
			}
		}

		/**
		 * Opens a new chat socket unless the current one is connected. Each new connection starts
		 * with an empty list: the adapter is dropped and rebuilt, and messages then arrive through
		 * onMessage, starting after the init message that onOpen sends.
		 */
		private void connectWebSocket() {
			// A connected socket is left alone, so entrar can be called repeatedly without
			// resetting the list.
			if (mConnection != null && mConnection.isConnected()) {
				Log.d(LCAT, "SALE ANTES connectWebSocket");
			} else {
				Log.d(LCAT, "SE QUEDA connectWebSocket");
				try {
					Log.d(LCAT, "Limpia adapter");
					// The list is detached first, then the old adapter is cleared and a new one
					// attached, so the list stays empty until frames arrive on the new socket.
					lista_chat.setAdapter(null);
					adapter.clear();
					adapter = new ChatArrayAdapterMulti(proxy.getActivity()
							.getApplicationContext(), TiRHelper.getResource("layout.chat_listitem_discuss"), sSoftbanksMap, paths, proxy, urlPeticiones);
					lista_chat.setAdapter(adapter);

				} catch (ResourceNotFoundException e) {
					Log.e(LCAT, "XML resources could not be found!!!", e);
				}

				/* 4.1 - Se crea la conexion. */
				mConnection = new WebSocketConnection();
				// Captured as a final local for use in onOpen's log line.
				final String wsuri = uriChat;

				try {
					WebSocketOptions opt = new WebSocketOptions();
					// Allows frame payloads of up to 4 × 1024 × 1024 = 4,194,304 bytes on this
					// connection. Frames handled by onMessage may carry dataFoto strings.
					opt.setMaxFramePayloadSize(4 * 1024 * 1024);

					/* 4.2 - Se inicia la conexion con WebSocket. */
					mConnection.connect(wsuri, new WebSocketHandler() {

						// Runs once the connection opens and sends the init message. If a
						// NullPointerException occurs while the message is built or sent and
						// mConnection is already null, for example because desconectar cleared it
						// before the open completed, a new connection is started.
						@Override
						public void onOpen() {

							Log.d(LCAT, "Status: Connected to " + wsuri);

							try {
								/*
								 * 4.2.1 - Se genera el JSON con el cual nos
								 * conectamos con el chat. Este JSON contiene el
								 * tipo de chat (grupo, evento, priv), el id del
								 * mismo y el id del usuario que se va a
								 * conectar. Tambien se envian posLat y posLong.
								 */
								JSONObject json = new JSONObject();

								// Sends init_chat_grupo with idGrupo for tipo 1, and
								// init_chat_evento_privado with idGrupo and idUsuarioPrivado for
								// tipo 2. Any other tipo sends init_chat_privado with idGrupo
								// under the key idAmigo. pulsadoBotonEnviarMsj and mandarImagen
								// use the same three-way split.
								if (tipo.equals("1")) {
									json.put("accion", "init_chat_grupo");
									json.put("idGrupo", idGrupo);

								} else if (tipo.equals("2")) {
									json.put("accion",
											"init_chat_evento_privado");
									json.put("idGrupo", idGrupo);
									json.put("idUsuarioPrivado",
											idUsuarioPrivado);

								} else {
									json.put("accion", "init_chat_privado");
									json.put("idAmigo", idGrupo);
								}

								// These fields are common to all three init messages.
								// JSONObject.put with a null value removes the key, so a setting
								// left null at creation is simply missing from the message.
								json.put("idUsuario", idUsuario);
								json.put("marcaBlanca", marcaBlanca);
								json.put("idioma", idioma);
								json.put("posLat", posLat);
								json.put("posLong", posLong);
								json.put("tipo", tipo);
								json.put("traerMisChat", "SI");

								Log.d(LCAT, "JSON " + json.toString());
								/*
								 * 4.2.2 - Se envia el JSON del punto 4.2.1.
								 */
								mConnection.sendTextMessage(json.toString());

								// Set only after the init frame has been handed to the socket.
								iniciado = true;
							} catch (JSONException e) {
								Log.e(LCAT, "Error json enviar", e);
							} catch (NullPointerException e) {
								// Conexion con error
								if (mConnection == null)
									connectWebSocket();
							}
						}

						// Each text frame is passed unchanged to onMessage for parsing.
						@Override
						public void onTextMessage(String payload) {
							onMessage(payload);

						}

						// A lost connection is only logged. Nothing reconnects here, so
						// reconnecting is left to entrar.
						@Override
						public void onClose(int code, String reason) {
							Log.d(LCAT, "Connection lost.");
						}
					}, opt);
				} catch (WebSocketException e) {

					// A failure to start the connection is only logged. mConnection still holds
					// the unconnected object, so isConnected is false and a later connectWebSocket
					// tries again.
					Log.d(LCAT, e.toString());
				}

			}
		}

		/* 5 - Evento para cuando llegue algun mensaje por el chat. */
		private void onMessage(String payload) {
			// Parses one frame as a JSON object and turns the comment array in it into
			// ComentarioChatMulti rows. A frame that is not valid JSON, or a comment without
			// idUsuario, idChat, texto or fecha, raises JSONException. That exception is logged,
			// and the rest of the frame is dropped.
			Log.d(LCAT, "Got echo: " + payload);
			try {

				JSONObject json = new JSONObject(payload);

				// imagenSubida in any frame ends the upload spinner, whatever else the frame
				// holds.
				if (json.has("imagenSubida")) {
					progress.dismiss();
				}

				/*
				 * 5.2.1 - Cuando llegan varios mensajes a la vez, se cogen todos
				 * y se iteran, los mas viejos seran delante y los mas nuevos
				 * detras.
				 */
				String lista;
				// Tipos 1 and 2 read listaComentariosMulti, and any other tipo reads
				// listaComentarios. A frame without the expected key adds nothing.
				if (tipo.equals("1") || tipo.equals("2"))
					lista = "listaComentariosMulti";
				else
					lista = "listaComentarios";

				if (json.has(lista)) {
					JSONArray comentarios = json.getJSONArray(lista);

					// Walks from the last element to the first. With three comments the adapter
					// gets index 2, then 1, then 0, so the element at index 0 ends up last in the
					// list.
					for (int i = comentarios.length() - 1; i >= 0; i--) {
						ComentarioChatMulti c = new ComentarioChatMulti();
						JSONObject comentario = comentarios.getJSONObject(i);
						c.setIdUsuario(comentario.getString("idUsuario"));

						/*
						 * 5.2.2 - El mensaje lleva el campo idUsuarioOtro y se
						 * compara con mi id, de esta forma sabemos quienes
						 * somos losq que estamos enviando mensajes y quienes lo
						 * reciben.
						 */

						if(comentario.has("idUsuarioOtro")) {
							// When idUsuarioOtro equals this user's id, esMio is 1; otherwise it
							// is 0.
							c.setIdUsuarioOtro(comentario.getString("idUsuarioOtro"));
							if (!c.getIdUsuarioOtro().equals(idUsuario)) {
								c.setEsMio(0);
							} else {
								c.setEsMio(1);
							}
						}
						
						// idAmigo uses the opposite test: equal to this user gives esMio 0,
						// different gives 1. This block also overwrites idUsuarioOtro, so when a
						// comment has both keys, idAmigo decides esMio. With neither key, esMio is
						// not set here.
						if(comentario.has("idAmigo")) {
							
							c.setIdUsuarioOtro(comentario.getString("idAmigo"));
							
							if (c.getIdUsuarioOtro().equals(idUsuario)) {
								c.setEsMio(0);
							} else {
								c.setEsMio(1);
							}
						}

						// idGrupo is optional in a comment and is copied only when present.
						if (comentario.has("idGrupo"))
							c.setIdGrupo(comentario.getString("idGrupo"));

						// idChat and texto are required, and getString throws JSONException when
						// either is missing.
						c.setIdChat(comentario.getString("idChat"));
						c.setTexto(comentario.getString("texto"));
						
						if (comentario.has("nombreUsuario")) {
							c.setNombreUsuario(comentario
									.getString("nombreUsuario"));
						}

						// fecha is passed through as the server's string. Messages sent from this
						// device use setFecha with a Date instead.
						c.setFecha(comentario.getString("fecha"));
						// tipo comes from this view's setting, not from the comment.
						c.setTipo(tipo);

						/* 5.2.3 - El JSON llevara la imagen si es que la hubiese. */
						if (comentario.has("dataFoto")
								&& !comentario.isNull("dataFoto")
								&& !comentario.getString("dataFoto").equals("")) {
							
							// dataFoto is taken only when it is present, not JSON null and not
							// empty, and the string is stored as it came. Each built comment is
							// then added to the adapter in the loop's order.
							c.setImagen(comentario.getString("dataFoto"));
						}

						/* 5.2.4 - Guardar el mensaje en el adapter. */
						adapter.add(c);
					}
				}

			} catch (JSONException e) {
				Log.e(LCAT, "Error json recibir", e);
			}
		}

		/**
		 * Sends the text box as one chat message and adds a local copy to the list. Text longer
		 * than 1500 characters is not sent; an error dialog is shown instead. Otherwise the styled
		 * text becomes HTML, emoticon image tags are replaced by their map characters, and the
		 * result is sent in a JSON frame using the same tipo split as the init message.
		 */
		private void pulsadoBotonEnviarMsj() {

			Log.d(LCAT, "Enviar texto " + texto_chat.getText());

			// The limit counts characters of the editable text. Html.fromHtml stores each inserted
			// emoticon as a single replacement character, so each emoticon counts as one.
			if (texto_chat.getText().length() > 1500) {

				try {
					AlertDialog.Builder getErrorTextoLargo = new AlertDialog.Builder(
							proxy.getActivity());
					getErrorTextoLargo.setMessage(TiRHelper.getResource("string.chat_texto_largo"));
					getErrorTextoLargo.setTitle(TiRHelper.getResource("string.error"));
					getErrorTextoLargo.setPositiveButton(TiRHelper.getResource("string.aceptar"),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});
					getErrorTextoLargo.show();
				} catch (ResourceNotFoundException e) {
					e.printStackTrace();
				}

			} else {

				try {
					// The action and id keys depend on tipo, in the same way as in onOpen.
					JSONObject json = new JSONObject();

					if (tipo.equals("1")) {
						json.put("accion", "chat_multi_guardar");
						json.put("idGrupo", idGrupo);

					} else if (tipo.equals("2")) {
						json.put("accion", "chat_evento_privado_guardar");
						json.put("idGrupo", idGrupo);
						json.put("idUsuarioPrivado", idUsuarioPrivado);

					} else {
						json.put("accion", "chat_uno_a_uno_guardar");
						json.put("idAmigo", idGrupo);
					}

					json.put("idUsuario", idUsuario);
					json.put("marcaBlanca", marcaBlanca);
					json.put("idioma", idioma);
					json.put("posLat", posLat);
					json.put("posLong", posLong);
					json.put("tipo", tipo);
					// esMio is sent as the string "1", while the local copy uses the number 1.
					json.put("esMio", "1");

					// The Spanned keeps an ImageSpan for each inserted emoticon. Html.toHtml
					// writes each one as an img tag whose src is the file name that
					// keyClickedIndex gave.
					Spanned item = texto_chat.getText();
					Log.d("SALIDA", Html.toHtml(item));

					// Html.toHtml wraps the text in a paragraph tag with a dir attribute, written
					// with or without quotes. Both forms and the closing tag are removed, so only
					// the inline content remains.
					String cadena = Html.toHtml(item).replace("<p dir=ltr>", "");
					cadena = cadena.replace("<p dir=\"ltr\">", "");
					cadena = cadena.replace("</p>", "");
					// Underline tags are dropped as well, so an UnderlineSpan in the box does not
					// reach the server as markup.
					cadena = cadena.replace("<u>", "");
					cadena = cadena.replace("</u>", "");
					String emoji;
					// Each emoticon tag is replaced by the character whose map value is its file
					// name. For example, with cadena hi<img src="emoji_1f604.png"> the tag is
					// found at 2 and emoji becomes emoji_1f604.png. The whole tag is then replaced
					// by the key mapped to that name, leaving hi followed by one character.
					int index = cadena.indexOf("<img src=\"emoji_");

					while (index != -1) {
						// index2 is the first quote-and-bracket pair after the start of the tag,
						// which ends the src value.
						int index2 = cadena.indexOf("\">", index);

						Log.e("ENVIAR", "cadena " + cadena + " index " + index
								+ " index2 " + index2);
						// Aquí sacamos el emoji tal cual aparece en el HTML
						emoji = cadena.substring(
								index + "<img src=\"".length(), index2);
						Log.d("SALIDA", "EMOJI " + emoji);
						// The map is searched by value. If two keys share a value, the one met
						// first in HashMap iteration order is used.
						boolean encontrado = false;
						// Recorremos el mapa para buscar su caracter
						for (Map.Entry<Character, String> entry : sSoftbanksMap
								.entrySet()) {
							if (emoji.equals(entry.getValue())) {

								Log.d("", "encuentra caracter para " + emoji);
								// Hemos encontrado el string equivalente, luego
								// obtenemos su clave que es el caracter que
								// buscamos
								char caracter = entry.getKey().charValue();
								// Everything from the start of the tag through the closing quote
								// and bracket becomes one character. The string shrinks, so
								// searching again from index still starts at or before the next
								// tag.
								cadena = cadena.substring(0, index) + caracter
										+ cadena.substring(index2 + "\">".length());

								Log.d("", "EMOJI textoEnviar " + cadena);
								encontrado = true;
								break;
							}
						}

						// Si el emoji no tiene caracter equivalente se deja la
						// etiqueta y se sigue buscando a partir de ella
						index = cadena.indexOf("<img src=\"emoji_",
								encontrado ? index : index + 1);
					}
					// texto carries the converted string. Other markup that toHtml produced, such
					// as line-break tags or character entities, is sent unchanged.
					json.put("texto", cadena);
					Log.d(LCAT, "ENVIA textoEnviar " + cadena);

					// The sender's name and the chat title are sent along with the text.
					json.put("nombreUsuario", miNombre);
					json.put("txtCabecera", titulo);

					Log.d(LCAT, "JSON " + json.toString());

					// If mConnection is null, as after desconectar, this call throws. The generic
					// catch below logs it, and nothing is sent or shown.
					mConnection.sendTextMessage(json.toString());

					// The local copy is added without waiting for the server, stamped with the
					// current Date.
					ComentarioChatMulti chat_nuevo = new ComentarioChatMulti();
					chat_nuevo.setIdUsuario(idUsuario);
					chat_nuevo.setIdGrupo(idGrupo);
					chat_nuevo.setTipo(tipo);
					chat_nuevo.setEsMio(1);
					// The local copy keeps the HTML form with its img tags, not the converted
					// string sent to the server.
					chat_nuevo.setTexto(Html.toHtml(item));
					chat_nuevo.setNombreUsuario(miNombre);
					chat_nuevo.setAccion("chat_multi_guardar");
					chat_nuevo.setFecha(new Date());

					adapter.add(chat_nuevo);
					// Selecting the item count scrolls the list to its end, where the new row is.
					this.lista_chat.setSelection(this.lista_chat.getCount());
				}

				catch (JSONException e) {
					Log.e(LCAT, "Error json enviar", e);
				} catch (Exception e) {
					Log.e(LCAT, "Error adapter", e);
				}

			}
		}

		// Use this method to respond to changes in properties
		@Override
		public void processProperties(KrollDict d) {
			// No properties are handled here beyond what the superclass does.
			super.processProperties(d);
		}

		/**
		 * Notifies the JavaScript side through the volver callback, when one was given, before
		 * closing the socket.
		 */
		public void onBackPressed() {
			// The callback receives an empty data map.
			final HashMap<String, Object> data = new HashMap<String, Object>();
			Log.i(LCAT, "evento visible ");
			// callAsync runs the JavaScript function with this proxy's Kroll object as its this,
			// without waiting for it to finish; desconectar follows right away.
			if (eventoVolver != null)
				eventoVolver.callAsync(ChatProxy.this.getKrollObject(), data);
			desconectar();
		}

		public void desconectar() {
			// While a photo is being picked, subirFoto is true and the connection is kept open, so
			// leaving the screen for the camera or gallery does not drop the chat. onResult, a
			// cancelled chooser or a refused permission clears the flag.
			if (mConnection != null && mConnection.isConnected() && !subirFoto) {
				mConnection.disconnect();
				// Clearing mConnection lets a later connectWebSocket create a new connection. When
				// the guard above fails, nothing changes.
				mConnection = null;
				iniciado = false;
			}

		}

		/**
		 * Height in pixels for the popup and the cover. Only changeKeyboardHeight stores it, and
		 * only for values above 100.
		 */
		private int keyboardHeight;
		/**
		 * Updated on each layout pass by the listener in checkKeyboardHeight.
		 */
		private boolean isKeyBoardVisible;
		/**
		 * Set by the emoticon button when it hides the soft keyboard. The next keyboard drop seen
		 * by the layout listener reopens the popup and clears the flag.
		 */
		boolean mostrarTecladoEmoji = false;
		/**
		 * The last heightDifference seen, so that the listener can spot a drop between two passes.
		 */
		int previousHeightDifference = 0;

		/**
		 * Registers a global layout listener that infers the soft keyboard from how much of the
		 * screen lies below the visible frame. It records that height for the popup, tracks
		 * whether the keyboard is up, and closes or reopens the popup when the keyboard goes away.
		 */
		public void checkKeyboardHeight(final View parentLayout) {

			parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {

							Rect r = new Rect();
							// The visible display frame shrinks when the keyboard covers part of
							// the window, so its bottom edge moves up.
							parentLayout.getWindowVisibleDisplayFrame(r);

							int screenHeight = parentLayout.getRootView()
									.getHeight();
							// For example, a 1920-pixel root whose visible frame ends at 1100
							// gives a difference of 820. When the keyboard then closes and the
							// frame reaches 1920, the difference becomes 0. That drop of 820 is
							// more than the 50 needed to dismiss the popup.
							int heightDifference = screenHeight - (r.bottom);

							// Condicion para cerrar el
							// TecladoEmoji cuando se cierra el
							// teclado tradicional
							if (previousHeightDifference - heightDifference > 50) {
								// cerrar teclado popupEmoji
								popupWindow.dismiss();
								// Si estaba a mostrar
								// TEclado Emoji entonces despues
								// de cerrar el TEclado
								// tradicional se muestra el
								// teclado emoji
								if (mostrarTecladoEmoji) {
									// The popup reopens only after the emoticon button has hidden
									// the keyboard. The cover is shown because no keyboard takes
									// that space now.
									emoticonsCover
											.setVisibility(View.VISIBLE);
									popupWindow.showAtLocation(parentLayout,
											Gravity.BOTTOM, 0, 0);
									mostrarTecladoEmoji = false;
								}
							}

							// The threshold is 100 pixels, or 150 on roots 1280 pixels tall or
							// more. A difference of 120 counts as a keyboard on an 800-pixel root
							// but not on a 1280-pixel one.
							int mayorDiferencia = 100;

							if (screenHeight >= 1280) {
								mayorDiferencia = 150;
							}

							// Stored before the threshold test, so the next pass compares against
							// this pass whatever the test decides.
							previousHeightDifference = heightDifference;
							if (heightDifference > mayorDiferencia) { // if
																		// more
																		// than
																		// the
																		// threshold,
																		// its
																		// probably
																		// a
																		// keyboard...

								isKeyBoardVisible = true;
								// The measured height becomes the popup height for the next show
								// and resizes the cover at once.
								changeKeyboardHeight(heightDifference);

							} else {

								// A difference at or below the threshold counts as no keyboard, so
								// the emoticon button will show the cover instead of hiding a
								// keyboard.
								isKeyBoardVisible = false;

							}
						}
					});

		}

		/**
		 * Replaces the click listener set in the constructor with one that also closes the popup,
		 * so tapping the box to type hides the emoticons.
		 */
		private void enableFooterView() {

			texto_chat.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (popupWindow.isShowing()) {

						popupWindow.dismiss();

					}

				}
			});

		}

		/**
		 * Ignores heights of 100 pixels or less. A height of 80 leaves keyboardHeight unchanged,
		 * while 820 stores 820 and gives the cover full width at that height.
		 */
		private void changeKeyboardHeight(int height) {

			if (height > 100) {
				keyboardHeight = height;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, keyboardHeight);
				emoticonsCover.setLayoutParams(params);
			}

		}

		/**
		 * Builds popupWindow around the popup view. It holds a pager of emoticon pages, five tab
		 * icons that switch pages and mark the active one, and a backspace key. The popup is
		 * created non-focusable, so the text box keeps input focus while it is shown.
		 */
		private void enablePopUpView() {

			try {
				ViewPager pager = (ViewPager) popUpView
						.findViewById(TiRHelper.getResource("id.emoticons_pager"));
				// Up to three pages on each side of the current one stay created. With five pages,
				// showing the middle one keeps all five alive.
				pager.setOffscreenPageLimit(3);
				pager.setOnPageChangeListener(new OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int arg0) {
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					// All five tab icons are reset to their normal image, and then the selected
					// page's icon gets its activated image, so only one tab looks active.
					@Override
					public void onPageSelected(int pagePosition) {
						try {
							ImageView people = (ImageView) popUpView
									.findViewById(TiRHelper.getResource("id.people"));
							people.setImageResource( TiRHelper.getResource("drawable.ic_emoji_people_light_normal"));

							ImageView nature = (ImageView) popUpView
									.findViewById(TiRHelper.getResource("id.nature"));
							nature.setImageResource( TiRHelper.getResource("drawable.ic_emoji_nature_light_normal"));

							ImageView objects = (ImageView) popUpView
									.findViewById(TiRHelper.getResource("id.objects"));
							objects.setImageResource( TiRHelper.getResource("drawable.ic_emoji_objects_light_normal"));

							ImageView places = (ImageView) popUpView
									.findViewById(TiRHelper.getResource("id.places"));
							places.setImageResource( TiRHelper.getResource("drawable.ic_emoji_places_light_normal"));

							ImageView symbols = (ImageView) popUpView
									.findViewById(TiRHelper.getResource("id.symbols"));
							symbols.setImageResource(TiRHelper
									.getResource("drawable.ic_emoji_symbols_light_normal"));

							// Positions 0 to 4 match the tab click handlers further down: people,
							// nature, objects, places, symbols.
							switch (pagePosition) {
							case 0:
								people = (ImageView) popUpView
										.findViewById(TiRHelper.getResource("id.people"));
								people.setImageResource(TiRHelper
										.getResource("drawable.ic_emoji_people_light_activated"));
								
								break;
							case 1:
								nature = (ImageView) popUpView
										.findViewById(TiRHelper.getResource("id.nature"));
								nature.setImageResource(TiRHelper
										.getResource("drawable.ic_emoji_nature_light_activated"));
								
								break;
							case 2:
								objects = (ImageView) popUpView
										.findViewById(TiRHelper.getResource("id.objects"));
								objects.setImageResource(TiRHelper
										.getResource("drawable.ic_emoji_objects_light_activated"));
								
								break;
							case 3:
								places = (ImageView) popUpView
										.findViewById(TiRHelper.getResource("id.places"));
								places.setImageResource(TiRHelper
										.getResource("drawable.ic_emoji_places_light_activated"));
								break;
							case 4:
								symbols = (ImageView) popUpView
										.findViewById(TiRHelper.getResource("id.symbols"));
								symbols.setImageResource(TiRHelper
										.getResource("drawable.ic_emoji_symbols_light_activated"));
								
								break;

							// A position outside 0 to 4 leaves every tab in its normal state.
							default:
								break;
							}
						} catch (ResourceNotFoundException e) {
							Log.e(LCAT, "XML resources could not be found!!!", e);
						}
					}
				});

				// The pager adapter receives paths and this view as KeyClickListener, which is how
				// grid taps reach keyClickedIndex.
				EmoticonsPagerAdapter pagerAdapter = new EmoticonsPagerAdapter(
						paths, this, proxy);
				pager.setAdapter(pagerAdapter);
				// Uses keyboardHeight as it stands at this point: the constructor's dimension if
				// changeKeyboardHeight accepted it, otherwise 0. The emoticon button sets the
				// height again before each show.
				popupWindow = new PopupWindow(popUpView,
						LayoutParams.MATCH_PARENT, keyboardHeight, false);
				ImageView backSpace = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.back"));
				// Sends a DEL key-down to the text box, which deletes the character before the
				// cursor. An inserted emoticon is one character, so one tap removes it.
				backSpace.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Borrar un caracter del texto del EditText.
						KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
								KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
						texto_chat.dispatchKeyEvent(event);
					}
				});
				ImageView people = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.people"));
				// Tab taps move the pager, and onPageSelected then updates the icons.
				people.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pager.setCurrentItem(0);

					}
				});
				ImageView nature = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.nature"));
				nature.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pager.setCurrentItem(1);

					}
				});
				ImageView objects = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.objects"));
				objects.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pager.setCurrentItem(2);

					}
				});
				ImageView places = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.places"));
				places.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pager.setCurrentItem(3);

					}
				});
				ImageView symbols = (ImageView) popUpView
						.findViewById(TiRHelper.getResource("id.symbols"));
				symbols.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pager.setCurrentItem(4);

					}
				});

				// Any dismissal, whichever path causes it, also hides the cover.
				popupWindow.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss() {
						Log.e("DISMISS", "DISMISS");
						emoticonsCover.setVisibility(View.GONE);
					}
				});
			} catch (ResourceNotFoundException e) {
				Log.e(LCAT, "XML resources could not be found!!!", e);
			}

		}

		/**
		 * Called by the emoticon grid with a file name from paths. The bitmap at that name's
		 * position in emoticons becomes an image span, drawn at its own size and inserted at the
		 * cursor.
		 */
		@Override
		public void keyClickedIndex(final String path) {
			Html.ImageGetter imageGetter = new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					// A name that is not in paths gives -1, and the array access then throws, so
					// only names from paths can be passed.
					int i = paths.indexOf(path);
					Drawable d = new BitmapDrawable(proxy.getActivity()
							.getResources(), emoticons[i]);
					// Bounds at the intrinsic size draw the emoticon at the bitmap's own size
					// within the text line.
					d.setBounds(0, 0, d.getIntrinsicWidth(),
							d.getIntrinsicHeight());
					return d;
				}
			};

			Log.d(LCAT, "INDEX " + path);
			// The src is only a label handed to the ImageGetter above, which ignores it and uses
			// path. Html.toHtml in pulsadoBotonEnviarMsj later writes this same name back out, which
			// the send loop matches against the map values.
			Spanned cs = Html.fromHtml("<img src ='" + path + "'/>",
					imageGetter, null);
			// Inserts at the start of the selection. With text selected, the emoticon goes before
			// it and the selected text stays.
			int cursorPosition = texto_chat.getSelectionStart();
			texto_chat.getText().insert(cursorPosition, cs);
		}

		/**
		 * Decodes one emoticon from assets/emoticons. A failed open is printed, and decoding then
		 * receives a null stream. The stream is closed when it was opened, and close errors are
		 * ignored.
		 */
		private Bitmap getImage(String path) {
			AssetManager mngr = proxy.getActivity().getAssets();
			InputStream in = null;
			try {
				in = mngr.open("emoticons/" + path);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Bitmap temp = BitmapFactory.decodeStream(in, null, null);
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			return temp;
		}

		/**
		 * Maps single characters to emoticon file names. readEmoticons fills it,
		 * pulsadoBotonEnviarMsj uses it to turn img tags back into characters, and the adapter
		 * also receives it.
		 */
		private final HashMap<Character, String> sSoftbanksMap = new HashMap<Character, String>();

		/**
		 * Reads the popup state directly on the calling thread, and needs the constructor to have
		 * created popupWindow.
		 */
		public boolean isVisibleTecladoEmojis() {
			return popupWindow.isShowing();
		}

		/**
		 * Posted to the UI thread, because view objects such as a PopupWindow must be changed on
		 * that thread.
		 */
		public void ocultarTecladoEmojis() {
			proxy.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					popupWindow.dismiss();
				}
			});
		}

		/**
		 * Fills paths with the emoticon file names in display order, decodes one bitmap per name
		 * into emoticons at the same index, then fills sSoftbanksMap. keyClickedIndex and the
		 * pager adapter rely on positions in paths, so inserting a name shifts every later bitmap
		 * index along with it.
		 */
		private void readEmoticons() {
			// Creates a new array of NO_OF_EMOTICONS slots and a new list on each call, so calling
			// this again rebuilds both from scratch.
			emoticons = new Bitmap[NO_OF_EMOTICONS];
			paths = new ArrayList<String>();
			// Each entry is a file name under assets/emoticons, which getImage opens in the loop
			// below.
			paths.add("emoji_0023.png");
			paths.add("emoji_0030.png");
			paths.add("emoji_0031.png");
			paths.add("emoji_0032.png");
			paths.add("emoji_0033.png");
			paths.add("emoji_0034.png");
			paths.add("emoji_0035.png");
			paths.add("emoji_0036.png");
			paths.add("emoji_0037.png");
			paths.add("emoji_0038.png");
			paths.add("emoji_0039.png");
			paths.add("emoji_00a9.png");
			paths.add("emoji_00ae.png");
			paths.add("emoji_1f004.png");
			paths.add("emoji_1f0cf.png");
			paths.add("emoji_1f170.png");
			paths.add("emoji_1f171.png");
			paths.add("emoji_1f17e.png");
			paths.add("emoji_1f17f.png");
			paths.add("emoji_1f18e.png");
			paths.add("emoji_1f191.png");
			paths.add("emoji_1f192.png");
			paths.add("emoji_1f193.png");
			paths.add("emoji_1f194.png");
			paths.add("emoji_1f195.png");
			paths.add("emoji_1f196.png");
			paths.add("emoji_1f197.png");
			paths.add("emoji_1f198.png");
			paths.add("emoji_1f199.png");
			paths.add("emoji_1f19a.png");
			paths.add("emoji_1f1e8_1f1f3.png");
			paths.add("emoji_1f1e9_1f1ea.png");
			paths.add("emoji_1f1ea_1f1f8.png");
			paths.add("emoji_1f1eb_1f1f7.png");
			paths.add("emoji_1f1ec_1f1e7.png");
			paths.add("emoji_1f1ee_1f1f9.png");
			paths.add("emoji_1f1ef_1f1f5.png");
			paths.add("emoji_1f1f0_1f1f7.png");
			paths.add("emoji_1f1f7_1f1fa.png");
			paths.add("emoji_1f1fa_1f1f8.png");
			paths.add("emoji_1f201.png");
			paths.add("emoji_1f202.png");
			paths.add("emoji_1f21a.png");
			paths.add("emoji_1f22f.png");
			paths.add("emoji_1f232.png");
			paths.add("emoji_1f233.png");
			paths.add("emoji_1f234.png");
			paths.add("emoji_1f235.png");
			paths.add("emoji_1f236.png");
			paths.add("emoji_1f237.png");
			paths.add("emoji_1f238.png");
			paths.add("emoji_1f239.png");
			paths.add("emoji_1f23a.png");
			paths.add("emoji_1f250.png");
			paths.add("emoji_1f251.png");
			paths.add("emoji_1f300.png");
			paths.add("emoji_1f301.png");
			paths.add("emoji_1f302.png");
			paths.add("emoji_1f303.png");
			paths.add("emoji_1f304.png");
			paths.add("emoji_1f305.png");
			paths.add("emoji_1f306.png");
			paths.add("emoji_1f307.png");
			paths.add("emoji_1f308.png");
			paths.add("emoji_1f309.png");
			paths.add("emoji_1f30a.png");
			paths.add("emoji_1f30b.png");
			paths.add("emoji_1f30c.png");
			paths.add("emoji_1f30d.png");
			paths.add("emoji_1f30e.png");
			paths.add("emoji_1f30f.png");
			paths.add("emoji_1f310.png");
			paths.add("emoji_1f311.png");
			paths.add("emoji_1f312.png");
			paths.add("emoji_1f313.png");
			paths.add("emoji_1f314.png");
			paths.add("emoji_1f315.png");
			paths.add("emoji_1f316.png");
			paths.add("emoji_1f317.png");
			paths.add("emoji_1f318.png");
			paths.add("emoji_1f319.png");
			paths.add("emoji_1f31a.png");
			paths.add("emoji_1f31b.png");
			paths.add("emoji_1f31c.png");
			paths.add("emoji_1f31d.png");
			paths.add("emoji_1f31e.png");
			paths.add("emoji_1f31f.png");
			paths.add("emoji_1f330.png");
			paths.add("emoji_1f331.png");
			paths.add("emoji_1f332.png");
			paths.add("emoji_1f333.png");
			paths.add("emoji_1f334.png");
			paths.add("emoji_1f335.png");
			paths.add("emoji_1f337.png");
			paths.add("emoji_1f338.png");
			paths.add("emoji_1f339.png");
			paths.add("emoji_1f33a.png");
			paths.add("emoji_1f33b.png");
			paths.add("emoji_1f33c.png");
			paths.add("emoji_1f33d.png");
			paths.add("emoji_1f33e.png");
			paths.add("emoji_1f33f.png");
			paths.add("emoji_1f340.png");
			paths.add("emoji_1f341.png");
			paths.add("emoji_1f342.png");
			paths.add("emoji_1f343.png");
			paths.add("emoji_1f344.png");
			paths.add("emoji_1f345.png");
			paths.add("emoji_1f346.png");
			paths.add("emoji_1f347.png");
			paths.add("emoji_1f348.png");
			paths.add("emoji_1f349.png");
			paths.add("emoji_1f34a.png");
			paths.add("emoji_1f34b.png");
			paths.add("emoji_1f34c.png");
			paths.add("emoji_1f34d.png");
			paths.add("emoji_1f34e.png");
			paths.add("emoji_1f34f.png");
			paths.add("emoji_1f350.png");
			paths.add("emoji_1f351.png");
			paths.add("emoji_1f352.png");
			paths.add("emoji_1f353.png");
			paths.add("emoji_1f354.png");
			paths.add("emoji_1f355.png");
			paths.add("emoji_1f356.png");
			paths.add("emoji_1f357.png");
			paths.add("emoji_1f358.png");
			paths.add("emoji_1f359.png");
			paths.add("emoji_1f35a.png");
			paths.add("emoji_1f35b.png");
			paths.add("emoji_1f35c.png");
			paths.add("emoji_1f35d.png");
			paths.add("emoji_1f35e.png");
			paths.add("emoji_1f35f.png");
			paths.add("emoji_1f360.png");
			paths.add("emoji_1f361.png");
			paths.add("emoji_1f362.png");
			paths.add("emoji_1f363.png");
			paths.add("emoji_1f364.png");
			paths.add("emoji_1f365.png");
			paths.add("emoji_1f366.png");
			paths.add("emoji_1f367.png");
			paths.add("emoji_1f368.png");
			paths.add("emoji_1f369.png");
			paths.add("emoji_1f36a.png");
			paths.add("emoji_1f36b.png");
			paths.add("emoji_1f36c.png");
			paths.add("emoji_1f36d.png");
			paths.add("emoji_1f36e.png");
			paths.add("emoji_1f36f.png");
			paths.add("emoji_1f370.png");
			paths.add("emoji_1f371.png");
			paths.add("emoji_1f372.png");
			paths.add("emoji_1f373.png");
			paths.add("emoji_1f374.png");
			paths.add("emoji_1f375.png");
			paths.add("emoji_1f376.png");
			paths.add("emoji_1f377.png");
			paths.add("emoji_1f378.png");
			paths.add("emoji_1f379.png");
			paths.add("emoji_1f37a.png");
			paths.add("emoji_1f37b.png");
			paths.add("emoji_1f37c.png");
			paths.add("emoji_1f380.png");
			paths.add("emoji_1f381.png");
			paths.add("emoji_1f382.png");
			paths.add("emoji_1f383.png");
			paths.add("emoji_1f384.png");
			paths.add("emoji_1f385.png");
			paths.add("emoji_1f386.png");
			paths.add("emoji_1f387.png");
			paths.add("emoji_1f388.png");
			paths.add("emoji_1f389.png");
			paths.add("emoji_1f38a.png");
			paths.add("emoji_1f38b.png");
			paths.add("emoji_1f38c.png");
			paths.add("emoji_1f38d.png");
			paths.add("emoji_1f38e.png");
			paths.add("emoji_1f38f.png");
			paths.add("emoji_1f390.png");
			paths.add("emoji_1f391.png");
			paths.add("emoji_1f392.png");
			paths.add("emoji_1f393.png");
			paths.add("emoji_1f3a0.png");
			paths.add("emoji_1f3a1.png");
			paths.add("emoji_1f3a2.png");
			paths.add("emoji_1f3a3.png");
			paths.add("emoji_1f3a4.png");
			paths.add("emoji_1f3a5.png");
			paths.add("emoji_1f3a6.png");
			paths.add("emoji_1f3a7.png");
			paths.add("emoji_1f3a8.png");
			paths.add("emoji_1f3a9.png");
			paths.add("emoji_1f3aa.png");
			paths.add("emoji_1f3ab.png");
			paths.add("emoji_1f3ac.png");
			paths.add("emoji_1f3ad.png");
			paths.add("emoji_1f3ae.png");
			paths.add("emoji_1f3af.png");
			paths.add("emoji_1f3b0.png");
			paths.add("emoji_1f3b1.png");
			paths.add("emoji_1f3b2.png");
			paths.add("emoji_1f3b3.png");
			paths.add("emoji_1f3b4.png");
			paths.add("emoji_1f3b5.png");
			paths.add("emoji_1f3b6.png");
			paths.add("emoji_1f3b7.png");
			paths.add("emoji_1f3b8.png");
			paths.add("emoji_1f3b9.png");
			paths.add("emoji_1f3ba.png");
			paths.add("emoji_1f3bb.png");
			paths.add("emoji_1f3bc.png");
			paths.add("emoji_1f3bd.png");
			paths.add("emoji_1f3be.png");
			paths.add("emoji_1f3bf.png");
			paths.add("emoji_1f3c0.png");
			paths.add("emoji_1f3c1.png");
			paths.add("emoji_1f3c2.png");
			paths.add("emoji_1f3c3.png");
			paths.add("emoji_1f3c4.png");
			paths.add("emoji_1f3c6.png");
			paths.add("emoji_1f3c7.png");
			paths.add("emoji_1f3c8.png");
			paths.add("emoji_1f3c9.png");
			paths.add("emoji_1f3ca.png");
			paths.add("emoji_1f3e0.png");
			paths.add("emoji_1f3e1.png");
			paths.add("emoji_1f3e2.png");
			paths.add("emoji_1f3e3.png");
			paths.add("emoji_1f3e4.png");
			paths.add("emoji_1f3e5.png");
			paths.add("emoji_1f3e6.png");
			paths.add("emoji_1f3e7.png");
			paths.add("emoji_1f3e8.png");
			paths.add("emoji_1f3e9.png");
			paths.add("emoji_1f3ea.png");
			paths.add("emoji_1f3eb.png");
			paths.add("emoji_1f3ec.png");
			paths.add("emoji_1f3ed.png");
			paths.add("emoji_1f3ee.png");
			paths.add("emoji_1f3ef.png");
			paths.add("emoji_1f3f0.png");
			paths.add("emoji_1f400.png");
			paths.add("emoji_1f401.png");
			paths.add("emoji_1f402.png");
			paths.add("emoji_1f403.png");
			paths.add("emoji_1f404.png");
			paths.add("emoji_1f405.png");
			paths.add("emoji_1f406.png");
			paths.add("emoji_1f407.png");
			paths.add("emoji_1f408.png");
			paths.add("emoji_1f409.png");
			paths.add("emoji_1f40a.png");
			paths.add("emoji_1f40b.png");
			paths.add("emoji_1f40c.png");
			paths.add("emoji_1f40d.png");
			paths.add("emoji_1f40e.png");
			paths.add("emoji_1f40f.png");
			paths.add("emoji_1f410.png");
			paths.add("emoji_1f411.png");
			paths.add("emoji_1f412.png");
			paths.add("emoji_1f413.png");
			paths.add("emoji_1f414.png");
			paths.add("emoji_1f415.png");
			paths.add("emoji_1f416.png");
			paths.add("emoji_1f417.png");
			paths.add("emoji_1f418.png");
			paths.add("emoji_1f419.png");
			paths.add("emoji_1f41a.png");
			paths.add("emoji_1f41b.png");
			paths.add("emoji_1f41c.png");
			paths.add("emoji_1f41d.png");
			paths.add("emoji_1f41e.png");
			paths.add("emoji_1f41f.png");
			paths.add("emoji_1f420.png");
			paths.add("emoji_1f421.png");
			paths.add("emoji_1f422.png");
			paths.add("emoji_1f423.png");
			paths.add("emoji_1f424.png");
			paths.add("emoji_1f425.png");
			paths.add("emoji_1f426.png");
			paths.add("emoji_1f427.png");
			paths.add("emoji_1f428.png");
			paths.add("emoji_1f429.png");
			paths.add("emoji_1f42a.png");
			paths.add("emoji_1f42b.png");
			paths.add("emoji_1f42c.png");
			paths.add("emoji_1f42d.png");
			paths.add("emoji_1f42e.png");
			paths.add("emoji_1f42f.png");
			paths.add("emoji_1f430.png");
			paths.add("emoji_1f431.png");
			paths.add("emoji_1f432.png");
			paths.add("emoji_1f433.png");
			paths.add("emoji_1f434.png");
			paths.add("emoji_1f435.png");
			paths.add("emoji_1f436.png");
			paths.add("emoji_1f437.png");
			paths.add("emoji_1f438.png");
			paths.add("emoji_1f439.png");
			paths.add("emoji_1f43a.png");
			paths.add("emoji_1f43b.png");
			paths.add("emoji_1f43c.png");
			paths.add("emoji_1f43d.png");
			paths.add("emoji_1f43e.png");
			paths.add("emoji_1f440.png");
			paths.add("emoji_1f442.png");
			paths.add("emoji_1f443.png");
			paths.add("emoji_1f444.png");
			paths.add("emoji_1f445.png");
			paths.add("emoji_1f446.png");
			paths.add("emoji_1f447.png");
			paths.add("emoji_1f448.png");
			paths.add("emoji_1f449.png");
			paths.add("emoji_1f44a.png");
			paths.add("emoji_1f44b.png");
			paths.add("emoji_1f44c.png");
			paths.add("emoji_1f44d.png");
			paths.add("emoji_1f44e.png");
			paths.add("emoji_1f44f.png");
			paths.add("emoji_1f450.png");
			paths.add("emoji_1f451.png");
			paths.add("emoji_1f452.png");
			paths.add("emoji_1f453.png");
			paths.add("emoji_1f454.png");
			paths.add("emoji_1f455.png");
			paths.add("emoji_1f456.png");
			paths.add("emoji_1f457.png");
			paths.add("emoji_1f458.png");
			paths.add("emoji_1f459.png");
			paths.add("emoji_1f45a.png");
			paths.add("emoji_1f45b.png");
			paths.add("emoji_1f45c.png");
			paths.add("emoji_1f45d.png");
			paths.add("emoji_1f45e.png");
			paths.add("emoji_1f45f.png");
			paths.add("emoji_1f460.png");
			paths.add("emoji_1f461.png");
			paths.add("emoji_1f462.png");
			paths.add("emoji_1f463.png");
			paths.add("emoji_1f464.png");
			paths.add("emoji_1f465.png");
			paths.add("emoji_1f466.png");
			paths.add("emoji_1f467.png");
			paths.add("emoji_1f468.png");
			paths.add("emoji_1f469.png");
			paths.add("emoji_1f46a.png");
			paths.add("emoji_1f46b.png");
			paths.add("emoji_1f46c.png");
			paths.add("emoji_1f46d.png");
			paths.add("emoji_1f46e.png");
			paths.add("emoji_1f46f.png");
			paths.add("emoji_1f470.png");
			paths.add("emoji_1f471.png");
			paths.add("emoji_1f472.png");
			paths.add("emoji_1f473.png");
			paths.add("emoji_1f474.png");
			paths.add("emoji_1f475.png");
			paths.add("emoji_1f476.png");
			paths.add("emoji_1f477.png");
			paths.add("emoji_1f478.png");
			paths.add("emoji_1f479.png");
			paths.add("emoji_1f47a.png");
			paths.add("emoji_1f47b.png");
			paths.add("emoji_1f47c.png");
			paths.add("emoji_1f47d.png");
			paths.add("emoji_1f47e.png");
			paths.add("emoji_1f47f.png");
			paths.add("emoji_1f480.png");
			paths.add("emoji_1f481.png");
			paths.add("emoji_1f482.png");
			paths.add("emoji_1f483.png");
			paths.add("emoji_1f484.png");
			paths.add("emoji_1f485.png");
			paths.add("emoji_1f486.png");
			paths.add("emoji_1f487.png");
			paths.add("emoji_1f488.png");
			paths.add("emoji_1f489.png");
			paths.add("emoji_1f48a.png");
			paths.add("emoji_1f48b.png");
			paths.add("emoji_1f48c.png");
			paths.add("emoji_1f48d.png");
			paths.add("emoji_1f48e.png");
			paths.add("emoji_1f48f.png");
			paths.add("emoji_1f490.png");
			paths.add("emoji_1f491.png");
			paths.add("emoji_1f492.png");
			paths.add("emoji_1f493.png");
			paths.add("emoji_1f494.png");
			paths.add("emoji_1f495.png");
			paths.add("emoji_1f496.png");
			paths.add("emoji_1f497.png");
			paths.add("emoji_1f498.png");
			paths.add("emoji_1f499.png");
			paths.add("emoji_1f49a.png");
			paths.add("emoji_1f49b.png");
			paths.add("emoji_1f49c.png");
			paths.add("emoji_1f49d.png");
			paths.add("emoji_1f49e.png");
			paths.add("emoji_1f49f.png");
			paths.add("emoji_1f4a0.png");
			paths.add("emoji_1f4a1.png");
			paths.add("emoji_1f4a2.png");
			paths.add("emoji_1f4a3.png");
			paths.add("emoji_1f4a4.png");
			paths.add("emoji_1f4a5.png");
			paths.add("emoji_1f4a6.png");
			paths.add("emoji_1f4a7.png");
			paths.add("emoji_1f4a8.png");
			paths.add("emoji_1f4a9.png");
			paths.add("emoji_1f4aa.png");
			paths.add("emoji_1f4ab.png");
			paths.add("emoji_1f4ac.png");
			paths.add("emoji_1f4ad.png");
			paths.add("emoji_1f4ae.png");
			paths.add("emoji_1f4af.png");
			paths.add("emoji_1f4b0.png");
			paths.add("emoji_1f4b1.png");
			paths.add("emoji_1f4b2.png");
			paths.add("emoji_1f4b3.png");
			paths.add("emoji_1f4b4.png");
			paths.add("emoji_1f4b5.png");
			paths.add("emoji_1f4b6.png");
			paths.add("emoji_1f4b7.png");
			paths.add("emoji_1f4b8.png");
			paths.add("emoji_1f4b9.png");
			paths.add("emoji_1f4ba.png");
			paths.add("emoji_1f4bb.png");
			paths.add("emoji_1f4bc.png");
			paths.add("emoji_1f4bd.png");
			paths.add("emoji_1f4be.png");
			paths.add("emoji_1f4bf.png");
			paths.add("emoji_1f4c0.png");
			paths.add("emoji_1f4c1.png");
			paths.add("emoji_1f4c2.png");
			paths.add("emoji_1f4c3.png");
			paths.add("emoji_1f4c4.png");
			paths.add("emoji_1f4c5.png");
			paths.add("emoji_1f4c6.png");
			paths.add("emoji_1f4c7.png");
			paths.add("emoji_1f4c8.png");
			paths.add("emoji_1f4c9.png");
			paths.add("emoji_1f4ca.png");
			paths.add("emoji_1f4cb.png");
			paths.add("emoji_1f4cc.png");
			paths.add("emoji_1f4cd.png");
			paths.add("emoji_1f4ce.png");
			paths.add("emoji_1f4cf.png");
			paths.add("emoji_1f4d0.png");
			paths.add("emoji_1f4d1.png");
			paths.add("emoji_1f4d2.png");
			paths.add("emoji_1f4d3.png");
			paths.add("emoji_1f4d4.png");
			paths.add("emoji_1f4d5.png");
			paths.add("emoji_1f4d6.png");
			paths.add("emoji_1f4d7.png");
			paths.add("emoji_1f4d8.png");
			paths.add("emoji_1f4d9.png");
			paths.add("emoji_1f4da.png");
			paths.add("emoji_1f4db.png");
			paths.add("emoji_1f4dc.png");
			paths.add("emoji_1f4dd.png");
			paths.add("emoji_1f4de.png");
			paths.add("emoji_1f4df.png");
			paths.add("emoji_1f4e0.png");
			paths.add("emoji_1f4e1.png");
			paths.add("emoji_1f4e2.png");
			paths.add("emoji_1f4e3.png");
			paths.add("emoji_1f4e4.png");
			paths.add("emoji_1f4e5.png");
			paths.add("emoji_1f4e6.png");
			paths.add("emoji_1f4e7.png");
			paths.add("emoji_1f4e8.png");
			paths.add("emoji_1f4e9.png");
			paths.add("emoji_1f4ea.png");
			paths.add("emoji_1f4eb.png");
			paths.add("emoji_1f4ec.png");
			paths.add("emoji_1f4ed.png");
			paths.add("emoji_1f4ee.png");
			paths.add("emoji_1f4ef.png");
			paths.add("emoji_1f4f0.png");
			paths.add("emoji_1f4f1.png");
			paths.add("emoji_1f4f2.png");
			paths.add("emoji_1f4f3.png");
			paths.add("emoji_1f4f4.png");
			paths.add("emoji_1f4f5.png");
			paths.add("emoji_1f4f6.png");
			paths.add("emoji_1f4f7.png");
			paths.add("emoji_1f4f9.png");
			paths.add("emoji_1f4fa.png");
			paths.add("emoji_1f4fb.png");
			paths.add("emoji_1f4fc.png");
			paths.add("emoji_1f500.png");
			paths.add("emoji_1f501.png");
			paths.add("emoji_1f502.png");
			paths.add("emoji_1f503.png");
			paths.add("emoji_1f504.png");
			paths.add("emoji_1f505.png");
			paths.add("emoji_1f506.png");
			paths.add("emoji_1f507.png");
			paths.add("emoji_1f508.png");
			paths.add("emoji_1f509.png");
			paths.add("emoji_1f50a.png");
			paths.add("emoji_1f50b.png");
			paths.add("emoji_1f50c.png");
			paths.add("emoji_1f50d.png");
			paths.add("emoji_1f50e.png");
			paths.add("emoji_1f50f.png");
			paths.add("emoji_1f510.png");
			paths.add("emoji_1f511.png");
			paths.add("emoji_1f512.png");
			paths.add("emoji_1f513.png");
			paths.add("emoji_1f514.png");
			paths.add("emoji_1f515.png");
			paths.add("emoji_1f516.png");
			paths.add("emoji_1f517.png");
			paths.add("emoji_1f518.png");
			paths.add("emoji_1f519.png");
			paths.add("emoji_1f51a.png");
			paths.add("emoji_1f51b.png");
			paths.add("emoji_1f51c.png");
			paths.add("emoji_1f51d.png");
			paths.add("emoji_1f51e.png");
			paths.add("emoji_1f51f.png");
			paths.add("emoji_1f520.png");
			paths.add("emoji_1f521.png");
			paths.add("emoji_1f522.png");
			paths.add("emoji_1f523.png");
			paths.add("emoji_1f524.png");
			paths.add("emoji_1f525.png");
			paths.add("emoji_1f526.png");
			paths.add("emoji_1f527.png");
			paths.add("emoji_1f528.png");
			paths.add("emoji_1f529.png");
			paths.add("emoji_1f52a.png");
			paths.add("emoji_1f52b.png");
			paths.add("emoji_1f52c.png");
			paths.add("emoji_1f52d.png");
			paths.add("emoji_1f52e.png");
			paths.add("emoji_1f52f.png");
			paths.add("emoji_1f530.png");
			paths.add("emoji_1f531.png");
			paths.add("emoji_1f532.png");
			paths.add("emoji_1f533.png");
			paths.add("emoji_1f534.png");
			paths.add("emoji_1f535.png");
			paths.add("emoji_1f536.png");
			paths.add("emoji_1f537.png");
			paths.add("emoji_1f538.png");
			paths.add("emoji_1f539.png");
			paths.add("emoji_1f53a.png");
			paths.add("emoji_1f53b.png");
			paths.add("emoji_1f53c.png");
			paths.add("emoji_1f53d.png");
			paths.add("emoji_1f550.png");
			paths.add("emoji_1f551.png");
			paths.add("emoji_1f552.png");
			paths.add("emoji_1f553.png");
			paths.add("emoji_1f554.png");
			paths.add("emoji_1f555.png");
			paths.add("emoji_1f556.png");
			paths.add("emoji_1f557.png");
			paths.add("emoji_1f558.png");
			paths.add("emoji_1f559.png");
			paths.add("emoji_1f55a.png");
			paths.add("emoji_1f55b.png");
			paths.add("emoji_1f55c.png");
			paths.add("emoji_1f55d.png");
			paths.add("emoji_1f55e.png");
			paths.add("emoji_1f55f.png");
			paths.add("emoji_1f560.png");
			paths.add("emoji_1f561.png");
			paths.add("emoji_1f562.png");
			paths.add("emoji_1f563.png");
			paths.add("emoji_1f564.png");
			paths.add("emoji_1f565.png");
			paths.add("emoji_1f566.png");
			paths.add("emoji_1f567.png");
			paths.add("emoji_1f5fb.png");
			paths.add("emoji_1f5fc.png");
			paths.add("emoji_1f5fd.png");
			paths.add("emoji_1f5fe.png");
			paths.add("emoji_1f5ff.png");
			paths.add("emoji_1f600.png");
			paths.add("emoji_1f601.png");
			paths.add("emoji_1f602.png");
			paths.add("emoji_1f603.png");
			paths.add("emoji_1f604.png");
			paths.add("emoji_1f605.png");
			paths.add("emoji_1f606.png");
			paths.add("emoji_1f607.png");
			paths.add("emoji_1f608.png");
			paths.add("emoji_1f609.png");
			paths.add("emoji_1f60a.png");
			paths.add("emoji_1f60b.png");
			paths.add("emoji_1f60c.png");
			paths.add("emoji_1f60d.png");
			paths.add("emoji_1f60e.png");
			paths.add("emoji_1f60f.png");
			paths.add("emoji_1f610.png");
			paths.add("emoji_1f611.png");
			paths.add("emoji_1f612.png");
			paths.add("emoji_1f613.png");
			paths.add("emoji_1f614.png");
			paths.add("emoji_1f615.png");
			paths.add("emoji_1f616.png");
			paths.add("emoji_1f617.png");
			paths.add("emoji_1f618.png");
			paths.add("emoji_1f619.png");
			paths.add("emoji_1f61a.png");
			paths.add("emoji_1f61b.png");
			paths.add("emoji_1f61c.png");
			paths.add("emoji_1f61d.png");
			paths.add("emoji_1f61e.png");
			paths.add("emoji_1f61f.png");
			paths.add("emoji_1f620.png");
			paths.add("emoji_1f621.png");
			paths.add("emoji_1f622.png");
			paths.add("emoji_1f623.png");
			paths.add("emoji_1f624.png");
			paths.add("emoji_1f625.png");
			paths.add("emoji_1f626.png");
			paths.add("emoji_1f627.png");
			paths.add("emoji_1f628.png");
			paths.add("emoji_1f629.png");
			paths.add("emoji_1f62a.png");
			paths.add("emoji_1f62b.png");
			paths.add("emoji_1f62c.png");
			paths.add("emoji_1f62d.png");
			paths.add("emoji_1f62e.png");
			paths.add("emoji_1f62f.png");
			paths.add("emoji_1f630.png");
			paths.add("emoji_1f631.png");
			paths.add("emoji_1f632.png");
			paths.add("emoji_1f633.png");
			paths.add("emoji_1f634.png");
			paths.add("emoji_1f635.png");
			paths.add("emoji_1f636.png");
			paths.add("emoji_1f637.png");
			paths.add("emoji_1f638.png");
			paths.add("emoji_1f639.png");
			paths.add("emoji_1f63a.png");
			paths.add("emoji_1f63b.png");
			paths.add("emoji_1f63c.png");
			paths.add("emoji_1f63d.png");
			paths.add("emoji_1f63e.png");
			paths.add("emoji_1f63f.png");
			paths.add("emoji_1f640.png");
			paths.add("emoji_1f645.png");
			paths.add("emoji_1f646.png");
			paths.add("emoji_1f647.png");
			paths.add("emoji_1f648.png");
			paths.add("emoji_1f649.png");
			paths.add("emoji_1f64a.png");
			paths.add("emoji_1f64b.png");
			paths.add("emoji_1f64c.png");
			paths.add("emoji_1f64d.png");
			paths.add("emoji_1f64e.png");
			paths.add("emoji_1f64f.png");
			paths.add("emoji_1f680.png");
			paths.add("emoji_1f681.png");
			paths.add("emoji_1f682.png");
			paths.add("emoji_1f683.png");
			paths.add("emoji_1f684.png");
			paths.add("emoji_1f685.png");
			paths.add("emoji_1f686.png");
			paths.add("emoji_1f687.png");
			paths.add("emoji_1f688.png");
			paths.add("emoji_1f689.png");
			paths.add("emoji_1f68a.png");
			paths.add("emoji_1f68b.png");
			paths.add("emoji_1f68c.png");
			paths.add("emoji_1f68d.png");
			paths.add("emoji_1f68e.png");
			paths.add("emoji_1f68f.png");
			paths.add("emoji_1f690.png");
			paths.add("emoji_1f691.png");
			paths.add("emoji_1f692.png");
			paths.add("emoji_1f693.png");
			paths.add("emoji_1f694.png");
			paths.add("emoji_1f695.png");
			paths.add("emoji_1f696.png");
			paths.add("emoji_1f697.png");
			paths.add("emoji_1f698.png");
			paths.add("emoji_1f699.png");
			paths.add("emoji_1f69a.png");
			paths.add("emoji_1f69b.png");
			paths.add("emoji_1f69c.png");
			paths.add("emoji_1f69d.png");
			paths.add("emoji_1f69e.png");
			paths.add("emoji_1f69f.png");
			paths.add("emoji_1f6a0.png");
			paths.add("emoji_1f6a1.png");
			paths.add("emoji_1f6a2.png");
			paths.add("emoji_1f6a3.png");
			paths.add("emoji_1f6a4.png");
			paths.add("emoji_1f6a5.png");
			paths.add("emoji_1f6a6.png");
			paths.add("emoji_1f6a7.png");
			paths.add("emoji_1f6a8.png");
			paths.add("emoji_1f6a9.png");
			paths.add("emoji_1f6aa.png");
			paths.add("emoji_1f6ab.png");
			paths.add("emoji_1f6ac.png");
			paths.add("emoji_1f6ad.png");
			paths.add("emoji_1f6ae.png");
			paths.add("emoji_1f6af.png");
			paths.add("emoji_1f6b0.png");
			paths.add("emoji_1f6b1.png");
			paths.add("emoji_1f6b2.png");
			paths.add("emoji_1f6b3.png");
			paths.add("emoji_1f6b4.png");
			paths.add("emoji_1f6b5.png");
			paths.add("emoji_1f6b6.png");
			paths.add("emoji_1f6b7.png");
			paths.add("emoji_1f6b8.png");
			paths.add("emoji_1f6b9.png");
			paths.add("emoji_1f6ba.png");
			paths.add("emoji_1f6bb.png");
			paths.add("emoji_1f6bc.png");
			paths.add("emoji_1f6bd.png");
			paths.add("emoji_1f6be.png");
			paths.add("emoji_1f6bf.png");
			paths.add("emoji_1f6c0.png");
			paths.add("emoji_1f6c1.png");
			paths.add("emoji_1f6c2.png");
			paths.add("emoji_1f6c3.png");
			paths.add("emoji_1f6c4.png");
			paths.add("emoji_1f6c5.png");
			paths.add("emoji_203c.png");
			paths.add("emoji_2049.png");
			paths.add("emoji_2122.png");
			paths.add("emoji_2139.png");
			paths.add("emoji_2194.png");
			paths.add("emoji_2195.png");
			paths.add("emoji_2196.png");
			paths.add("emoji_2197.png");
			paths.add("emoji_2198.png");
			paths.add("emoji_2199.png");
			paths.add("emoji_21a9.png");
			paths.add("emoji_21aa.png");
			paths.add("emoji_231a.png");
			paths.add("emoji_231b.png");
			paths.add("emoji_23e9.png");
			paths.add("emoji_23ea.png");
			paths.add("emoji_23eb.png");
			paths.add("emoji_23ec.png");
			paths.add("emoji_23f0.png");
			paths.add("emoji_23f3.png");
			paths.add("emoji_24c2.png");
			paths.add("emoji_25aa.png");
			paths.add("emoji_25ab.png");
			paths.add("emoji_25b6.png");
			paths.add("emoji_25c0.png");
			paths.add("emoji_25fb.png");
			paths.add("emoji_25fc.png");
			paths.add("emoji_25fd.png");
			paths.add("emoji_25fe.png");
			paths.add("emoji_2600.png");
			paths.add("emoji_2601.png");
			paths.add("emoji_260e.png");
			paths.add("emoji_2611.png");
			paths.add("emoji_2614.png");
			paths.add("emoji_2615.png");
			paths.add("emoji_261d.png");
			paths.add("emoji_263a.png");
			paths.add("emoji_2648.png");
			paths.add("emoji_2649.png");
			paths.add("emoji_264a.png");
			paths.add("emoji_264b.png");
			paths.add("emoji_264c.png");
			paths.add("emoji_264d.png");
			paths.add("emoji_264e.png");
			paths.add("emoji_264f.png");
			paths.add("emoji_2650.png");
			paths.add("emoji_2651.png");
			paths.add("emoji_2652.png");
			paths.add("emoji_2653.png");
			paths.add("emoji_2660.png");
			paths.add("emoji_2663.png");
			paths.add("emoji_2665.png");
			paths.add("emoji_2666.png");
			paths.add("emoji_2668.png");
			paths.add("emoji_267b.png");
			paths.add("emoji_267f.png");
			paths.add("emoji_2693.png");
			paths.add("emoji_26a0.png");
			paths.add("emoji_26a1.png");
			paths.add("emoji_26aa.png");
			paths.add("emoji_26ab.png");
			paths.add("emoji_26bd.png");
			paths.add("emoji_26be.png");
			paths.add("emoji_26c4.png");
			paths.add("emoji_26c5.png");
			paths.add("emoji_26ce.png");
			paths.add("emoji_26d4.png");
			paths.add("emoji_26ea.png");
			paths.add("emoji_26f2.png");
			paths.add("emoji_26f3.png");
			paths.add("emoji_26f5.png");
			paths.add("emoji_26fa.png");
			paths.add("emoji_26fd.png");
			paths.add("emoji_2702.png");
			paths.add("emoji_2705.png");
			paths.add("emoji_2708.png");
			paths.add("emoji_2709.png");
			paths.add("emoji_270a.png");
			paths.add("emoji_270b.png");
			paths.add("emoji_270c.png");
			paths.add("emoji_270f.png");
			paths.add("emoji_2712.png");
			paths.add("emoji_2714.png");
			paths.add("emoji_2716.png");
			paths.add("emoji_2728.png");
			paths.add("emoji_2733.png");
			paths.add("emoji_2734.png");
			paths.add("emoji_2744.png");
			paths.add("emoji_2747.png");
			paths.add("emoji_274c.png");
			paths.add("emoji_274e.png");
			paths.add("emoji_2753.png");
			paths.add("emoji_2754.png");
			paths.add("emoji_2755.png");
			paths.add("emoji_2757.png");
			paths.add("emoji_2764.png");
			paths.add("emoji_2795.png");
			paths.add("emoji_2796.png");
			paths.add("emoji_2797.png");
			paths.add("emoji_27a1.png");
			paths.add("emoji_27b0.png");
			paths.add("emoji_27bf.png");
			paths.add("emoji_2934.png");
			paths.add("emoji_2935.png");
			paths.add("emoji_2b05.png");
			paths.add("emoji_2b06.png");
			paths.add("emoji_2b07.png");
			paths.add("emoji_2b1b.png");
			paths.add("emoji_2b1c.png");
			paths.add("emoji_2b50.png");
			paths.add("emoji_2b55.png");
			paths.add("emoji_3030.png");
			paths.add("emoji_303d.png");
			paths.add("emoji_3297.png");
			paths.add("emoji_3299.png");

			// All bitmaps are decoded up front, in list order. i advances with each name, so
			// emoticons[i] belongs to paths.get(i).
			int i = 0;
			for (String icono : paths) {
				emoticons[i] = getImage(icono);
				i++;
			}

			// Each character is a key and its file name the value. HashMap.put replaces an
			// existing value, so for a character put more than once only the last name remains.
			// Every value should also appear in paths.
			sSoftbanksMap.put((char) 0xe415, "emoji_1f604.png");
			sSoftbanksMap.put((char) 0xe056, "emoji_1f60a.png");
			sSoftbanksMap.put((char) 0xe057, "emoji_1f603.png");
			sSoftbanksMap.put((char) 0xe414, "emoji_263a.png");
			sSoftbanksMap.put((char) 0xe405, "emoji_1f609.png");

			sSoftbanksMap.put((char) 0xe106, "emoji_1f60d.png");
			sSoftbanksMap.put((char) 0xe418, "emoji_1f618.png");
			sSoftbanksMap.put((char) 0xe417, "emoji_1f61a.png");
			sSoftbanksMap.put((char) 0xe40d, "emoji_1f633.png");
			sSoftbanksMap.put((char) 0xe40a, "emoji_1f60c.png");

			sSoftbanksMap.put((char) 0xe404, "emoji_1f601.png");
			sSoftbanksMap.put((char) 0xe105, "emoji_1f61c.png");
			sSoftbanksMap.put((char) 0xe409, "emoji_1f61d.png");
			sSoftbanksMap.put((char) 0xe40e, "emoji_1f612.png");
			sSoftbanksMap.put((char) 0xe402, "emoji_1f60f.png");

			sSoftbanksMap.put((char) 0xe108, "emoji_1f613.png");
			sSoftbanksMap.put((char) 0xe403, "emoji_1f614.png");
			sSoftbanksMap.put((char) 0xe058, "emoji_1f61e.png");
			sSoftbanksMap.put((char) 0xe407, "emoji_1f616.png");
			sSoftbanksMap.put((char) 0xe401, "emoji_1f625.png");

			sSoftbanksMap.put((char) 0xe40f, "emoji_1f630.png");
			sSoftbanksMap.put((char) 0xe40b, "emoji_1f628.png");
			sSoftbanksMap.put((char) 0xe406, "emoji_1f623.png");
			sSoftbanksMap.put((char) 0xe413, "emoji_1f622.png");
			sSoftbanksMap.put((char) 0xe411, "emoji_1f62d.png");

			sSoftbanksMap.put((char) 0xe412, "emoji_1f602.png");
			sSoftbanksMap.put((char) 0xe410, "emoji_1f632.png");
			sSoftbanksMap.put((char) 0xe107, "emoji_1f631.png");
			sSoftbanksMap.put((char) 0xe059, "emoji_1f620.png");
			sSoftbanksMap.put((char) 0xe416, "emoji_1f621.png");

			sSoftbanksMap.put((char) 0xe408, "emoji_1f62a.png");
			sSoftbanksMap.put((char) 0xe40c, "emoji_1f637.png");
			sSoftbanksMap.put((char) 0xe11a, "emoji_1f47f.png");
			sSoftbanksMap.put((char) 0xe10c, "emoji_1f47d.png");

			sSoftbanksMap.put((char) 0xe32c, "emoji_1f49b.png");
			sSoftbanksMap.put((char) 0xe32a, "emoji_1f499.png");
			sSoftbanksMap.put((char) 0xe32d, "emoji_1f49c.png");
			sSoftbanksMap.put((char) 0xe328, "emoji_1f497.png");

			sSoftbanksMap.put((char) 0xe32b, "emoji_1f49a.png");
			sSoftbanksMap.put((char) 0xe022, "emoji_2764.png");
			sSoftbanksMap.put((char) 0xe023, "emoji_1f494.png");
			sSoftbanksMap.put((char) 0xe327, "emoji_1f493.png");
			sSoftbanksMap.put((char) 0xe329, "emoji_1f498.png");

			sSoftbanksMap.put((char) 0xe32e, "emoji_2728.png");
			sSoftbanksMap.put((char) 0xe32f, "emoji_2b50.png");
			sSoftbanksMap.put((char) 0xe335, "emoji_1f31f.png");
			sSoftbanksMap.put((char) 0xe334, "emoji_1f4a2.png");

			sSoftbanksMap.put((char) 0xe021, "emoji_2757.png");
			sSoftbanksMap.put((char) 0xe337, "emoji_2755.png");
			sSoftbanksMap.put((char) 0xe020, "emoji_2753.png");
			sSoftbanksMap.put((char) 0xe336, "emoji_2754.png");
			sSoftbanksMap.put((char) 0xe13c, "emoji_1f4a4.png");
			sSoftbanksMap.put((char) 0xe330, "emoji_1f4a8.png");

			sSoftbanksMap.put((char) 0xe331, "emoji_1f605.png");

			sSoftbanksMap.put((char) 0xe326, "emoji_1f3b6.png");
			sSoftbanksMap.put((char) 0xe03e, "emoji_1f3b5.png");
			sSoftbanksMap.put((char) 0xe11d, "emoji_1f525.png");
			sSoftbanksMap.put((char) 0xe05a, "emoji_1f4a9.png");

			sSoftbanksMap.put((char) 0xe00e, "emoji_1f44d.png");
			sSoftbanksMap.put((char) 0xe421, "emoji_1f44e.png");
			sSoftbanksMap.put((char) 0xe420, "emoji_1f44c.png");
			sSoftbanksMap.put((char) 0xe00d, "emoji_1f44a.png");

			sSoftbanksMap.put((char) 0xe010, "emoji_270a.png");
			sSoftbanksMap.put((char) 0xe011, "emoji_270c.png");
			sSoftbanksMap.put((char) 0xe41e, "emoji_1f44b.png");
			sSoftbanksMap.put((char) 0xe012, "emoji_1f64b.png");

			sSoftbanksMap.put((char) 0xe422, "emoji_1f450.png");
			sSoftbanksMap.put((char) 0xe22e, "emoji_1f446.png");
			sSoftbanksMap.put((char) 0xe22f, "emoji_1f447.png");
			sSoftbanksMap.put((char) 0xe231, "emoji_1f449.png");
			sSoftbanksMap.put((char) 0xe230, "emoji_1f448.png");

			sSoftbanksMap.put((char) 0xe427, "emoji_1f64c.png");
			sSoftbanksMap.put((char) 0xe41d, "emoji_1f64f.png");
			sSoftbanksMap.put((char) 0xe00f, "emoji_261d.png");
			sSoftbanksMap.put((char) 0xe41f, "emoji_1f44f.png");
			sSoftbanksMap.put((char) 0xe14c, "emoji_1f4aa.png");

			sSoftbanksMap.put((char) 0xe201, "emoji_1f6b6.png");
			sSoftbanksMap.put((char) 0xe115, "emoji_1f3c3.png");
			sSoftbanksMap.put((char) 0xe428, "emoji_1f46b.png");

			sSoftbanksMap.put((char) 0xe51f, "emoji_1f483.png");
			sSoftbanksMap.put((char) 0xe429, "emoji_1f46f.png");
			sSoftbanksMap.put((char) 0xe424, "emoji_1f646.png");
			sSoftbanksMap.put((char) 0xe423, "emoji_1f645.png");

			sSoftbanksMap.put((char) 0xe253, "emoji_1f481.png");
			sSoftbanksMap.put((char) 0xe426, "emoji_1f647.png");
			sSoftbanksMap.put((char) 0xe111, "emoji_1f48f.png");
			sSoftbanksMap.put((char) 0xe425, "emoji_1f491.png");
			sSoftbanksMap.put((char) 0xe31e, "emoji_1f486.png");

			sSoftbanksMap.put((char) 0xe31f, "emoji_1f487.png");
			sSoftbanksMap.put((char) 0xe31d, "emoji_1f485.png");
			sSoftbanksMap.put((char) 0xe001, "emoji_1f466.png");
			sSoftbanksMap.put((char) 0xe002, "emoji_1f467.png");

			sSoftbanksMap.put((char) 0xe005, "emoji_1f469.png");
			sSoftbanksMap.put((char) 0xe004, "emoji_1f468.png");
			sSoftbanksMap.put((char) 0xe51a, "emoji_1f476.png");
			sSoftbanksMap.put((char) 0xe519, "emoji_1f475.png");
			sSoftbanksMap.put((char) 0xe518, "emoji_1f474.png");
			sSoftbanksMap.put((char) 0xe515, "emoji_1f471.png");

			sSoftbanksMap.put((char) 0xe516, "emoji_1f472.png");
			sSoftbanksMap.put((char) 0xe517, "emoji_1f473.png");
			sSoftbanksMap.put((char) 0xe51b, "emoji_1f477.png");
			sSoftbanksMap.put((char) 0xe152, "emoji_1f46e.png");
			sSoftbanksMap.put((char) 0xe04e, "emoji_1f47c.png");

			sSoftbanksMap.put((char) 0xe51c, "emoji_1f478.png");
			sSoftbanksMap.put((char) 0xe51e, "emoji_1f482.png");
			sSoftbanksMap.put((char) 0xe11c, "emoji_1f480.png");
			sSoftbanksMap.put((char) 0xe536, "emoji_1f43e.png");

			sSoftbanksMap.put((char) 0xe536, "emoji_1f463.png");
			sSoftbanksMap.put((char) 0xe003, "emoji_1f48b.png");
			sSoftbanksMap.put((char) 0xe41c, "emoji_1f444.png");
			sSoftbanksMap.put((char) 0xe41b, "emoji_1f442.png");

			sSoftbanksMap.put((char) 0xe419, "emoji_1f440.png");
			sSoftbanksMap.put((char) 0xe41a, "emoji_1f443.png");
			sSoftbanksMap.put((char) 0xe04a, "emoji_2600.png");
			sSoftbanksMap.put((char) 0xe04b, "emoji_2614.png");

			sSoftbanksMap.put((char) 0xe049, "emoji_2601.png");
			sSoftbanksMap.put((char) 0xe048, "emoji_26c4.png");
			sSoftbanksMap.put((char) 0xe04c, "emoji_1f319.png");
			sSoftbanksMap.put((char) 0xe13d, "emoji_26a1.png");

			sSoftbanksMap.put((char) 0xe443, "emoji_1f300.png");
			sSoftbanksMap.put((char) 0xe43e, "emoji_1f30a.png");
			sSoftbanksMap.put((char) 0xe04f, "emoji_1f431.png");
			sSoftbanksMap.put((char) 0xe052, "emoji_1f436.png");

			sSoftbanksMap.put((char) 0xe053, "emoji_1f42d.png");
			sSoftbanksMap.put((char) 0xe524, "emoji_1f439.png");
			sSoftbanksMap.put((char) 0xe52c, "emoji_1f430.png");
			sSoftbanksMap.put((char) 0xe52a, "emoji_1f43a.png");

			sSoftbanksMap.put((char) 0xe531, "emoji_1f438.png");
			sSoftbanksMap.put((char) 0xe050, "emoji_1f42f.png");
			sSoftbanksMap.put((char) 0xe527, "emoji_1f428.png");
			sSoftbanksMap.put((char) 0xe051, "emoji_1f43b.png");

			sSoftbanksMap.put((char) 0xe10b, "emoji_1f437.png");
			sSoftbanksMap.put((char) 0xe52b, "emoji_1f42e.png");
			sSoftbanksMap.put((char) 0xe52f, "emoji_1f417.png");
			sSoftbanksMap.put((char) 0xe528, "emoji_1f412.png");

			sSoftbanksMap.put((char) 0xe01a, "emoji_1f434.png");
			sSoftbanksMap.put((char) 0xe134, "emoji_1f40e.png");
			sSoftbanksMap.put((char) 0xe530, "emoji_1f42b.png");
			sSoftbanksMap.put((char) 0xe529, "emoji_1f411.png");

			sSoftbanksMap.put((char) 0xe526, "emoji_1f418.png");
			sSoftbanksMap.put((char) 0xe52d, "emoji_1f40d.png");
			sSoftbanksMap.put((char) 0xe521, "emoji_1f426.png");
			sSoftbanksMap.put((char) 0xe523, "emoji_1f424.png");

			sSoftbanksMap.put((char) 0xe52e, "emoji_1f414.png");
			sSoftbanksMap.put((char) 0xe055, "emoji_1f427.png");
			sSoftbanksMap.put((char) 0xe525, "emoji_1f41b.png");
			sSoftbanksMap.put((char) 0xe10a, "emoji_1f419.png");

			sSoftbanksMap.put((char) 0xe109, "emoji_1f435.png");
			sSoftbanksMap.put((char) 0xe522, "emoji_1f420.png");
			sSoftbanksMap.put((char) 0xe019, "emoji_1f41f.png");
			sSoftbanksMap.put((char) 0xe054, "emoji_1f433.png");

			sSoftbanksMap.put((char) 0xe520, "emoji_1f42c.png");
			sSoftbanksMap.put((char) 0xe306, "emoji_1f490.png");
			sSoftbanksMap.put((char) 0xe030, "emoji_1f338.png");
			sSoftbanksMap.put((char) 0xe304, "emoji_1f337.png");

			sSoftbanksMap.put((char) 0xe110, "emoji_1f340.png");
			sSoftbanksMap.put((char) 0xe032, "emoji_1f339.png");
			sSoftbanksMap.put((char) 0xe305, "emoji_1f33b.png");
			sSoftbanksMap.put((char) 0xe303, "emoji_1f33a.png");

			sSoftbanksMap.put((char) 0xe118, "emoji_1f341.png");
			sSoftbanksMap.put((char) 0xe447, "emoji_1f343.png");
			sSoftbanksMap.put((char) 0xe119, "emoji_1f342.png");
			sSoftbanksMap.put((char) 0xe307, "emoji_1f334.png");

			sSoftbanksMap.put((char) 0xe308, "emoji_1f335.png");
			sSoftbanksMap.put((char) 0xe444, "emoji_1f33e.png");
			sSoftbanksMap.put((char) 0xe441, "emoji_1f41a.png");
			sSoftbanksMap.put((char) 0xe436, "emoji_1f38d.png");

			sSoftbanksMap.put((char) 0xe437, "emoji_1f49d.png");
			sSoftbanksMap.put((char) 0xe438, "emoji_1f38e.png");
			sSoftbanksMap.put((char) 0xe43a, "emoji_1f392.png");
			sSoftbanksMap.put((char) 0xe439, "emoji_1f393.png");

			sSoftbanksMap.put((char) 0xe43b, "emoji_1f38f.png");
			sSoftbanksMap.put((char) 0xe117, "emoji_1f386.png");
			sSoftbanksMap.put((char) 0xe440, "emoji_1f387.png");
			sSoftbanksMap.put((char) 0xe442, "emoji_1f390.png");

			sSoftbanksMap.put((char) 0xe446, "emoji_1f391.png");
			sSoftbanksMap.put((char) 0xe445, "emoji_1f383.png");
			sSoftbanksMap.put((char) 0xe11b, "emoji_1f47b.png");
			sSoftbanksMap.put((char) 0xe448, "emoji_1f385.png");

			sSoftbanksMap.put((char) 0xe033, "emoji_1f384.png");
			sSoftbanksMap.put((char) 0xe112, "emoji_1f381.png");
			sSoftbanksMap.put((char) 0xe325, "emoji_1f514.png");
			sSoftbanksMap.put((char) 0xe312, "emoji_1f389.png");

			sSoftbanksMap.put((char) 0xe310, "emoji_1f388.png");
			sSoftbanksMap.put((char) 0xe126, "emoji_1f4bf.png");
			sSoftbanksMap.put((char) 0xe127, "emoji_1f4c0.png");
			sSoftbanksMap.put((char) 0xe008, "emoji_1f4f7.png");

			sSoftbanksMap.put((char) 0xe03d, "emoji_1f4f9.png");
			sSoftbanksMap.put((char) 0xe00c, "emoji_1f4bb.png");
			sSoftbanksMap.put((char) 0xe12a, "emoji_1f4fa.png");
			sSoftbanksMap.put((char) 0xe00a, "emoji_1f4f1.png");

			sSoftbanksMap.put((char) 0xe00b, "emoji_1f4e0.png");
			sSoftbanksMap.put((char) 0xe009, "emoji_260e.png");
			sSoftbanksMap.put((char) 0xe316, "emoji_1f4bd.png");
			sSoftbanksMap.put((char) 0xe129, "emoji_1f4fc.png");

			sSoftbanksMap.put((char) 0xe141, "emoji_1f50a.png");
			sSoftbanksMap.put((char) 0xe142, "emoji_1f4e2.png");
			sSoftbanksMap.put((char) 0xe317, "emoji_1f4e3.png");
			sSoftbanksMap.put((char) 0xe128, "emoji_1f4fb.png");

			sSoftbanksMap.put((char) 0xe14b, "emoji_1f4e1.png");
			sSoftbanksMap.put((char) 0xe211, "emoji_27bf.png");
			sSoftbanksMap.put((char) 0xe114, "emoji_1f50d.png");
			sSoftbanksMap.put((char) 0xe145, "emoji_1f513.png");

			sSoftbanksMap.put((char) 0xe144, "emoji_1f512.png");
			sSoftbanksMap.put((char) 0xe03f, "emoji_1f511.png");
			sSoftbanksMap.put((char) 0xe313, "emoji_2702.png");
			sSoftbanksMap.put((char) 0xe116, "emoji_1f528.png");

			sSoftbanksMap.put((char) 0xe10f, "emoji_1f4a1.png");
			sSoftbanksMap.put((char) 0xe104, "emoji_1f4f2.png");
			sSoftbanksMap.put((char) 0xe103, "emoji_1f4e9.png");
			sSoftbanksMap.put((char) 0xe101, "emoji_1f4eb.png");

			sSoftbanksMap.put((char) 0xe102, "emoji_1f4ee.png");
			sSoftbanksMap.put((char) 0xe13f, "emoji_1f6c0.png");
			sSoftbanksMap.put((char) 0xe140, "emoji_1f6bd.png");
			sSoftbanksMap.put((char) 0xe11f, "emoji_1f4ba.png");

			sSoftbanksMap.put((char) 0xe12f, "emoji_1f4b0.png");
			sSoftbanksMap.put((char) 0xe031, "emoji_1f531.png");
			sSoftbanksMap.put((char) 0xe30e, "emoji_1f6ac.png");
			sSoftbanksMap.put((char) 0xe311, "emoji_1f4a3.png");

			sSoftbanksMap.put((char) 0xe113, "emoji_1f52b.png");
			sSoftbanksMap.put((char) 0xe30f, "emoji_1f48a.png");
			sSoftbanksMap.put((char) 0xe13b, "emoji_1f489.png");
			sSoftbanksMap.put((char) 0xe42b, "emoji_1f3c8.png");

			sSoftbanksMap.put((char) 0xe42a, "emoji_1f3c0.png");
			sSoftbanksMap.put((char) 0xe018, "emoji_26bd.png");
			sSoftbanksMap.put((char) 0xe016, "emoji_26be.png");
			sSoftbanksMap.put((char) 0xe015, "emoji_1f3be.png");

			sSoftbanksMap.put((char) 0xe014, "emoji_26f3.png");
			sSoftbanksMap.put((char) 0xe42c, "emoji_1f3b1.png");
			sSoftbanksMap.put((char) 0xe42d, "emoji_1f3ca.png");
			sSoftbanksMap.put((char) 0xe017, "emoji_1f3c4.png");

			sSoftbanksMap.put((char) 0xe013, "emoji_1f3bf.png");
			sSoftbanksMap.put((char) 0xe20e, "emoji_2660.png");
			sSoftbanksMap.put((char) 0xe20c, "emoji_2665.png");
			sSoftbanksMap.put((char) 0xe20f, "emoji_2663.png");

			sSoftbanksMap.put((char) 0xe20d, "emoji_2666.png");
			sSoftbanksMap.put((char) 0xe131, "emoji_1f3c6.png");
			sSoftbanksMap.put((char) 0xe12b, "emoji_1f47e.png");
			sSoftbanksMap.put((char) 0xe130, "emoji_1f3af.png");

			sSoftbanksMap.put((char) 0xe12d, "emoji_1f004.png");
			sSoftbanksMap.put((char) 0xe324, "emoji_1f3ac.png");
			sSoftbanksMap.put((char) 0xe301, "emoji_1f4dd.png");
			sSoftbanksMap.put((char) 0xe148, "emoji_1f4d3.png");

			sSoftbanksMap.put((char) 0xe148, "emoji_1f4d6.png");
			sSoftbanksMap.put((char) 0xe502, "emoji_1f3a8.png");
			sSoftbanksMap.put((char) 0xe03c, "emoji_1f3a4.png");
			sSoftbanksMap.put((char) 0xe30a, "emoji_1f3a7.png");

			sSoftbanksMap.put((char) 0xe042, "emoji_1f3ba.png");
			sSoftbanksMap.put((char) 0xe040, "emoji_1f3b7.png");
			sSoftbanksMap.put((char) 0xe041, "emoji_1f3b8.png");
			sSoftbanksMap.put((char) 0xe12c, "emoji_303d.png");

			sSoftbanksMap.put((char) 0xe007, "emoji_1f45e.png");
			sSoftbanksMap.put((char) 0xe007, "emoji_1f45f.png");
			sSoftbanksMap.put((char) 0xe31a, "emoji_1f461.png");
			sSoftbanksMap.put((char) 0xe13e, "emoji_1f460.png");

			sSoftbanksMap.put((char) 0xe31b, "emoji_1f462.png");
			sSoftbanksMap.put((char) 0xe006, "emoji_1f455.png");
			sSoftbanksMap.put((char) 0xe302, "emoji_1f454.png");
			sSoftbanksMap.put((char) 0xe319, "emoji_1f457.png");

			sSoftbanksMap.put((char) 0xe321, "emoji_1f458.png");
			sSoftbanksMap.put((char) 0xe322, "emoji_1f459.png");
			sSoftbanksMap.put((char) 0xe314, "emoji_1f380.png");
			sSoftbanksMap.put((char) 0xe503, "emoji_1f3a9.png");

			sSoftbanksMap.put((char) 0xe10e, "emoji_1f451.png");
			sSoftbanksMap.put((char) 0xe318, "emoji_1f452.png");
			sSoftbanksMap.put((char) 0xe43c, "emoji_1f302.png");
			sSoftbanksMap.put((char) 0xe11e, "emoji_1f4bc.png");

			sSoftbanksMap.put((char) 0xe323, "emoji_1f45c.png");
			sSoftbanksMap.put((char) 0xe31c, "emoji_1f484.png");
			sSoftbanksMap.put((char) 0xe034, "emoji_1f48d.png");
			sSoftbanksMap.put((char) 0xe035, "emoji_1f48e.png");

			sSoftbanksMap.put((char) 0xe045, "emoji_2615.png");
			sSoftbanksMap.put((char) 0xe338, "emoji_1f375.png");
			sSoftbanksMap.put((char) 0xe047, "emoji_1f37a.png");
			sSoftbanksMap.put((char) 0xe30c, "emoji_1f37b.png");

			sSoftbanksMap.put((char) 0xe044, "emoji_1f378.png");
			sSoftbanksMap.put((char) 0xe30b, "emoji_1f376.png");
			sSoftbanksMap.put((char) 0xe043, "emoji_1f374.png");
			sSoftbanksMap.put((char) 0xe120, "emoji_1f354.png");

			sSoftbanksMap.put((char) 0xe33b, "emoji_1f35f.png");
			sSoftbanksMap.put((char) 0xe33f, "emoji_1f35d.png");
			sSoftbanksMap.put((char) 0xe341, "emoji_1f35b.png");
			sSoftbanksMap.put((char) 0xe34c, "emoji_1f371.png");

			sSoftbanksMap.put((char) 0xe344, "emoji_1f363.png");
			sSoftbanksMap.put((char) 0xe342, "emoji_1f359.png");
			sSoftbanksMap.put((char) 0xe33d, "emoji_1f358.png");
			sSoftbanksMap.put((char) 0xe33e, "emoji_1f35a.png");

			sSoftbanksMap.put((char) 0xe340, "emoji_1f35c.png");
			sSoftbanksMap.put((char) 0xe34d, "emoji_1f372.png");
			sSoftbanksMap.put((char) 0xe339, "emoji_1f35e.png");
			sSoftbanksMap.put((char) 0xe147, "emoji_1f373.png");

			sSoftbanksMap.put((char) 0xe343, "emoji_1f362.png");
			sSoftbanksMap.put((char) 0xe33c, "emoji_1f361.png");
			sSoftbanksMap.put((char) 0xe33a, "emoji_1f366.png");
			sSoftbanksMap.put((char) 0xe43f, "emoji_1f367.png");

			sSoftbanksMap.put((char) 0xe34b, "emoji_1f382.png");
			sSoftbanksMap.put((char) 0xe046, "emoji_1f370.png");
			sSoftbanksMap.put((char) 0xe345, "emoji_1f34e.png");
			sSoftbanksMap.put((char) 0xe346, "emoji_1f34a.png");

			sSoftbanksMap.put((char) 0xe348, "emoji_1f349.png");
			sSoftbanksMap.put((char) 0xe347, "emoji_1f353.png");
			sSoftbanksMap.put((char) 0xe34a, "emoji_1f346.png");
			sSoftbanksMap.put((char) 0xe349, "emoji_1f345.png");

			sSoftbanksMap.put((char) 0xe036, "emoji_1f3e0.png");
			sSoftbanksMap.put((char) 0xe157, "emoji_1f3eb.png");
			sSoftbanksMap.put((char) 0xe038, "emoji_1f3e2.png");
			sSoftbanksMap.put((char) 0xe153, "emoji_1f3e3.png");

			sSoftbanksMap.put((char) 0xe155, "emoji_1f3e5.png");
			sSoftbanksMap.put((char) 0xe14d, "emoji_1f3e6.png");
			sSoftbanksMap.put((char) 0xe156, "emoji_1f3ea.png");
			sSoftbanksMap.put((char) 0xe501, "emoji_1f3e9.png");

			sSoftbanksMap.put((char) 0xe158, "emoji_1f3e8.png");
			sSoftbanksMap.put((char) 0xe43d, "emoji_1f492.png");
			sSoftbanksMap.put((char) 0xe037, "emoji_26ea.png");
			sSoftbanksMap.put((char) 0xe504, "emoji_1f3ec.png");

			sSoftbanksMap.put((char) 0xe44a, "emoji_1f307.png");
			sSoftbanksMap.put((char) 0xe146, "emoji_1f306.png");
			sSoftbanksMap.put((char) 0xe50a, "emoji_1f3e7.png");
			sSoftbanksMap.put((char) 0xe505, "emoji_1f3ef.png");

			sSoftbanksMap.put((char) 0xe506, "emoji_1f3f0.png");
			sSoftbanksMap.put((char) 0xe122, "emoji_26fa.png");
			sSoftbanksMap.put((char) 0xe508, "emoji_1f3ed.png");
			sSoftbanksMap.put((char) 0xe509, "emoji_1f5fc.png");

			sSoftbanksMap.put((char) 0xe03b, "emoji_1f5fb.png");
			sSoftbanksMap.put((char) 0xe04d, "emoji_1f304.png");
			sSoftbanksMap.put((char) 0xe449, "emoji_1f305.png");
			sSoftbanksMap.put((char) 0xe44b, "emoji_1f303.png");

			sSoftbanksMap.put((char) 0xe51d, "emoji_1f5fd.png");
			sSoftbanksMap.put((char) 0xe44c, "emoji_1f308.png");
			sSoftbanksMap.put((char) 0xe124, "emoji_1f3a1.png");
			sSoftbanksMap.put((char) 0xe121, "emoji_26f2.png");

			sSoftbanksMap.put((char) 0xe433, "emoji_1f3a2.png");
			sSoftbanksMap.put((char) 0xe331, "emoji_1f4a6.png");
			sSoftbanksMap.put((char) 0xe202, "emoji_1f6a2.png");
			sSoftbanksMap.put((char) 0xe135, "emoji_1f6a4.png");

			sSoftbanksMap.put((char) 0xe01c, "emoji_26f5.png");
			sSoftbanksMap.put((char) 0xe01d, "emoji_2708.png");
			sSoftbanksMap.put((char) 0xe10d, "emoji_1f680.png");
			sSoftbanksMap.put((char) 0xe136, "emoji_1f6b2.png");

			sSoftbanksMap.put((char) 0xe42e, "emoji_1f699.png");
			sSoftbanksMap.put((char) 0xe01b, "emoji_1f697.png");
			sSoftbanksMap.put((char) 0xe15a, "emoji_1f695.png");
			sSoftbanksMap.put((char) 0xe159, "emoji_1f68c.png");

			sSoftbanksMap.put((char) 0xe432, "emoji_1f693.png");
			sSoftbanksMap.put((char) 0xe430, "emoji_1f692.png");
			sSoftbanksMap.put((char) 0xe431, "emoji_1f691.png");
			sSoftbanksMap.put((char) 0xe42f, "emoji_1f69a.png");

			sSoftbanksMap.put((char) 0xe01e, "emoji_1f683.png");
			sSoftbanksMap.put((char) 0xe039, "emoji_1f689.png");
			sSoftbanksMap.put((char) 0xe435, "emoji_1f684.png");
			sSoftbanksMap.put((char) 0xe01f, "emoji_1f685.png");

			sSoftbanksMap.put((char) 0xe125, "emoji_1f3ab.png");
			sSoftbanksMap.put((char) 0xe03a, "emoji_26fd.png");
			sSoftbanksMap.put((char) 0xe14e, "emoji_1f6a5.png");
			sSoftbanksMap.put((char) 0xe252, "emoji_26a0.png");

			sSoftbanksMap.put((char) 0xe137, "emoji_1f6a7.png");
			sSoftbanksMap.put((char) 0xe209, "emoji_1f530.png");
			sSoftbanksMap.put((char) 0xe154, "emoji_1f3e7.png");
			sSoftbanksMap.put((char) 0xe133, "emoji_1f3b0.png");

			sSoftbanksMap.put((char) 0xe150, "emoji_1f68f.png");
			sSoftbanksMap.put((char) 0xe320, "emoji_1f488.png");
			sSoftbanksMap.put((char) 0xe123, "emoji_2668.png");
			sSoftbanksMap.put((char) 0xe132, "emoji_1f3c1.png");

			sSoftbanksMap.put((char) 0xe143, "emoji_1f38c.png");
			sSoftbanksMap.put((char) 0xe50b, "emoji_1f1ef_1f1f5.png");
			sSoftbanksMap.put((char) 0xe514, "emoji_1f1f0_1f1f7.png");
			sSoftbanksMap.put((char) 0xe513, "emoji_1f1e8_1f1f3.png");

			sSoftbanksMap.put((char) 0xe50c, "emoji_1f1fa_1f1f8.png");
			sSoftbanksMap.put((char) 0xe50d, "emoji_1f1eb_1f1f7.png");
			sSoftbanksMap.put((char) 0xe511, "emoji_1f1ea_1f1f8.png");
			sSoftbanksMap.put((char) 0xe50f, "emoji_1f1ee_1f1f9.png");

			sSoftbanksMap.put((char) 0xe512, "emoji_1f1f7_1f1fa.png");
			sSoftbanksMap.put((char) 0xe510, "emoji_1f1ec_1f1e7.png");
			sSoftbanksMap.put((char) 0xe50e, "emoji_1f1e9_1f1ea.png");
			sSoftbanksMap.put((char) 0xe024, "emoji_1f550.png");

			sSoftbanksMap.put((char) 0xe025, "emoji_1f551.png");
			sSoftbanksMap.put((char) 0xe026, "emoji_1f552.png");
			sSoftbanksMap.put((char) 0xe027, "emoji_1f553.png");
			sSoftbanksMap.put((char) 0xe028, "emoji_1f554.png");

			sSoftbanksMap.put((char) 0xe029, "emoji_1f555.png");
			sSoftbanksMap.put((char) 0xe02a, "emoji_1f556.png");
			sSoftbanksMap.put((char) 0xe02b, "emoji_1f557.png");
			sSoftbanksMap.put((char) 0xe02c, "emoji_1f558.png");

			sSoftbanksMap.put((char) 0xe02d, "emoji_1f559.png");
			sSoftbanksMap.put((char) 0xe02e, "emoji_1f55a.png");
			sSoftbanksMap.put((char) 0xe02f, "emoji_1f55b.png");
			sSoftbanksMap.put((char) 0xe12e, "emoji_1f19a.png");

			sSoftbanksMap.put((char) 0xe138, "emoji_1f6b9.png");
			sSoftbanksMap.put((char) 0xe139, "emoji_1f6ba.png");
			sSoftbanksMap.put((char) 0xe13a, "emoji_1f6bc.png");
			sSoftbanksMap.put((char) 0xe149, "emoji_1f4b1.png");

			sSoftbanksMap.put((char) 0xe14a, "emoji_1f4b9.png");
			sSoftbanksMap.put((char) 0xe14f, "emoji_1f17f.png");
			sSoftbanksMap.put((char) 0xe151, "emoji_1f6bb.png");
			sSoftbanksMap.put((char) 0xe203, "emoji_1f201.png");

			sSoftbanksMap.put((char) 0xe204, "emoji_1f49f.png");
			sSoftbanksMap.put((char) 0xe205, "emoji_2734.png");
			sSoftbanksMap.put((char) 0xe206, "emoji_2733.png");
			sSoftbanksMap.put((char) 0xe207, "emoji_1f51e.png");

			sSoftbanksMap.put((char) 0xe208, "emoji_1f6ad.png");
			sSoftbanksMap.put((char) 0xe20a, "emoji_267f.png");
			sSoftbanksMap.put((char) 0xe20b, "emoji_1f4f6.png");
			sSoftbanksMap.put((char) 0xe210, "emoji_0023.png");

			sSoftbanksMap.put((char) 0xe212, "emoji_1f195.png");
			sSoftbanksMap.put((char) 0xe213, "emoji_1f199.png");
			sSoftbanksMap.put((char) 0xe214, "emoji_1f192.png");
			sSoftbanksMap.put((char) 0xe215, "emoji_1f236.png");

			sSoftbanksMap.put((char) 0xe216, "emoji_1f21a.png");
			sSoftbanksMap.put((char) 0xe217, "emoji_1f237.png");
			sSoftbanksMap.put((char) 0xe218, "emoji_1f238.png");
			sSoftbanksMap.put((char) 0xe219, "emoji_1f534.png");

			sSoftbanksMap.put((char) 0xe21a, "emoji_1f532.png");
			sSoftbanksMap.put((char) 0xe21b, "emoji_1f533.png");
			sSoftbanksMap.put((char) 0xe21c, "emoji_0031.png");
			sSoftbanksMap.put((char) 0xe21d, "emoji_0032.png");

			sSoftbanksMap.put((char) 0xe21e, "emoji_0033.png");
			sSoftbanksMap.put((char) 0xe21f, "emoji_0034.png");
			sSoftbanksMap.put((char) 0xe220, "emoji_0035.png");
			sSoftbanksMap.put((char) 0xe221, "emoji_0036.png");

			sSoftbanksMap.put((char) 0xe222, "emoji_0037.png");
			sSoftbanksMap.put((char) 0xe223, "emoji_0038.png");
			sSoftbanksMap.put((char) 0xe224, "emoji_0039.png");
			sSoftbanksMap.put((char) 0xe225, "emoji_0030.png");

			sSoftbanksMap.put((char) 0xe226, "emoji_1f250.png");
			sSoftbanksMap.put((char) 0xe227, "emoji_1f239.png");
			sSoftbanksMap.put((char) 0xe228, "emoji_1f202.png");
			sSoftbanksMap.put((char) 0xe229, "emoji_1f194.png");

			sSoftbanksMap.put((char) 0xe22a, "emoji_1f235.png");
			sSoftbanksMap.put((char) 0xe22b, "emoji_1f233.png");
			sSoftbanksMap.put((char) 0xe22c, "emoji_1f22f.png");
			sSoftbanksMap.put((char) 0xe22d, "emoji_1f23a.png");

			sSoftbanksMap.put((char) 0xe232, "emoji_2b06.png");
			sSoftbanksMap.put((char) 0xe233, "emoji_2b07.png");
			sSoftbanksMap.put((char) 0xe234, "emoji_27a1.png");
			sSoftbanksMap.put((char) 0xe235, "emoji_1f519.png");

			sSoftbanksMap.put((char) 0xe236, "emoji_2197.png");
			sSoftbanksMap.put((char) 0xe237, "emoji_2196.png");
			sSoftbanksMap.put((char) 0xe238, "emoji_2198.png");
			sSoftbanksMap.put((char) 0xe239, "emoji_2199.png");

			sSoftbanksMap.put((char) 0xe23a, "emoji_25b6.png");
			sSoftbanksMap.put((char) 0xe23b, "emoji_25c0.png");
			sSoftbanksMap.put((char) 0xe23c, "emoji_23e9.png");
			sSoftbanksMap.put((char) 0xe23d, "emoji_23ea.png");

			sSoftbanksMap.put((char) 0xe23e, "emoji_1f52e.png");
			sSoftbanksMap.put((char) 0xe23f, "emoji_2648.png");
			sSoftbanksMap.put((char) 0xe240, "emoji_2649.png");
			sSoftbanksMap.put((char) 0xe241, "emoji_264a.png");

			sSoftbanksMap.put((char) 0xe242, "emoji_264b.png");
			sSoftbanksMap.put((char) 0xe243, "emoji_264c.png");
			sSoftbanksMap.put((char) 0xe244, "emoji_264d.png");
			sSoftbanksMap.put((char) 0xe245, "emoji_264e.png");

			sSoftbanksMap.put((char) 0xe246, "emoji_264f.png");
			sSoftbanksMap.put((char) 0xe247, "emoji_2650.png");
			sSoftbanksMap.put((char) 0xe248, "emoji_2651.png");
			sSoftbanksMap.put((char) 0xe249, "emoji_2652.png");

			sSoftbanksMap.put((char) 0xe24a, "emoji_2653.png");
			sSoftbanksMap.put((char) 0xe24b, "emoji_26ce.png");
			sSoftbanksMap.put((char) 0xe24c, "emoji_1f51d.png");
			sSoftbanksMap.put((char) 0xe24d, "emoji_1f197.png");

			sSoftbanksMap.put((char) 0xe24e, "emoji_00a9.png");
			sSoftbanksMap.put((char) 0xe24f, "emoji_00ae.png");
			sSoftbanksMap.put((char) 0xe250, "emoji_1f4f3.png");
			sSoftbanksMap.put((char) 0xe251, "emoji_1f4f4.png");

			sSoftbanksMap.put((char) 0xe309, "emoji_1f6be.png");
			sSoftbanksMap.put((char) 0xe30d, "emoji_3297.png");
			sSoftbanksMap.put((char) 0xe315, "emoji_3299.png");

			sSoftbanksMap.put((char) 0xe332, "emoji_2b55.png");
			sSoftbanksMap.put((char) 0xe333, "emoji_2716.png");

			sSoftbanksMap.put((char) 0xe507, "emoji_1f3bb.png");
			sSoftbanksMap.put((char) 0xe434, "emoji_1f687.png");
			sSoftbanksMap.put((char) 0xe532, "emoji_25aa.png");
			sSoftbanksMap.put((char) 0xe533, "emoji_1f171.png");
			sSoftbanksMap.put((char) 0xe534, "emoji_1f18e.png");
			sSoftbanksMap.put((char) 0xe537, "emoji_2122.png");
			sSoftbanksMap.put((char) 0xe535, "emoji_1f17e.png");
		}

		/**
		 * Handles the camera and gallery results that launchActivityForResult routes here. For a
		 * successful pick it reads the image size and compresses the image with Compressor,
		 * capping the shorter side at 720. It then shows the picture in the list at once and
		 * uploads it through mandarImagen. Errors along this path are logged, and nothing is shown
		 * or sent.
		 */
		@Override
		public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {

			Log.d(LCAT, "resultCode " + resultCode);
			Log.d(LCAT, "Activity.RESULT_OK " + Activity.RESULT_OK);
			Log.d(LCAT, "requestCode " + requestCode);
			Log.d(LCAT, "GALLERY_CAPTURE " + GALLERY_CAPTURE);
			Log.d(LCAT, "CAMERA_CAPTURE " + CAMERA_CAPTURE);

			// Any result, cancelled picks included, ends the pick. Only successful results for the
			// two request codes used here are handled.
			subirFoto = false;
			// Cancelled or failed results are ignored once the flag has been cleared.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == GALLERY_CAPTURE
						|| requestCode == CAMERA_CAPTURE) {
					try {

						Bitmap thePic;

						if (requestCode == GALLERY_CAPTURE) {
							// The Uri returned by the picker; the image is read from it through
							// the content resolver.
							Uri picUri = data.getData();

							if (picUri == null) {
								Log.d(LCAT, "URI es NULO");
							}

							// Used only for the log line; the image itself is read from picUri.
							File fileImagen = new File(picUri.getPath());

							Log.e(LCAT, "picUri.getPath() " + picUri.getPath()
									+ " fileImagen.getAbsolutePath() "
									+ fileImagen.getAbsolutePath());

							InputStream imageStream = proxy.getActivity()
									.getContentResolver()
									.openInputStream(picUri);

							BitmapFactory.Options options = new BitmapFactory.Options();
							// inJustDecodeBounds reads only the header and fills outWidth and
							// outHeight without allocating pixels. The stream is then closed, and
							// Compressor opens the Uri itself.
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeStream(imageStream, null,
									options);
							imageStream.close();
							int imageHeight = options.outHeight;
							int imageWidth = options.outWidth;

							int maxHeight;
							int maxWidth;

							// The shorter side gets the 720 cap and the longer side keeps its own
							// size, so only the shorter side can limit. A photo 3000 wide and 4000
							// high gets maxWidth 720 and maxHeight 4000. A 4000 by 3000 photo gets
							// maxWidth 4000 and maxHeight 720. A square image takes the else
							// branch and has its height capped.
							if (imageHeight > imageWidth) {
								maxWidth = 720;
								maxHeight = imageHeight;
							} else {
								maxWidth = imageWidth;
								maxHeight = 720;
							}

							Log.e(LCAT, "imageHeight " + imageHeight
									+ " imageWidth " + imageWidth
									+ " maxHeight " + maxHeight + " maxWidth "
									+ maxWidth);

							// The builder gets quality 75, JPEG format and the public Pictures
							// directory as destination. compressToBitmap yields the Bitmap that is
							// shown and uploaded below.
							thePic = new Compressor.Builder(proxy.getActivity())
									.setMaxWidth(maxWidth)
									.setMaxHeight(maxHeight)
									.setQuality(75)
									.setCompressFormat(
											Bitmap.CompressFormat.JPEG)
									.setDestinationDirectoryPath(
											Environment
													.getExternalStoragePublicDirectory(
															Environment.DIRECTORY_PICTURES)
													.getAbsolutePath())
									.build().compressToBitmap(picUri);

						} else {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							// Reads the size of the file the camera wrote into imageCamera, then
							// applies the same caps as the gallery branch.
							BitmapFactory.decodeFile(
									imageCamera.getAbsolutePath(), options);
							int imageHeight = options.outHeight;
							int imageWidth = options.outWidth;

							int maxHeight;
							int maxWidth;

							if (imageHeight > imageWidth) {
								maxWidth = 720;
								maxHeight = imageHeight;
							} else {
								maxWidth = imageWidth;
								maxHeight = 720;
							}

							thePic = new Compressor.Builder(proxy.getActivity())
									.setMaxWidth(maxWidth)
									.setMaxHeight(maxHeight)
									.setQuality(75)
									.setCompressFormat(
											Bitmap.CompressFormat.JPEG)
									.setDestinationDirectoryPath(
											Environment
													.getExternalStoragePublicDirectory(
															Environment.DIRECTORY_PICTURES)
													.getAbsolutePath())
									.build().compressToBitmap(imageCamera);
						}

						// Se muestra la imagen en la lista del chat
						ComentarioChatMulti chat_nuevo = new ComentarioChatMulti();
						// The local row shows the bitmap itself through setImagenFichero, not a
						// dataFoto string.
						chat_nuevo.setIdUsuario(idUsuario);
						chat_nuevo.setIdGrupo(idGrupo);
						chat_nuevo.setTipo(tipo);
						chat_nuevo.setEsMio(1);

						chat_nuevo.setNombreUsuario(miNombre);
						chat_nuevo.setImagenFichero(thePic);
						chat_nuevo.setFecha(new Date());

						adapter.add(chat_nuevo);
						lista_chat.setSelection(lista_chat.getCount());

						// The upload starts after the row is added, so the picture appears before
						// the server has it.
						mandarImagen(thePic);

					} catch (Exception e) {
						Log.e(LCAT, "FOto ", e);
					}
				}
			}
		}

		/**
		 * Launch errors reported through this callback are not handled.
		 */
		@Override
		public void onError(Activity activity, int requestCode, Exception e) {

		}

		/**
		 * Builds an upload JSON with the same tipo split and common fields as a text message, and
		 * adds the picture as Base64 PNG under dataFoto. It then hands the JSON string and the
		 * upload URL to JSONDownloader. The listener ignores the reply.
		 */
		public void mandarImagen(Bitmap thePic) {
			try {
				JSONObject json = new JSONObject();

				if (tipo.equals("1")) {
					json.put("accion", "upload_imagen");
					json.put("idGrupo", idGrupo);

				} else if (tipo.equals("2")) {
					json.put("accion", "upload_imagen_evento_privado");
					json.put("idGrupo", idGrupo);
					json.put("idUsuarioPrivado", idUsuarioPrivado);

				} else {
					json.put("accion", "upload_imagen_privado");
					json.put("idAmigo", idGrupo);
				}

				json.put("idUsuario", idUsuario);
				json.put("marcaBlanca", marcaBlanca);
				json.put("idioma", idioma);
				json.put("posLat", posLat);
				json.put("posLong", posLong);
				json.put("tipo", tipo);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless and ignores the quality value of 100. The bytes are a fresh
				// encoding of the decoded bitmap, not the JPEG that Compressor produced.
				thePic.compress(Bitmap.CompressFormat.PNG, 100, stream);

				byte[] bytes = stream.toByteArray();
				// Base64.DEFAULT breaks the output into lines of 76 characters. JSONObject escapes
				// those line breaks when the message is serialised.
				String encodedImage = Base64.encodeToString(bytes,
						Base64.DEFAULT);
				json.put("dataFoto", encodedImage);

				Log.d(LCAT, "JSON " + json.toString());

				// A new dialog for this upload, separate from the progress field that onMessage
				// dismisses.
				ProgressDialog progress = new ProgressDialog(
						proxy.getActivity());
				// The reply from the upload is not used; this callback has an empty body.
				OnTaskCompleted myListener = new OnTaskCompleted() {
					public void onTaskCompleted(JSONObject jsonDevuelto) {
					}
				};

				JSONDownloader descarga = new JSONDownloader(myListener,
						progress, json.toString());
				// The URL is urlPeticiones followed by a fixed path and query. A null
				// urlPeticiones becomes the text null inside the URL, because Java string
				// concatenation turns null into that word.
				descarga.execute(urlPeticiones + "/php/upload_chat_image.php?id_chat");

			} catch (JSONException e) {
				Log.e(LCAT, "Error json mandarImagen", e);
			}
		}
	}

}
