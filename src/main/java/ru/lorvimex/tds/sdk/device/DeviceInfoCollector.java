package ru.lorvimex.tds.sdk.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.util.SdkUtils;

/**
 * Класс предоставляет информацию о параметрах устройства
 *
 */
public final class DeviceInfoCollector {

    /**
     * Items are kept in registration order and each carries its own code, so two items with the
     * same code would both be present. C003 and A060 read the same value, as do C007 and A069, but
     * under different codes, so they are not duplicates.
     */
    public final List<CollectedItem> params = new ArrayList<>();

    public final Context context;
    public final ObjectMapper mapper;

    /**
     * TreeMap keeps keys in sorted order, so anything iterating these maps sees keys in their
     * natural String order, not in insertion order.
     */
    public final Map<String, String> textValues = new TreeMap<>();
    public final Map<String, String> extraValues = new TreeMap<>();

    /**
     * The constructor only registers the items; none of the lambdas runs here. Every value is read
     * later, when something invokes each item's lambda, so device state is taken at that time, not
     * at construction. The order of the add* calls sets the order of the params list. This order
     * is not the numeric order of the codes: telephony A001-A027 comes first, and A070 and A072
     * sit inside the global settings group.
     */
    public DeviceInfoCollector(ObjectMapper mapper, Context context, String packageId, String applicationId, Locale locale) {
        this.mapper = mapper;
        this.context = context;

        addSystemParams(context.getPackageName(), packageId, applicationId, locale);
        addTelephonyParams();
        addWifiParams();
        addBluetoothParams();
        addBuildParams();
        addVersionParams();
        addSecureSettingsParams();
        addGlobalSettingsParams();
        addSystemSettingsParams();
        addPackageParams();
        addStorageParams();
        addLocaleParams();
        addDisplayParams();
        addRootStorageParams();
    }

    public final void addSystemParams(String packageName, String packageId, String applicationId, Locale locale) {
        params.add(new CollectedItem("C001", null, (it) -> it.value = "Android"));

        params.add(new CollectedItem("C002", null, (it) -> it.value = Build.MODEL));

        params.add(new CollectedItem("C003", null, (it) -> it.value = Build.VERSION.CODENAME));

        params.add(new CollectedItem("C004", null, (it) -> it.value = Build.VERSION.RELEASE));

        // Takes the locale passed to the constructor, not the system default. For example,
        // Locale.US gives "en-US".
        params.add(new CollectedItem("C005", null, (it) -> it.value = locale.toLanguageTag()));

        // The display name is the long name of the default time zone in the default locale. It is
        // not the zone ID.
        params.add(new CollectedItem("C006", null, (it) -> it.value = TimeZone.getDefault().getDisplayName()));

        params.add(new CollectedItem("C007", null, (it) -> it.value =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        ));

        params.add(new CollectedItem("C008", null, (it) -> {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // The size comes from getRealSize, which includes system decorations. It is formatted
            // width first, for example "1080x2340". The default locale only affects how the digits
            // are rendered.
            String resolution = String.format(Locale.getDefault(), "%dx%d", size.x, size.y);
            it.value = resolution;
        }));

        // Unlike the A039-A041 items, this one calls BluetoothAdapter.getDefaultAdapter() with no
        // null check. It reads the name directly.
        params.add(new CollectedItem("C009", new String[]{Manifest.permission.BLUETOOTH}, (it) -> {
            BluetoothAdapter blue = BluetoothAdapter.getDefaultAdapter();
            it.value = blue.getName();
        }));

        params.add(new CollectedItem("C010", new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, (it) -> {
            String m_szHostIPAdress = null;
            try {
                // first non-loopback IPv4 address of any interface
                outer:
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface nic = en.nextElement();
                    for (Enumeration<InetAddress> enIpAddress = nic.getInetAddresses(); enIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddress = enIpAddress.nextElement();
                        if (!inetAddress.isLoopbackAddress() &&
                                inetAddress instanceof Inet4Address) {
                            m_szHostIPAdress = inetAddress.getHostAddress();
                            // The labeled break leaves both loops, so only the first match is kept
                            // and later interfaces are not examined.
                            break outer;
                        }
                    }
                }
            } catch (SocketException e) {
                Logger.log(LogLevel.ERROR, "Error on getting Local IP Address value", e);
            }
            it.value = m_szHostIPAdress;
        }));

        // ANY mode: either coarse or fine location is enough to try. The GPS fix is preferred and
        // the network provider is the fallback. If both return null, or there is no
        // LocationManager, the value is left unset.
        params.add(new CollectedItem("C011",
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                CollectedItem.PermissionMode.ANY, (it) -> {
            LocationManager locationManager = (LocationManager) SdkUtils.getSystemServiceSafe(context, Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER
            );
            if (location == null) {
                location = locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                );
                if (location == null) {
                    return;
                }
            }
            // The latitude is the value of the last known fix, not a fresh one. C012 repeats the
            // same lookup separately, so each item may see a different fix if the cached location
            // changes between the two calls.
            it.value = String.valueOf(location.getLatitude());
        }));

        // Same provider order and null handling as C011, but this item records the longitude.
        params.add(new CollectedItem("C012",
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                CollectedItem.PermissionMode.ANY, (it) -> {
            LocationManager locationManager = (LocationManager) SdkUtils.getSystemServiceSafe(context, Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER
            );
            if (location == null) {
                location = locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                );
                if (location == null) {
                    return;
                }
            }
            it.value = String.valueOf(location.getLongitude());
        }));

        // C013 to C015 return the constructor arguments as they were captured. A null argument
        // gives a null value.
        params.add(new CollectedItem("C013", null, (it) -> {
            it.value = packageName;
        }));

        params.add(new CollectedItem("C014", null, (it) -> {
            it.value = packageId;
        }));

        params.add(new CollectedItem("C015", null, (it) -> {
            it.value = applicationId;
        }));

    }

    public final void addBuildParams() {
        params.add(new CollectedItem("A042", null, (it) -> {
            it.value = Build.BOARD;
        }));

        params.add(new CollectedItem("A043", null, (it) -> {
            it.value = Build.BOOTLOADER;
        }));

        params.add(new CollectedItem("A044", null, (it) -> {
            it.value = Build.BRAND;
        }));

        params.add(new CollectedItem("A045", null, (it) -> {
            it.value = Build.DEVICE;
        }));

        params.add(new CollectedItem("A046", null, (it) -> {
            it.value = Build.DISPLAY;
        }));

        params.add(new CollectedItem("A047", null, (it) -> {
            it.value = Build.FINGERPRINT;
        }));

        params.add(new CollectedItem("A048", null, (it) -> {
            it.value = Build.HARDWARE;
        }));

        params.add(new CollectedItem("A049", null, (it) -> {
            it.value = Build.ID;
        }));

        params.add(new CollectedItem("A050", null, (it) -> {
            it.value = Build.MANUFACTURER;
        }));

        params.add(new CollectedItem("A051", null, (it) -> {
            it.value = Build.PRODUCT;
        }));

        params.add(new CollectedItem("A052", null, (it) -> {
            it.value = Build.getRadioVersion();
        }));

        params.add(new CollectedItem("A053", null, (it) -> {
            // getSerial is used from O onward and the static Build.SERIAL field before that. The
            // branch is taken at run time.
            it.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        }));

        // The ABI array is serialized as a JSON array string, for example
        // ["armeabi-v7a","armeabi"]. If serialization fails, the value is set to null. A055 does
        // the same for the 64-bit list, which may be "[]".
        params.add(new CollectedItem("A054", null, (it) -> {
            try {
                it.value = mapper.writeValueAsString(Build.SUPPORTED_32_BIT_ABIS);
            } catch (JsonProcessingException jpe) {
                it.value = null;
            }
        }));

        params.add(new CollectedItem("A055", null, (it) -> {
            try {
                it.value = mapper.writeValueAsString(Build.SUPPORTED_64_BIT_ABIS);
            } catch (JsonProcessingException jpe) {
                it.value = null;
            }
        }));

        params.add(new CollectedItem("A056", null, (it) -> {
            it.value = Build.TAGS;
        }));

        params.add(new CollectedItem("A057", null, (it) -> {
            // Build.TIME is a long of milliseconds since the epoch, stored as its decimal string.
            it.value = String.valueOf(Build.TIME);
        }));

        params.add(new CollectedItem("A058", null, (it) -> {
            it.value = Build.TYPE;
        }));

        params.add(new CollectedItem("A059", null, (it) -> {
            it.value = Build.USER;
        }));
    }

    public final void addVersionParams() {
        params.add(new CollectedItem("A060", null, (it) -> {
            it.value = Build.VERSION.CODENAME;
        }));

        params.add(new CollectedItem("A061", null, (it) -> {
            it.value = Build.VERSION.INCREMENTAL;
        }));

        params.add(new CollectedItem("A062", null, (it) -> {
            it.value = String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
        }));

        params.add(new CollectedItem("A063", null, (it) -> {
            it.value = String.valueOf(Build.VERSION.SDK_INT);
        }));

        params.add(new CollectedItem("A064", null, (it) -> {
            it.value = Build.VERSION.SECURITY_PATCH;
        }));
    }

    /**
     * The adapter is looked up from BluetoothManager each time a lambda runs, so an adapter that
     * appears or disappears between registration and collection is handled. Only the manager
     * itself is captured.
     */
    public final void addBluetoothParams() {
        String[] permissions = {Manifest.permission.BLUETOOTH};
        BluetoothManager btman = (BluetoothManager) SdkUtils.getSystemServiceSafe(context.getApplicationContext(), Context.BLUETOOTH_SERVICE);

        params.add(new CollectedItem("A039", permissions, (it) -> {
            if (btman != null && btman.getAdapter() != null) {
                it.value = btman.getAdapter().getAddress();
            }
        }));

        // Bonded device names are serialized as a JSON array in the order the Set iterates. No
        // bonded devices gives "[]", not null. A device with a null name adds a JSON null entry.
        params.add(new CollectedItem("A040", permissions, (it) -> {
            if (btman != null && btman.getAdapter() != null) {
                Set<BluetoothDevice> devices = btman.getAdapter().getBondedDevices();
                List<String> deviceNames = new ArrayList<>(devices.size());
                for (BluetoothDevice device : devices) {
                    deviceNames.add(device.getName());
                }

                try {
                    it.value = mapper.writeValueAsString(deviceNames);
                } catch (JsonProcessingException jpe) {
                    it.value = null;
                }
            }
        }));

        params.add(new CollectedItem("A041", permissions, (it) -> {
            if (btman != null && btman.getAdapter() != null) {
                it.value = String.valueOf(btman.getAdapter().isEnabled());
            }
        }));
    }

    public final void addDisplayParams() {

        // Each display metric is the raw float or int turned into a string, for example density
        // 2.75 gives "2.75".
        params.add(new CollectedItem("A131", null, (it) -> {
            it.value = String.valueOf(context.getResources().getDisplayMetrics().density);
        }));

        params.add(new CollectedItem("A132", null, (it) -> {
            it.value = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
        }));

        params.add(new CollectedItem("A133", null, (it) -> {
            it.value = String.valueOf(context.getResources().getDisplayMetrics().scaledDensity);
        }));

        params.add(new CollectedItem("A134", null, (it) -> {
            it.value = String.valueOf(context.getResources().getDisplayMetrics().xdpi);
        }));

        params.add(new CollectedItem("A135", null, (it) -> {
            it.value = String.valueOf(context.getResources().getDisplayMetrics().ydpi);
        }));
    }

    public final void addStorageParams() {
        params.add(new CollectedItem("A129", null, (it) -> {
            it.value = Environment.getExternalStorageState();
        }));
    }

    public final void addLocaleParams() {
        // Only the number of available locales is stored. For example, 700 locales gives "700".
        params.add(new CollectedItem("A130", null, (it) -> {
            it.value = String.valueOf(Locale.getAvailableLocales().length);
        }));
    }

    public final void addPackageParams() {
        params.add(new CollectedItem("A124", null, (it) -> {
            it.value = String.valueOf(context.getPackageManager().isSafeMode());
        }));

        // Lists the package names of installed applications, with flag 0, as a JSON array in the
        // order PackageManager returns them. Which packages appear depends on the package
        // visibility granted to this app. If serialization fails, the value is null.
        params.add(new CollectedItem("A125", null, (it) -> {
            List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(0);
            List<String> values = new ArrayList<>(list.size());
            for (ApplicationInfo pi : list) {
                values.add(pi.packageName);
            }

            try {
                it.value = mapper.writeValueAsString(values);
            } catch (JsonProcessingException jpe) {
                it.value = null;
            }
        }));

        params.add(new CollectedItem("A126", null, (it) -> {
            it.value = context.getPackageManager().getInstallerPackageName(context.getApplicationContext().getPackageName());
        }));

        // A127 and A128 store only the count of system features and shared libraries, as decimal
        // strings, not the names.
        params.add(new CollectedItem("A127", null, (it) -> {
            it.value = String.valueOf(context.getPackageManager().getSystemAvailableFeatures().length);
        }));

        params.add(new CollectedItem("A128", null, (it) -> {
            it.value = String.valueOf(context.getPackageManager().getSystemSharedLibraryNames().length);
        }));
    }

    /**
     * Every value here is the raw setting string, or null when the key is unset. Nothing is
     * converted or defaulted.
     */
    public final void addGlobalSettingsParams() {
        params.add(new CollectedItem("A084", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.ADB_ENABLED);
        }));

        params.add(new CollectedItem("A085", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_RADIOS);
        }));

        params.add(new CollectedItem("A086", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES);
        }));

        params.add(new CollectedItem("A087", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE);
        }));

        params.add(new CollectedItem("A088", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.AUTO_TIME);
        }));

        params.add(new CollectedItem("A089", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
        }));

        params.add(new CollectedItem("A070", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.DATA_ROAMING);
        }));

        params.add(new CollectedItem("A090", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
        }));

        params.add(new CollectedItem("A072", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED);
        }));

        params.add(new CollectedItem("A091", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
        }));

        params.add(new CollectedItem("A092", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.NETWORK_PREFERENCE);
        }));

        params.add(new CollectedItem("A093", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN);
        }));

        params.add(new CollectedItem("A094", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE);
        }));

        params.add(new CollectedItem("A095", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.USB_MASS_STORAGE_ENABLED);
        }));

        params.add(new CollectedItem("A096", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.USE_GOOGLE_MAIL);
        }));

        params.add(new CollectedItem("A097", null, (it) -> {
            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.WAIT_FOR_DEBUGGER);
        }));

        // From O onward this item throws UnavailableParamException and never reads the setting.
        // What the caller does with that exception is up to the caller. Below O the global setting
        // is read normally.
        params.add(new CollectedItem("A098", null, (it) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                throw new UnavailableParamException("Parameter not supported in this Android version");
            }

            it.value = Settings.Global.getString(context.getContentResolver(), Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON);
        }));
    }

    public final void addSecureSettingsParams() {
        params.add(new CollectedItem("A065", null, (it) -> {
            // Literal keys are used where the code names no Settings constant. A key the platform
            // lacks simply returns null from getString.
            it.value = Settings.Secure.getString(context.getContentResolver(), "accessibility_display_inversion_enabled");
        }));

        params.add(new CollectedItem("A066", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        }));

        params.add(new CollectedItem("A067", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), "speak_password");
        }));

        params.add(new CollectedItem("A068", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOWED_GEOLOCATION_ORIGINS);
        }));

        params.add(new CollectedItem("A069", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }));

        params.add(new CollectedItem("A071", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        }));

        params.add(new CollectedItem("A073", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        }));

        params.add(new CollectedItem("A074", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        }));

        params.add(new CollectedItem("A075", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INPUT_METHOD_SELECTOR_VISIBILITY);
        }));

        // Below O this reads the INSTALL_NON_MARKET_APPS setting, which is usually "0" or "1".
        // From O onward it reads canRequestPackageInstalls, which gives "true" or "false". The
        // string format therefore depends on the API level.
        params.add(new CollectedItem("A076", null, (it) -> {
            it.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS)
                    : Boolean.toString(context.getPackageManager().canRequestPackageInstalls());
        }));

        // Below P the raw LOCATION_MODE setting string is stored. From P onward it is
        // isLocationEnabled as "true" or "false", and the value stays unset if there is no
        // LocationManager.
        params.add(new CollectedItem("A077", null, (it) -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } else {
                LocationManager locationManager = (LocationManager) SdkUtils.getSystemServiceSafe(context, Context.LOCATION_SERVICE);
                if (locationManager == null) {
                    return;
                }

                it.value = String.valueOf(locationManager.isLocationEnabled());
            }
        }));

        params.add(new CollectedItem("A078", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.SKIP_FIRST_USE_HINTS);
        }));

        // This item always throws, whatever the Android version, so it never produces a value.
        params.add(new CollectedItem("A079", null, (it) -> {
            throw new UnavailableParamException("Param is not available in this Android version");
        }));

        params.add(new CollectedItem("A080", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_PITCH);
        }));

        params.add(new CollectedItem("A081", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_RATE);
        }));

        params.add(new CollectedItem("A082", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH);
        }));

        params.add(new CollectedItem("A083", null, (it) -> {
            it.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_ENABLED_PLUGINS);
        }));
    }

    /**
     * Same rule as the global group: raw strings, with null when a setting is absent.
     */
    public final void addSystemSettingsParams() {
        params.add(new CollectedItem("A099", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        }));

        params.add(new CollectedItem("A100", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.BLUETOOTH_DISCOVERABILITY);
        }));

        params.add(new CollectedItem("A101", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.BLUETOOTH_DISCOVERABILITY_TIMEOUT);
        }));

        params.add(new CollectedItem("A102", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
        }));

        params.add(new CollectedItem("A103", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_TYPE_WHEN_DIALING);
        }));

        params.add(new CollectedItem("A104", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING);
        }));

        params.add(new CollectedItem("A105", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), "end_button_behavior");
        }));

        params.add(new CollectedItem("A106", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.FONT_SCALE);
        }));

        params.add(new CollectedItem("A107", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED);
        }));

        params.add(new CollectedItem("A108", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED);
        }));

        params.add(new CollectedItem("A109", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND);
        }));

        params.add(new CollectedItem("A110", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.MUTE_STREAMS_AFFECTED);
        }));

        params.add(new CollectedItem("A111", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE);
        }));

        params.add(new CollectedItem("A112", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        }));

        params.add(new CollectedItem("A113", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        }));

        params.add(new CollectedItem("A114", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        }));

        params.add(new CollectedItem("A115", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED);
        }));

        params.add(new CollectedItem("A116", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_CAPS);
        }));

        params.add(new CollectedItem("A117", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_PUNCTUATE);
        }));

        params.add(new CollectedItem("A118", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_REPLACE);
        }));

        params.add(new CollectedItem("A119", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD);
        }));

        params.add(new CollectedItem("A120", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        }));

        params.add(new CollectedItem("A121", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.USER_ROTATION);
        }));

        params.add(new CollectedItem("A122", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.VIBRATE_ON);
        }));

        params.add(new CollectedItem("A123", null, (it) -> {
            it.value = Settings.System.getString(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING);
        }));

    }

    public final void addRootStorageParams() {

        // Total size in bytes of the filesystem holding the root (system) directory, not the free
        // space. For example, 4294967296 bytes gives "4294967296".
        params.add(new CollectedItem("A136", null, (it) -> {
            StatFs stat = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            it.value = String.valueOf(stat.getTotalBytes());
        }));
    }

    public final void addTelephonyParams() {
        // READ_PHONE_NUMBERS exists only from API 26, so it is added to the list only on O and
        // later. With the three-argument constructor the mode is whatever CollectedItem defaults
        // to. Under ALL, each extra entry here is one more permission that must be granted before
        // any telephony item is read.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS
        } : new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE
        };
        // Both managers are looked up once, when the items are registered, and captured by every
        // lambda below. A null from the safe lookup leaves the values unset and does not throw,
        // because each lambda checks for null first.
        TelephonyManager tm = (TelephonyManager) SdkUtils.getSystemServiceSafe(context, Context.TELEPHONY_SERVICE);
        TelecomManager telm = (TelecomManager) SdkUtils.getSystemServiceSafe(context, Context.TELECOM_SERVICE);

        params.add(new CollectedItem("A001", permissions, (it) -> {
            if (tm != null) {
                // getDeviceId is used below O and getImei from O onward. The branch is taken again
                // on every run of the lambda, and it reads the runtime SDK level.
                it.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? tm.getDeviceId() : tm.getImei();
            }
        }));

        params.add(new CollectedItem("A002", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getSubscriberId();
            }
        }));

        params.add(new CollectedItem("A003", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getDeviceSoftwareVersion();
            }
        }));

        params.add(new CollectedItem("A004", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getGroupIdLevel1();
            }
        }));

        params.add(new CollectedItem("A005", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getLine1Number();
            }
        }));

        params.add(new CollectedItem("A006", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getMmsUAProfUrl();
            }
        }));

        params.add(new CollectedItem("A007", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getMmsUserAgent();
            }
        }));

        params.add(new CollectedItem("A008", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getNetworkCountryIso();
            }
        }));

        params.add(new CollectedItem("A009", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getNetworkOperator();
            }
        }));

        params.add(new CollectedItem("A010", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getNetworkOperatorName();
            }
        }));

        params.add(new CollectedItem("A011", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.getNetworkType());
            }
        }));

        params.add(new CollectedItem("A012", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.getPhoneCount());
            }
        }));

        params.add(new CollectedItem("A013", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.getPhoneType());
            }
        }));

        params.add(new CollectedItem("A014", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getSimCountryIso();
            }
        }));

        params.add(new CollectedItem("A015", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getSimOperator();
            }
        }));

        params.add(new CollectedItem("A016", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getSimOperatorName();
            }
        }));

        params.add(new CollectedItem("A017", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getSimSerialNumber();
            }
        }));

        params.add(new CollectedItem("A018", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.getSimState());
            }
        }));

        params.add(new CollectedItem("A019", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getVoiceMailAlphaTag();
            }
        }));

        params.add(new CollectedItem("A020", permissions, (it) -> {
            if (tm != null) {
                it.value = tm.getVoiceMailNumber();
            }
        }));

        params.add(new CollectedItem("A021", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.hasIccCard());
            }
        }));

        params.add(new CollectedItem("A022", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isHearingAidCompatibilitySupported());
            }
        }));

        params.add(new CollectedItem("A023", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isNetworkRoaming());
            }
        }));

        params.add(new CollectedItem("A024", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isSmsCapable());
            }
        }));

        // The TelephonyManager result is written first. On P and later, with a TelecomManager
        // available, the TelecomManager result then overwrites it, so that source wins whenever
        // both exist. If only tm is present, its value stays.
        params.add(new CollectedItem("A025", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isTtyModeSupported());
            }

            if (telm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.value = String.valueOf(telm.isTtySupported());
            }
        }));

        params.add(new CollectedItem("A026", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isVoiceCapable());
            }
        }));

        params.add(new CollectedItem("A027", permissions, (it) -> {
            if (tm != null) {
                it.value = String.valueOf(tm.isWorldPhone());
            }
        }));

    }

    public final void addWifiParams() {
        String[] permissions = {Manifest.permission.ACCESS_WIFI_STATE};
        // The manager is taken from the application context and captured once at registration.
        // Connection info is fetched again on every access inside each lambda.
        WifiManager wimanager = (WifiManager) SdkUtils.getSystemServiceSafe(context.getApplicationContext(), Context.WIFI_SERVICE);

        params.add(new CollectedItem("A028", permissions, (it) -> {
            // A028-A031 need both the manager and current connection info. With no connection
            // info, the value is left unset.
            if (wimanager != null && wimanager.getConnectionInfo() != null) {
                it.value = wimanager.getConnectionInfo().getMacAddress();
            }
        }));

        params.add(new CollectedItem("A029", permissions, (it) -> {
            if (wimanager != null && wimanager.getConnectionInfo() != null) {
                it.value = wimanager.getConnectionInfo().getBSSID();
            }
        }));

        params.add(new CollectedItem("A030", permissions, (it) -> {
            if (wimanager != null && wimanager.getConnectionInfo() != null) {
                it.value = wimanager.getConnectionInfo().getSSID();
            }
        }));

        params.add(new CollectedItem("A031", permissions, (it) -> {
            if (wimanager != null && wimanager.getConnectionInfo() != null) {
                it.value = String.valueOf(wimanager.getConnectionInfo().getNetworkId());
            }
        }));

        params.add(new CollectedItem("A032", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.is5GHzBandSupported());
            }
        }));

        // Below P this uses the WifiManager RTT check. From P onward it checks the
        // "android.hardware.wifi.rtt" system feature instead. Both produce "true" or "false".
        params.add(new CollectedItem("A033", permissions, (it) -> {
            if (wimanager != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    it.value = String.valueOf(wimanager.isDeviceToApRttSupported());
                } else {
                    it.value = String.valueOf(
                            context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt")
                    );
                }
            }
        }));

        params.add(new CollectedItem("A034", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.isEnhancedPowerReportingSupported());
            }
        }));

        params.add(new CollectedItem("A035", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.isP2pSupported());
            }
        }));

        params.add(new CollectedItem("A036", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.isPreferredNetworkOffloadSupported());
            }
        }));

        params.add(new CollectedItem("A037", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.isScanAlwaysAvailable());
            }
        }));

        params.add(new CollectedItem("A038", permissions, (it) -> {
            if (wimanager != null) {
                it.value = String.valueOf(wimanager.isTdlsSupported());
            }
        }));
    }

    /**
     * Decides whether an item may be collected, from its required permissions and permission mode.
     * A null permission array means no permission is needed, so the method returns true. In ALL
     * mode every listed permission must be granted and the first missing one returns false. Any
     * other mode acts as "any": the first granted permission returns true, and none granted
     * returns false. An empty array returns true in ALL mode but false in any other mode, so use
     * null, not an empty array, to mean "no permission".
     */
    public final boolean hasPermissions(CollectedItem item) {
        String[] itemPermissions = item.requiredPermissions;
        if (itemPermissions != null) {
            if (item.permissionMode == CollectedItem.PermissionMode.ALL) {
                for (String perm : itemPermissions) {
                    // Checks the permission against this process's own package name. This is not
                    // the packageName argument passed to addSystemParams, although in the
                    // constructor both come from the same context.
                    if (context.getPackageManager().checkPermission(perm, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            } else {
                for (String perm : itemPermissions) {
                    if (context.getPackageManager().checkPermission(perm, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                }
                return false;
            }

        }

        return true;
    }

}
