package app.storage;

import java.util.Date;

/**
 * Pairs an int index with a Date, both set once in the constructor.
 */
public final class TimestampedValue {

  public final int index;
  public final Date timestamp;

  public TimestampedValue(int index, Date timestamp, int unused) {
    this.index = index;
    this.timestamp = timestamp;
  }

}
