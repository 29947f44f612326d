/*
 * Runs one HTTP request off the UI thread and parses the response body as a JSONObject for a
 * caller-supplied listener. The constructor takes the listener, a progress dialog and an optional
 * body: a non-blank body makes the request a UTF-8 POST, otherwise it is a GET. The dialog is
 * shown in onPreExecute and dismissed in onPostExecute. The listener is called on the UI thread
 * only when parsing succeeded. execute must be given the URL as its first argument.
 */
package com.belrotra.chat;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class JSONDownloader extends AsyncTask<String, Void , JSONObject>{
	OnTaskCompleted listener;
	ProgressDialog progress;
	String jsonToSend;
	
	
	public JSONDownloader(OnTaskCompleted l,ProgressDialog p,String j){
		this.listener=l;
		this.progress=p;
		this.jsonToSend=j;
		// A blank body such as "  " becomes null here, so getJSON sends a GET rather than a POST
		// with an empty body.
		if (jsonToSend!=null){
			if (jsonToSend.trim().isEmpty()){
				jsonToSend=null;
			}
		}
		
	}

	@Override
	protected JSONObject doInBackground(String ...parametros) {
		
		Log.d("Ruta",parametros[0]);
	   return getJSON(parametros[0]);
	}
	@Override
	   protected void onPreExecute() {
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();
	     Log.i("Async-Example", "onPreExecute Called");
	   }

	@Override
	protected void onPostExecute(JSONObject result) {
		progress.dismiss();
		  Log.i("Async-Example", "onPostExecute Called");
		  // getJSON returns null on any failure (bad URL, I/O error, invalid JSON), so the
		  // listener is simply not called while the dialog is still dismissed.
		  if (result!=null){
			  Log.i("Async-Example", "NO NULO " + result.toString());
			  listener.onTaskCompleted(result);
		  }else
		  {
			  Log.i("Async-Example", "NULOOOOOO");
		  }
	}
	
	 private JSONObject getJSON(String sUrl) {

		 try {

		        URL url = new URL(sUrl);
		        HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
		        httpConn.setAllowUserInteraction(false);
		        httpConn.setUseCaches(false);
		        httpConn.setInstanceFollowRedirects(true);
		        
		        // The output stream is written and closed before getInputStream, so the body is
		        // sent before the response is read.
		        if (jsonToSend!=null){
		        	 httpConn.setRequestMethod("POST");
		        	 httpConn.setDoOutput(true);
			         OutputStream os = httpConn.getOutputStream();
			         os.write( jsonToSend.getBytes("UTF-8"));
			         os.close();
		        }else
		        {
		        	httpConn.setRequestMethod("GET");
		        }
		      

		        InputStream is = httpConn.getInputStream();

		        String respuesta=convertinputStreamToString(is);

		        // Trimming removes the trailing newline that convertinputStreamToString appends to
		        // every line.
		        return new JSONObject(respuesta.trim());

		    } catch (Exception e) {

		        try {
					e.printStackTrace();
					return null;
				
		    	} catch (Exception e1) {
					e1.printStackTrace();
					return null;
				}
		   }
		}
	 /**
	  * Reads line by line and appends "\n" after each line, so "a\r\nb" becomes "a\nb\n". A null
	  * stream yields "". The stream is closed in finally even when reading throws.
	  */
	 public static String convertinputStreamToString(InputStream ists) throws IOException {
		    if (ists != null) {
		        StringBuilder sb = new StringBuilder();
		        String line;
		        try {
		            BufferedReader r1 = new BufferedReader(new InputStreamReader(ists, "UTF-8"));
		            while ((line = r1.readLine()) != null) {
		                sb.append(line).append("\n");
		            }
		        } finally {
		            ists.close();
		        }
		        return sb.toString();
		    } else {        
		        return "";
		    }
		}
}
