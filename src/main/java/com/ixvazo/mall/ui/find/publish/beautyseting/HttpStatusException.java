/*
 * Checked exception that carries only a caller-supplied message.
 */
package com.ixvazo.mall.ui.find.publish.beautyseting;

/**
 * HTTP请求数据未知异常
 */
public class HttpStatusException extends Exception {
	public HttpStatusException(String message){
		super(message);
	}
}
