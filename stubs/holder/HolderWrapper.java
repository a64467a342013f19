// Stands in for the AndroidInfraRed library's InfraRed class (com.obd.infrared, not served): finds
// the phone's IR emitter through ConsumerIrManager. A state is a TransmitterType ordinal + 1:
// 1 Undefined (no emitter), 3 Actual (ConsumerIrManager).
package holder;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import app.log.Logger;

public final class HolderWrapper {
    public static final int UNDEFINED = 1;
    public static final int ACTUAL = 3;

    /** The state the last configure chose; read by the transmitter. */
    public static int configured = UNDEFINED;

    private final Context context;
    private final Logger logger;

    public HolderWrapper(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public int detect() {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        int state = manager != null && manager.hasIrEmitter() ? ACTUAL : UNDEFINED;
        logger.debug("Detection result: " + state);
        return state;
    }

    public void configure(int state) {
        configured = state;
    }
}
