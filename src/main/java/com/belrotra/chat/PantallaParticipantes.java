/*
 * Shows the participants of one chat. onCreate reads the user, chat, colour, title and server base
 * URL from the intent extras, then styles the header. It then starts a GET to
 * participantes_chat.php whose result the listener passes to gestionarListaAmigos. That method
 * rebuilds the list with one row per entry of "usuarios" and starts an ImageDownloader per row,
 * which saves the avatar under the app's pictures folder before showing it. The delete control on
 * the user's own row sends a second request through the same listener and progress dialog, so the
 * list is rebuilt from that response.
 */
package com.belrotra.chat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.appcelerator.titanium.util.TiRHelper;
import org.appcelerator.titanium.util.TiRHelper.ResourceNotFoundException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PantallaParticipantes extends FragmentActivity {


	/**
	 * Filled from the intent extras in onCreate; a missing key leaves the field null.
	 */
	private String idUsuario;
	private String idChat;
	private String color;
	private String titulo;
	private String marcaBlanca;
	private String urlPeticiones;
	
	private OnTaskCompleted listener;
	ProgressDialog progress;

	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(TiRHelper.getResource("layout.chat_activity_participantes"));
			// The extras are read only when present; the header code below uses color and titulo
			// directly.
			if (getIntent().getExtras()!=null){
				idUsuario=getIntent().getExtras().getString("idUsuario");
				idChat=getIntent().getExtras().getString("idChat");
				color=getIntent().getExtras().getString("color");
				titulo=getIntent().getExtras().getString("titulo");
				marcaBlanca=getIntent().getExtras().getString("marcaBlanca");
				urlPeticiones=getIntent().getExtras().getString("urlPeticiones");
			}
			
			
			RelativeLayout cabecera = (RelativeLayout)findViewById(TiRHelper.getResource("id.cabecera"));
			cabecera.setBackgroundColor(Color.parseColor(color));
			
			TextView texto_cabecera=(TextView)findViewById(TiRHelper.getResource("id.texto_cabecera"));
			texto_cabecera.setText(titulo);
			
			// Titles of 25 or more characters show their first 25 characters plus "...". A
			// 30-character title loses its last 5 characters, while a title of exactly 25
			// characters keeps them all but still gets "...".
			if (titulo.length()>=25)
			{
				texto_cabecera.setText( titulo.substring(0, 25)   + "...");
			}
			
			ImageView btnVolver=(ImageView) findViewById(TiRHelper.getResource("id.volver"));
			btnVolver.setImageResource(TiRHelper.getResource("drawable.icon_back"));
			btnVolver.setBackgroundColor(Color.parseColor(color));
			btnVolver.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			
			
			// Assigns the same back-navigation listener to id.volver again, replacing the one set
			// just above.
			gestionarBotones();
			
			// Kept in fields so that the delete handler created in gestionarListaAmigos reuses
			// this dialog and callback.
			progress= new ProgressDialog(PantallaParticipantes.this);
			listener=new OnTaskCompleted() {
				@Override
				public void onTaskCompleted(JSONObject result) {
					gestionarListaAmigos(result);
				}
			};
			
			// The null body makes this a GET. The URL is urlPeticiones plus the script path and
			// idChat.
			new JSONDownloader(listener, progress,null).execute(urlPeticiones+"/php/participantes_chat.php?id_chat="+idChat);
			
			
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}
		
		
	}
	
	private void gestionarBotones() {
		try {
			ImageView volver=(ImageView) findViewById(TiRHelper.getResource("id.volver"));
			volver.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});		
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}
	
		
	}
	
	/**
	 * Rows are cleared before the array is read, so a second call replaces the list rather than
	 * appending to it. A response without "usuarios" ends in the outer catch with the list left
	 * empty. Each row has its own try block, so a malformed entry is logged and skipped while the
	 * other rows are still added.
	 */
	private void gestionarListaAmigos(JSONObject result){
		try{
			LinearLayout listaParticipantes=(LinearLayout)findViewById(TiRHelper.getResource("id.lista_participantes"));
			listaParticipantes.removeAllViews();
			
			
			JSONArray lista=result.getJSONArray("usuarios");
			Log.e("JSON","LON " + lista.length());
			for (int i=0;i<lista.length();i++){
				try{
					JSONObject amigo= lista.getJSONObject(i);
					Log.e("JSON",amigo.toString());
					final   View v = getLayoutInflater().inflate(TiRHelper.getResource("layout.item_lista_participantes"), listaParticipantes, false);
					ImageView icono=(ImageView)v.findViewById(TiRHelper.getResource("id.icono"));
					final TextView nombre_amigo=(TextView)v.findViewById(TiRHelper.getResource("id.nombre"));
					final RelativeLayout borrar=(RelativeLayout)v.findViewById(TiRHelper.getResource("id.borrar"));
					
					
					v.setBackgroundColor(Color.WHITE);
					nombre_amigo.setText(amigo.getString("nombre"));
					// Both branches show the placeholder and start a download. Only this branch
					// sets idFB; elsewhere idFB stays null, so ImageDownloader uses the server
					// image URL.
					if (amigo.has("id_fb"))
					{
						icono.setImageResource(TiRHelper.getResource("drawable.user_no_image"));
						ControlFoto foto= new ControlFoto();
						foto.icono=icono;
						foto.idUsuario=amigo.getString("id_usuario");
						foto.idFB=amigo.getString("id_fb");
						foto.marcaBlanca=marcaBlanca;
						ImageDownloader imageDownloader = new ImageDownloader();
						imageDownloader.execute(foto);
					}else
					{
						icono.setImageResource(TiRHelper.getResource("drawable.user_no_image"));
						ControlFoto foto= new ControlFoto();
						foto.icono=icono;
						foto.idUsuario=amigo.getString("id_usuario");
						foto.marcaBlanca=marcaBlanca;
						ImageDownloader imageDownloader = new ImageDownloader();
						imageDownloader.execute(foto);
					}
					
					v.setTag(amigo.getString("id_usuario"));
					v.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View paramView) {
							
							
							
						}
					});
					
					Log.e("JSON","idUsuario " + idUsuario + " usuario.getString(id_usuario) " + amigo.getString("id_usuario"));
					// The delete control is active only on the row of the current user, and only
					// when that user's esAdm is not "1". Every other row hides it with INVISIBLE,
					// which keeps its space in the layout.
					if (idUsuario.equals(amigo.getString("id_usuario")) && ! amigo.getString("esAdm").equals("1")){
						borrar.setBackgroundColor(Color.parseColor(color));
						borrar.setTag(amigo.getString("id_usuario"));
						borrar.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View paramView) {
								
								try {
									Log.e("JSON","borrar " + paramView.getTag());
									// The row's tag is checked against idUsuario again before
									// sending. The reply goes to the same listener, so it must
									// contain "usuarios", or the list is left empty.
									if (idUsuario.equals(String.valueOf(paramView.getTag()))){
										new JSONDownloader(listener, progress,null).execute(urlPeticiones+"/php/borrar_participante_chat.php?id_chat="+idChat+"&id_usuario=" + idUsuario);
									}
								} catch (Exception e) {
								}
								
							}
						});
					}else
					{
						borrar.setVisibility(View.INVISIBLE);
					}
					
					
					listaParticipantes.addView(v);
				}catch(Exception e){
					Log.e("JSON",e.getMessage(),e);
				}
			}
		}catch(ResourceNotFoundException e){
			e.printStackTrace();
			Log.e("JSON",e.getMessage(),e);
		}catch (JSONException e) {
			e.printStackTrace();
			Log.e("JSON",e.getMessage(),e);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JSON",e.getMessage(),e);
		}
	}
	
	/**
	 * Carries one row's image view and identifiers into an ImageDownloader.
	 */
	private class ControlFoto{
		public ImageView icono;
		public String idUsuario;
		public String idFB;
		public String marcaBlanca;
	}
	
	/**
	 * One task per row. foto is set in doInBackground so that onPostExecute knows which image view
	 * to update.
	 */
	private class ImageDownloader extends AsyncTask<ControlFoto, String , Bitmap>{
		ControlFoto foto;
		@Override
		protected Bitmap doInBackground(ControlFoto ...param) {
			
			// A Facebook id counts only when it is non-null, non-empty and not the text "null";
			// otherwise the server script builds the image from the user id and marcaBlanca.
			if (param[0].idFB!=null && param[0].idFB.length()>0 && !param[0].idFB.equals("null")){
				Log.d("Ruta","https://graph.facebook.com/" + param[0].idFB + "/picture?type=square&width=100&height=100");
			}else{
				Log.d("Ruta",urlPeticiones + "/php/imagen_usuario_mc.php?id_usuario="+param[0].idUsuario+"&marca_blanca="+param[0].marcaBlanca);
			}
			foto=param[0];
			Bitmap bmp=null;
			
			// The Graph API URL asks for a 100 by 100 square picture.
			if (param[0].idFB!=null && param[0].idFB.length()>0 && !param[0].idFB.equals("null"))
			{
				bmp=downloadBitmap("https://graph.facebook.com/" + param[0].idFB + "/picture?type=square&width=100&height=100",param[0].idUsuario);
			}else
			{
				bmp=downloadBitmap(urlPeticiones + "/php/imagen_usuario_mc.php?id_usuario="+param[0].idUsuario+"&marca_blanca="+param[0].marcaBlanca,param[0].idUsuario);
			}
			
			
			return bmp;
		}
		@Override
		   protected void onPreExecute() {
		     Log.i("Async-Example", "onPreExecute Called");
		   }

		@Override
		protected void onPostExecute(Bitmap result) {
			
			  Log.i("Async-Example", "onPostExecute Called");
			  // On null the placeholder set in gestionarListaAmigos stays visible.
			  if (result!=null){
				  Log.i("Async-Example", "NO NULO");
				  foto.icono.setImageBitmap(result);
				  foto.icono.setVisibility(View.VISIBLE);
			  }else
			  {
				  Log.i("Async-Example", "NULOOOOOO");
			  }
		}
		
		/**
		 * Writes the response to the app pictures folder as <id>.jpg, then decodes the bitmap from
		 * that saved file rather than from the network stream.
		 */
		private Bitmap downloadBitmap(String sUrl,String id) {
		    HttpURLConnection connection = null;
		    InputStream input = null;
		    Bitmap bitmap = null;
		    OutputStream output = null;
		    try {
		    	
		    	File carpeta=getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		    	String ruta=carpeta.getPath()+"/"+id+".jpg";
		    	// A separator is appended so that a sibling folder sharing the prefix, such as
		    	// "Pictures2", fails the check. An id such as "../x" resolves outside the folder
		    	// and returns null before any request is made.
		    	String carpetaCanonica=carpeta.getCanonicalPath();
		    	if (!carpetaCanonica.endsWith(File.separator)) {
		    		carpetaCanonica=carpetaCanonica+File.separator;
		    	}
		    	if (!new File(ruta).getCanonicalPath().startsWith(carpetaCanonica)) {
		    		return null;
		    	}
		        URL url = new URL(sUrl);
		        connection = (HttpURLConnection) url.openConnection();
		        connection.connect();
		        // Any status other than 200 returns null without creating the file.
		        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
		        	
		            return null;
		        }
		        
		 
		 
		        input = connection.getInputStream();
		        Log.d("Download", "Ruta " + ruta);
		        output = new FileOutputStream(ruta);
		        byte data[] = new byte[4096];
		        int count;
		        while ((count = input.read(data)) != -1) {
		            // When the task is cancelled the download stops and null is returned; finally
		            // closes the partly written file.
		            if (isCancelled()) {
		                input.close();
		                return null;
		            }
		 
		            output.write(data, 0, count);
		        }
		        Log.d("Download", "flush");
		        output.flush();
		        output.close();
		        // Set to null so that finally does not close the stream a second time.
		        output=null;
		        
		        
		        Log.d("Download", "URI");
		        Uri photoURI=Uri.fromFile(new File(ruta));
		        
		        
		        Log.d("Download", "decode");
		        // The network stream is closed and the variable reused for the file stream, so
		        // finally closes whichever stream is current.
		        input.close();
		        input=getContentResolver().openInputStream(photoURI);
		        // decodeStream returns null for data it cannot decode; the method then returns
		        // null and the placeholder stays.
		        bitmap= BitmapFactory.decodeStream(input);
		        if (bitmap==null)
		        	Log.d("Download", "bitmap == null");
		        
		    } catch (Exception e) {
		        Log.e("Async-Example", "ERROR DOWNLOAD", e);
		        return null;
		    }
		    finally {
		        try {
		            if (output != null)
		                output.close();
		            if (input != null)
		                input.close();
		        }
		        catch (IOException e) {
		        	Log.e("Download", "finally",e);
		        }
		        if (connection != null)
		            connection.disconnect();
		        Log.e("Download", "FINAL " + id);
		    }
		    return bitmap;
		}
	}
	
	/**
	 * Defers entirely to the default behaviour, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
}
