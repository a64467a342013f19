// The AndroidInfraRed library's PatternAdapterType (com.obd.infrared.patterns, not served).
package pattern;

public enum PatternAdapterType {
    ToCycles,
    ToIntervals,
    ToObsoleteSamsungString,
    ToCyclesHtcPattern
}
