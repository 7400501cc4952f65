/*
 * Yes/no whitelist flag written to JSON as Y or N through toString.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WhitelistFlag {
	YES("Y"),
	NO("N");

	public final String jsonValue;

	WhitelistFlag(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return jsonValue;
	}
}
