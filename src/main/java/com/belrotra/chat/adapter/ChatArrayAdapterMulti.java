/*
 * Renders chat messages from several users as rows of a ListView, each row showing either the
 * other user's side ("de_el") or the local user's side ("mio") depending on getEsMio. A message
 * can be a picture looked up by id in the app's external Pictures folder, a picture already held
 * as a bitmap, or HTML text with emoji characters swapped for asset images. Pictures missing on
 * disk are fetched by an ImageDownloader AsyncTask, which saves them to that same folder, fills
 * the row's ImageView and scrolls the list to the end. All Android access (resources, files,
 * assets, window) goes through the Titanium proxy's Activity.
 */
package com.belrotra.chat.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrotra.chat.Utilidades;
import com.belrotra.chat.bean.ComentarioChatMulti;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.titanium.proxy.TiViewProxy;

public class ChatArrayAdapterMulti extends ArrayAdapter<ComentarioChatMulti> {

    /**
     * Maps emoji characters in the 0xE000–0xEFFF range to the file names of images under the
     * assets folder "emoticons/"; ponerImagenes reads it.
     */
    private HashMap<Character, String> sSoftbanksMap = new HashMap<Character, String>();
    /**
     * Source of the Activity used for resource lookup, content resolver, external files dir,
     * assets, input method and window; it must have an Activity before getView runs.
     */
    public TiViewProxy proxy;
    /**
     * These view fields are overwritten on each getView call and hold the views of the row built
     * most recently. They are copied into a ControlFoto before a download starts, so the
     * background task keeps the views of the row that asked for the picture.
     */
    private LinearLayout wrapper_de_el,wrapper_mio;
    private TextView texto_de_el,texto_mio,jugador_de_el,jugador_mio ;
    private ImageView imagen_de_el,imagen_mio;
    private RelativeLayout loadingPanel_de_el, loadingPanel_mio;
    ArrayList<String> paths;
    /**
     * Base server address; ImageDownloader appends "/php/imagen_chat.php?id_imagen=<id>" to it.
     */
    private String urlPeticiones ;


    /**
     * getCount and getItem read only this list, so it alone decides which rows the ListView sees.
     */
    private List<ComentarioChatMulti> listaTextos = new ArrayList<ComentarioChatMulti>();
    /**
     * textViewResourceId goes only to the superclass; getView inflates its rows from a layout
     * found by name instead.
     */
    public ChatArrayAdapterMulti(Context context, int textViewResourceId,  HashMap<Character, String> softbanksMap , ArrayList<String> pathList, TiViewProxy _proxy ,String peticionesUrl) {
        super(context, textViewResourceId);
        sSoftbanksMap = softbanksMap;
        paths=pathList;
        proxy = _proxy;
        urlPeticiones = peticionesUrl;
    }
    /**
     * Adds to listaTextos and to ArrayAdapter's own list; super.add also notifies the ListView
     * that the data changed.
     */
    @Override
    public void add(ComentarioChatMulti object) {
        listaTextos.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.listaTextos.size();
    }

    @Override
    public ComentarioChatMulti getItem(int index) {

        return this.listaTextos.get(index);

    }
    /**
     * Empties only listaTextos; the ArrayAdapter's internal list and its observers are left as
     * they are.
     */
    public void clearLista (){
        listaTextos.clear();
    }

	/**
	 * Each call inflates a fresh row, so no visibility or image state carries over from an earlier
	 * position.
	 */
	@Override
	@SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Layout and view ids are resolved by name against the Activity's package; getIdentifier
        // returns 0 when a name does not exist.
        String packageName = proxy.getActivity().getPackageName();
        Resources resources = this.proxy.getActivity().getResources();

        final int resId_chat_listitem_discuss_multi = resources.getIdentifier("chat_listitem_discuss_multi", "layout", packageName);
        final int resId_wrapper_de_el = resources.getIdentifier("wrapper_de_el", "id", packageName);
        final int resId_comment_de_el = resources.getIdentifier("comment_de_el", "id", packageName);
        final int resId_jugador_de_el = resources.getIdentifier("jugador_de_el", "id", packageName);
        final int resId_imagen_de_el = resources.getIdentifier("imagen_de_el", "id", packageName);
        final int resId_loadingPanel_de_el = resources.getIdentifier("loadingPanel_de_el", "id", packageName);

        final int resId_wrapper_mio = resources.getIdentifier("wrapper_mio", "id", packageName);
        final int resId_comment_mio = resources.getIdentifier("comment_mio", "id", packageName);
        final int resId_jugador_mio = resources.getIdentifier("jugador_mio", "id", packageName);
        final int resId_imagen_mio = resources.getIdentifier("imagen_mio", "id", packageName);
        final int resId_loadingPanel_mio = resources.getIdentifier("loadingPanel_mio", "id", packageName);

        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(resId_chat_listitem_discuss_multi, parent, false);
        ComentarioChatMulti coment = getItem(position);

            wrapper_de_el = (LinearLayout) row.findViewById(resId_wrapper_de_el);
            texto_de_el = (TextView) row.findViewById(resId_comment_de_el);
            jugador_de_el = (TextView) row.findViewById(resId_jugador_de_el);
            imagen_de_el = (ImageView) row.findViewById(resId_imagen_de_el);
            loadingPanel_de_el = (RelativeLayout) row.findViewById(resId_loadingPanel_de_el);
            wrapper_mio = (LinearLayout) row.findViewById(resId_wrapper_mio);
            texto_mio = (TextView) row.findViewById(resId_comment_mio);
            jugador_mio = (TextView) row.findViewById(resId_jugador_mio);
            imagen_mio = (ImageView) row.findViewById(resId_imagen_mio);
            loadingPanel_mio = (RelativeLayout) row.findViewById(resId_loadingPanel_mio);


        // getEsMio() == 0 fills the other user's wrapper; any other value fills the "mio" wrapper.
        // Each side then has three cases in order: a picture id from getImagen, a ready bitmap
        // from getImagenFichero, or plain text.
        if (coment.getEsMio() == 0) {
            // For tipo "0" the player name is hidden, but the text is still set.
            if (coment.getTipo().equals("0"))
                jugador_de_el.setVisibility(View.GONE);
            jugador_de_el.setText(coment.getNombreUsuario());

            if ( coment.getImagen() != null ) {
                // The cache path is the external Pictures dir plus "/<id>.jpg", e.g. id "57" gives
                // ".../Pictures/57.jpg"; downloadBitmap writes to the same path, so a picture
                // downloaded once is later read from disk here.
                String ruta = proxy.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + coment.getImagen() + ".jpg";
                File ficheroImage = new File(ruta);
                Log.i("CHAT", "ruta fichero " + ruta);
                if (ficheroImage.exists()) {
                    try {
                        Log.i("CHAT", "EXISTE");
                        Uri photoURI = Uri.fromFile(new File(ruta));
                        // Reading and decoding happen on the UI thread; an IOException is only
                        // logged and the loading panel keeps its layout state.
                        InputStream imagen = proxy.getActivity().getContentResolver().openInputStream(photoURI);
                        Bitmap img_bitmap = BitmapFactory.decodeStream(imagen);
                        imagen.close();
                        Log.i("CHAT", "Tiene bitmap");
                        imagen_de_el.setImageBitmap(img_bitmap);
                        loadingPanel_de_el.setVisibility(View.GONE);
                        imagen_de_el.setVisibility(View.VISIBLE);
                        Log.i("CHAT", "Termina");
                    } catch (IOException e) {
                        Log.e("CHAT", "coment.getImagen() != null ", e);

                    }

                } else {
                    Log.i("CHAT", "No existe");
                    // The row's views and the list are bundled because AsyncTask.execute passes
                    // its work to doInBackground as one parameter object.
                    ControlFoto foto = new ControlFoto();
                    foto.icono = imagen_de_el;
                    foto.idImagen = coment.getImagen();
                    foto.loading = loadingPanel_de_el;
                    foto.parent = (ListView) parent;
                    foto.adapter = this;
                    foto.urlPeticiones = this.urlPeticiones;
                    ImageDownloader imageDownloader = new ImageDownloader();
                    imageDownloader.execute(foto);

                    // The spinner stays visible and the ImageView hidden until onPostExecute
                    // receives a non-null bitmap.
                    loadingPanel_de_el.setVisibility(View.VISIBLE);
                    imagen_de_el.setVisibility(View.GONE);
                }
                // Picture rows have no message text, so the caption is just the time in small
                // type, or empty when there is no date.
                String sTexto = "";
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    // Both dates are formatted as dd/MM/yyyy before being compared; when
                    // diferenciaDias returns more than 0 the time carries day and month ("dd/MM
                    // HH:mm"), otherwise only the hour, e.g. "14:05".
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_de_el.setText(cs);

            }else if ( coment.getImagenFichero() != null ) {
                // The bitmap comes straight from the message object, so no file access or download
                // is needed and the spinner is hidden at once.
                imagen_de_el.setImageBitmap(coment.getImagenFichero());
                loadingPanel_de_el.setVisibility(View.GONE);
                imagen_de_el.setVisibility(View.VISIBLE);
                String sTexto = "";
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_de_el.setText(cs);

            }else {

                // The text is bolded before the ChatArrayAdapter helpers run, and the time is
                // appended after them, so the time stays outside the bold tag.
                String sTexto = coment.getTexto();
                sTexto = "<b>" + sTexto + "</b>";
                sTexto = ChatArrayAdapter.ponerEmojiiOS(sTexto);
                sTexto = ChatArrayAdapter.parseAcentos(sTexto);
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_de_el.setText(cs);

            }
            // Only one of the two wrappers in the inflated layout is shown for each row.
            wrapper_de_el.setVisibility(View.VISIBLE);
            wrapper_mio.setVisibility(View.GONE);

        } else {
            // On this side the player name is never given text; it is only hidden for tipo "0".
            if (coment.getTipo().equals("0"))
                jugador_mio.setVisibility(View.GONE);

            if ( coment.getImagen() != null ) {

                String ruta = proxy.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + coment.getImagen() + ".jpg";
                File ficheroImage = new File(ruta);
                if (ficheroImage.exists()) {
                    try {
                        Uri photoURI = Uri.fromFile(new File(ruta));
                        InputStream imagen = proxy.getActivity().getContentResolver().openInputStream(photoURI);
                        Bitmap img_bitmap = BitmapFactory.decodeStream(imagen);
                        imagen.close();
                        imagen_mio.setImageBitmap(img_bitmap);
                        loadingPanel_mio.setVisibility(View.GONE);
                        imagen_mio.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        Log.e("CHAT", "coment.getImagen() != null ", e);
                    }

                } else {
                    // Same download setup as the other side, but pointing at the "mio" ImageView
                    // and spinner.
                    ControlFoto foto = new ControlFoto();
                    foto.icono = imagen_mio;
                    foto.idImagen = coment.getImagen();
                    foto.loading = loadingPanel_mio;
                    foto.adapter = this;
                    foto.parent = (ListView) parent;

                    foto.urlPeticiones = this.urlPeticiones;
                    ImageDownloader imageDownloader = new ImageDownloader();
                    imageDownloader.execute(foto);

                    loadingPanel_mio.setVisibility(View.VISIBLE);
                    imagen_mio.setVisibility(View.GONE);
                }


                String sTexto = "";
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_mio.setText(cs);

            }else if ( coment.getImagenFichero() != null ) {
                imagen_mio.setImageBitmap(coment.getImagenFichero());
                loadingPanel_mio.setVisibility(View.GONE);
                imagen_mio.setVisibility(View.VISIBLE);
                String sTexto = "";
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_mio.setText(cs);

            }else {

                String sTexto = coment.getTexto();
                sTexto = "<b>" + sTexto + "</b>";
                sTexto = ChatArrayAdapter.ponerEmojiiOS(sTexto);
                sTexto = ChatArrayAdapter.parseAcentos(sTexto);
                if (coment.getFecha() != null) {
                    SimpleDateFormat dt1;
                    java.text.DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
                    Date hoy = new Date();
                    if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0) {
                        dt1 = new SimpleDateFormat("dd/MM HH:mm");
                    } else {
                        dt1 = new SimpleDateFormat("HH:mm");

                    }
                    sTexto = sTexto + " <small>" + dt1.format(coment.getFecha()) + "</small>";

                }

                Spanned cs = ponerImagenes(sTexto);
                texto_mio.setText(cs);


                // In this text branch the text is made visible and the picture hidden explicitly.
                texto_mio.setVisibility(View.VISIBLE);
                imagen_mio.setVisibility(View.GONE);
            }
            wrapper_mio.setVisibility(View.VISIBLE);
            wrapper_de_el.setVisibility(View.GONE);
        }


        return row;
    }

    /**
     * Turns the message string into a Spanned: each emoji character becomes an img tag, and
     * Html.fromHtml then asks the ImageGetter for each src.
     */
    private Spanned ponerImagenes(String sTexto){


        Html.ImageGetter imageGetter = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                // The src is the name taken from sSoftbanksMap; the drawable is built from the
                // asset of that name and sized to its intrinsic width and height so it shows at
                // natural size.
                Drawable d = new BitmapDrawable(proxy.getActivity().getResources(),getImage(source));
                d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
                return d;

            }
        };

        String cadena = sTexto;
        for(int j=0; j<cadena.length();j++){

            char ch = cadena.charAt(j);

            if (isSoftBankEmoji(ch)){
                String icon = sSoftbanksMap.get(ch);
                cadena = cadena.substring(0,j)+"<img src ='"+icon+"'/>"+cadena.substring(j+1);
            }
        }

        Spanned cs = Html.fromHtml(cadena, imageGetter, null);
        return cs;
    }

    private boolean isSoftBankEmoji(char c){
        // Shifting a char right by 12 bits keeps its top hex digit, so this matches exactly
        // 0xE000–0xEFFF; e.g. 0xE001 >> 12 is 0xE.
        return c >>12 == 0x0E;
    }

    /**
     * Loads the named file from "emoticons/" in the app's assets. If opening fails the error is
     * printed and in stays null; otherwise the stream is closed after decoding.
     */
    private Bitmap getImage(String path)
    {
        AssetManager manager = proxy.getActivity().getAssets();
        InputStream in = null;

        try
        {
            in  = manager.open("emoticons/" + path);
        }
        catch (Exception e)
        {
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
     * Carries a row's ImageView, spinner, picture id, list and adapter from getView to the
     * background task.
     */
    private class ControlFoto {
        public ImageView icono;
        public RelativeLayout loading;
        public String idImagen;
        public ListView parent ;
        public ChatArrayAdapterMulti adapter;
        public String urlPeticiones;
    }


    /**
     * Runs downloadBitmap off the UI thread, then updates the captured row's views in
     * onPostExecute on the UI thread.
     */
    private class ImageDownloader extends AsyncTask<ControlFoto, String, Bitmap> {

        /**
         * Saved in doInBackground so onPostExecute can reach the same row's views.
         */
        ControlFoto foto;
        @Override
        protected Bitmap doInBackground(ControlFoto... param) {
            Log.d("Ruta", param[0] + "/php/imagen_chat.php?id_imagen=" + param[0].idImagen);
            foto=param[0];
            // The address is built from the enclosing adapter's urlPeticiones plus the picture id,
            // and the id is also passed on as the cache file name.
            return downloadBitmap(urlPeticiones + "/php/imagen_chat.php?id_imagen=" + param[0].idImagen,param[0].idImagen);
        }

        @Override
        protected void onPreExecute() {
            Log.i("Async-Example", "onPreExecute Called");
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            Log.i("Async-Example", "onPostExecute Called");
            // A null result, from a failed request, a cancellation or an error, leaves the spinner
            // visible and the picture hidden.
            if(result!=null) {
            Log.i("Async-Example", "NO NULO");
            foto.icono.setImageBitmap(result);
                foto.icono.setVisibility(View.VISIBLE);
            foto.loading.setVisibility(View.GONE);
            Log.i("Async-Example", "Elentos  " + foto.adapter.getCount() + " Elemntos 2 " + foto.parent.getCount());
            // Position getCount() is one past the last row, asking the list to scroll to the end.
            foto.parent.smoothScrollToPosition(foto.adapter.getCount());


                // Hides the soft keyboard when a view has focus; with no focused view the window
                // token cannot be had, so the step is skipped.
                InputMethodManager imm = (InputMethodManager)foto.adapter.proxy.getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View vista = foto.adapter.proxy.getActivity().getWindow().getCurrentFocus();
                if (vista != null) {
                    imm.hideSoftInputFromWindow(vista.getWindowToken(), 0);
                }

            // Posting runs after the list has handled the current layout pass, so selecting
            // getCount() - 1 then places the last row in view.
            foto.parent.post(new Runnable() {
                @Override
                public void run() {
                    // Select the last row so it will scroll into view...
                    foto.parent.setSelection(foto.parent.getCount() - 1);
                    foto.parent.smoothScrollToPosition(foto.adapter.getCount());
                }
            });

            }else{
                Log.i("Async-Example", "NULOOOOOO");
            }
        }

        /**
         * Returns the picture for id from the cache file if present, otherwise downloads it to
         * that file and decodes it from there; null on any failure.
         */
        private Bitmap downloadBitmap(String sUrl,String id) {
            HttpURLConnection connection= null;
            OutputStream output = null;
            InputStream input = null;
            Bitmap bitmap = null;
            File ficheroImage = null;
            try {
                String ruta = proxy.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" + id + ".jpg";
                ficheroImage = new File(ruta);
                // The file can appear after getView checked for it, e.g. saved by an earlier task
                // for the same id, so the network is only used when it is still missing.
                if (ficheroImage.exists()) {
                    Uri photoURI = Uri.fromFile(new File(ruta));
                    Log.d("Download", "decode");
                    input = proxy.getActivity().getContentResolver().openInputStream(photoURI);
                    bitmap = BitmapFactory.decodeStream(input);
                }else {
                    URL url = new URL(sUrl);
                    connection = (HttpURLConnection) url.openConnection();


                    connection.connect();
                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Returning from inside try still runs the finally block, which
                        // disconnects the connection; output is still null here, so nothing is
                        // deleted.
                        return null;
                    }

                    // download the file
                    input = connection.getInputStream();

                    //Guarda en fichero
                    Log.d("Download","Ruta "+ruta);
                    // The download is written straight to the final cache path, which is why an
                    // unfinished file has to be removed in finally.
                    output = new FileOutputStream(ruta);

                    byte data[] = new byte[4096];
                    int count;
                    // Copied in 4096-byte chunks. A cancel seen between chunks returns null with
                    // output still open, so finally closes and deletes the partial file.
                    while ((count = input.read(data)) != -1) {
                        // allow canceling
                        if (isCancelled()) {
                            input.close();
                            return null;
                        }
                        output.write(data, 0, count);
                    }

                    Log.d("Download","flush");
                    output.flush();
                    output.close();
                    // Clearing output marks the file as complete; finally deletes the file only
                    // when output is still non-null.
                    output = null;
                    Log.d("Download", "URI");
                    Uri photoURI = Uri.fromFile(new File(ruta));
                    Log.d("Download", "decode");
                    input.close();
                    // The bitmap is decoded from the saved file rather than from the network
                    // stream, which has already been read through to its end.
                    input = proxy.getActivity().getContentResolver().openInputStream(photoURI);
                    bitmap = BitmapFactory.decodeStream(input);
                    if (bitmap == null) {
                        Log.d("Download","bitmap == null");
                    }
                }

            } catch (Exception e) {
                // Any exception (bad URL, I/O, missing storage dir) is logged and the method
                // returns whatever bitmap was set before it, normally null.
                Log.e("Async-Example", "ERROR DOWNLOAD", e);
            } finally {
                try {
                    if (output != null) {
                        output.close();
                        // The download did not finish: the part written is not kept as the picture.
                        ficheroImage.delete();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    Log.e("Download", "finally", e);
                }
                if (connection != null) {
                    connection.disconnect();
                }
                Log.e("Download", "FINAL " + id);
            }

            return bitmap;
        }
    }
}
