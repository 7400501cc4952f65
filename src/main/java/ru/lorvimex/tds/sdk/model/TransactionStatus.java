/*
 * Maps each transaction status to the one-letter code Jackson writes through toString, for example
 * CHALLENGE_REQUIRED becomes C and AUTH_SUCCESS becomes Y.
 */
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Possible transaction processing statuses.
 */
public enum TransactionStatus {
	AUTH_SUCCESS("Y"),
	AUTH_DENIED("N"),
	AUTH_COULD_NOT_BE_PERFORMED("U"),
	ATTEMPTS_PERFORMED("A"),
	CHALLENGE_REQUIRED("C"),
	DECOUPLED_CHALLENGE_REQUIRED("D"),
	AUTH_REJECTED("R"),
	INFORMATIONAL("I");

	public final String jsonValue;

	TransactionStatus(String jsonValue) {
		this.jsonValue = jsonValue;
	}

	@Override
	@JsonValue
	public String toString() {
		return jsonValue;
	}
}
