// Stands in for the AndroidInfraRed library (com.obd.infrared, not served): the detected transmitter
// (mode: a TransmitterType ordinal + 1, 1 = none), its logger and its session.
package ir;

import android.content.Context;

import app.log.Logger;
import emitter.IrEmitter;
import errors.ErrorLogger;
import holder.HolderWrapper;

public final class IrBlaster {
    public final int mode;
    public final ErrorLogger logger = new ErrorLogger("InfraRed");
    public final Session session;
    public int commandIndex;

    public IrBlaster(Context context) {
        mode = new HolderWrapper(context, new Logger("InfraRed")).detect();
        session = new Session(context, logger);
    }

    public static final class Session {
        private final Context context;
        public Object emitter;
        public final Object errorLogger;

        Session(Context context, ErrorLogger logger) {
            this.context = context;
            this.errorLogger = logger;
        }

        /** Creates the transmitter on first use. */
        public void prepare() {
            if (emitter == null) emitter = new IrEmitter(context);
        }
    }
}
