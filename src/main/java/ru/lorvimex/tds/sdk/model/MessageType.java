package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Message type property for 3-D Secure protocol messages.
 */
public enum MessageType {

	CREQ("CReq"),
	CRES("CRes"),
	AREQ("AReq"),
	ARES("ARes"),
	/**
	 * "Erro" is four characters, matching the fixed four-character messageType rule.
	 */
	ERROR("Erro");

	public final String strValue;

	MessageType(String strValue) {
		this.strValue = strValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return strValue;
	}
}
