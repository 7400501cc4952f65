/*
 * Lists cancellation reasons as two-digit codes; Jackson writes each constant through toString, so
 * the code, not the constant name, reaches the JSON.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Reason for transaction cancellation.
 */
public enum CancelReason {
	BY_CARDHOLDER("01"),
	DECOUPLED_AUTH_TRANSACTION_TIMEOUT("03"),
	TRANSACTION_ERROR("06"),
	UNKNOWN("07"),
	SDK_TRANSACTION_TIMEOUT("08");

	public final String jsonValue;

	CancelReason(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@JsonValue
	@Override
	public String toString() {
		return jsonValue;
	}
}
