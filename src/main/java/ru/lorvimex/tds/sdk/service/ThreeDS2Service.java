/*
 * Holds the SDK lifecycle state and creates challenge transactions. initialize configures the
 * ObjectMapper, loads warnings and builds the device data JSON once. createTransaction later
 * encrypts that JSON with the public key of the device info certificate for the given keyId and
 * hands it, with the UI settings and certificates, to a new ChallengeTransaction. The initialized
 * flag orders the calls: initialize switches it from false to true atomically and resets it on any
 * failure. The public operations check it first, and cleanup clears it so initialize can run
 * again. setCertificatesProvider has to be called before createTransaction, which reads the
 * provider directly.
 */
package ru.lorvimex.tds.sdk.service;

import android.content.Context;

import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.SDKAlreadyInitializedException;
import com.emvco3ds.sdk.spec.SDKNotInitializedException;
import com.emvco3ds.sdk.spec.SDKRuntimeException;
import com.emvco3ds.sdk.spec.UiCustomization;
import com.emvco3ds.sdk.spec.Warning;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.device.CollectedItem;
import ru.lorvimex.tds.sdk.device.CollectionResult;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.crypto.CertificatesProvider;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.model.DeviceData;
import ru.lorvimex.tds.sdk.warning.WarningHolder;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.transaction2.ChallengeTransaction;
import ru.lorvimex.tds.sdk.encryption.CryptoUtils;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

/**
 * 3DS2 Services provider.
 */
public final class ThreeDS2Service implements com.emvco3ds.sdk.spec.ThreeDS2Service {

    /**
     * Atomic so that of two concurrent initialize calls only one passes compareAndSet; the other
     * gets SDKAlreadyInitializedException.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public Context context;

    public WarningHolder warningHolder;
    public SdkUiCustomization uiCustomization;
    public ObjectMapper objectMapper;
    public CertificatesProvider certificatesProvider;
    /**
     * Plain device data JSON, built once in initialize and encrypted anew by every
     * createTransaction. cleanup sets it to null.
     */
    public String deviceData;
    public com.emvco3ds.sdk.spec.ConfigParameters configParameters;
    
    /**
     * Built from the locale string given to initialize and passed on to the device info collector.
     */
    public Locale locale;

    /**
     * Creates {@link ChallengeTransaction} instance
     *
     * @param keyId          the keyId value
     * @param messageVersion 3DS protocol version supported by SDK.
     * @return new transaction instance
     * @throws InvalidInputException    if the message version is not supported
     * @throws SDKRuntimeException      if the device info key has an unknown format
     * @throws SDKNotInitializedException if SDK is not initialized
     */
    @Override
    public ChallengeTransaction createTransaction(final String keyId,
                                                  final String messageVersion)
            throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException {

        checkInitialized();

        // Only the exact string "2.1.0" is accepted. Any other value, including null, is rejected
        // before any key work.
        if (!"2.1.0".equals(messageVersion)) {
            throw new InvalidInputException("Message version " + messageVersion + " not supported");
        }

        // Read on every call, so this sdkAppId can differ from the one captured in deviceData if
        // the parameters changed after initialize.
        String sdkAppId = configParameters.getParamValue("common", "sdkAppId");

        final TransactionCertificates certs = certificatesProvider.getCerts(keyId);
        // The type of this key picks the encryption path below: EC keys also receive keyId, RSA
        // keys do not. Any other type is logged with its algorithm name and rejected.
        final PublicKey publicKey = certs.getDeviceInfoCertificate().getPublicKey();

        final String encDevData;

        if (publicKey instanceof ECPublicKey) {
            encDevData = CryptoUtils.encryptDeviceData(this.deviceData, (ECPublicKey) publicKey, keyId);
        } else if (publicKey instanceof RSAPublicKey) {
            encDevData = CryptoUtils.encryptDeviceData(this.deviceData, (RSAPublicKey) publicKey);
        } else {
            final String message = "Unable to create transaction: key for '" + keyId + "' has unknown format";
            Logger.log(LogLevel.ERROR, message + " ("
                    + publicKey.getAlgorithm()
                    + "). Must be either RSAPublicKey (RSA) of ECPublicKey (EC).");

            throw new SDKRuntimeException(message);
        }

        return new ChallengeTransaction(
                messageVersion, encDevData, sdkAppId, this.uiCustomization, this.objectMapper, certs, this.context);
    }

    @Override
    public List<Warning> getWarnings() throws SDKNotInitializedException {
        checkInitialized();
        // The double cast reinterprets the holder's list as List<Warning> and returns that same
        // list object.
        return (List<Warning>) (List) warningHolder.warnings;
    }

    /**
     * Shared guard. Throws SDKNotInitializedException until initialize has succeeded, and again
     * after cleanup.
     */
    public final void checkInitialized() {
        if (!initialized.get()) {
            throw new SDKNotInitializedException("You must call initialize first.");
        }
    }

    @Override
    public void cleanup(final Context context) throws SDKNotInitializedException {
        checkInitialized();
        // Only deviceData and objectMapper are dropped. context, configParameters, locale and the
        // other fields keep their values until the next initialize overwrites them.
        initialized.set(false);

        this.deviceData = null;
        this.objectMapper = null;
    }

    public CertificatesProvider getCertificatesProvider() {
        return this.certificatesProvider;
    }

    @Override
    public String getSDKVersion()
            throws SDKNotInitializedException, SDKRuntimeException {
        checkInitialized();
        // Returns an empty string once initialized.
        return "";
    }

    @Override
    public void initialize(final Context context,
                           final com.emvco3ds.sdk.spec.ConfigParameters configParameters,
                           final String locale,
                           final UiCustomization uiCustomization)
            throws InvalidInputException, SDKAlreadyInitializedException,
            SDKRuntimeException {
        // The customization is cast before the overload runs. Any other UiCustomization type
        // throws ClassCastException here, while the initialized flag is still untouched.
        this.initialize(context, configParameters, locale, (SdkUiCustomization) uiCustomization);
    }

    /**
     * Initialises the 3DS SDK: configures JSON mapping, loads warnings and collects device data.
     *
     * @param context          the context value
     * @param configParameters the configParameters value
     * @param locale           the locale language
     * @param uiCustomization  the SdkUICustomization value
     * @throws SDKAlreadyInitializedException if the SDK is already initialized
     * @throws SDKRuntimeException             will occur when Runtime exception occurs
     */
    public void initialize(final Context context,
                    final com.emvco3ds.sdk.spec.ConfigParameters configParameters,
                    final String locale,
                    final SdkUiCustomization uiCustomization)
            throws InvalidInputException, SDKAlreadyInitializedException,
            SDKRuntimeException {
        // The flag is set before the setup work, so a second caller is refused even while this
        // call is still running.
        if (!this.initialized.compareAndSet(false, true)) {
            throw new SDKAlreadyInitializedException("Already initialized");
        }

        try {
            // Built from the raw string; a null locale throws here, inside the reset block, so
            // the SDK can be initialised again.
            this.locale = new Locale(locale);

            // Empty strings read as null objects, nulls for primitives fail, duplicate keys in
            // tree reading fail, unknown properties are ignored, and null fields are left out when
            // writing.
            this.objectMapper = new ObjectMapper();
            this.objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
            this.objectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
            this.objectMapper.configure(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, true);
            this.objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            this.objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            this.context = context;
            this.uiCustomization = uiCustomization;
            this.configParameters = configParameters;

            // Warnings are loaded before collectDeviceData, which reads them through getWarnings.
            // That call passes checkInitialized because the flag is already true.
            this.warningHolder = new WarningHolder();
            this.warningHolder.init(context);

            // Must follow the assignments above, because collection uses objectMapper, context,
            // configParameters and locale.
            deviceData = collectDeviceData();
            Logger.log(LogLevel.DEBUG, deviceData);

        } catch (final Exception ex) {
            //reset
            this.initialized.set(false);

            // Any failure, checked or unchecked, is wrapped only after the flag is reset, so
            // initialize can be called again.
            throw new SDKRuntimeException(ex);
        }
    }

    /**
     * Runs every item of a DeviceInfoCollector and sorts each outcome into values or errors, keyed
     * by item name. It then serializes both maps, read-only, together with the IDs of the current
     * warnings.
     */
    public final String collectDeviceData() throws JsonProcessingException {

        final String sdkAppId = this.configParameters.getParamValue("common", "sdkAppId");

        final DeviceInfoCollector collector =
                new DeviceInfoCollector(this.objectMapper, this.context, sdkAppId, "", this.locale);

        for (final CollectedItem item : collector.items) {
            // Items lacking permissions are not run at all and are recorded as
            // PERMISSION_REQUIRED.
            if (!collector.hasPermissions(item)) {
                collector.errors.put(item.name, CollectionResult.PERMISSION_REQUIRED.code);
                continue;
            }

            try {
                final CollectedItem.Collector valueCollector = item.collector;
                // An item without a collector keeps whatever value it already carries.
                if (valueCollector != null) {
                    valueCollector.collect(item);
                }

                // Example: a value of "  " trims to empty and is recorded as VALUE_IS_BLANK rather
                // than stored.
                if (item.value != null && !item.value.trim().isEmpty()) {
                    collector.values.put(item.name, item.value);
                } else {
                    collector.errors.put(item.name, CollectionResult.VALUE_IS_BLANK.code);
                }
            } catch (final SecurityException e) {
                // A SecurityException raised during collection maps to the same code as the
                // permission pre-check. Other exceptions are logged and reported as
                // PARAM_NOT_SUPPORTED.
                collector.errors.put(item.name, CollectionResult.PERMISSION_REQUIRED.code);
            } catch (final Exception e) {
                Logger.log(LogLevel.ERROR, "Error collecting data", e);
                collector.errors.put(item.name, CollectionResult.PARAM_NOT_SUPPORTED.code);
            }
        }

        final List<String> warningsIds = new ArrayList<>();
        //collect warning ids
        for (final Warning warning : getWarnings()) {
            warningsIds.add(warning.getID());
        }

        final DeviceData devData = new DeviceData(
                Collections.unmodifiableMap(collector.values), Collections.unmodifiableMap(collector.errors),
                warningsIds);

        return this.objectMapper.writeValueAsString(devData);
    }

    /**
     * Sets certificates provider
     *
     * @param certificatesProvider certificates provider
     */
    public void setCertificatesProvider(final CertificatesProvider certificatesProvider) {
        // Has no initialization check, so it works before or after initialize, but it must come
        // before createTransaction.
        this.certificatesProvider = certificatesProvider;
    }
}
