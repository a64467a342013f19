/*
 * Rebuilds an object from a Parcel as one of thirty types, and also makes arrays of those types.
 * The int kind, fixed in the constructor, picks the type. createFromParcel switches on kind. Case
 * 0 passes the whole parcel to the AnimationState constructor. Every other branch runs the same
 * loop: get an end position from f_2.G0, read an int id before each field, match its low 16 bits
 * against known ids, keep the helper's result in a local, and send unmatched ids to f_2.z0. After
 * the loop each branch calls f_2.E with that end and builds its type from the locals, while
 * newArray switches on the same kind to make the matching array type.
 */
package app.animation;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzbzz;

import java.util.ArrayList;

import binding.FlaggedBinder;
import binding.TripleBinder;
import model.ExtendedConfig;
import model.FlagConfig;
import model.FlagTriple;
import model.IdWrapper;
import model.IndexedLabel;
import model.IntPair;
import model.IntValue;
import model.LabeledBinding;
import model.MediaItem;
import model.NamedPair;
import model.StringValue;
import model.TimedName;
import display.DisplayOptions;
import connection.ConnectionParams;
import values.KeyedValue;
import named.NamedValue;
import named.NamedCount;
import result.ErrorResult;
import result.FeatureVersion;

// Creates parcelables of the type selected by kind.
@SuppressWarnings("unchecked")
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Final, so one creator always produces one type. Values 0 to 28 each select their own case.
     * Any other value, negative or above 28, falls to the default branch in both createFromParcel
     * and newArray.
     */
    public final int kind;

    /**
     * The value is stored unchecked. An out-of-range kind such as 42 is accepted here and later
     * yields the default type instead of failing.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Locals start at 0, 0L, 0.0f, false or null, so any field id missing from the stream leaves
     * that default in the result. If an id appears twice, the later assignment overwrites the
     * earlier one. Ids may arrive in any order, since each loop pass matches one id on its own.
     * The result is typed Object, so callers cast it to the type that kind selects.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Every case returns directly, so none falls through. Adding a kind means adding a case
        // with the same number here and in newArray.
        switch (kind) {
        // The only branch without the id loop: AnimationState's own constructor reads the parcel,
        // so that type's layout is defined there.
        case 0: return new AnimationState(in);
        case 1: {
            // Called before any field id is read. Its result serves only as the limit checked
            // against in.dataPosition() and as the argument later passed to f_2.E.
            int end = f_2.G0(in);
            boolean flag = false;
            IBinder binder = null;
            // The loop keeps reading while the parcel position is still below end. A read that
            // leaves the position at or past end stops the loop at the next check.
            while (in.dataPosition() < end) {
                // This int comes before each field's value, and whichever helper the id selects
                // continues from the position just after it.
                int pos = in.readInt();
                // Casting to char keeps only the low 16 bits, so the id is pos & 0xFFFF. For pos =
                // 0x00080002 the id is 2 and binder is read. The full int, upper bits included, is
                // still what the helper receives.
                switch ((char) pos) {
                    case 0x0001: flag = f_2.f0(pos, in); break;
                    case 0x0002: binder = f_2.g0(pos, in); break;
                    // An unmatched id, such as 3 in this branch, goes to f_2.z0 and sets no local.
                    // A stream with extra fields still yields a FlaggedBinder built from ids 1 and
                    // 2.
                    default: f_2.z0(pos, in);
                }
            }
            // Runs once, with the same end, after the loop stops and before the constructor is
            // called. Every tagged branch below keeps this order.
            f_2.E(end, in);
            // A parcel that carries only id 1 gives a FlaggedBinder with that boolean and a null
            // binder.
            return new FlaggedBinder(flag, binder);
        }
        // Same shape as kind 1, plus a second binder at id 3. Ids 2 and 3 both use f_2.g0 and
        // differ only in which local they fill, so swapping the two cases swaps the binder
        // arguments.
        case 2: {
            int end = f_2.G0(in);
            boolean flag = false;
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: flag = f_2.f0(pos, in); break;
                    case 0x0002: firstBinder = f_2.g0(pos, in); break;
                    case 0x0003: secondBinder = f_2.g0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new TripleBinder(flag, firstBinder, secondBinder);
        }
        // Two strings at ids 1 and 2, each left null if absent. Kind 10 reads this same type as a
        // nested field at id 0x13.
        case 3: {
            int end = f_2.G0(in);
            String first = null;
            String second = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: first = f_2.x(pos, in); break;
                    case 0x0002: second = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new NamedPair(first, second);
        }
        // Only id 2 is matched. A value sent under id 1 goes to the default branch, and the
        // IntValue keeps 0.
        case 4: {
            int end = f_2.G0(in);
            int value = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: value = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new IntValue(value);
        }
        // Two ints and a string at ids 1 to 3, passed to IndexedLabel in id order.
        case 5: {
            int end = f_2.G0(in);
            int firstInt = 0;
            int secondInt = 0;
            String label = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstInt = f_2.h0(pos, in); break;
                    case 0x0002: secondInt = f_2.h0(pos, in); break;
                    case 0x0003: label = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new IndexedLabel(firstInt, secondInt, label);
        }
        // Five fields at ids 1 to 5, passed in id order. Id 4 holds another LabeledBinding, so how
        // deep the nesting goes depends on the data. The innermost level has no id 4, and its
        // nested value stays null.
        case 6: {
            int end = f_2.G0(in);
            int number = 0;
            String firstString = null;
            String secondString = null;
            LabeledBinding nested = null;
            IBinder binder = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: number = f_2.h0(pos, in); break;
                    case 0x0002: firstString = f_2.x(pos, in); break;
                    case 0x0003: secondString = f_2.x(pos, in); break;
                    // The nested value is built with LabeledBinding.CREATOR and cast, the same way
                    // every nested parcelable below is read.
                    case 0x0004: nested = (LabeledBinding) f_2.w(in, pos, LabeledBinding.CREATOR); break;
                    case 0x0005: binder = f_2.g0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new LabeledBinding(number, firstString, secondString, nested, binder);
        }
        // Two ints at ids 1 and 2. A parcel holding only id 2 with value 5 gives IntPair(0, 5).
        case 7: {
            int end = f_2.G0(in);
            int first = 0;
            int second = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: first = f_2.h0(pos, in); break;
                    case 0x0002: second = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new IntPair(first, second);
        }
        // The only matched id is 0x000f (15). A string sent under id 1 goes to the default branch,
        // and StringValue receives null.
        case 8: {
            int end = f_2.G0(in);
            String value = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x000f: value = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new StringValue(value);
        }
        // Three booleans at ids 2, 3 and 4. Id 1 is not matched, so anything sent there goes to
        // f_2.z0.
        case 9: {
            int end = f_2.G0(in);
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: firstFlag = f_2.f0(pos, in); break;
                    case 0x0003: secondFlag = f_2.f0(pos, in); break;
                    case 0x0004: thirdFlag = f_2.f0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new FlagTriple(firstFlag, secondFlag, thirdFlag);
        }
        // Ids 1 through 0x18 map one-to-one, in order, onto the 24 ExtendedConfig constructor
        // arguments, so id k fills argument k. For example, id 0x0b (11) is the Location, the
        // eleventh argument. A new field needs a local, a case and a constructor argument at the
        // matching position.
        case 10: {
            int end = f_2.G0(in);
            int firstInt = 0;
            long longValue = 0L;
            Bundle firstBundle = null;
            int secondInt = 0;
            ArrayList firstList = null;
            boolean firstFlag = false;
            int thirdInt = 0;
            boolean secondFlag = false;
            String firstString = null;
            StringValue stringValue = null;
            Location location = null;
            String secondString = null;
            Bundle secondBundle = null;
            Bundle thirdBundle = null;
            ArrayList secondList = null;
            String thirdString = null;
            String fourthString = null;
            boolean thirdFlag = false;
            NamedPair namedPair = null;
            int fourthInt = 0;
            String fifthString = null;
            ArrayList thirdList = null;
            int fifthInt = 0;
            String sixthString = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstInt = f_2.h0(pos, in); break;
                    case 0x0002: longValue = f_2.i0(pos, in); break;
                    case 0x0003: firstBundle = f_2.s(pos, in); break;
                    case 0x0004: secondInt = f_2.h0(pos, in); break;
                    // firstList, secondList and thirdList are raw ArrayLists, so no element type
                    // is checked when they are stored here.
                    case 0x0005: firstList = f_2.z(pos, in); break;
                    case 0x0006: firstFlag = f_2.f0(pos, in); break;
                    case 0x0007: thirdInt = f_2.h0(pos, in); break;
                    case 0x0008: secondFlag = f_2.f0(pos, in); break;
                    case 0x0009: firstString = f_2.x(pos, in); break;
                    // StringValue and NamedPair nested here are the types that kinds 8 and 3
                    // produce. If their ids are absent, they reach the constructor as null.
                    case 0x000a: stringValue = (StringValue) f_2.w(in, pos, StringValue.CREATOR); break;
                    case 0x000b: location = (Location) f_2.w(in, pos, Location.CREATOR); break;
                    case 0x000c: secondString = f_2.x(pos, in); break;
                    case 0x000d: secondBundle = f_2.s(pos, in); break;
                    case 0x000e: thirdBundle = f_2.s(pos, in); break;
                    case 0x000f: secondList = f_2.z(pos, in); break;
                    case 0x0010: thirdString = f_2.x(pos, in); break;
                    case 0x0011: fourthString = f_2.x(pos, in); break;
                    case 0x0012: thirdFlag = f_2.f0(pos, in); break;
                    case 0x0013: namedPair = (NamedPair) f_2.w(in, pos, NamedPair.CREATOR); break;
                    case 0x0014: fourthInt = f_2.h0(pos, in); break;
                    case 0x0015: fifthString = f_2.x(pos, in); break;
                    case 0x0016: thirdList = f_2.z(pos, in); break;
                    case 0x0017: fifthInt = f_2.h0(pos, in); break;
                    case 0x0018: sixthString = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new ExtendedConfig(firstInt, longValue, firstBundle, secondInt, firstList, firstFlag, thirdInt,
                    secondFlag, firstString, stringValue, location, secondString, secondBundle, thirdBundle,
                    secondList, thirdString, fourthString, thirdFlag, namedPair, fourthInt, fifthString, thirdList,
                    fifthInt, sixthString);
        }
        // Ids start at 2, and id k fills constructor argument k-1, giving 15 fields from ids 2 to
        // 0x10. Id 1 is not matched.
        case 11: {
            int end = f_2.G0(in);
            String name = null;
            int firstValue = 0;
            int secondValue = 0;
            boolean extended = false;
            int combo = 0;
            int range = 0;
            FlagConfig[] subFlags = null;
            boolean firstFlag = false, secondFlag = false, thirdFlag = false;
            boolean fourthFlag = false, fifthFlag = false, sixthFlag = false;
            boolean seventhFlag = false, eighthFlag = false;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: name = f_2.x(pos, in); break;
                    case 0x0003: firstValue = f_2.h0(pos, in); break;
                    case 0x0004: secondValue = f_2.h0(pos, in); break;
                    case 0x0005: extended = f_2.f0(pos, in); break;
                    case 0x0006: combo = f_2.h0(pos, in); break;
                    case 0x0007: range = f_2.h0(pos, in); break;
                    // A FlagConfig can carry an array of further FlagConfigs, read with
                    // FlagConfig.CREATOR, so the type nests within itself. subFlags stays null,
                    // not an empty array, when id 8 is absent.
                    case 0x0008: subFlags = (FlagConfig[]) f_2.A(in, pos, FlagConfig.CREATOR); break;
                    case 0x0009: firstFlag = f_2.f0(pos, in); break;
                    case 0x000a: secondFlag = f_2.f0(pos, in); break;
                    case 0x000b: thirdFlag = f_2.f0(pos, in); break;
                    case 0x000c: fourthFlag = f_2.f0(pos, in); break;
                    case 0x000d: fifthFlag = f_2.f0(pos, in); break;
                    case 0x000e: sixthFlag = f_2.f0(pos, in); break;
                    case 0x000f: seventhFlag = f_2.f0(pos, in); break;
                    case 0x0010: eighthFlag = f_2.f0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new FlagConfig(name, firstValue, secondValue, extended, combo, range, subFlags, firstFlag,
                    secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag);
        }
        // Locals are declared as id, value, tag, count, while the ids run id, count, tag, value.
        // Neither order matches the constructor, so each case must stay tied to its own local.
        case 12: {
            int end = f_2.G0(in);
            int id = 0;
            long value = 0L;
            String tag = null;
            int count = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: id = f_2.h0(pos, in); break;
                    case 0x0002: count = f_2.h0(pos, in); break;
                    case 0x0003: tag = f_2.x(pos, in); break;
                    case 0x0004: value = f_2.i0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            // TimedName takes count before value, though count comes from id 2 and value from id
            // 4. Ids 1 to 4 carrying 7, 3, a tag and 9L give TimedName(7, 3, 9L, tag).
            return new TimedName(id, count, value, tag);
        }
        // Eight fields at ids 1 to 8 map in order onto MediaItem's arguments. Id 3 nests a
        // LabeledBinding, the type kind 6 builds.
        case 13: {
            int end = f_2.G0(in);
            String firstString = null;
            long longValue = 0L;
            LabeledBinding binding = null;
            Bundle bundle = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            String fifthString = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstString = f_2.x(pos, in); break;
                    case 0x0002: longValue = f_2.i0(pos, in); break;
                    case 0x0003: binding = (LabeledBinding) f_2.w(in, pos, LabeledBinding.CREATOR); break;
                    case 0x0004: bundle = f_2.s(pos, in); break;
                    case 0x0005: secondString = f_2.x(pos, in); break;
                    case 0x0006: thirdString = f_2.x(pos, in); break;
                    case 0x0007: fourthString = f_2.x(pos, in); break;
                    case 0x0008: fifthString = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new MediaItem(firstString, longValue, binding, bundle, secondString, thirdString, fourthString,
                    fifthString);
        }
        // Same layout as kind 4, with id 2 holding the only int, but the result is an IdWrapper.
        case 14: {
            int end = f_2.G0(in);
            int value = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: value = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new IdWrapper(value);
        }
        // Ids 2 to 0x0b fill ConnectionParams arguments 1 to 10, so each argument's position is
        // its id minus one. Id 9 holds an Intent read through Intent.CREATOR. Id 1 is not matched.
        case 15: {
            int end = f_2.G0(in);
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            Intent intent = null;
            IBinder binder = null;
            boolean flag = false;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: firstString = f_2.x(pos, in); break;
                    case 0x0003: secondString = f_2.x(pos, in); break;
                    case 0x0004: thirdString = f_2.x(pos, in); break;
                    case 0x0005: fourthString = f_2.x(pos, in); break;
                    case 0x0006: fifthString = f_2.x(pos, in); break;
                    case 0x0007: sixthString = f_2.x(pos, in); break;
                    case 0x0008: seventhString = f_2.x(pos, in); break;
                    case 0x0009: intent = (Intent) f_2.w(in, pos, Intent.CREATOR); break;
                    case 0x000a: binder = f_2.g0(pos, in); break;
                    case 0x000b: flag = f_2.f0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new ConnectionParams(firstString, secondString, thirdString, fourthString, fifthString,
                    sixthString, seventhString, intent, binder, flag);
        }
        // 25 fields with a gap. Ids 2 to 0x0e fill arguments 1 to 13, id 0x0f is not matched, and
        // ids 0x10 to 0x1b fill arguments 14 to 25, so past the gap the position is id minus two.
        // For instance, id 0x11 (17) gives displayOptions, the fifteenth argument.
        case 16: {
            int end = f_2.G0(in);
            ConnectionParams connectionParams = null;
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            IBinder thirdBinder = null;
            IBinder fourthBinder = null;
            String firstString = null;
            boolean flag = false;
            String secondString = null;
            IBinder fifthBinder = null;
            int firstInt = 0;
            int secondInt = 0;
            String thirdString = null;
            zzbzz adsParcel = null;
            String fourthString = null;
            DisplayOptions displayOptions = null;
            IBinder sixthBinder = null;
            String fifthString = null;
            IBinder seventhBinder = null;
            IBinder eighthBinder = null;
            IBinder ninthBinder = null;
            IBinder tenthBinder = null;
            String sixthString = null;
            String seventhString = null;
            IBinder eleventhBinder = null;
            IBinder twelfthBinder = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    // The ConnectionParams and DisplayOptions nested in this branch are the types
                    // kinds 15 and 18 build. Any that are absent are passed to AdOverlayInfoParcel
                    // as null.
                    case 0x0002: connectionParams = (ConnectionParams) f_2.w(in, pos, ConnectionParams.CREATOR); break;
                    case 0x0003: firstBinder = f_2.g0(pos, in); break;
                    case 0x0004: secondBinder = f_2.g0(pos, in); break;
                    case 0x0005: thirdBinder = f_2.g0(pos, in); break;
                    case 0x0006: fourthBinder = f_2.g0(pos, in); break;
                    case 0x0007: firstString = f_2.x(pos, in); break;
                    case 0x0008: flag = f_2.f0(pos, in); break;
                    case 0x0009: secondString = f_2.x(pos, in); break;
                    case 0x000a: fifthBinder = f_2.g0(pos, in); break;
                    case 0x000b: firstInt = f_2.h0(pos, in); break;
                    case 0x000c: secondInt = f_2.h0(pos, in); break;
                    case 0x000d: thirdString = f_2.x(pos, in); break;
                    case 0x000e: adsParcel = (zzbzz) f_2.w(in, pos, zzbzz.CREATOR); break;
                    case 0x0010: fourthString = f_2.x(pos, in); break;
                    case 0x0011: displayOptions = (DisplayOptions) f_2.w(in, pos, DisplayOptions.CREATOR); break;
                    case 0x0012: sixthBinder = f_2.g0(pos, in); break;
                    case 0x0013: fifthString = f_2.x(pos, in); break;
                    case 0x0014: seventhBinder = f_2.g0(pos, in); break;
                    case 0x0015: eighthBinder = f_2.g0(pos, in); break;
                    case 0x0016: ninthBinder = f_2.g0(pos, in); break;
                    case 0x0017: tenthBinder = f_2.g0(pos, in); break;
                    case 0x0018: sixthString = f_2.x(pos, in); break;
                    case 0x0019: seventhString = f_2.x(pos, in); break;
                    case 0x001a: eleventhBinder = f_2.g0(pos, in); break;
                    case 0x001b: twelfthBinder = f_2.g0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new AdOverlayInfoParcel(connectionParams, firstBinder, secondBinder, thirdBinder, fourthBinder,
                    firstString, flag, secondString, fifthBinder, firstInt, secondInt, thirdString, adsParcel,
                    fourthString, displayOptions, sixthBinder, fifthString, seventhBinder, eighthBinder, ninthBinder,
                    tenthBinder, sixthString, seventhString, eleventhBinder, twelfthBinder);
        }
        // A string key at id 1 and an int at id 2, defaulting to null and 0.
        case 17: {
            int end = f_2.G0(in);
            String key = null;
            int value = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: key = f_2.x(pos, in); break;
                    case 0x0002: value = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new KeyedValue(key, value);
        }
        // Nine fields at ids 2 to 0x0a, passed to DisplayOptions in id order. The float at id 6 is
        // read inline, not assigned from a helper's return value.
        case 18: {
            int end = f_2.G0(in);
            boolean firstFlag = false;
            boolean secondFlag = false;
            String text = null;
            boolean thirdFlag = false;
            float floatValue = 0.0f;
            int number = 0;
            boolean fourthFlag = false;
            boolean fifthFlag = false;
            boolean sixthFlag = false;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0002: firstFlag = f_2.f0(pos, in); break;
                    case 0x0003: secondFlag = f_2.f0(pos, in); break;
                    case 0x0004: text = f_2.x(pos, in); break;
                    case 0x0005: thirdFlag = f_2.f0(pos, in); break;
                    case 0x0006: {
                        // f_2.J0 gets pos and 4 before readFloat runs, and 4 is the byte size of
                        // the float that readFloat then takes from the parcel. The two calls must
                        // stay together and in this order.
                        f_2.J0(in, pos, 4);
                        floatValue = in.readFloat();
                        break;
                    }
                    case 0x0007: number = f_2.h0(pos, in); break;
                    case 0x0008: fourthFlag = f_2.f0(pos, in); break;
                    case 0x0009: fifthFlag = f_2.f0(pos, in); break;
                    case 0x000a: sixthFlag = f_2.f0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new DisplayOptions(firstFlag, secondFlag, text, thirdFlag, floatValue, number, fourthFlag,
                    fifthFlag, sixthFlag);
        }
        // Two strings at ids 1 and 2. The layout matches kind 3, but the result type is
        // NamedValue.
        case 19: {
            int end = f_2.G0(in);
            String value = null;
            String tag = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: value = f_2.x(pos, in); break;
                    case 0x0002: tag = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new NamedValue(value, tag);
        }
        // A string at id 1 and an int count at id 2. Absent ids give null and 0.
        case 20: {
            int end = f_2.G0(in);
            String value = null;
            int count = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: value = f_2.x(pos, in); break;
                    case 0x0002: count = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new NamedCount(value, count);
        }
        // Twelve fields at ids 1 to 0x0c map in id order onto GoogleSignInAccount's arguments,
        // though the locals are declared in another order: scopes (id 10) comes before longValue
        // (id 8). Id 6 is a Uri, and id 10 is a raw list built with Scope.CREATOR.
        case 21: {
            int end = f_2.G0(in);
            int number = 0;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            Uri uri = null;
            String fifthString = null;
            String sixthString = null;
            ArrayList scopes = null;
            long longValue = 0L;
            String seventhString = null;
            String eighthString = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: number = f_2.h0(pos, in); break;
                    case 0x0002: firstString = f_2.x(pos, in); break;
                    case 0x0003: secondString = f_2.x(pos, in); break;
                    case 0x0004: thirdString = f_2.x(pos, in); break;
                    case 0x0005: fourthString = f_2.x(pos, in); break;
                    case 0x0006: uri = (Uri) f_2.w(in, pos, Uri.CREATOR); break;
                    case 0x0007: fifthString = f_2.x(pos, in); break;
                    case 0x0008: longValue = f_2.i0(pos, in); break;
                    case 0x0009: sixthString = f_2.x(pos, in); break;
                    case 0x000a: scopes = f_2.B(in, pos, Scope.CREATOR); break;
                    case 0x000b: seventhString = f_2.x(pos, in); break;
                    case 0x000c: eighthString = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new GoogleSignInAccount(number, firstString, secondString, thirdString, fourthString, uri,
                    fifthString, longValue, sixthString, scopes, seventhString, eighthString);
        }
        // An int at id 1 and a string at id 2, passed to Scope as (version, name).
        case 22: {
            int end = f_2.G0(in);
            int version = 0;
            String name = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: version = f_2.h0(pos, in); break;
                    case 0x0002: name = f_2.x(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new Scope(version, name);
        }
        // Ids 1 to 4 hold the code, message, PendingIntent and ErrorResult. Version sits apart at
        // id 0x03e8 (1000) and is passed to Status first.
        case 23: {
            int end = f_2.G0(in);
            int code = 0;
            String message = null;
            PendingIntent pendingIntent = null;
            ErrorResult error = null;
            int version = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: code = f_2.h0(pos, in); break;
                    case 0x0002: message = f_2.x(pos, in); break;
                    case 0x0003: pendingIntent = (PendingIntent) f_2.w(in, pos, PendingIntent.CREATOR); break;
                    case 0x0004: error = (ErrorResult) f_2.w(in, pos, ErrorResult.CREATOR); break;
                    // The char cast also lets this id match when upper bits are set: pos =
                    // 0x000403e8 gives id 0x03e8 and sets version.
                    case 0x03e8: version = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new Status(version, code, message, pendingIntent, error);
        }
        // An int at id 1 and a raw list at id 2. Its elements are built through p_2.CREATOR, and
        // p_2 is the class kind 25 constructs in this switch.
        case 24: {
            int end = f_2.G0(in);
            int number = 0;
            ArrayList entries = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: number = f_2.h0(pos, in); break;
                    case 0x0002: entries = f_2.B(in, pos, com.google.android.gms.common.internal.p_2.CREATOR); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.s_2(number, entries);
        }
        // Nine fields at ids 1 to 9, passed in id order.
        case 25: {
            int end = f_2.G0(in);
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            long firstLong = 0L;
            long secondLong = 0L;
            String firstString = null;
            String secondString = null;
            int fourthInt = 0;
            // Every other local in this method starts at a zero, false or null value, but this one
            // starts at -1. A parcel without id 9 therefore yields -1 for the last argument, not
            // 0.
            int fifthInt = -1;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstInt = f_2.h0(pos, in); break;
                    case 0x0002: secondInt = f_2.h0(pos, in); break;
                    case 0x0003: thirdInt = f_2.h0(pos, in); break;
                    case 0x0004: firstLong = f_2.i0(pos, in); break;
                    case 0x0005: secondLong = f_2.i0(pos, in); break;
                    case 0x0006: firstString = f_2.x(pos, in); break;
                    case 0x0007: secondString = f_2.x(pos, in); break;
                    case 0x0008: fourthInt = f_2.h0(pos, in); break;
                    case 0x0009: fifthInt = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.p_2(firstInt, secondInt, thirdInt, firstLong,
                    secondLong, firstString, secondString, fourthInt, fifthInt);
        }
        // Ids 1 to 4 in argument order: an int, an android Account, another int, and a nested
        // GoogleSignInAccount, the type kind 21 builds.
        case 26: {
            int end = f_2.G0(in);
            int firstInt = 0;
            Account account = null;
            int secondInt = 0;
            GoogleSignInAccount signInAccount = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstInt = f_2.h0(pos, in); break;
                    case 0x0002: account = (Account) f_2.w(in, pos, Account.CREATOR); break;
                    case 0x0003: secondInt = f_2.h0(pos, in); break;
                    case 0x0004: signInAccount = (GoogleSignInAccount) f_2.w(in, pos, GoogleSignInAccount.CREATOR); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.y_2(firstInt, account, secondInt, signInAccount);
        }
        // Five fields at ids 1 to 5 in argument order. Id 3 nests an ErrorResult, as kind 23 does
        // at id 4.
        case 27: {
            int end = f_2.G0(in);
            int number = 0;
            IBinder binder = null;
            ErrorResult error = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: number = f_2.h0(pos, in); break;
                    case 0x0002: binder = f_2.g0(pos, in); break;
                    case 0x0003: error = (ErrorResult) f_2.w(in, pos, ErrorResult.CREATOR); break;
                    case 0x0004: firstFlag = f_2.f0(pos, in); break;
                    case 0x0005: secondFlag = f_2.f0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.z_2(number, binder, error, firstFlag, secondFlag);
        }
        // Two booleans between ints, at ids 1 to 5, passed in id order. With only ids 2 and 3
        // present, the three ints stay 0.
        case 28: {
            int end = f_2.G0(in);
            int firstInt = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int secondInt = 0;
            int thirdInt = 0;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: firstInt = f_2.h0(pos, in); break;
                    case 0x0002: firstFlag = f_2.f0(pos, in); break;
                    case 0x0003: secondFlag = f_2.f0(pos, in); break;
                    case 0x0004: secondInt = f_2.h0(pos, in); break;
                    case 0x0005: thirdInt = f_2.h0(pos, in); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.r_2(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
        }
        // Reached for kind 29 and for any value outside 0 to 28, negatives included. It reads a
        // Bundle, an array built with FeatureVersion.CREATOR, an int and a nested object at ids 1
        // to 4.
        default: {
            int end = f_2.G0(in);
            Bundle bundle = null;
            FeatureVersion[] features = null;
            int number = 0;
            com.google.android.gms.common.internal.i_2 config = null;
            while (in.dataPosition() < end) {
                int pos = in.readInt();
                switch ((char) pos) {
                    case 0x0001: bundle = f_2.s(pos, in); break;
                    // features stays null, not an empty array, when id 2 is absent.
                    case 0x0002: features = (FeatureVersion[]) f_2.A(in, pos, FeatureVersion.CREATOR); break;
                    case 0x0003: number = f_2.h0(pos, in); break;
                    case 0x0004: config = (com.google.android.gms.common.internal.i_2) f_2.w(in, pos, com.google.android.gms.common.internal.i_2.CREATOR); break;
                    default: f_2.z0(pos, in);
                }
            }
            f_2.E(end, in);
            return new com.google.android.gms.common.internal.l0(bundle, features, number, config);
        }
        }
    }

    /**
     * Returns an array of nulls of the length asked for, typed as the element createFromParcel
     * builds for the same kind. Size 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException. The cases mirror createFromParcel one for one, default included.
     * If the two switches drifted apart, storing a created object into an array from here would
     * throw ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
        case 0: return new AnimationState[size];
        case 1: return new FlaggedBinder[size];
        case 2: return new TripleBinder[size];
        case 3: return new NamedPair[size];
        case 4: return new IntValue[size];
        case 5: return new IndexedLabel[size];
        case 6: return new LabeledBinding[size];
        case 7: return new IntPair[size];
        case 8: return new StringValue[size];
        case 9: return new FlagTriple[size];
        case 10: return new ExtendedConfig[size];
        case 11: return new FlagConfig[size];
        case 12: return new TimedName[size];
        case 13: return new MediaItem[size];
        case 14: return new IdWrapper[size];
        case 15: return new ConnectionParams[size];
        case 16: return new AdOverlayInfoParcel[size];
        case 17: return new KeyedValue[size];
        case 18: return new DisplayOptions[size];
        case 19: return new NamedValue[size];
        case 20: return new NamedCount[size];
        case 21: return new GoogleSignInAccount[size];
        case 22: return new Scope[size];
        case 23: return new Status[size];
        case 24: return new com.google.android.gms.common.internal.s_2[size];
        case 25: return new com.google.android.gms.common.internal.p_2[size];
        case 26: return new com.google.android.gms.common.internal.y_2[size];
        case 27: return new com.google.android.gms.common.internal.z_2[size];
        case 28: return new com.google.android.gms.common.internal.r_2[size];
        // Matches createFromParcel's default, so a kind of 29 or -1 gives l0 arrays here and l0
        // objects there.
        default: return new com.google.android.gms.common.internal.l0[size];
        }
    }
}
