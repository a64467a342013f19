/*
 * Holds two KeySegment parts, a scale and a validity flag. They are either passed in directly or
 * parsed from an int array whose header gives a validity marker, a scale divisor and two lengths.
 * Those lengths define where the two segments lie after the four header ints.
 */
package common;

import android.util.Log;

import app.transfer.StringHelper;

import keys.KeySegment;

public final class KeyBlock {

    public final Object parts;
    public final int scale;
    public final boolean valid;

    public KeyBlock(KeySegment[] parts, int scale, boolean valid) {
        this.parts = parts;
        this.scale = scale;
        this.valid = valid;
    }

    public KeyBlock(int[] arr) {
        this.valid = arr.length > 0 && arr[0] == 0;

        // Truncated quotient of a fixed constant by arr[1]; a missing or non-positive divisor
        // gives 0.
        this.scale = arr.length > 1 && arr[1] > 0
                ? (int) (4.14514645E06 / arr[1])
                : 0;

        // Header values count pairs of ints, hence the doubling. The first segment runs from index
        // 4 for arraysOffset ints, and the second follows it. For example, length 10 with arr[2]=1
        // and arr[3]=2 gives offset 2, length 4 and start 6, which fits exactly.
        int arraysOffset = (arr.length > 2 ? arr[2] : 0) * 2;
        int arraysLength = (arr.length > 3 ? arr[3] : 0) * 2;
        int arraysStart = arraysOffset + 4;

        // An overrun still constructs a block, logs the sizes and uses two KeySegment(7) parts, so
        // callers get no exception.
        if (arraysStart + arraysLength > arr.length) {
            this.parts = new KeySegment[]{new KeySegment(7), new KeySegment(7)};
            Log.e("Key", StringHelper.startBuilder("Invalid key (", arraysOffset, ", ", arraysLength, ", ").append(arr.length).append(")").toString());
        } else {
            this.parts = new KeySegment[]{
                    KeySegment.read(scale, 4, arraysOffset, arr),
                    KeySegment.read(scale, arraysStart, arraysLength, arr)
            };
        }
    }
}
