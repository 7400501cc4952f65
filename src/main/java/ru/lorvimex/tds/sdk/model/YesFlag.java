package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Flag that can only be set to yes.
 */
public enum YesFlag {
	/**
	 * Only one constant exists, so this type can never serialise as "N".
	 */
	YES("Y");

	public final String jsonValue;

	YesFlag(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return jsonValue;
	}
}
