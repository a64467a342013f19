package app.util.collect;

/** The Kotlin checks under this package's name: see checks.Checks. */
public class Checks extends checks.Checks {
}
