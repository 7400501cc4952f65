package ru.lorvimex.tds.sdk.model;

/**
 * Represents an EMV Error-Message in a 3-D Secure protocol.
 */
@SuppressWarnings("WeakerAccess")
public class ErrorMessage {
	// Message type
	public final String messageType = MessageType.ERROR.toString();

	// Error Code
	public String errorCode;

	// Error Component
	public String errorComponent = ComponentType.SDK.toString();

	// Error Description
	public String errorDescription;

	// Error detail
	public String errorDetail;

	// Error Message Type
	public String errorMessageType = MessageType.CRES.toString();

	// Message Version Number
	public String messageVersion;

	// 3DS Server Transaction ID
	public String threeDSServerTransID;

	// ACS Transaction ID
	public String acsTransID;

	// DS Transaction ID
	public String dsTransactionId; // notice lowercase

	// SDK Transaction ID
	public String sdkTransID;
}
