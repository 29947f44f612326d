package com.belrotra.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.belrotra.aps.AlpesPiscineServiceActivity;
import com.belrotra.chat.bean.ComentarioChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 12: the Utilidades helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilidadesTest {

	/** A bean with a list field that Utilidades does not name. */
	public static class Etiquetas {
		private ArrayList<String> etiquetas;

		public ArrayList<String> getEtiquetas() {
			return etiquetas;
		}

		public void setEtiquetas(ArrayList<String> etiquetas) {
			this.etiquetas = etiquetas;
		}
	}

	@Test
	public void datesAreParsedFormattedAndCompared() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertEquals(f.parse("2026-12-01 10:30:00"), Utilidades.convertirFecha("2026-12-01 10:30:00"));
		assertEquals(f.parse("2026-12-01 00:00:00"), Utilidades.convertirFecha("01/12/2026"));
		assertNull(Utilidades.convertirFecha("mañana"));
		assertEquals("01/12/2026", Utilidades.convertirFechaFormatoCorto("2026-12-01"));
		assertEquals("2026-12-01 10:30:00", Utilidades.convertirFechaFormatoHorasMinSeg("01/12/2026 10:30:00"));
		assertEquals("01/12", Utilidades.convertirFechaFormatoCortoDiaMes("2026-12-01 10:30:00"));
		assertEquals("10:30", Utilidades.obtenerHoraDeFechaLarga("2026-12-01 10:30:00"));
		assertEquals("", Utilidades.obtenerHoraDeFechaLarga("2026-12-01"));

		assertEquals(-1, Utilidades.compararFechas("01/12/2026 10:00:00", "01/12/2026 11:00:00"));
		assertEquals(1, Utilidades.compararFechas("02/12/2026 10:00:00", "01/12/2026 11:00:00"));
		assertEquals(0, Utilidades.compararFechas("01/12/2026 10:00:00", "01/12/2026 10:00:00"));
		assertEquals(10, Utilidades.compararFechas("2026-12-01", "01/12/2026 10:00:00"));
		assertTrue(Utilidades.esFechaValidaEvento("01/12/2026 10:00:00", "01/12/2026 11:00:00"));
		assertFalse(Utilidades.esFechaValidaEvento("01/12/2026 10:00:00", "mal"));

		assertEquals(3, Utilidades.diferenciaDias("01/12/2026 10:00", "04/12/2026"));
		assertEquals(3, Utilidades.diferenciaDias("2026-12-01 10:00:00", "2026-12-04"));
		assertEquals(5, Utilidades.diferenciaHoras("2026-12-01 15:00:00", "2026-12-01 10:00:00"));
	}

	@Test
	public void beanToJsonAndXmlAndBack() throws Exception {
		ComentarioChat c = (ComentarioChat) Utilidades.jsonToBean(
				"{\"idChat\":\"5\",\"texto\":\"hola\",\"fecha\":\"2026-12-01 10:30:00\",\"esMio\":1,\"otro\":2}", new ComentarioChat());
		assertEquals("5", c.getIdChat());
		assertEquals("hola", c.getTexto());
		assertEquals(Integer.valueOf(1), c.getEsMio());
		assertEquals(Utilidades.convertirFecha("2026-12-01 10:30:00"), c.getFecha());

		JSONObject json = new JSONObject(Utilidades.beanToJson(c));
		assertEquals("5", json.getString("idChat"));
		assertEquals(1, json.getInt("esMio"));
		assertFalse(json.has("idAmigo"));

		String xml = Utilidades.beanToXml(c);
		assertTrue(xml, xml.startsWith("<Data><ComentarioChat><idChat>5</idChat><idAmigo>null</idAmigo><texto>hola</texto>"));
		assertTrue(xml, xml.endsWith("<listaComentarios></listaComentarios></ComentarioChat></Data>"));

		// List fields: one that Utilidades does not name and one that it does.
		Etiquetas e = (Etiquetas) Utilidades.jsonToBean("{\"etiquetas\":[\"a\",\"b\"]}", new Etiquetas());
		assertEquals(List.of("a", "b"), e.getEtiquetas());
		c = (ComentarioChat) Utilidades.jsonToBean("{\"listaComentarios\":[{\"texto\":\"uno\"}]}", new ComentarioChat());
		assertEquals("uno", c.getListaComentarios().get(0).getTexto());
	}

	@Test
	public void pictureToBase64AndBack() {
		Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.rgb(21, 101, 192));
		Bitmap back = Utilidades.stringAImagen(Utilidades.imagenAString(picture));
		assertEquals(30, back.getWidth());
		assertEquals(20, back.getHeight());
		assertEquals(Color.rgb(21, 101, 192), back.getPixel(10, 10));
		assertNull(Utilidades.stringAImagen("no es una imagen"));
	}

	@Test
	public void textHelpers() {
		// Madrid to Barcelona, longitude first.
		int metros = Utilidades.calculateDistanceByHaversineFormula(-3.7038, 40.4168, 2.1734, 41.3851);
		assertTrue(String.valueOf(metros), metros > 500000 && metros < 510000);
		assertEquals("a\\u00F1\\u000A\\u20AC", Utilidades.escaparDatoJSON("añ\n€"));
		assertEquals("", Utilidades.escaparDatoJSON(null));
		assertEquals("\\uD83D\\uDE04", Utilidades.escaparDatoJSON("\ud83d\ude04"));
		assertEquals("Hola Mundo  Azul", Utilidades.capitalizeString("hola mundo  azul"));
		assertEquals("", Utilidades.capitalizeString(null));
		assertTrue(Utilidades.existenTresLetrasConsecutivas("ab cde"));
		assertFalse(Utilidades.existenTresLetrasConsecutivas("ab cd"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utilidades.calcularHashparaURL("abc"));

		Context context = RuntimeEnvironment.getApplication();
		assertEquals("Aceptar", Utilidades.obtenerCadenaRecurso("aceptar", context));
		assertEquals("no_existe", Utilidades.obtenerCadenaRecurso("no_existe", context));
	}

	@Test
	public void networkType() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(Utilidades.exiteConexionInternet(context));
		assertEquals(Integer.valueOf(1), Utilidades.esConexionWIFI(context));

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
		assertEquals("3G", Utilidades.getNetworkClass(context));
		assertEquals(Integer.valueOf(0), Utilidades.esConexionWIFI(context));
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals(Integer.valueOf(1), Utilidades.esConexionWIFI(context));

		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(Utilidades.exiteConexionInternet(context));
		assertEquals(Integer.valueOf(0), Utilidades.esConexionWIFI(context));
	}

	@Test
	public void browserChooserAndOtherApp() {
		Activity activity = Robolectric.setupActivity(AlpesPiscineServiceActivity.class);
		Application app = RuntimeEnvironment.getApplication();
		for (String paquete : new String[] {"com.belrotra", "org.navegador"}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new android.content.pm.ActivityInfo();
			info.activityInfo.packageName = paquete;
			info.activityInfo.name = paquete + ".Main";
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.org")), info);
		}
		Utilidades.abrirPopupNavegadores(activity, "www.example.org");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("org.navegador", target.getPackage());
		assertEquals(Uri.parse("http://www.example.org"), target.getData());

		Utilidades.abrirOtraAPP(activity, "com.belrotra.aps");
		assertEquals(AlpesPiscineServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Utilidades.abrirOtraAPP(activity, "org.no.instalada");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
