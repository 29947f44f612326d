package com.belrotra.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belrotra.chat.bean.ComentarioChat;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilidades {
	public static final int MIN_CARACTER_IMPRIMIBLE= 32;
	public static final int MAX_CARACTER_IMPRIMIBLE= 127;
	public static final String FORMATO_FECHA_SERVER = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMATO_HORA_SERVER = "HH:mm";
	static String paquete = "com.mhh";
	
	
	public static String imagenAString(Bitmap imagen){
		String encodedImageData="";
		try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            imagen.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] byteArray = bos.toByteArray();
            encodedImageData = Base64.encodeToString(byteArray, Base64.DEFAULT);
		}catch(Exception e){}
		return encodedImageData;
	}
	
	public static Bitmap stringAImagen(String dataFoto){
		Bitmap bitmap=null;
		try{
			byte[] byteData = Base64.decode(dataFoto, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
		}catch(Exception e){}
		return bitmap;
	}
	

	public static int calculateDistanceByHaversineFormula(double lon1, double lat1, double lon2,double lat2){
		double R = 6371; // km
		double dLat = Math.toRadians(lat2-lat1);
		double dLon = Math.toRadians(lon2-lon1);
		lat1 = Math.toRadians(lat1);
		lat2 = Math.toRadians(lat2);

		double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
		        Math.cos(lat1) * Math.cos(lat2) *
		        Math.sin(dLon/2) * Math.sin(dLon/2);

		double c = 2 * Math.asin(Math.min(1, Math.sqrt(a)));
		double kmToMeters = 1000;

		return (int) (R * c * kmToMeters);
	}
	
	public static final String obtenerTextoDiaMisEventos(Date dia)
	{ 
		DateFormat patron;
	    patron = DateFormat.getDateInstance(DateFormat.FULL);
		return patron.format(dia);
	}
	
	@SuppressLint("SimpleDateFormat")
	public static Date convertirFecha(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		Date fecDate = null;
	    try {
	        fecDate = formatter.parse(fecha); 
	    } catch (ParseException e) {
	    	DateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy"); 
		    try {
			        fecDate = formatter2.parse(fecha);
			    } catch (ParseException e2) { }
	    }
	  return fecDate;	    
	}	
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaFormatoCorto(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		Date fecDate = null;
	    try {
	        fecDate = formatter.parse(fecha); 
	    } catch (ParseException e) {
	    	try{
	    		DateFormat formatter1 = new SimpleDateFormat ("yyyy-MM-dd");
	    		fecDate = formatter1.parse(fecha);
	    	}catch (ParseException e2) {return null;}
	    }
	    
	    DateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy");
	  return formatter2.format(fecDate);	    
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaFormatoHorasMinSeg(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss"); 
		Date fecDate = null;
	    try {
	        fecDate = formatter.parse(fecha); 
	    } catch (ParseException e) {
	    	try{
	    		DateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy");
	    		fecDate = formatter2.parse(fecha);
	    	}catch (ParseException e2) {return null;}
	    }
	    
	     
	  return convertirFecha(fecDate);	    
	}	
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaFormatoHorasMinSegUTC(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss"); 
		DateFormat formatter2 = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Date fecDate = null;
	    try {
	        fecDate = formatter.parse(fecha);
	        String fechaServidor= Utilidades.convertirFecha(fecDate);
	        fecDate=formatter2.parse(fechaServidor);
	    } catch (ParseException e) {
	    	return null;
	    }
	    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
	  return formatter2.format(fecDate);	    
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFormatoHorasMinGMT(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy HH:mm"); 
		DateFormat formatter2 = new SimpleDateFormat ("HH:mm");
		Date fecDate = null;
		String cad=null;
	    try {
	    	formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	        fecDate = formatter.parse(fecha); 
	        formatter2.setTimeZone(TimeZone.getDefault());
	    } catch (ParseException e) {
	    	return cad;
	    }
	    Log.e("fecha normal",fecha);
	    Log.e("fecha UTC",formatter.format(fecDate));
	    formatter2.setTimeZone(TimeZone.getDefault());
		Log.e("fecha GMT",formatter2.format(fecDate));
		cad=formatter2.format(fecDate);
	  return cad;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaSinMin(Date fecha ) {
		 DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy HH"); 
		return convertirFechaFormatoHorasMinSeg(formatter.format(fecha)+":00:00" );	    
	}	
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaSinMinUTC(Date fecha ) {
		 DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy HH"); 
		return convertirFechaFormatoHorasMinSegUTC(formatter.format(fecha)+":00:00" );	    
	}	
    
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFecha(Date fecha ) {
		DateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		return formatter.format(fecha);	    
	}			
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaFormatoCorto(Date fecha ) {
		DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
		return formatter.format(fecha);	    
	}			
	
	@SuppressLint("SimpleDateFormat")
	public static int compararFechas(String fecha1, String fecha2) {
	    int resultado = 10;
	   // resultado -1: fecha1 anterior a fecha2, 1: fecha1 posterior a fecha2, 0: iguales, 10: error
	    SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Date fechaDate1 = null;
	    Date fechaDate2 = null;
	    try
	    {
	        fechaDate1 = formateador.parse(fecha1);
	        fechaDate2 = formateador.parse(fecha2);
	        if(fechaDate1.before(fechaDate2))
	        {
	            resultado = -1;
	        }
	        else if(fechaDate2.before(fechaDate1))
	        {
	            resultado = 1;
	        }
	        else
	        {
	            resultado = 0;
	        }
	    }
	    catch(ParseException ex)
	    {
	    	//  resultado = 10 no se compara porque hay una error
	    }
	    return resultado;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String convertirFechaFormatoCortoDiaMes(String fecha ) {
		DateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		Date fecDate;
		String cad="";
	    try {
	        fecDate = formatter.parse(fecha);
	        DateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy");
	        cad= formatter2.format(fecDate).substring(0,5);
	    } catch (ParseException e) {
	    	
	    }
	    
	  return cad;	    
	}
	
	public static boolean esFechaValidaEvento(String fecha1, String fecha2)
	{
		boolean valida=false;
		int comparacion=Utilidades.compararFechas(fecha1, fecha2);
		if(comparacion!=0 &&comparacion!=1&&comparacion!=10){
			valida=true;
		}
	    return valida;
	}	
	
	@SuppressLint("SimpleDateFormat")
	public static boolean esFechaPasada(String fecha1)
	{
		boolean pasada=true;
		long diff=0;
		try
	    {
	        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	        long inicio= formateador.parse(fecha1).getTime();
	        long fin=new Date().getTime();
	        long minutos=1000*60;
	        long horas=minutos*60;
	        diff=(inicio-fin);
	        if(!(diff/(double)horas<-0.5))
	        {
	            pasada=false;
	        }
	    }
	    catch(Exception ex)
	    {}
	    return pasada;
	}
	
	public static String obtenerHoraDeFechaLarga(String fecha)
	{
		try{
			if(fecha!=null)
			{
				return fecha.split(" ")[1].split(":")[0]+":"+fecha.split(" ")[1].split(":")[1];
			}
		}catch(Exception e){}
		
		return "";
	}
	
	@SuppressLint("SimpleDateFormat")
	public static int diferenciaDias(String fecha1, String fecha2) {
	    int dias= 0;
	    fecha1=fecha1.split(" ")[0];
	    fecha2=fecha2.split(" ")[0];
	    try
	    {
	        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
	        Date fechaDate1 = null;
	        Date fechaDate2 = null;
	        fechaDate1 = formateador.parse(fecha1);
	        fechaDate2 = formateador.parse(fecha2);
	        dias =(int) Math.round((fechaDate2.getTime()-fechaDate1.getTime())/(24*60*60*1000.0));

	    }
	    catch(Exception ex)
	    {
	        try
	        {
	            SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
	            Date fechaDate1 = null;
	            Date fechaDate2 = null;
	            fechaDate1 = formateador.parse(fecha1);
	            fechaDate2 = formateador.parse(fecha2);
	            dias =(int) Math.round((fechaDate2.getTime()-fechaDate1.getTime())/(24*60*60*1000.0));
	        }
	        catch(Exception e){}

	    }

	    return dias;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static int diferenciaHoras(String fecha1, String fecha2) {
	    int horas= 0;
	    try
	    {
	    	
	        horas =(int) ((convertirFecha(fecha1).getTime()-convertirFecha(fecha2).getTime())/(60*60*1000));
	    }
	    catch(Exception ex)
	    {}
	    return horas;
	}
	
	public static synchronized Date restarFechasDias (Date fch, int dias) {

	     Calendar c = Calendar.getInstance();
	     c.setTime(fch);
	     c.add(Calendar.DATE, -dias);

	     return c.getTime();
	}	
	
	public static boolean horaEnHoraEvento(Date horaInicioEv, Date horaFinEv)
	{
	    Calendar c = Calendar.getInstance();
	    if(c.getTimeInMillis()>=horaInicioEv.getTime()&&c.getTimeInMillis()<=horaFinEv.getTime()){
	    	return true;
	    }else{
	    	return false;
	    }	    
	}
	
	public static boolean estaEventoAcabado(Date horaFinEv)
	{
		return false;
	}
	
	
	//Obtiene si un evento ha pasado ya
	public static boolean estaEventoPasado(Date horaFinEv)
	{
	    Calendar c = Calendar.getInstance();
	    if(c.getTimeInMillis() > horaFinEv.getTime()){
	    	return true;
	    }else{
	    	return false;
	    }	    
	}
	
	//pasa a mayusculas la 1 letra de cada palabra
	public static String capitalizeString(String value) {   
		String capitalizedString = "";
	     
		if (value == null) 
		{   
			capitalizedString = ""; 
		} 
		else
		{
		    for (int i=0; i<value.length(); i++) 
		    {
		      char ch = value.charAt(i);  
		        
		      if (i==0 || value.charAt(i-1)==' ') 
		      {
		         ch = Character.toUpperCase(ch);
		      }        
		      capitalizedString = capitalizedString + ch;
		    }
		} 
	    return capitalizedString; 
	 } 
	
	public static String escaparDatoJSON(String cadena) {
		String resultado = "";
		if(cadena==null)return resultado;
		StringBuilder resBuilder=new StringBuilder(resultado);
		  for (int i = 0; i < cadena.length(); i++) {
		      int codepoint = cadena.codePointAt(i);
		      if (codepoint < MIN_CARACTER_IMPRIMIBLE || codepoint > MAX_CARACTER_IMPRIMIBLE) {
		          String caracter;
		          if (codepoint > 0xffff)
		              caracter = "\\u" + hex(Character.highSurrogate(codepoint));
		          else if (codepoint > 0xfff)
		              caracter = "\\u"  + hex(codepoint);
		          else if (codepoint > 0xff)
		              caracter = "\\u0" + hex(codepoint);
		          else if (codepoint > 0xf)
		              caracter = "\\u00" + hex(codepoint);
		          else
		              caracter = "\\u000" + hex(codepoint);
		          resBuilder.append(caracter);
		      } else {
		    	  resBuilder.append(cadena.charAt(i));
		      }
		  }
		  return resBuilder.toString();
	}

	private static String hex(int codepoint) {
	    return Integer.toHexString(codepoint).toUpperCase(Locale.ENGLISH);
	}
	
	public static String beanToXml(Object bean){
		StringBuffer xml = new StringBuffer();
        Class<?> cClase = bean.getClass();
        xml.append("<Data>");
        xml.append("<"+ cClase.getSimpleName() +">");
    	Field[] campos=cClase.getDeclaredFields();
    	for (Field campo:campos)	{
    		String field = campo.getName();
		    Method getter;
			try {
				getter = bean.getClass().getMethod("get"+String.valueOf(field.charAt (0)).toUpperCase()+field.substring(1));
				Object value = getter.invoke(bean);
			    if (value instanceof ArrayList){			    	
			    	xml.append("<"+ campo.getName() +">");
			    	int i= 0;
			    	for(Object cadena:(ArrayList<?>)value){							    	
			    		xml.append("<"+ campo.getName() +""+(++i)+">"+TextUtils.htmlEncode(String.valueOf(cadena))+"</"+ campo.getName() +""+i+">");						    		
			    	}
			    	xml.append("</"+ campo.getName() +">");
			    }else{
			    	xml.append("<"+ campo.getName() +">"+TextUtils.htmlEncode(String.valueOf(value))+"</"+ campo.getName() +">");
			    }								    	    		
		    }catch (Exception ex) { ex.printStackTrace(); }   
    	}
    	xml.append("</"+ cClase.getSimpleName() +">");
        xml.append("</Data>");
        return xml.toString();
	}
	
	 public static String beanToJson(Object bean){
	    	JSONObject json = new JSONObject();		    	
	    	Class cClase = bean.getClass();
	    	Field[] campos = cClase.getDeclaredFields();	 
	    	getFieldsJson(bean, json, campos);	    	
	    	campos = cClase.getSuperclass().getDeclaredFields();
	    	getFieldsJson(bean, json, campos);
	    	return json.toString().replaceAll("\\\\u","\\u");
	 }
	 
	 private static void getFieldsJson(Object bean,JSONObject json,Field[] campos){
		for(Field campo:campos){			 
			try{	    			 
    			String tipo = campo.getType().getName();
    			String field = campo.getName();
   			    Method getter = bean.getClass().getMethod("get"+String.valueOf(field.charAt (0)).toUpperCase()+field.substring(1));
   			    Object value = getter.invoke(bean);		   				    
			    if(value!=null)
			    {		    	
			    	if(tipo.equals(List.class.getName())||tipo.equals(ArrayList.class.getName())){
			    		String generic=null;
						try{
							try{
								try{							
									generic = campo.toGenericString();
									generic=generic.substring(generic.lastIndexOf("<")+1,generic.lastIndexOf(">"));
								}catch(TypeNotPresentException e){
									String mensaje=e.getMessage();							
									generic=mensaje.substring(mensaje.lastIndexOf("Type ")+5,mensaje.lastIndexOf(" not present"));				
								}
							}
							catch(Exception e){
								generic=String.class.getName();
							}
							
							//Obtenemos las clases
							if(generic!=null){
								if(generic.equals(Integer.class.getName())
											||generic.equals(String.class.getName())){
									Method sizeMethod = value.getClass().getMethod("size");
									Method getMethod = value.getClass().getMethod("get",int.class);
									Integer tam = (Integer)sizeMethod.invoke(value);
									JSONArray array= new JSONArray();
									for(int i=0;i<tam;i++){
										Object item= getMethod.invoke(value, i);
										array.put(String.valueOf(item));
									}																
									json.put(campo.getName(),array);
								}
							}
						}catch(Exception e){}    				   						    	
			    	}else{
			    		json.put(campo.getName(),value);		    		
			    	}			    															
				}
			}catch (Exception e) { } 
		}	 	
	 }
	 
	public static Object jsonToBean(String Json, Object bean) throws Exception  {          	
    	JSONObject jsonObject= new JSONObject(Json);          	
    	Class cClase = bean.getClass();
    	Field[] campos = cClase.getDeclaredFields();
		extracFieldsJson(bean, jsonObject, campos);
		
    	 campos=cClase.getSuperclass().getDeclaredFields();
		 extracFieldsJson(bean, jsonObject, campos);
    	
    	 return  bean;
    }
	
	private static void extracFieldsJson(Object bean,JSONObject jsonObject,Field[] campos) throws Exception{
		for(Field campo:campos)
    	{    			
			try{	    			 
    			String field=campo.getName();    			
    			if(jsonObject.has(field)){    				
	    			String tipo = campo.getType().getName();
	    			Class[] parms = new Class[1];
		    		parms[0] = campo.getType();
		    		Method setter;
	   				setter = bean.getClass().getMethod("set"+String.valueOf(field.charAt(0)).toUpperCase()+field.substring(1), parms);
	   				if(tipo.equals("int")){	    					
	   					 if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getInt(field));
	   				}else if (tipo.equals("long")){				    								    					
	    					if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getLong(field));
	   				}else if(tipo.equals("java.lang.String")){
	   					if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getString(field));
	   				}else if(tipo.equals("java.lang.Double")){
	   					if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getDouble(field));
	   				}else if(tipo.equals("double")){
	   					if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getDouble(field));
	   				}else if(tipo.equals("java.lang.Integer")){
	   					if(!jsonObject.getString(field).equals("null"))setter.invoke(bean,jsonObject.getInt(field));
	   				}else if(tipo.equals("java.util.Date")){
	   					if(!jsonObject.getString(field).equals("null")){
		   					setter = bean.getClass().getMethod("set"+ String.valueOf(field.charAt (0)).toUpperCase()+field.substring(1), String.class);
		    				setter.invoke(bean,jsonObject.get(field));	
	   					}
	    			}else if (tipo.equals("boolean")){
	    				try{
	    					setter.invoke(bean,jsonObject.getBoolean(field));
	    					                    			
	    				}catch(JSONException e){
	    					boolean valor=true;
	    					if(jsonObject.getInt(field)==0){
	    						valor=false;
	    					}
	    					setter.invoke(bean,valor);
	    				}	
	    				
	 	    		//LISTAS------------------------------------------------------	    			
	 	    		}else if (tipo.equals(List.class.getName())||tipo.equals(ArrayList.class.getName())){	
	 	    			String generic=null;
						try{								
							generic = campo.toGenericString();
							if(field.equals("respuestas")){
								generic = "<java.lang.String>";
							}else if (field.equals("preguntas")){
								generic = campo.toGenericString();
							}else if(field.equals("listaEventos")){
								generic = "<"+paquete+".beans.ItemEvento>";
							}else if(field.equals("listaEventosAsisto")){
								generic = "<"+paquete+".beans.ItemEvento>";
							}else if(field.equals("listaEventosSigo")){
								generic = "<"+paquete+".beans.ItemEvento>";
							}else if(field.equals("listaEventosMios")){
								generic = "<"+paquete+".beans.ItemEventoMio>";
							}else if(field.equals("listaEvaluaciones")){
								generic = "<"+paquete+".beans.Evaluacion>";
							}else if(field.equals("listaAmigos")){
								generic = "<"+paquete+".beans.Amigo>";
							}else if(field.equals("listaAmigosSolicitudesRealizadas")){
								generic = "<"+paquete+".beans.Amigo>";
							}else if(field.equals("listaAmigosSolicitudesRecibidas")){
								generic = "<"+paquete+".beans.Amigo>";
							}else if(field.equals("listaAmigosVan")){
								generic = "<"+paquete+".beans.Amigo>";
							}else if(field.equals("listaAmigosNoVan")){
								generic = "<"+paquete+".beans.Amigo>";
							}else if(field.equals("listaComentarios")){
								generic = "<"+ComentarioChat.class.getName()+">";
							}else if(field.equals("listaComentariosMulti")){
								generic = "<"+paquete+".chat.ComentarioChatMulti>";
							}else if(field.equals("listaMensajes")){
								generic = "<"+paquete+".beans.Mensaje>";
							}else if(field.equals("listaGrupos")){
								generic = "<"+paquete+".beans.Grupo>";
							}else if(field.equals("listaMiembros")){
								generic = "<"+paquete+".beans.Usuario>";
							}else if(field.equals("listaEmpresa")){
								generic = "<"+paquete+".beans.Empresa>";
							}else if(field.equals("listaMarcas")){
								generic = "<"+paquete+".beans.ItemMarca>";
							}else if(field.equals("listaImagenesGaleria")){
								generic = "<"+paquete+".beans.ImagenGaleria>";
							}else if(field.equals("listaCategorias")){
								generic = "<"+paquete+".beans.Categoria>";
							}
							System.err.println(field+" 1 generic "+generic);
							generic=generic.substring(generic.lastIndexOf("<")+1,generic.lastIndexOf(">"));
						}
						catch(TypeNotPresentException e){									
							String mensaje=e.getMessage();							
							generic=mensaje.substring(mensaje.lastIndexOf("Type ")+5,mensaje.lastIndexOf(" not present"));																																	
						}
						
						//Obtenemos las clases
			    		if(generic!=null){
							JSONArray array=null;
							try{
								array= jsonObject.getJSONArray(field);
							}catch(Exception e){/* es que ese campo no viene relleno en la BBDD o es una clase*/ }

							if(array!=null){
								ArrayList<Object> arrayList=new ArrayList<Object>();
								for(int j=0;j<array.length();j++){
									Class<?> cGenerica;
									cGenerica = Class.forName(generic);
									Object oObjLista;
									
									if(generic.equals(Integer.class.getName())){
										Constructor<?>oCons = cGenerica.getConstructor(new Class<?>[]{int.class});
										oObjLista = oCons.newInstance(new Object[]{array.getInt(j)});
									}else if(generic.equals(String.class.getName())){
										Constructor<?>oCons = cGenerica.getConstructor(new Class<?>[]{String.class});
										oObjLista = oCons.newInstance(new Object[]{array.getString(j)});
									}else{
										Constructor<?>oCons = cGenerica.getConstructor();
										oObjLista = oCons.newInstance(new Object[]{});
										jsonToBean(array.getJSONObject(j).toString(),oObjLista);
									}

									arrayList.add(oObjLista);
								}
				    			setter.invoke(bean,arrayList);
							}
			    		}											     												    		
					}else if (tipo.equals("[I")){
						JSONObject array= jsonObject.getJSONObject(field);
	    				int[] elementos=new int[array.length()];										
						for(int i=1;i<=array.length();i++){
							elementos[i-1]=array.getInt(String.valueOf(i));
	    				}	    						    			
						setter.invoke(bean,new Object[]{elementos});
	    			}else{
	    				setter.invoke(bean,jsonObject.get(field));
	    			}
    			}	   			
			}catch (InvocationTargetException e) {e.printStackTrace(); throw e;  	
    		}catch (NoSuchMethodException e) {e.printStackTrace();throw e;  	
    		}catch (IllegalAccessException e) {e.printStackTrace();throw e;	
    		}catch (InstantiationException ie) {ie.printStackTrace();throw ie; 
    		}catch (ClassNotFoundException e) {e.printStackTrace();throw e; 
			} 
		}	 	
	}
    
    public static boolean exiteConexionInternet(Context context) {
	    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);	       
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;

	  }
    
	 public static String obtenerCadenaRecurso(String texto, Activity actividad)
	 {
		 return obtenerCadenaRecurso(texto, actividad.getApplicationContext());
	 }
	    	
	 public static String obtenerCadenaRecurso(String texto, Context contexto)
	 {
		 String cadena=texto;
		 if(cadena!=null){
	    	int idRecurso=contexto.getResources().getIdentifier(texto, "string", contexto.getPackageName());
			if(idRecurso!=0)
			{
				cadena=contexto.getString(idRecurso);
			}		
		 }   		 
	    	 
		 return cadena;
	 }
	 
	 public static byte[] obtenerClaveAES()
	 {
		 ArrayList<Byte> lista=new ArrayList<Byte>();
		
		 for(byte dato:"CLAVE_AES_PLACEHOLDER".getBytes()){
			 lista.add(dato);
		 }
		 
		 // se toma uno de cada dos bytes de la lista
		 byte[] result=new byte[32];
		 int valor=0;
		 for(int i=0;i<lista.size();i++){
			 if(i%2==0){
				 if(valor>31){
					 return result;
				 }
				 result[valor]=lista.get(i);
				 valor++;
			 }
		 }
		 return result;
	 }
	
	 public static byte[] obtenerVectorIV()
	 {
		 ArrayList<Byte> lista=new ArrayList<Byte>();
		 
		 for(byte dato:"VECTOR_IV_PLACEHOLDER".getBytes()){
			 lista.add(dato);
		 }
		 
		 // se toma uno de cada dos bytes de la lista
		 byte[] result=new byte[16];
		 int valor=0;
		 for(int i=0;i<lista.size();i++){
			 if(i%2==0){
				 if(valor>15){
					 return result;
				 }
				 result[valor]=lista.get(i);
				 valor++;
			 }
		 }
		 return result;
	 }
	 
	 public static boolean existenTresLetrasConsecutivas(String cadena){
		 boolean salida=false;
		 if (cadena.length()>=3){
			 int cont=0;
			 for(int i=0;i<cadena.length();i++){
				 if (!cadena.substring(i, i+1).equals(" ")){
					 cont++;
				 }else{
					 cont=0;
				 }
				 if(cont==3){
					 return true; 
				 }
			 }			
		 }
		 return salida;
	 }
	 
	 public static void abrirPopupNavegadores(Context ctx, String url) {
		 try {
				if (url.contains("http://")||url.contains("https://")) {
					// no es necesario
				} else {
					url = "http://" + url;
				}
				Uri uri = Uri.parse(url);
				Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
				PackageManager packageManager = ctx.getPackageManager();
				List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent, 0);
				ArrayList<Intent> targetIntents = new ArrayList<Intent>();
		        for (ResolveInfo currentInfo : activities) {
		            String packageName = currentInfo.activityInfo.packageName;
		            if ("com.mhh".equals(packageName) || "com.belrotra".equals(packageName)) {
		                // se omiten las propias apps
		            } else {
		                Intent targetIntent = new Intent(Intent.ACTION_VIEW, uri);
		                targetIntent.setPackage(packageName);
		                targetIntents.add(targetIntent);
		            }
		        }
		        if (targetIntents.size() > 0) {
		            Intent chooserIntent = Intent.createChooser(targetIntents.remove(0), "Open with");
		            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));
		            ctx.startActivity(chooserIntent);
		        }
			} catch (Exception e) {}
	 }
	 
	 public static void abrirOtraAPP(Context ctx,String paquete){
		 PackageManager manager = ctx.getPackageManager();
		 try {
		     Intent i = manager.getLaunchIntentForPackage(paquete);
		     if (i == null) {
		         throw new PackageManager.NameNotFoundException();
		     }
		     i.addCategory(Intent.CATEGORY_LAUNCHER);
		     ctx.startActivity(i);
		 } catch (PackageManager.NameNotFoundException e) { }
	 }
	 
	 public static String calcularHashparaURL(String cadena){
		 String hash=null;
		 try{
			 MessageDigest md = MessageDigest.getInstance("SHA-256");
			 md.update(cadena.getBytes());
			 byte[] byteData = md.digest();
		     StringBuffer sb = new StringBuffer();
		     for (int i = 0; i < byteData.length; i++) {
		     sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		     }
		     hash = sb.toString();
		 }catch (Exception e){
			 e.printStackTrace(System.err);
		 }
		 return hash;
	 }
	 
	//Devuelve 1 si la conexion es WIFI o 4G, 0 en otro caso
	public static Integer esConexionWIFI(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=cm.getActiveNetworkInfo();
		int salida=0;
		if (info != null && info.isConnected()) {
			if(info.getType() == ConnectivityManager.TYPE_WIFI) {
				salida=1;
			}else if(info.getType() == ConnectivityManager.TYPE_MOBILE && "4G".equals(getNetworkClass(context))){
				salida=1;
			}
		}
		return salida;
	}
	
	//Obtiene el tipo de conexion
	public static String getNetworkClass(Context context) {
	    
		TelephonyManager mTelephonyManager = (TelephonyManager)
	                                    context.getSystemService(Context.TELEPHONY_SERVICE);
	    int networkType = mTelephonyManager.getNetworkType();
	    String salida="";
	    switch (networkType) {
	    	case TelephonyManager.NETWORK_TYPE_GPRS:
	    	case TelephonyManager.NETWORK_TYPE_EDGE:
	    	case TelephonyManager.NETWORK_TYPE_CDMA:
	    	case TelephonyManager.NETWORK_TYPE_1xRTT:
	    	case TelephonyManager.NETWORK_TYPE_IDEN: salida="2G"; break;
	        case TelephonyManager.NETWORK_TYPE_EVDO_0:
	        case TelephonyManager.NETWORK_TYPE_EVDO_A:
	        case TelephonyManager.NETWORK_TYPE_HSDPA:
	        case TelephonyManager.NETWORK_TYPE_HSPA:
	        case TelephonyManager.NETWORK_TYPE_HSUPA:
	        case TelephonyManager.NETWORK_TYPE_UMTS:
	        case TelephonyManager.NETWORK_TYPE_EVDO_B:
	        case TelephonyManager.NETWORK_TYPE_EHRPD:
	        case TelephonyManager.NETWORK_TYPE_HSPAP: salida="3G"; break;
	        case TelephonyManager.NETWORK_TYPE_LTE:    salida="4G"; break;
	        // Unknown
	        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	        default: salida="Unknown"; break;
	    }
	    return salida;
	}
}
