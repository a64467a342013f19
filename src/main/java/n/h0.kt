package n

import com.airbnb.lottie.parser.moshi.JsonReader

/** Lottie's ValueParser under its R8 name (k = parse). */
interface h0 { fun k(reader: JsonReader, scale: Float): Any? }
