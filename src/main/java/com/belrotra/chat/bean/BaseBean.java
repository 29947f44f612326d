package com.belrotra.chat.bean;

/**
 * Common superclass of the chat beans. It holds no fields, so Utilidades' bean helpers find
 * nothing more to read or write here.
 */
public class BaseBean {
}
