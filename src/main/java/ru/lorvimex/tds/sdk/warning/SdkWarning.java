/*
 * Implements the spec Warning interface with a type, message and severity fixed in final fields at
 * construction. getID returns the type's code, such as SW01 for DEVICE_JAILBROKEN, rather than the
 * constant name.
 */
package ru.lorvimex.tds.sdk.warning;

import com.emvco3ds.sdk.spec.Warning;

public class SdkWarning implements Warning {

  public final WarningType type;

  public final String message;

  public final Severity severity;

  @Override
  public String getID() {
    return type.code;
  }

  /**
   * Each constant carries a fixed code, and toString returns that code.
   */
  public enum WarningType {
    DEVICE_JAILBROKEN("SW01"),
    SDK_TAMPERED("SW02"),
    RUNNING_IN_EMULATOR("SW03"),
    DEBUGGER_ATTACHED("SW04"),
    OS_NOT_SUPPORTED("SW05");

    public final String code;

    WarningType(String code) {
      this.code = code;
    }

    @Override
    public String toString() {
      return code;
    }
  }

  public SdkWarning(WarningType type, String message, Severity severity) {
    this.type = type;
    this.message = message;
    this.severity = severity;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public Severity getSeverity() {
    return severity;
  }
}
