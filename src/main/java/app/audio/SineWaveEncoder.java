/*
 * Builds a 16-bit PCM byte buffer from a sine wave by stepping a phase counter through a period.
 * Each sample is written as two 16-bit values, the second being the negation of the first. Phase
 * is kept between encode calls, so successive buffers continue the waveform.
 */
package app.audio;

import java.util.ArrayList;
import java.util.Iterator;

public final class SineWaveEncoder {
    public int period;
    public int increment;
    public int amplitude;
    public int phase;

    /**
     * Phase ends at 32 because the last assignment overrides the first.
     */
    public SineWaveEncoder() {
        this.phase = 0;
        this.period = 0;
        this.increment = 0;
        this.amplitude = 0;
        this.phase = 32;
    }

    /**
     * Clamps the level to 0..1 and scales it to 16-bit range, so 0.5 gives 16384 and 2.0 gives
     * 32768.
     */
    public SineWaveEncoder(int i, int i2, double d) {
        this.phase = 0;
        this.period = i;
        this.increment = i2;
        this.amplitude = (int) (Math.min(Math.max(d, 0.0d), 1.0d) * 32768.0d);
    }

    public SineWaveEncoder(int i, int i2, int i3, int i4) {
        this.period = i;
        this.increment = i2;
        this.amplitude = i3;
        this.phase = i4;
    }

    /**
     * The count i is of whole periods: it drops only when phase wraps, so increment must be
     * positive for the loop to end. With period 4, increment 1, phase 0 and i 1, four samples are
     * produced and 16 bytes are returned.
     */
    public byte[] encode(int i, RecycleViewCallbackType recycleViewCallbackType) {
        ArrayList arrayList = new ArrayList();
        double a = recycleViewCallbackType.level(true).value();
        while (i > 0) {
            arrayList.add(Double.valueOf(Math.sin((this.phase * 2 * 3.141592653589793d) / this.period + 0.3141592653589793d) * a));
            this.phase += this.increment;
            int i2 = this.phase;
            int i3 = this.period;
            if (i2 >= i3) {
                this.phase = i2 - i3;
                i--;
            }
        }
        byte[] bArr = new byte[arrayList.size() * 2 * 2];
        Iterator it = arrayList.iterator();
        int i4 = 0;
        while (it.hasNext()) {
            double doubleValue = (Double) it.next();
            int i5 = this.amplitude;
            writeSample(bArr, i4, (int) (i5 * doubleValue));
            writeSample(bArr, i4 + 2, (int) ((-doubleValue) * i5));
            i4 += 4;
        }
        return bArr;
    }

    /**
     * Clamps to the signed 16-bit range and writes the low byte first, so -1 becomes 0xFF, 0xFF
     * and 40000 becomes 0xFF, 0x7F.
     */
    public void writeSample(byte[] bArr, int i, int i2) {
        int i3 = i2 > 32767 ? 32767 : i2;
        if (i3 < -32768) {
            i3 = -32768;
        }
        int i4 = i3 & 65535;
        bArr[i] = (byte) (i4 & 255);
        bArr[i + 1] = (byte) (i4 >> 8);
    }
}
