/*
 * Holds one chat comment: the chat and friend ids, the raw text, its date, a styled Spanned form
 * for display and a flag for whose comment it is. It can also carry a list of further comments.
 * Every member is a plain accessor except setFecha(String), which parses text into the date.
 */
package com.belrotra.chat.bean;

import android.text.Spanned;

import com.belrotra.chat.Utilidades;

import java.util.ArrayList;
import java.util.Date;

public class ComentarioChat extends BaseBean {


	private String idChat;
	private String idAmigo;
	private String texto;
	private Date fecha;
	private Spanned textoPantalla;
	/**
	 * Set to 1 for the user's own comment and 0 for the other person's; as an Integer it stays
	 * null until set.
	 */
	private Integer esMio;//1 es mio, 0 es del otro

	/**
	 * Starts as an empty list, so the getter returns a usable list unless null is passed to the
	 * setter, which stores the given reference.
	 */
	private ArrayList<ComentarioChat> listaComentarios = new ArrayList<ComentarioChat>();


	public ArrayList<ComentarioChat> getListaComentarios() {
		return listaComentarios;
	}

	public void setListaComentarios(ArrayList<ComentarioChat> listaComentarios) {
		this.listaComentarios = listaComentarios;
	}

	public String getIdAmigo() {
		return idAmigo;
	}

	public void setIdAmigo(String idAmigo) {
		this.idAmigo = idAmigo;
	}

	public Integer getEsMio() {
		return esMio;
	}

	public void setEsMio(Integer esMio) {
		this.esMio = esMio;
	}

	public String getIdChat() {
		return idChat;
	}

	public void setIdChat(String idChat) {
		this.idChat = idChat;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * Stores whatever Utilidades.convertirFecha returns for the given text, replacing any earlier
	 * date.
	 */
	public void setFecha(String fecha) {
		this.fecha = Utilidades.convertirFecha(fecha);
	}

	public Spanned getTextoPantalla() {
		return textoPantalla;
	}

	public void setTextoPantalla(Spanned textoPantalla) {
		this.textoPantalla = textoPantalla;
	}
}
