// Stands in for the AndroidInfraRed library's PatternConverter (com.obd.infrared, not served): a
// pattern counted in carrier cycles, given back as cycles (1) or microsecond intervals (2).
package pattern;

public final class IrSignal {
    public final int frequency;
    private final int[] cycles;

    public IrSignal(int frequency, int... cycles) {
        this.frequency = frequency;
        this.cycles = cycles;
    }

    public int[] convert(int type) {
        int[] out = cycles.clone();
        if (type == 2) {
            for (int i = 0; i < out.length; i++) out[i] = (int) (out[i] * 1000000L / frequency);
        }
        return out;
    }
}
