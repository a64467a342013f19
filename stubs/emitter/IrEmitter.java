// Stands in for the AndroidInfraRed library's Transmitter (com.obd.infrared, not served): sends
// through Android's ConsumerIrManager.
package emitter;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import command.IrCommand;

public final class IrEmitter {
    private final ConsumerIrManager manager;

    public IrEmitter(Context context) {
        manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void transmit(IrCommand command) {
        if (manager == null) throw new IllegalStateException("No consumer IR service");
        manager.transmit(command.frequency, command.pattern);
    }
}
