/*
 * Wraps a set of configuration flags as FlagValue singletons, each identified by a fixed index,
 * and also compares local and remote version numbers. getValue switches on index. Most cases first
 * obtain the matching feature's flags through its supplier, then read one flag, either from a
 * static field or through a factory call that takes numbers and a key string. Integer-typed flags
 * are read as Long and narrowed to int. compare never uses index; it asks a VersionReader for both
 * versions and encodes their order as -1, 0 or 1.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class FlagValue implements FlagSource, VersionChecker {
    /**
     * Indices run from 0 to 27 in declaration order, and getValue maps each to one flag; index 27
     * has no case of its own, so it reaches the default branch.
     */
    public static final FlagValue STRING_SWITCH = new FlagValue(0);
    public static final FlagValue MAX_PUBLIC_EVENTS_PER_DAY = new FlagValue(1);
    public static final FlagValue UPLOAD_URL = new FlagValue(2);
    public static final FlagValue SGTM_UPLOAD_RETRY_INTERVAL = new FlagValue(3);
    public static final FlagValue SGTM_BATCH_RETRY_MAX_WAIT = new FlagValue(4);
    public static final FlagValue SGTM_UPLOAD_MIN_DELAY_AFTER_STARTUP = new FlagValue(5);
    public static final FlagValue CONFIG_CACHE_TIME = new FlagValue(6);
    public static final FlagValue REALTIME_UPLOAD_INTERVAL = new FlagValue(7);
    public static final FlagValue STALE_DATA_DELETION_INTERVAL = new FlagValue(8);
    public static final FlagValue UPLOAD_RETRY_TIME = new FlagValue(9);
    public static final FlagValue MAX_CURRENCY_TRACKED = new FlagValue(10);
    public static final FlagValue TEST_BOOLEAN_FLAG = new FlagValue(11);
    public static final FlagValue TEST_CACHED_LONG_FLAG = new FlagValue(12);
    public static final FlagValue MAX_ITEM_SCOPED_CUSTOM_PARAMETERS = new FlagValue(13);
    public static final FlagValue APP_INSTANCE_ID_TTL = new FlagValue(14);
    public static final FlagValue ATTRIBUTION_URI_SCHEME = new FlagValue(15);
    public static final FlagValue ATTRIBUTION_APP_ALLOWLIST = new FlagValue(16);
    public static final FlagValue MAX_BATCH_SIZE = new FlagValue(17);
    public static final FlagValue MAX_TRIGGER_URIS_QUERIED_AT_ONCE = new FlagValue(18);
    public static final FlagValue NOTIFY_APP_DELAY_MILLIS = new FlagValue(19);
    public static final FlagValue PAIRED_SWITCH = new FlagValue(20);
    public static final FlagValue SWITCH = new FlagValue(21);
    public static final FlagValue TOGGLE = new FlagValue(22);
    public static final FlagValue GATE = new FlagValue(23);
    public static final FlagValue ENABLE_TRIGGER_REDACTION = new FlagValue(24);
    public static final FlagValue PAIRED_TOGGLE = new FlagValue(25);
    public static final FlagValue ROLLOUT = new FlagValue(26);
    public static final FlagValue FALLBACK = new FlagValue(27);
    /**
     * Selects the getValue case; any value without a case, including one passed to the public
     * constructor by other code, reads the default flag.
     */
    public final int index;

    public FlagValue(int index) {
        this.index = index;
    }

    /**
     * Returns a String, Long, Integer or Boolean depending on index, so each caller must cast to
     * the type its flag holds; a wrong cast fails with ClassCastException at the caller.
     */
    @Override
    public Object getValue(){
        switch (this.index){
            case 0:
                {
                    // Cases 0 through 25 read FlagRegistry.flags into a local before touching
                    // their feature.
                    List registered = FlagRegistry.flags;
                    // The supplier's value is cast to the feature's flags type, which throws
                    // ClassCastException if it holds another type; the result is then read from
                    // the static flag field, not from that local.
                    StringSwitchFlags switchFlags = (StringSwitchFlags) StringSwitchFeature.instance.supplier.value;
                    return (String) StringSwitchFlags.flag.get();
                }
            case 1:
                {
                    List registered = FlagRegistry.flags;
                    // Each config case calls the feature supplier first, then builds its flag
                    // through the factory and reads it with get().
                    ConfigFeature.supplier.get();
                    // The Long is narrowed with an int cast, which keeps only the low 32 bits:
                    // 50000 stays 50000, but 4294967296 would become 0 and 2147483648 would become
                    // -2147483648. A null from get() throws NullPointerException at longValue.
                    return (int) ((Long) ConfigFlags.factory.longFlag(72, 50000L, "measurement.upload.max_public_events_per_day").get())
                            .longValue();
                }
            case 2:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (String) ConfigFlags.factory.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a").get();
                }
            case 3:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
                }
            case 4:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(43, 21600000L, "measurement.sgtm.batch.retry_max_wait").get();
                }
            case 5:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
                }
            case 6:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(5, 86400000L, "measurement.config.cache_time").get();
                }
            case 7:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(33, 10000L, "measurement.upload.realtime_upload_interval").get();
                }
            case 8:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get();
                }
            case 9:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(77, 1800000L, "measurement.upload.retry_time").get();
                }
            case 10:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (int) ((Long) ConfigFlags.factory.longFlag(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get())
                            .longValue();
                }
            case 11:
                {
                    List registered = FlagRegistry.flags;
                    TestFeature.supplier.get();
                    // Boolean flags take their arguments in a different order from the long and
                    // string ones: key string first, then a number, then a boolean.
                    return (Boolean) TestFlags.factory.booleanFlag("measurement.test.boolean_flag", 0, false).get();
                }
            case 12:
                {
                    List registered = FlagRegistry.flags;
                    TestFeature.supplier.get();
                    return (Long) TestFlags.factory.longFlag(1, -1L, "measurement.test.cached_long_flag").get();
                }
            case 13:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (int) ((Long) ConfigFlags.factory.longFlag(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get())
                            .longValue();
                }
            case 14:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (Long) ConfigFlags.factory.longFlag(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get();
                }
            case 15:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (String) ConfigFlags.factory.stringFlag(60, "measurement.rb.attribution.uri_scheme", "https").get();
                }
            case 16:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (String) ConfigFlags.factory.stringFlag(32, "measurement.rb.attribution.app_allowlist", "").get();
                }
            case 17:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (int) ((Long) ConfigFlags.factory.longFlag(75, 65536L, "measurement.upload.max_batch_size").get()).longValue();
                }
            case 18:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (int) ((Long) ConfigFlags.factory.longFlag(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once")
                            .get()).longValue();
                }
            case 19:
                {
                    List registered = FlagRegistry.flags;
                    ConfigFeature.supplier.get();
                    return (int) ((Long) ConfigFlags.factory.longFlag(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get())
                            .longValue();
                }
            case 20:
                {
                    List registered = FlagRegistry.flags;
                    // For the paired features, the second of the two static flags is the one
                    // returned.
                    PairedSwitchFlags switchFlags = (PairedSwitchFlags) PairedSwitchFeature.instance.supplier.value;
                    return (Boolean) PairedSwitchFlags.secondFlag.get();
                }
            case 21:
                {
                    List registered = FlagRegistry.flags;
                    SwitchFlags switchFlags = (SwitchFlags) SwitchFeature.instance.supplier.value;
                    return (Boolean) SwitchFlags.flag.get();
                }
            case 22:
                {
                    List registered = FlagRegistry.flags;
                    ToggleFlags toggleFlags = (ToggleFlags) ToggleFeature.instance.supplier.value;
                    return (Boolean) ToggleFlags.flag.get();
                }
            case 23:
                {
                    List registered = FlagRegistry.flags;
                    GateFlags gateFlags = (GateFlags) GateFeature.instance.supplier.value;
                    return (Boolean) GateFlags.flag.get();
                }
            case 24:
                {
                    List registered = FlagRegistry.flags;
                    TriggerRedactionFeature.supplier.get();
                    return (Boolean) TriggerRedactionFlags.factory.booleanFlag("measurement.rb.attribution.enable_trigger_redaction", 7, true).get();
                }
            case 25:
                {
                    List registered = FlagRegistry.flags;
                    PairedToggleFlags toggleFlags = (PairedToggleFlags) PairedToggleFeature.instance.supplier.value;
                    return (Boolean) PairedToggleFlags.secondFlag.get();
                }
            case 26:
                {
                    // Cases 26 and default skip the FlagRegistry read. They unbox the flag into a
                    // primitive and box it again with new Boolean, so a null flag value throws
                    // NullPointerException here, while cases 20 to 25 pass a null straight
                    // through.
                    RolloutFlags rolloutFlags = (RolloutFlags) RolloutFeature.instance.supplier.value;
                    boolean booleanValue = (Boolean) RolloutFlags.flag.get();
                    return new Boolean(booleanValue);
                }
            default:
                {
                    FallbackFlags fallbackFlags = (FallbackFlags) FallbackFeature.instance.supplier.value;
                    boolean booleanValue = (Boolean) FallbackFlags.flag.get();
                    return new Boolean(booleanValue);
                }
        }
    }

    /**
     * Fills a CompareResult with the local version, the remote version read with the flag true,
     * and their order. Worked through: local 0 and remote 0 give 0; local 5 and remote 3 give -1;
     * local 3 and remote 3 give -1; local 0 and remote 7 give 1; local 4 and remote 0 give -1,
     * since only both being zero yields 0.
     */
    @Override
    public CompareResult compare(Context context, String packageKey, VersionReader versionReader) {
        CompareResult result = new CompareResult();
        // Both values are stored on the result before any comparison, so callers see them even
        // when the comparison is 0.
        result.localValue = versionReader.readLocal(context, packageKey);
        result.remoteValue = versionReader.readRemote(context, packageKey, true);

        int localValue = result.localValue;
        // Neither version is available.
        if (localValue == 0 && result.remoteValue == 0) {
            result.comparison = 0;
            return result;
        }

        // -1 when the local version is at least the remote one, otherwise 1.
        if (localValue >= result.remoteValue) {
            result.comparison = -1;
        } else {
            result.comparison = 1;
        }

        return result;
    }
}
