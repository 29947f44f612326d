package com.belrotra.chat.bean;

import android.graphics.Bitmap;

/**
 * A comment of a group, event or one-to-one chat: a ComentarioChat that also knows its author,
 * its group, its chat type and, for pictures, the picture's id on the server or the bitmap just
 * taken.
 */
public class ComentarioChatMulti extends ComentarioChat {

	private String idUsuario;
	private String idUsuarioOtro;
	private String idGrupo;
	private String nombreUsuario;
	private String tipo;
	/**
	 * For a picture comment, the picture's id on the server.
	 */
	private String imagen;
	/**
	 * The bitmap of a picture just taken. The bean holds the reference, so the bitmap's memory
	 * stays in use while the bean is reachable.
	 */
	private Bitmap imagenFichero;
	private String accion;

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getIdUsuarioOtro() {
		return idUsuarioOtro;
	}

	public void setIdUsuarioOtro(String idUsuarioOtro) {
		this.idUsuarioOtro = idUsuarioOtro;
	}

	public void setIdGrupo(String idGrupo) {
		this.idGrupo = idGrupo;
	}

	public String getNombreUsuario() {
		return nombreUsuario;
	}

	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public Bitmap getImagenFichero() {
		return imagenFichero;
	}

	public void setImagenFichero(Bitmap imagenFichero) {
		this.imagenFichero = imagenFichero;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}
}
